// Stand-in for Banner's BannerConfig (com.youth.banner, not served): the indicator styles.
package com.youth.banner;

public final class BannerConfig {

    private BannerConfig() {
    }

    /** No indicator. */
    public static final int NOT_INDICATOR = 0;
    /** A row of dots, the current page's dot filled (the default). */
    public static final int CIRCLE_INDICATOR = 1;
}
