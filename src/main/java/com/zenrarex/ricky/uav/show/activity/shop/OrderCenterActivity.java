/*
 * Shows orders in six tabs inside a ViewPager linked to an XTabLayout, each tab an OrderFragment
 * built with a status argument. initView builds the fragments and titles in matching order and
 * hands them to BaseFragmentPagerAdapter. The tab layout then takes its tabs from the pager.
 */
package com.zenrarex.ricky.uav.show.activity.shop;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.fragment.OrderFragment;
import com.zenrarex.ricky.uav.show.weight.tabLayout.XTabLayout;
import com.melmerex.www.base.BaseActivity;
import com.melmerex.www.base.BaseFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单中心界面
 */

public class OrderCenterActivity extends BaseActivity {
    @BindView(R.id.tabLayout)
    XTabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @Override
    public int getLayoutId() {
        return R.layout.activity_order_center;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // The arguments run 0 to 4 and then 6, so on the last tab the argument differs from the
        // tab position. Titles are matched by list position, not by argument.
        fragments.add(new OrderFragment(0));
        fragments.add(new OrderFragment(1));
        fragments.add(new OrderFragment(2));
        fragments.add(new OrderFragment(3));
        fragments.add(new OrderFragment(4));
        fragments.add(new OrderFragment(6));
        titles.add("全部");
        titles.add("待付款");
        titles.add("待发货");
        titles.add("待收货");
        titles.add("已完成");
        titles.add("已关闭");
        // A limit of 6 covers the largest distance between the six pages, which is 5, so no page
        // is destroyed once it has been created.
        mViewPager.setOffscreenPageLimit(6);
        mViewPager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // Called after setAdapter so the tabs are built from the adapter's page titles.
        mTabLayout.setupWithViewPager(mViewPager);
    }
    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }
}
