/*
 * Shows paged search results for one keyword and type, and opens a detail screen for a tapped row.
 * initData reads type and keyword back from the arguments, builds the adapter once and fetches the
 * current page. initView wires the adapter and pull-to-refresh. Refresh resets pageNum to 1 and
 * load-more raises it by one, and both then call getSearchResult. Its callbacks decide whether a
 * page replaces or extends the list and whether paging goes on. pageNum is the state these
 * callbacks share, and a failed later page rolls it back.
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
import com.zenrarex.ricky.uav.show.activity.ExhibitorDetailsActivity;
import com.zenrarex.ricky.uav.show.activity.WebActivity;
import com.zenrarex.ricky.uav.show.activity.shop.ProductDetailActivity;
import com.zenrarex.ricky.uav.show.adapter.WebSearchAdapter;
import com.zenrarex.ricky.uav.show.http.HttpUrls;
import com.zenrarex.ricky.uav.show.model.HomeSearchListBean;
import com.zenrarex.ricky.uav.show.network.InfoDataObtainer;
import com.zenrarex.ricky.uav.show.weight.view.ItemLoadingFooterView;
import com.melmerex.www.base.BaseFragment;
import com.melmerex.www.base.http.ApiException;
import com.melmerex.www.base.http.RMObserver;

/** 首页搜索结果 */
public class WebSearchFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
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


    private WebSearchAdapter mAdapter;
    /**
     * Page currently requested, starting at 1. It is raised before a load-more request and lowered
     * again if that request fails.
     */
    private int pageNum = 1;
    private String keyword;
    /**
     * Empty until the constructor or the arguments set it; the search request sends it unchanged.
     */
    private String type = "";

    public WebSearchFragment() {
    }

    /**
     * Type and keyword are sent as they are with every request. They are kept as arguments too,
     * which initData reads back when the system has made the fragment again with the no-arg
     * constructor.
     */
    public WebSearchFragment(String type, String keyword) {
        this.type = type;
        this.keyword = keyword;
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("keyword", keyword);
        setArguments(args);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_search;
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            type = getArguments().getString("type");
            keyword = getArguments().getString("keyword");
        }
        if (mAdapter == null) {
            mAdapter = new WebSearchAdapter();
            mAdapter.setOnLoadMoreListener(this);
            mAdapter.setOnItemClickListener(this);
            mAdapter.setLoadMoreView(new ItemLoadingFooterView());
            // The adapter's empty view is separate from the ll_empty layout, which onSuccess shows
            // and hides itself.
            mAdapter.setEmptyView(getEmptyView(R.drawable.icon_search_empty, "没有搜索结果", 0));
        }
        // Fetches whatever page pageNum holds, which is 1 on a new instance.
        getSearchResult();
    }

    @Override
    public void initView() {

        // Each of the five hot-word labels gets the same two paint changes. OR-ing
        // UNDERLINE_TEXT_FLAG into the current flags keeps any flag the paint already had.
        tv_hot_1.getPaint().setAntiAlias(true);//抗锯齿
        tv_hot_1.getPaint().setFlags(tv_hot_1.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线

        tv_hot_2.getPaint().setAntiAlias(true);//抗锯齿
        tv_hot_2.getPaint().setFlags(tv_hot_2.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线

        tv_hot_3.getPaint().setAntiAlias(true);//抗锯齿
        tv_hot_3.getPaint().setFlags(tv_hot_3.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线

        tv_hot_4.getPaint().setAntiAlias(true);//抗锯齿
        tv_hot_4.getPaint().setFlags(tv_hot_4.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线

        tv_hot_5.getPaint().setAntiAlias(true);//抗锯齿
        tv_hot_5.getPaint().setFlags(tv_hot_5.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线



        // setHasFixedSize tells RecyclerView that changes to the items do not change the
        // RecyclerView's own size.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    /** 获取搜索结果 */
    private void getSearchResult() {
        // Asks for page pageNum with a page size of 10. The same 10 is the threshold onSuccess
        // uses to choose between replacing and appending.
        InfoDataObtainer.getWebSearchResult(activity, keyword, type, pageNum, 10).subscribe(new RMObserver<HomeSearchListBean>() {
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
                if (!bean.getData().isEmpty()){
                    // Replaces the list on the first page or when the server reports fewer than 10
                    // in total, and appends otherwise. Example: pageNum 2 with total 25 appends,
                    // while total 7 replaces on any page.
                    if (bean.getTotal() < 10 || pageNum == 1) {
                        mAdapter.setNewData(bean.getData());
                    } else {
                        mAdapter.addData(bean.getData());
                    }
                    // While the current page is not the last, the footer stays ready for another
                    // load. On the last page, loadMoreEnd(false) stops paging and leaves the end
                    // footer visible.
                    if (bean.getLastPage() != bean.getCurrentPage()) {
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.loadMoreEnd(false);
                    }
                    ll_empty.setVisibility(View.GONE);
                }else {
                    // An empty page 1 empties the list and shows the empty view. An empty later
                    // page leaves the earlier results on screen.
                    if (pageNum == 1) {
                        mAdapter.setNewData(bean.getData());
                    }
                    // Checks the adapter's data after the optional reset, so an empty page 1
                    // always shows ll_empty.
                    if (mAdapter.getData().size() == 0){
                        ll_empty.setVisibility(View.VISIBLE);
                    }
                    // loadMoreEnd(true) stops paging and hides the end footer.
                    mAdapter.loadMoreEnd(true);
                }
                // On success the spinner is stopped only if it is running. onError stops it in
                // every case.
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        getSearchResult();
    }

    @Override
    public void onLoadMoreRequested() {
        pageNum += 1;
        getSearchResult();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Chooses the destination from the row's search_type. Goods and business rows pass their
        // id to their detail screens. An empty type builds a news URL from the id. Online
        // exhibition rows pass their own URL. Any other type does nothing.
        switch (mAdapter.getData().get(position).getSearch_type()) {
            case "article_goods":
                Intent goodsIntent = new Intent();
                goodsIntent.putExtra("id", mAdapter.getData().get(position).getId());
                goodsIntent.setClass(activity, ProductDetailActivity.class);
                startActivity(goodsIntent);
                break;

            case "business":
                Intent intent = new Intent();
                intent.putExtra("id", mAdapter.getData().get(position).getId());
                intent.setClass(activity, ExhibitorDetailsActivity.class);
                startActivity(intent);
                break;

            case "":
                Intent messageIntent = new Intent();
                messageIntent.putExtra("url", HttpUrls.URL_NEWS_DETAILS + mAdapter.getData().get(position).getId());
                messageIntent.setClass(activity, WebActivity.class);
                startActivity(messageIntent);
                break;

            case "online_exhibition_hall":
                Intent webIntent = new Intent();
                // Backslashes are stripped from the stored URL before it is handed to the web
                // screen.
                webIntent.putExtra("url", mAdapter.getData().get(position).getUrl().replace("\\", ""));
                webIntent.setClass(activity, WebActivity.class);
                activity.startActivity(webIntent);
                break;
        }
    }

}
