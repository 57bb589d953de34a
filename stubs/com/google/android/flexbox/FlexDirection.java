// Stand-in for flexbox-layout's FlexDirection (the served flexbox is built on androidx): the main axis of the items.
package com.google.android.flexbox;

public final class FlexDirection {

    private FlexDirection() {
    }

    /** Items go left to right. */
    public static final int ROW = 0;
}
