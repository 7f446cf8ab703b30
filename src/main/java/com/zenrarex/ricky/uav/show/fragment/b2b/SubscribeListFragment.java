/*
 * Lists subscription records in one of three modes chosen by type. Type 0 is a paged list of 10
 * per page. Type 1 asks for one page of up to 99999 and keeps only entries with status 1. Type 2
 * is a paged review list. The adapter is built once in initData, and data loads in onResume, on
 * refresh and on load-more, each routed through getData to the fetch for the current type. pageNum
 * is shared by all fetches and rolled back when a later page fails.
 */
package com.zenrarex.ricky.uav.show.fragment.b2b;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.activity.b2b.BusinessSubscribeActivity;
import com.zenrarex.ricky.uav.show.adapter.b2b.SubscribeListAdapter;
import com.zenrarex.ricky.uav.show.model.b2b.SubscribeBean;
import com.zenrarex.ricky.uav.show.model.b2b.SubscribeListBean;
import com.zenrarex.ricky.uav.show.network.BTOBDataObtainer;
import com.zenrarex.ricky.uav.show.weight.view.ItemLoadingFooterView;
import com.melmerex.www.base.BaseFragment;
import com.melmerex.www.base.http.ApiException;
import com.melmerex.www.base.http.RMObserver;

import java.util.ArrayList;
import java.util.List;

public class SubscribeListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private SubscribeListAdapter mAdapter;
    /**
     * Also handed to the adapter. Any value other than 0, 1 or 2 makes getData fetch nothing.
     */
    private int type;//0、1 我的预约列表 2 审核列表
    private int pageNum = 1;


    public SubscribeListFragment() {
    }

    public SubscribeListFragment(int type) {
        this.type = type;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_subscribe_list;
    }

    /**
     * No fetch happens here. Data is requested in onResume, so every resume requests again from
     * page 1.
     */
    @Override
    public void initData() {
        if (mAdapter == null) {
            mAdapter = new SubscribeListAdapter(activity, type);
            mAdapter.setOnLoadMoreListener(this);
            mAdapter.setOnItemChildClickListener(this);
            mAdapter.setLoadMoreView(new ItemLoadingFooterView());
            mAdapter.setEmptyView(getEmptyView(R.drawable.icon_empty_data, "敬请期待", 0));
        }
    }

    @Override
    public void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        pageNum = 1;
        getData();
    }

    private void getData() {
        switch (type) {
            case 0:
            case 1:
                getMyTripList();
                break;

            case 2:
                getMyExamineList();
                break;
        }

    }

    /** 获取我的预约列表 */
    private void getMyTripList() {
        // The loading dialog is shown and hidden only while the fragment reports itself visible to
        // the user, so a fragment loaded while hidden loads without it.
        if (getUserVisibleHint()){
            showLoadingDialog();
        }
        // Type 0 pages in tens. Type 1 asks for 99999 per page so one request returns everything
        // before the local status filter.
        BTOBDataObtainer.getMySubscribeList(activity, pageNum, type == 0 ? 10 : 99999).subscribe(new RMObserver<SubscribeListBean>() {
            @Override
            protected void onError(ApiException e) {
                // A failed later page is asked for again when the footer is tapped.
                if (pageNum > 1) {
                    pageNum--;
                    mAdapter.loadMoreFail();
                }
                mSwipeRefreshLayout.setRefreshing(false);
                if (getUserVisibleHint()){
                    hideLoadingDialog();
                }
            }

            @Override
            public void onSuccess(SubscribeListBean bean) {
                if (type == 0) {
                    if (!bean.getData().isEmpty()) {
                        // Replaces on the first page or when the total is under 10, and appends
                        // otherwise.
                        if (bean.getTotal() < 10 || pageNum == 1) {
                            mAdapter.setNewData(bean.getData());
                        } else {
                            mAdapter.addData(bean.getData());
                        }
                        if (bean.getLastPage() != bean.getCurrentPage()) {
                            mAdapter.loadMoreComplete();
                        } else {
                            mAdapter.loadMoreEnd(true);
                        }
                    } else {
                        // For type 0 an empty page only ends paging. The list keeps what it had
                        // and no view is hidden, unlike in type 2.
                        mAdapter.loadMoreEnd(true);
                    }
                    if (mSwipeRefreshLayout.isRefreshing()) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                } else if (type == 1) {
                    // Each type 1 success rebuilds the list from status-1 entries only and ends
                    // paging, so no further page is requested. Example: 5 records of which 2 have
                    // status 1 shows those 2.
                    if (bean.getData() != null) {
                        List<SubscribeBean> tempList = new ArrayList<>();
                        for (SubscribeBean item : bean.getData()) {
                            if (item.getStatus() == 1) {
                                tempList.add(item);
                            }
                        }
                        mAdapter.setNewData(tempList);
                        mAdapter.loadMoreEnd(true);
                    }
                    if (mSwipeRefreshLayout.isRefreshing()) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }
                if (getUserVisibleHint()){
                    hideLoadingDialog();
                }
            }
        });
    }


    /** 获取我的审核列表 */
    private void getMyExamineList() {
        if (getUserVisibleHint()){
            showLoadingDialog();
        }
        // Review list, 10 per page, with the same replace-or-append rule as type 0.
        BTOBDataObtainer.getProExamineList(activity, pageNum, 10).subscribe(new RMObserver<SubscribeListBean>() {
            @Override
            protected void onError(ApiException e) {
                // A failed later page is asked for again when the footer is tapped.
                if (pageNum > 1) {
                    pageNum--;
                    mAdapter.loadMoreFail();
                }
                mSwipeRefreshLayout.setRefreshing(false);
                if (getUserVisibleHint()){
                    hideLoadingDialog();
                }
            }

            @Override
            public void onSuccess(SubscribeListBean bean) {
                if (!bean.getData().isEmpty()){
                    if (bean.getTotal() < 10 || pageNum == 1) {
                        mAdapter.setNewData(bean.getData());
                    } else {
                        mAdapter.addData(bean.getData());
                    }
                    if (bean.getLastPage() != bean.getCurrentPage()) {
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.loadMoreEnd(true);
                    }
                    mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                }else {
                    // An empty page hides the refresh layout only when no data is shown yet; a
                    // later non-empty page shows it again.
                    if (mAdapter.getData().size() == 0){
                        mSwipeRefreshLayout.setVisibility(View.GONE);
                    }
                    mAdapter.loadMoreEnd(true);
                }
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                if (getUserVisibleHint()){
                    hideLoadingDialog();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        pageNum += 1;
        getData();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only a click on the item_status view, in review mode, on an item with status 0, opens
        // the subscribe screen with that item's id. Every other click is ignored.
        if (view.getId() == R.id.item_status) {
            if (type == 2) {
                if (mAdapter.getData().get(position).getStatus() == 0) {
                    Intent intent = new Intent();
                    intent.putExtra("id", mAdapter.getData().get(position).getId());
                    intent.setClass(activity, BusinessSubscribeActivity.class);
                    startActivity(intent);
                }
            }
        }
    }
}
