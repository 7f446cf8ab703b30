/*
 * Shows a pull-to-refresh grid of exhibitors in three columns, fetched 24 at a time. initData
 * reads filter values from the launching Intent, builds the adapter with item-click, load-more and
 * footer hooks, and requests the first page; initView attaches that adapter to the RecyclerView.
 * pageNum is the shared state. onRefresh resets it to 1, onLoadMoreRequested increments it, and
 * the response callbacks decide whether to replace or append items and whether more pages remain.
 * Tapping an item opens its details screen by id.
 */
package com.zenrarex.ricky.uav.show.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.adapter.ExhibitorAdapter;
import com.zenrarex.ricky.uav.show.model.ExhibitorListBean;
import com.zenrarex.ricky.uav.show.network.InfoDataObtainer;
import com.zenrarex.ricky.uav.show.weight.view.ItemLoadingFooterView;
import com.melmerex.www.base.BaseActivity;
import com.melmerex.www.base.http.ApiException;
import com.melmerex.www.base.http.RMObserver;

/**
 * @description 无人机展商页面
 */
public class ExhibitorListActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private int mTag;
    private int mType;
    private int mIsUpCloud;
    private int pageNum = 1;
    private ExhibitorAdapter mAdapter;

    @Override
    protected void initData() {
        showLoadingDialog();
        // entryType defaults to -1 when the caller omits it, while entryTag and entryFlag default
        // to 0. All three are passed unchanged into every page request.
        mType = getIntent().getIntExtra("entryType", -1);
        mTag = getIntent().getIntExtra("entryTag", 0);
        mIsUpCloud = getIntent().getIntExtra("entryFlag", 0);

        mAdapter = new ExhibitorAdapter(this);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnLoadMoreListener(this);
        mAdapter.setLoadMoreView(new ItemLoadingFooterView());
        
        // The first request runs with pageNum 1. The loading dialog shown above is hidden by
        // whichever callback answers.
        getExhibitorList();
    }

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exhibitor_list;
    }

    /**
     * 获取展商列表
     */
    private void getExhibitorList() {
        // The request passes 0, the current page, a page size of 24 and the three Intent filters.
        // The 24 here must match the 24 compared against the total in onSuccess.
        InfoDataObtainer.getExhibitorList(mContext, 0, pageNum, 24, mType, mTag, mIsUpCloud)
                .subscribe(new RMObserver<ExhibitorListBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        // A failed later page is asked for again when the footer is tapped.
                        if (pageNum > 1) {
                            // Undoes the increment from onLoadMoreRequested. For example, a
                            // failure on page 3 leaves pageNum at 2, and the retry raises it back
                            // to 3.
                            pageNum--;
                            mAdapter.loadMoreFail();
                        }
                        mSwipeRefreshLayout.setRefreshing(false);
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(ExhibitorListBean bean) {
                        // A null bean, null list or empty list is treated as the end of the data.
                        // Nothing is replaced or added in that case.
                        if (bean == null || bean.getData() == null || bean.getData().isEmpty()) {
                            mAdapter.loadMoreEnd(true);
                        } else {
                            // Replaces the list on page 1 (first load or refresh) or when the
                            // total is under 24; otherwise appends. For example, total 10 on page
                            // 1 calls setNewData, while total 100 on page 2 calls addData.
                            if (bean.getTotal() < 24 || pageNum == 1) {
                                mAdapter.setNewData(bean.getData());
                            } else {
                                mAdapter.addData(bean.getData());
                            }
                            // More pages remain while lastPage differs from currentPage. For
                            // example, currentPage 2 of lastPage 5 re-enables loading, and
                            // currentPage 5 shows the end footer.
                            if (bean.getLastPage() != bean.getCurrentPage()) {
                                mAdapter.loadMoreComplete();
                            } else {
                                mAdapter.loadMoreEnd(true);
                            }
                        }
                        // Stops the pull-to-refresh spinner once a response has been applied.
                        if (mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        hideLoadingDialog();
                    }
                });
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        getExhibitorList();
    }

    @Override
    public void onLoadMoreRequested() {
        pageNum++;
        getExhibitorList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        // position indexes the adapter's own data list, so the id comes from the item that was
        // tapped.
        intent.putExtra("id", mAdapter.getData().get(position).getId());
        intent.setClass(mContext, ExhibitorDetailsActivity.class);
        startActivity(intent);
    }

    @OnClick({R.id.rl_search,R.id.iv_back})
    public void onClick(View view) {
        // The back view leaves through onBackPressed, and the search bar opens HomeSearchActivity.
        switch (view.getId()){
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.rl_search:
                startActivity(HomeSearchActivity.class);
                break;
            default:
                break;
        }
    }

}
