/*
 * Shows a paged news list for one entry type taken from the launching intent, ten items per
 * request, with pull-to-refresh, load-more paging and a row tap that opens the article in
 * WebActivity. initData reads the type and builds the adapter, and getNewsList then loads the page
 * held in pageNum. onRefresh and onLoadMoreRequested change pageNum and call getNewsList again.
 * Instead of an adapter empty view, an ImageView takes the list's place when no rows have loaded.
 */
package com.zenrarex.ricky.uav.show.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.adapter.NewsListAdapter;
import com.zenrarex.ricky.uav.show.http.HttpUrls;
import com.zenrarex.ricky.uav.show.model.NewsListBean;
import com.zenrarex.ricky.uav.show.network.InfoDataObtainer;
import com.zenrarex.ricky.uav.show.weight.view.ItemLoadingFooterView;
import com.melmerex.www.base.BaseActivity;
import com.melmerex.www.base.http.ApiException;
import com.melmerex.www.base.http.RMObserver;

/**
 * Description: 新闻列表
 */

public class NewsListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_empty)
    ImageView iv_empty;


    private NewsListAdapter mAdapter;
    private int type;
    /**
     * Next page to request. It goes up before a load-more request and back down if that request
     * fails.
     */
    private int pageNum = 1;


    @Override
    protected void initData() {
        showLoadingDialog();
        // entryType selects which news list the server returns, and 30 is used when the intent has
        // no such extra.
        type = getIntent().getIntExtra("entryType", 30);
        // The adapter is built only once, so a repeat call keeps its listeners and rows.
        if (mAdapter == null) {
            mAdapter = new NewsListAdapter(this, 0);
            mAdapter.setOnLoadMoreListener(this);
            mAdapter.setOnItemClickListener(this);
            mAdapter.setLoadMoreView(new ItemLoadingFooterView());
        }
        getNewsList();
    }

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * 获取新闻列表
     */
    private void getNewsList() {
        // The type and page are sent with a page size of 10, which is also the total under which
        // onSuccess replaces rows.
        InfoDataObtainer.getNewsList(mContext, type, pageNum, 10).subscribe(new RMObserver<NewsListBean>() {

            @Override
            protected void onError(ApiException e) {
                // A failed later page is asked for again when the footer is tapped.
                if (pageNum > 1) {
                    pageNum--;
                    mAdapter.loadMoreFail();
                }
                mSwipeRefreshLayout.setRefreshing(false);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(NewsListBean newsListBean) {
                if (!newsListBean.getData().isEmpty()) {
                    // Page 1, or a total under 10, replaces the rows, while a later page of a
                    // larger total is appended.
                    if (newsListBean.getTotal() < 10 || pageNum == 1) {
                        mAdapter.setNewData(newsListBean.getData());
                    } else {
                        mAdapter.addData(newsListBean.getData());
                    }
                    if (newsListBean.getLastPage() != newsListBean.getCurrentPage()) {
                        mAdapter.loadMoreComplete();
                    } else {
                        // On the last page, false keeps the end-of-list footer visible, unlike the
                        // empty-page case below, which hides it.
                        mAdapter.loadMoreEnd(false);
                    }
                    iv_empty.setVisibility(View.GONE);
                    mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                } else {
                    // The empty image replaces the list only when nothing has loaded yet; an empty
                    // later page leaves the shown rows in place.
                    if (mAdapter.getData().size() == 0) {
                        iv_empty.setVisibility(View.VISIBLE);
                        mSwipeRefreshLayout.setVisibility(View.GONE);
                    }
                    mAdapter.loadMoreEnd(true);
                }
                // Ends the spinner started by a pull-to-refresh.
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                hideLoadingDialog();
            }
        });
    }

    //刷新
    @Override
    public void onRefresh() {
        pageNum = 1;
        getNewsList();
    }

    //加载更多
    @Override
    public void onLoadMoreRequested() {
        pageNum += 1;
        getNewsList();
    }

    //点击item条目
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        // The article address is the news details URL with the row's article id appended.
        intent.putExtra("url", HttpUrls.URL_NEWS_DETAILS + mAdapter.getData().get(position).getArticleId());
        intent.setClass(mContext, WebActivity.class);
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_list;
    }

    @OnClick({R.id.iv_back, R.id.rl_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.rl_search:
                // Opens the search screen through the base class helper that takes an activity
                // class.
                startActivity(HomeSearchActivity.class);
                break;
            default:
                break;
        }
    }

}
