/*
 * Builds the page list and the title list in matching order and gives both to
 * BaseFragmentPagerAdapter. setupWithViewPager then labels the tabs from that adapter, so the i-th
 * title names the i-th page. The pages hold no state in this activity.
 */
package com.zenrarex.ricky.uav.show.activity.b2b;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.fragment.b2b.BusinessListFragment;
import com.zenrarex.ricky.uav.show.fragment.b2b.SubscribeListFragment;
import com.zenrarex.ricky.uav.show.weight.tabLayout.XTabLayout;
import com.melmerex.www.base.BaseActivity;
import com.melmerex.www.base.BaseFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * B2B洽谈：展商和专业观众列表（可预约），以及我的预约、已确认的预约和待审核的预约。
 * The callers have already checked login and user type.
 */
public class B2BTalksActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_b2b_talks;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        XTabLayout mTabLayout = findViewById(R.id.tabLayout);
        ViewPager mViewPager = findViewById(R.id.viewPager);
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());

        // Fragments and titles are paired by index, so adding a page means inserting into both
        // lists at the same position.
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // BusinessListFragment: 0 lists exhibitors ("business"), 1 professional visitors.
        fragments.add(new BusinessListFragment(0));
        fragments.add(new BusinessListFragment(1));
        // SubscribeListFragment: 0 my bookings, 1 only the confirmed ones (status 1), 2 bookings
        // others made with me that wait for my review.
        fragments.add(new SubscribeListFragment(0));
        fragments.add(new SubscribeListFragment(1));
        fragments.add(new SubscribeListFragment(2));
        titles.add("展商");
        titles.add("专业观众");
        titles.add("我的预约");
        titles.add("已确认");
        titles.add("待审核");
        // With five pages, no page is more than 4 positions from another. A limit of 5 therefore
        // keeps every page alive once created, and switching tabs does not rebuild their lists.
        mViewPager.setOffscreenPageLimit(5);
        mViewPager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles));
        mTabLayout.setupWithViewPager(mViewPager);
    }
}
