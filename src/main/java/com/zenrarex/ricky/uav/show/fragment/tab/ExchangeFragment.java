/*
 * Shows either a paged technology list or a paged demand list inside one scroll view, with a
 * keyword search and a release button. changTab picks the list from FLAG_TYPE, and the visibility
 * of the demand tab row then works as the mode flag for paging, searching and releasing. Each list
 * keeps its own page number. Reaching the bottom of the scroll view fetches the next page, while a
 * search, a ViewPager change or the refresh broadcast starts again at page 1. Like and collect
 * taps update the item from the server reply, and broadcasts carrying an item id update the
 * matching item in place.
 */
package com.zenrarex.ricky.uav.show.fragment.tab;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.activity.DemandDetailsActivity;
import com.zenrarex.ricky.uav.show.activity.DemandReleaseActivity;
import com.zenrarex.ricky.uav.show.activity.TechnologyDetailsActivity;
import com.zenrarex.ricky.uav.show.activity.TechnologyReleaseActivity;
import com.zenrarex.ricky.uav.show.activity.account.LoginSelectActivity;
import com.zenrarex.ricky.uav.show.adapter.DemandAdapter;
import com.zenrarex.ricky.uav.show.adapter.TechnologyAdapter;
import com.zenrarex.ricky.uav.show.model.CtrlBean;
import com.zenrarex.ricky.uav.show.model.DemandListBean;
import com.zenrarex.ricky.uav.show.model.TechnologyListBean;
import com.zenrarex.ricky.uav.show.network.InfoDataObtainer;
import com.zenrarex.ricky.uav.show.util.UserEntry;
import com.zenrarex.ricky.uav.show.weight.scrollviewwithlistener.ScrollViewWithListener;
import com.zenrarex.ricky.uav.show.weight.tabLayout.TabLayout;
import com.melmerex.www.base.BaseFragment;
import com.melmerex.www.base.BaseFragmentPagerAdapter;
import com.melmerex.www.base.http.ApiException;
import com.melmerex.www.base.http.RMObserver;
import com.melmerex.www.utils.RMToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 交流fragment
 */

public class ExchangeFragment extends BaseFragment implements
        BaseQuickAdapter.OnItemChildClickListener,
        ScrollViewWithListener.OnScrollViewChangedListener,
        BaseQuickAdapter.OnItemClickListener,
        TextView.OnEditorActionListener,
        ViewPager.OnPageChangeListener {

    /**
     * Chooses the shown list: 0 for technology, any other value for demand. Being static, it is
     * shared by every instance and outlives them. The two mode buttons set it, and changTab reads
     * it each time the fragment becomes visible.
     */
    public static int FLAG_TYPE;
    @BindView(R.id.ed_search)
    EditText ed_search;
    @BindView(R.id.ll_technology)
    LinearLayout ll_technology;
    @BindView(R.id.iv_technology)
    ImageView iv_technology;
    @BindView(R.id.tv_technology)
    TextView tv_technology;
    @BindView(R.id.ll_demand)
    LinearLayout ll_demand;
    @BindView(R.id.iv_demand)
    ImageView iv_demand;
    @BindView(R.id.tv_demand)
    TextView tv_demand;

    /**
     * Its bottom-reached callback drives paging for whichever list is visible.
     */
    @BindView(R.id.scrollView)
    ScrollViewWithListener mScrollView;
    @BindView(R.id.rcv_technology)
    RecyclerView rcv_technology;

    /**
     * Visible only in demand mode, so onScrolledToBottom, onEditorAction and the release button
     * test its visibility to pick a list.
     */
    @BindView(R.id.ll_demand_tab)
    LinearLayout ll_demandTab;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    /**
     * Its pages are bare Fragment instances and only the selected index matters, because
     * getDemandList sends that index plus one as the demand type.
     */
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.rcv_demand)
    RecyclerView rcv_demand;

    /**
     * Shared by both lists. The last non-empty response from either list decides whether it shows.
     */
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    private TechnologyAdapter mTechnologyAdapter;
    private DemandAdapter mDemandAdapter;

    /**
     * Page numbers start at 1. They go back to 1 on refresh, search or tab change and go up by
     * one on each scroll to the bottom.
     */
    private int technologyNum = 1;
    private int demandNum = 1;

    /**
     * Sent with every list request. It changes only on a search action and is kept across mode and
     * ViewPager changes.
     */
    private String keyword = "";

    /**
     * 接收广播的实例
     */
    private HintBroadcastReceiver receiver;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_exchange;
    }

    /**
     * Adapters and their listeners are created only on the first call, so a repeat call keeps
     * them. Both lists are then fetched, and the receiver is registered once.
     */
    @Override
    public void initData() {
        if (mTechnologyAdapter == null) {
            mTechnologyAdapter = new TechnologyAdapter(activity);
            mTechnologyAdapter.setOnItemChildClickListener(this);
            mTechnologyAdapter.setOnItemClickListener(this);
        }
        if (mDemandAdapter == null) {
            mDemandAdapter = new DemandAdapter();
            mDemandAdapter.setOnItemClickListener(this);
        }
        getTechnologyList();
        getDemandList();

        //注册广播
        if (receiver == null) {
            registerBroadcastReceiver();
        }
    }

    @Override
    public void initView() {
        List<Fragment> mFragments = new ArrayList<>();
        List<String> mTitle = new ArrayList<>();

        // Page order must match the titles below, because index i is sent as demand type i + 1.
        mFragments.add(new Fragment());
        mFragments.add(new Fragment());
        mFragments.add(new Fragment());
        mFragments.add(new Fragment());
        mFragments.add(new Fragment());

        mTitle.add("供应信息");
        mTitle.add("需求信息");
        mTitle.add("合作信息");
        mTitle.add("投资信息");
        mTitle.add("其他信息");

        mViewPager.setAdapter(new BaseFragmentPagerAdapter(getChildFragmentManager(), mFragments, mTitle));
        mViewPager.addOnPageChangeListener(this);
        mTabLayout.setupWithViewPager(mViewPager);

        ed_search.setOnEditorActionListener(this);

        rcv_technology.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is off, so the list moves with the outer scroll view instead of on its
        // own. Paging relies on that view's bottom callback.
        rcv_technology.setNestedScrollingEnabled(false);
        rcv_technology.setAdapter(mTechnologyAdapter);

        rcv_demand.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        rcv_demand.setNestedScrollingEnabled(false);
        rcv_demand.setAdapter(mDemandAdapter);

        mScrollView.setOnScrollViewChangedListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keeps the soft keyboard hidden each time the fragment resumes, even though the search
        // box is on screen.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Applies the mode again each time the fragment is shown, so a FLAG_TYPE value set while
        // it was hidden takes effect.
        if (isVisibleToUser) {
            changTab();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Android throws IllegalArgumentException for a receiver that was never registered.
            // That case is caught and the field is cleared.
            activity.unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            if (receiver != null) {
                receiver = null;
            }
        }
    }

    /**
     * 获取技术成果列表 （供应信息）
     */
    private void getTechnologyList() {
        // Requests page technologyNum with 10 items per page, filtered by keyword.
        InfoDataObtainer.getTechnologyList(activity, keyword, technologyNum, 10).subscribe(new RMObserver<TechnologyListBean>() {
            @Override
            public void onSuccess(TechnologyListBean model) {
                // An empty page 1 empties the list; a later empty page leaves the list and the
                // progress bar as they were.
                if (!model.getData().isEmpty()) {
                    // Rows are appended only after page 1 and only when total is at least 10. For
                    // example, page 3 with a total of 25 is added after the 20 rows already shown,
                    // while a total under 10 replaces the list on any page.
                    if (model.getTotal() < 10 || technologyNum == 1) {
                        mTechnologyAdapter.setNewData(model.getData());
                    } else {
                        mTechnologyAdapter.addData(model.getData());
                    }
                    // The bar stays visible while pages remain: currentPage 2 with lastPage 3
                    // shows it, and 3 of 3 hides it.
                    if (model.getLastPage() != model.getCurrentPage()) {
                        mProgressBar.setVisibility(View.VISIBLE);
                    } else {
                        mProgressBar.setVisibility(View.GONE);
                    }
                } else if (technologyNum == 1) {
                    mTechnologyAdapter.setNewData(model.getData());
                }
            }

            @Override
            protected void onError(ApiException ex) {
                // A failed later page is asked for again on the next scroll to the bottom.
                if (technologyNum > 1) {
                    technologyNum--;
                }
            }
        });
    }

    /**
     * 获取需求列表
     */
    private void getDemandList() {
        // The type is the ViewPager index plus one, so the third tab, at index 2, asks for type 3.
        // The page number and the page size of 10 follow, as in the technology request.
        InfoDataObtainer.getDemandList(activity, keyword, mViewPager.getCurrentItem() + 1, demandNum, 10).subscribe(new RMObserver<DemandListBean>() {
            @Override
            public void onSuccess(DemandListBean model) {
                if (!model.getData().isEmpty()) {
                    // Uses the same replace-or-append rule as the technology list, so a demand
                    // page 1 always replaces the rows.
                    if (model.getTotal() < 10 || demandNum == 1) {
                        mDemandAdapter.setNewData(model.getData());
                    } else {
                        mDemandAdapter.addData(model.getData());
                    }
                    if (model.getLastPage() != model.getCurrentPage()) {
                        mProgressBar.setVisibility(View.VISIBLE);
                    } else {
                        mProgressBar.setVisibility(View.GONE);
                    }
                } else if (demandNum == 1) {
                    mDemandAdapter.setNewData(model.getData());
                }
            }

            @Override
            protected void onError(ApiException ex) {
                // As with technology, a failed later page is rolled back so the next bottom scroll
                // asks for it again. A failure on page 1 leaves the list unchanged.
                if (demandNum > 1) {
                    demandNum--;
                }
            }
        });
    }

    /**
     * 技术成果-点赞
     */
    private void clickLike(final int position) {
        // A reply status of 0 marks the item liked, and anything else marks it not liked. The
        // local flag follows the server, not the old value.
        InfoDataObtainer.technologyLike(activity, mTechnologyAdapter.getData().get(position).getId(), UserEntry.getUserToken()).subscribe(new RMObserver<CtrlBean>() {
            @Override
            public void onSuccess(CtrlBean model) {
                if (model.getStatus() == 0) {
                    RMToastUtils.showToast("点赞成功");
                    mTechnologyAdapter.getData().get(position).setIsLike(1);
                } else {
                    RMToastUtils.showToast("取消点赞成功");
                    mTechnologyAdapter.getData().get(position).setIsLike(0);
                }
                // Redraws just this row so the shown like state matches the flag set above.
                mTechnologyAdapter.notifyItemChanged(position);
            }

            @Override
            protected void onError(ApiException ex) {

            }
        });
    }

    /**
     * 技术成果-收藏
     */
    private void clickCollect(final int position) {
        // A reply status of 0 marks the item collected, and anything else marks it not collected.
        InfoDataObtainer.technologyCollect(activity, mTechnologyAdapter.getData().get(position).getId(), UserEntry.getUserToken()).subscribe(new RMObserver<CtrlBean>() {
            @Override
            public void onSuccess(CtrlBean model) {
                if (model.getStatus() == 0) {
                    RMToastUtils.showToast("收藏成功");
                    mTechnologyAdapter.getData().get(position).setIsCollect(1);
                } else {
                    RMToastUtils.showToast("取消收藏成功");
                    mTechnologyAdapter.getData().get(position).setIsCollect(0);
                }
                // Redraws just this row so the shown collect state matches the flag set above.
                mTechnologyAdapter.notifyItemChanged(position);
            }

            @Override
            protected void onError(ApiException ex) {

            }
        });
    }

    /**
     * Applies FLAG_TYPE to the screen. The chosen button gets a filled background, its select icon
     * and white text, and the other button gets a white background with dark text. Only the
     * matching list is shown, plus the demand tab row in demand mode. Nothing is fetched here,
     * because initData already requests both lists.
     */
    private void changTab() {
        if (FLAG_TYPE == 0) {
            ll_technology.setBackgroundResource(R.drawable.corner_8_bg_a183f6);
            iv_technology.setImageResource(R.drawable.icon_exchange_technology_select);
            tv_technology.setTextColor(Color.WHITE);

            ll_demand.setBackgroundResource(R.drawable.corner_8_bg_white);
            iv_demand.setImageResource(R.drawable.icon_exchange_demand_normal);
            tv_demand.setTextColor(getResources().getColor(R.color.black_333333));

            ll_demandTab.setVisibility(View.GONE);
            rcv_demand.setVisibility(View.GONE);
            rcv_technology.setVisibility(View.VISIBLE);
        } else {
            ll_technology.setBackgroundResource(R.drawable.corner_8_bg_white);
            iv_technology.setImageResource(R.drawable.icon_exchange_technology_normal);
            tv_technology.setTextColor(getResources().getColor(R.color.black_333333));

            ll_demand.setBackgroundResource(R.drawable.corner_8_bg_fab769);
            iv_demand.setImageResource(R.drawable.icon_exchange_demand_select);
            tv_demand.setTextColor(Color.WHITE);

            ll_demandTab.setVisibility(View.VISIBLE);
            rcv_demand.setVisibility(View.VISIBLE);
            rcv_technology.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.ed_search, R.id.tv_release, R.id.ll_technology, R.id.ll_demand})
    public void onClick(View view) {
        // Switching mode only redraws the screen. Each list keeps the rows and page number it
        // already had.
        switch (view.getId()) {
            case R.id.ll_technology:
                FLAG_TYPE = 0;
                changTab();
                break;
            case R.id.ll_demand:
                FLAG_TYPE = 1;
                changTab();
                break;
            case R.id.tv_release:
                // Without a login the user is sent to the login chooser and no release screen
                // opens.
                if (!UserEntry.isUserLogin()) {
                    RMToastUtils.showToast("请先登录");
                    startActivity(LoginSelectActivity.class);
                    return;
                }
                // The mode is read from the demand tab row's visibility, which changTab sets.
                if (ll_demandTab.getVisibility() == View.GONE) {
                    startActivity(TechnologyReleaseActivity.class);
                } else {
                    startActivity(DemandReleaseActivity.class);
                }
                break;
        }
    }

    /**
     * 绑定广播接收者
     */
    private void registerBroadcastReceiver() {
        // Registers on the host activity, so it has to be unregistered there, which onDestroy
        // does.
        receiver = new HintBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("action.refresh.technology.list");//刷新列表
        filter.addAction("action.click.technology.like");//点赞
        filter.addAction("action.jump.technology.collect");//收藏
        activity.registerReceiver(receiver, filter);
    }

    /**
     * 接收广播
     */
    private class HintBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() == null) {
                return;
            }
            // Items are matched by this id, which is 0 when the intent has no "id" extra.
            long id = intent.getLongExtra("id", 0);
            switch (intent.getAction()) {
                case "action.refresh.technology.list":
                    //刷新列表 重置网络加载页数
                    technologyNum = 1;
                    getTechnologyList();

                    demandNum = 1;
                    getDemandList();

                    // Posting queues the scroll to run later on the UI thread, after the requests
                    // have been started, and the scroll view then glides back to the top.
                    mScrollView.post(() -> mScrollView.smoothScrollTo(0, 0));
                    break;
                case "action.click.technology.like":
                    int likeCount = intent.getIntExtra("likeCount", 0);
                    // Only the first item with a matching id changes. If none matches, nothing
                    // happens. The like flag takes the extra's value, which is 0 when the extra is
                    // absent.
                    for (int i = 0; i < mTechnologyAdapter.getData().size(); i++) {
                        TechnologyListBean.TechnologyBean bean = mTechnologyAdapter.getData().get(i);
                        if (bean.getId() == id) {
                            bean.setIsLike(likeCount);
                            mTechnologyAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                    break;
                case "action.jump.technology.collect":
                    // The collect flag takes its value from the intent's "likeCount" int extra,
                    // which is 0 when absent. It is applied to the first item with a matching id,
                    // as in the case above.
                    int collectCount = intent.getIntExtra("likeCount", 0);
                    for (int i = 0; i < mTechnologyAdapter.getData().size(); i++) {
                        TechnologyListBean.TechnologyBean bean = mTechnologyAdapter.getData().get(i);
                        if (bean.getId() == id) {
                            bean.setIsCollect(collectCount);
                            mTechnologyAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                    break;
            }
        }
    }


    @Override
    public void onScrolledToBottom() {
        // For example, in technology mode on page 2 this asks for page 3. If that request fails,
        // onError sets the number back to 2.
        if (ll_demandTab.getVisibility() == View.GONE) {
            technologyNum += 1;
            getTechnologyList();
        } else {
            demandNum += 1;
            getDemandList();
        }
    }

    @Override
    public void onScrolledToTop() {

    }

    @Override
    public void onScrollChanged(int l, int t) {

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false lets the editor's default handling run as well.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // A new keyword restarts only the list now shown. The hidden list keeps its rows until
            // it is next reloaded, and that reload uses the new keyword.
            keyword = ed_search.getText().toString();
            if (ll_demandTab.getVisibility() == View.GONE) {
                technologyNum = 1;
                getTechnologyList();
            } else {
                demandNum = 1;
                getDemandList();
            }
        }
        return false;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the technology adapter registers this listener, so these ids come from its rows.
        switch (view.getId()) {
            case R.id.item_like:
                if (UserEntry.isUserLogin()) {
                    clickLike(position);
                } else {
                    startActivity(LoginSelectActivity.class);
                    RMToastUtils.showToast("请先登录");
                }
                break;
            case R.id.item_collect:
                if (UserEntry.isUserLogin()) {
                    clickCollect(position);
                } else {
                    startActivity(LoginSelectActivity.class);
                    RMToastUtils.showToast("请先登录");
                }
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter's identity tells the two lists apart. The details screen receives the item's
        // id under the extra "id".
        if (adapter == mTechnologyAdapter) {
            Intent intent = new Intent();
            intent.putExtra("id", mTechnologyAdapter.getData().get(position).getId());
            intent.setClass(activity, TechnologyDetailsActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.putExtra("id", mDemandAdapter.getData().get(position).getId());
            intent.setClass(activity, DemandDetailsActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Picking another demand type restarts its paging at page 1, so a successful reply
        // replaces the rows with that type's first page.
        demandNum = 1;
        getDemandList();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
