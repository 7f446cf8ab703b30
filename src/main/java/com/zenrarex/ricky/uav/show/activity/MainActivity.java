package com.zenrarex.ricky.uav.show.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.activity.account.LoginSelectActivity;
import com.zenrarex.ricky.uav.show.constant.GlobalData;
import com.zenrarex.ricky.uav.show.constant.IntentKeys;
import com.zenrarex.ricky.uav.show.fragment.tab.ExchangeFragment;
import com.zenrarex.ricky.uav.show.fragment.tab.HomeFragment;
import com.zenrarex.ricky.uav.show.fragment.tab.MeFragment;
import com.zenrarex.ricky.uav.show.fragment.tab.QueryFragment;
import com.zenrarex.ricky.uav.show.fragment.tab.WebFragment;
import com.zenrarex.ricky.uav.show.util.UserEntry;
import com.melmerex.www.base.BaseActivity;
import com.melmerex.www.base.BaseFragmentPagerAdapter;
import com.melmerex.www.utils.RMToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 主页：首页、查询、官网、交流、我的五个标签
 */
public class MainActivity extends BaseActivity {

    private ViewPager mViewPager;
    /**
     * Holds the five tab labels in pager order, so a child index is a page index.
     */
    private LinearLayout ll_tab;

    /**
     * Switches to the "tabPosition" tab that HomeFragment, MeFragment, LogoffActivity and
     * PaySuccessActivity broadcast.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            selectTab(intent.getIntExtra(IntentKeys.TAB_POSITION, 0));
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        mViewPager = findViewById(R.id.viewPager);
        ll_tab = findViewById(R.id.ll_tab);
        IntentFilter filter = new IntentFilter(GlobalData.ACTION_JUMP_HOMEPAGE_TAB);
        // From API 33 a runtime receiver must say whether other apps may reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    @Override
    protected void initView() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new QueryFragment());
        fragments.add(new WebFragment());
        fragments.add(new ExchangeFragment());
        fragments.add(new MeFragment());
        List<String> titles = new ArrayList<>();
        titles.add("首页");
        titles.add("查询");
        titles.add("官网");
        titles.add("交流");
        titles.add("我的");
        // All five pages stay alive, so a tab's views exist before setUserVisibleHint(true)
        // reaches it on a direct jump (0 to 3, for example).
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles));
        for (int i = 0; i < ll_tab.getChildCount(); i++) {
            final int position = i;
            ll_tab.getChildAt(i).setOnClickListener(v -> selectTab(position));
        }
        selectTab(0);
    }

    /**
     * Shows the page and marks its tab. The Me tab (4) needs a logged-in user; otherwise the login
     * screen opens and the current tab stays.
     */
    private void selectTab(int position) {
        if (position == 4 && !UserEntry.isUserLogin()) {
            startActivity(LoginSelectActivity.class);
            RMToastUtils.showToast("请先登录");
            return;
        }
        mViewPager.setCurrentItem(position, false);
        for (int i = 0; i < ll_tab.getChildCount(); i++) {
            ll_tab.getChildAt(i).setSelected(i == position);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    /**
     * A pager that ignores swipes, so pages change only through the tab bar.
     */
    public static class NoScrollViewPager extends ViewPager {

        public NoScrollViewPager(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return false;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            return false;
        }
    }
}
