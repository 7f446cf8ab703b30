package com.melmerex.www.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Pages of fragments with titles paired by index. Uses the legacy behaviour, so the fragments get
 * setUserVisibleHint calls. Item ids are unique per adapter made on the same FragmentManager: a
 * new adapter with new fragments shows its own fragments, not those an earlier adapter left in
 * the manager.
 */
public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Number of adapters made so far on each FragmentManager.
     */
    private static final Map<FragmentManager, Integer> ADAPTER_COUNTS = new WeakHashMap<>();

    private final List<Fragment> mFragments;
    private final List<String> mTitles;
    private final long mIdBase;

    @SuppressWarnings("deprecation")
    public BaseFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
        Integer count = ADAPTER_COUNTS.get(fm);
        int index = count == null ? 0 : count;
        ADAPTER_COUNTS.put(fm, index + 1);
        mIdBase = (long) index << 32;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public long getItemId(int position) {
        return mIdBase + position;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
