// Stand-in for Youth Banner 1.x's BannerConfig (com.youth.banner): indicator position constants.
package com.youth.banner;

public class BannerConfig {

    /** Indicator dots centred at the bottom. */
    public static final int CENTER = 6;
}
