// Stand-in for flexbox-layout's FlexWrap (the served flexbox is built on androidx): whether items wrap to new lines.
package com.google.android.flexbox;

public final class FlexWrap {

    private FlexWrap() {
    }

    /** All items on one line. */
    public static final int NOWRAP = 0;

    /** Items that do not fit start a new line. */
    public static final int WRAP = 1;
}
