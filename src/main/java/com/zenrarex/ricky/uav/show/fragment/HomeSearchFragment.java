/*
 * Runs a paged search for one fixed result type and keyword and lists the results, with
 * pull-to-refresh, load-more, and taps that open a details screen chosen by type. initData
 * restores type and keyword from the arguments, builds the adapter once and asks for the current
 * page. initView wires the list and the refresh layout to that adapter. pageNum is shared state:
 * refresh resets it to 1, load-more raises it before asking, and the error path lowers it again so
 * the failed page is asked for once more. Each request asks for 10 rows.
 */
package com.zenrarex.ricky.uav.show.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.activity.DemandDetailsActivity;
import com.zenrarex.ricky.uav.show.activity.ExhibitorDetailsActivity;
import com.zenrarex.ricky.uav.show.activity.TechnologyDetailsActivity;
import com.zenrarex.ricky.uav.show.activity.WebActivity;
import com.zenrarex.ricky.uav.show.adapter.HomeSearchAdapter;
import com.zenrarex.ricky.uav.show.http.HttpUrls;
import com.zenrarex.ricky.uav.show.model.HomeSearchListBean;
import com.zenrarex.ricky.uav.show.network.InfoDataObtainer;
import com.zenrarex.ricky.uav.show.weight.view.ItemLoadingFooterView;
import com.melmerex.www.base.BaseFragment;
import com.melmerex.www.base.http.ApiException;
import com.melmerex.www.base.http.RMObserver;

public class HomeSearchFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
                                                                    BaseQuickAdapter.RequestLoadMoreListener,
                                                                    BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.tv_hot_1)
    TextView tv_hot_1;
    @BindView(R.id.tv_hot_2)
    TextView tv_hot_2;
    @BindView(R.id.tv_hot_3)
    TextView tv_hot_3;
    @BindView(R.id.tv_hot_4)
    TextView tv_hot_4;
    @BindView(R.id.tv_hot_5)
    TextView tv_hot_5;

    private HomeSearchAdapter mAdapter;

    /**
     * Result type, sent with the search and passed to the adapter; onItemClick acts only on values
     * 1 to 6.
     */
    private int type;
    private String keyword;
    /**
     * The page that the next or in-flight request asks for.
     */
    private int pageNum = 1;  //默认加载第一页

    public HomeSearchFragment() {
    }

    /**
     * Only this constructor sets type and keyword. It keeps them as arguments too, which initData
     * reads back when the system has made the fragment again with the no-argument constructor.
     */
    public HomeSearchFragment(int type,String keyword) {
        this.type = type;
        this.keyword = keyword;
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("keyword", keyword);
        setArguments(args);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_search;
    }

    @Override
    public void initData() {
        // With the no-arg constructor and no arguments, type stays 0 and keyword stays null.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            keyword = getArguments().getString("keyword");
        }
        // The adapter is built only once, so a later initData keeps the same adapter and its rows
        // and only fetches the current page again.
        if (mAdapter==null) {
            mAdapter = new HomeSearchAdapter(activity,type);
            mAdapter.setOnLoadMoreListener(this);
            mAdapter.setOnItemClickListener(this);
            mAdapter.setLoadMoreView(new ItemLoadingFooterView());
            mAdapter.setEmptyView(getEmptyView(R.drawable.icon_search_empty,"没有搜索结果",0));
        }
        // Fetches page pageNum, which is 1 the first time.
        getSearchResult();
    }

    @Override
    public void initView() {
        // OR-ing the underline flag into the paint's current flags underlines each hot-word label
        // without dropping its other flags.
        tv_hot_1.getPaint().setAntiAlias(true);
        tv_hot_1.getPaint().setFlags(tv_hot_1.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tv_hot_2.getPaint().setAntiAlias(true);
        tv_hot_2.getPaint().setFlags(tv_hot_2.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tv_hot_3.getPaint().setAntiAlias(true);
        tv_hot_3.getPaint().setFlags(tv_hot_3.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tv_hot_4.getPaint().setAntiAlias(true);
        tv_hot_4.getPaint().setFlags(tv_hot_4.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tv_hot_5.getPaint().setAntiAlias(true);
        tv_hot_5.getPaint().setFlags(tv_hot_5.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL,false));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);

        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    private void getSearchResult() {
        // Each call asks for 10 rows of page pageNum; the RMObserver reply then updates the
        // adapter, the footer and the empty view.
        InfoDataObtainer.getSearchResult(activity, keyword, type, pageNum, 10).subscribe(new RMObserver<HomeSearchListBean>() {
            @Override
            protected void onError(ApiException e) {
                // A failed later page is asked for again when the footer is tapped.
                if (pageNum > 1) {
                    pageNum--;
                    mAdapter.loadMoreFail();
                }
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(HomeSearchListBean bean) {
                if (!bean.getData().isEmpty()) {
                    // Page 1, or any response whose total is under 10, replaces the list; other
                    // pages are appended. For example, page 3 of a search with a total of 25
                    // appends its rows, and a refresh back to page 1 replaces them.
                    if (bean.getTotal()<10 || pageNum==1) {
                        mAdapter.setNewData(bean.getData());
                    }else {
                        mAdapter.addData(bean.getData());
                    }
                    // While the current page is not the last, the footer can load again. On the
                    // last page, loadMoreEnd(false) keeps the end-of-list footer visible.
                    if (bean.getLastPage()!=bean.getCurrentPage()) {
                        mAdapter.loadMoreComplete();
                    }else {
                        mAdapter.loadMoreEnd(false);
                    }
                    ll_empty.setVisibility(View.GONE);
                }else {
                    // An empty page 1 empties the list; an empty later page leaves the rows
                    // already loaded in place. The empty view appears when no rows are left.
                    if (pageNum == 1) {
                        mAdapter.setNewData(bean.getData());
                    }
                    if (mAdapter.getData().size()==0) {
                        ll_empty.setVisibility(View.VISIBLE);
                    }
                    // Load-more stops here with the footer hidden.
                    mAdapter.loadMoreEnd(true);
                }
                // Stops the spinner only when a pull started it.
                if (mSwipeRefreshLayout.isRefreshing()){
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Restarts from page 1, and the reply replaces the list.
        pageNum = 1;
        getSearchResult();
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request; onError lowers it again if that page fails.
        pageNum++;
        getSearchResult();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped row's id is passed to the screen picked by type; types other than 1 to 6 do
        // nothing.
        switch (type) {
            case 1 :
            case 2 :
            case 3 :
                Intent intent_details = new Intent();
                intent_details.putExtra("id",mAdapter.getData().get(position).getId());
                // entryType is type minus one, so types 1, 2 and 3 send 0, 1 and 2.
                intent_details.putExtra("entryType",type-1);
                intent_details.setClass(activity, ExhibitorDetailsActivity.class);
                startActivity(intent_details);
                break;
            case 4 :
                Intent intent_demand = new Intent();
                intent_demand.putExtra("id",mAdapter.getData().get(position).getId());
                intent_demand.setClass(activity, DemandDetailsActivity.class);
                startActivity(intent_demand);
                break;
            case 5 :
                Intent intent_technology = new Intent();
                intent_technology.putExtra("id",mAdapter.getData().get(position).getId());
                intent_technology.setClass(activity, TechnologyDetailsActivity.class);
                startActivity(intent_technology);
                break;
            case 6 :
                Intent intent_news = new Intent();
                // The id is appended to the news-details base URL, which WebActivity opens.
                intent_news.putExtra("url", HttpUrls.URL_NEWS_DETAILS + (mAdapter.getData().get(position).getId()));
                intent_news.setClass(activity, WebActivity.class);
                startActivity(intent_news);
                break;
        }
    }
}
