/*
 * Shows four TestSiteFragment pages in a ViewPager, each built with its own numeric argument, with
 * a tab strip linked to the pager and a back button.
 */
package com.zenrarex.ricky.uav.show.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.fragment.TestSiteFragment;
import com.zenrarex.ricky.uav.show.weight.tabLayout.TabLayout;
import com.melmerex.www.base.BaseActivity;
import com.melmerex.www.base.BaseFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TestSiteActivity extends BaseActivity {
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;

    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @Override
    protected void initView() {

        // Fragments and titles are paired by index, so both lists must keep the same length and
        // order.
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> titleList = new ArrayList<>();

        fragmentList.add(new TestSiteFragment(34L));
        fragmentList.add(new TestSiteFragment(35L));
        fragmentList.add(new TestSiteFragment(36L));
        fragmentList.add(new TestSiteFragment(37L));

        titleList.add("场地简介");
        titleList.add("场地参数");
        titleList.add("空域开放日");
        titleList.add("联系我们");

        // A limit of 4 with four pages keeps every fragment alive, so switching tabs does not
        // rebuild a page.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, titleList));
        // Linked only after the adapter is set, so the pager already has its pages.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_site;
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }
}
