/*
 * Search screen: the keyboard opens on the search box at start, the results area stays hidden, and
 * the keyboard's search action fills the pager with four result pages, one per search type, for
 * the typed keyword. The tab bar is linked to the pager once, and each later search sets a new
 * adapter built from new fragments. When the screen is destroyed, a keyboard that is still open
 * gets closed.
 */
package com.zenrarex.ricky.uav.show.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.fragment.WebSearchFragment;
import com.zenrarex.ricky.uav.show.weight.tabLayout.XTabLayout;
import com.melmerex.www.base.BaseActivity;
import com.melmerex.www.base.BaseFragmentPagerAdapter;
import com.melmerex.www.utils.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 官网搜索
 */
public class WebSearchActivity extends BaseActivity implements TextView.OnEditorActionListener {

    private EditText ed_search;
    private XTabLayout mTabLayout;
    private ViewPager mViewPager;
    private LinearLayout ll_result;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_search;
    }

    @Override
    protected void initData() {
        ed_search = findViewById(R.id.ed_search);
        mTabLayout = findViewById(R.id.tabLayout);
        mViewPager = findViewById(R.id.viewPager);
        ll_result = findViewById(R.id.ll_result);
        // The keyboard is closed when the screen starts, so this toggle opens it and moves the
        // focus to the search box.
        KeyboardUtils.toggleSoftInput(this, ed_search);
    }

    @Override
    protected void initView() {
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        ll_result.setVisibility(View.GONE);
        // A limit of 4 keeps each of the four result pages alive while another one shows.
        mViewPager.setOffscreenPageLimit(4);
        // The link is made before any adapter exists, and later searches only change the pager's
        // adapter.
        mTabLayout.setupWithViewPager(mViewPager);
        ed_search.setOnEditorActionListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Because the check saw the keyboard open, the toggle here can only close it.
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.toggleSoftInput(this, ed_search);
        }
    }

    private void initViewPager() {
        // An empty box still searches, and the same keyword, empty or not, goes to each page.
        String keyword = ed_search.getText().toString();
        List<Fragment> list = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // The page types are the API's search_type values; "" asks for every type.
        titles.add("全部");
        titles.add("产品");
        titles.add("展商");
        titles.add("云展会");
        list.add(new WebSearchFragment("", keyword));
        list.add(new WebSearchFragment("article_goods", keyword));
        list.add(new WebSearchFragment("business", keyword));
        list.add(new WebSearchFragment("online_exhibition_hall", keyword));

        // Each adapter has its own item ids, so a new search shows new pages, not the old ones.
        mViewPager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), list, titles));
        // The results area becomes visible only once a search has run.
        ll_result.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            initViewPager();
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false;
    }
}
