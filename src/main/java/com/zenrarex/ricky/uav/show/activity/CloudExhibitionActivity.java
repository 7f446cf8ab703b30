/*
 * Lists cloud exhibition entries in a two-column grid, ten per page, with pull-to-refresh and
 * load-more on scroll. pageNum is the shared state: onRefresh resets it to 1, onLoadMoreRequested
 * raises it, and both call getCloudExhibitionList. That method's callbacks replace or append the
 * adapter data and tell the adapter whether more pages remain. The two header buttons go back or
 * open a search screen.
 */
package com.zenrarex.ricky.uav.show.activity;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.adapter.CloudExhibitionAdapter;
import com.zenrarex.ricky.uav.show.model.CloudExhibitionBean;
import com.zenrarex.ricky.uav.show.network.InfoDataObtainer;
import com.zenrarex.ricky.uav.show.weight.view.ItemLoadingFooterView;
import com.melmerex.www.base.BaseActivity;
import com.melmerex.www.base.http.ApiException;
import com.melmerex.www.base.http.RMObserver;

public class CloudExhibitionActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private CloudExhibitionAdapter mAdapter;
    private int pageNum = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cloud_exhibition;
    }

    @Override
    protected void initData() {
        showLoadingDialog();
        // The null check keeps the adapter and its load-more listener from being created a second
        // time if initData runs again.
        if (mAdapter == null) {
            mAdapter = new CloudExhibitionAdapter(CloudExhibitionActivity.this);
            mAdapter.setOnLoadMoreListener(this);
            mAdapter.setLoadMoreView(new ItemLoadingFooterView());
        }
        getCloudExhibitionList();
    }

    @Override
    protected void initView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    private void getCloudExhibitionList() {
        InfoDataObtainer.getCloudExhibitionList(mContext, pageNum, 10).subscribe(new RMObserver<CloudExhibitionBean>() {
            @Override
            protected void onError(ApiException e) {
                // A failed later page is asked for again when the footer is tapped.
                if (pageNum > 1) {
                    // Undoes the increment from onLoadMoreRequested. If page 3 fails, pageNum
                    // drops back to 2, so the retry raises it to 3 again instead of skipping to 4.
                    pageNum--;
                    mAdapter.loadMoreFail();
                }
                mSwipeRefreshLayout.setRefreshing(false);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(CloudExhibitionBean bean) {
                if (bean.getData().isEmpty()) {
                    // An empty response hides the whole list only when no rows are shown yet; an
                    // empty later page leaves the earlier rows visible.
                    if (mAdapter.getData().size() == 0) {
                        mSwipeRefreshLayout.setVisibility(View.GONE);
                    }
                    // Passing true ends paging with the load-more footer gone, unlike the false
                    // passed below when the last non-empty page arrives.
                    mAdapter.loadMoreEnd(true);
                } else {
                    // Page one, or a total under the page size of ten, replaces the list;
                    // otherwise the rows are appended. For example, page 2 with total 25 appends,
                    // while page 2 with total 8 replaces.
                    if (bean.getTotal() < 10 || pageNum == 1) {
                        mAdapter.setNewData(bean.getData());
                    } else {
                        mAdapter.addData(bean.getData());
                    }
                    // More pages remain while the current page differs from the last page. Current
                    // 2 of last 3 re-arms load-more; current 3 of 3 ends it.
                    if (bean.getLastPage() != bean.getCurrentPage()) {
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.loadMoreEnd(false);
                    }
                    mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                }
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                hideLoadingDialog();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Resetting to page one makes the success callback replace the grid's data rather than
        // append to it.
        pageNum = 1;
        getCloudExhibitionList();
    }

    @Override
    public void onLoadMoreRequested() {
        pageNum++;
        getCloudExhibitionList();
    }

    @OnClick({R.id.iv_back, R.id.rl_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.rl_search:
                startActivity(WebSearchActivity.class);
                break;

        }
    }

}
