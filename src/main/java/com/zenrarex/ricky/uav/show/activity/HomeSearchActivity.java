/*
 * Runs a keyword search across six categories. Results stay hidden until the keyboard's search
 * action fires. That action builds one HomeSearchFragment per category, each holding the typed
 * keyword, and shows them as tabs in a ViewPager. The soft keyboard is toggled open on entry and
 * toggled closed on destroy if it is still visible.
 */
package com.zenrarex.ricky.uav.show.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.fragment.HomeSearchFragment;
import com.zenrarex.ricky.uav.show.weight.tabLayout.XTabLayout;
import com.melmerex.www.base.BaseActivity;
import com.melmerex.www.base.BaseFragmentPagerAdapter;
import com.melmerex.www.utils.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 首页搜索
 */
public class HomeSearchActivity extends BaseActivity implements TextView.OnEditorActionListener {

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.ed_search)
    EditText ed_search;

    @BindView(R.id.tabLayout)
    XTabLayout mTabLayout;

    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @BindView(R.id.ll_result)
    LinearLayout ll_result;


    @Override
    protected void initData() {
        // Toggles the soft keyboard for ed_search so typing can start at once.
        KeyboardUtils.toggleSoftInput(this, ed_search);
    }

    @Override
    protected void initView() {
        ll_result.setVisibility(View.GONE);
        // A limit of 6 covers the five pages not on screen out of six, so every tab stays alive
        // once it has been created.
        mViewPager.setOffscreenPageLimit(6);
        mTabLayout.setupWithViewPager(mViewPager);
        ed_search.setOnEditorActionListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_search;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The keyboard is toggled only while visible, because toggling a hidden keyboard would
        // open it.
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.toggleSoftInput(this, ed_search);
        }
    }

    private void initViewPager() {
        // The keyword is read once per search. Each new search builds a fresh set of fragments and
        // a new adapter, and an empty field passes an empty keyword.
        String keyword = ed_search.getText().toString();
        List<Fragment> list = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // Titles pair with fragments by index: category 1 goes with the first title, and so on
        // through category 6 with the sixth.
        titles.add("产品中心");
        titles.add("培训服务");
        titles.add("租赁服务");
        titles.add("需求发布");
        titles.add("技术交流");
        titles.add("行业资讯");

        list.add(new HomeSearchFragment(1, keyword));
        list.add(new HomeSearchFragment(2, keyword));
        list.add(new HomeSearchFragment(3, keyword));
        list.add(new HomeSearchFragment(4, keyword));
        list.add(new HomeSearchFragment(5, keyword));
        list.add(new HomeSearchFragment(6, keyword));

        mViewPager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), list, titles));
        ll_result.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action runs a search. Returning false leaves the event to the default
        // handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            initViewPager();
        }
        return false;
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }
}
