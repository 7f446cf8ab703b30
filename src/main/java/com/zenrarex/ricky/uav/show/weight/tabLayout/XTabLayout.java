package com.zenrarex.ricky.uav.show.weight.tabLayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The same tab strip as TabLayout. setupWithViewPager may come before the pager has an adapter;
 * the tabs follow each adapter the pager gets later.
 */
public class XTabLayout extends TabLayout {

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
