/*
 * Shows a two-column grid of exhibitors fetched page by page, and opens a subscription detail
 * screen for a tapped one. The int type is the only input. Type 0 shows a loading dialog on first
 * load and asks for the "business" kind; any other value sends an empty kind. initData builds the
 * adapter once and fetches. Refresh and load-more set pageNum and call getBusinessList, whose
 * callbacks merge the page into the adapter and close the dialog and the refresh spinner.
 */
package com.zenrarex.ricky.uav.show.fragment.b2b;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.activity.b2b.SubscribeDetailsActivity;
import com.zenrarex.ricky.uav.show.adapter.b2b.B2BExhibitorListAdapter;
import com.zenrarex.ricky.uav.show.model.ExhibitorListBean;
import com.zenrarex.ricky.uav.show.network.BTOBDataObtainer;
import com.zenrarex.ricky.uav.show.weight.view.ItemLoadingFooterView;
import com.melmerex.www.base.BaseFragment;
import com.melmerex.www.base.http.ApiException;
import com.melmerex.www.base.http.RMObserver;

public class BusinessListFragment extends BaseFragment  implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {


  @BindView(R.id.recyclerView)
  RecyclerView mRecyclerView;
  @BindView(R.id.refreshLayout)
  SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    private B2BExhibitorListAdapter mAdapter;
    private int pageNum = 1;
    /**
     * Set only by the one-argument constructor, so the no-argument constructor leaves it at 0.
     * Also passed to the detail screen as entryType.
     */
    private int type;

    public BusinessListFragment(){}

    public BusinessListFragment(int type) {
        this.type = type;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_business_list;
    }

    @Override
    public void initData() {
        // Only type 0 shows the dialog, though both callbacks call hideLoadingDialog for every
        // type.
        if (type == 0) {
            showLoadingDialog();
        }

        if (mAdapter == null) {
            mAdapter = new B2BExhibitorListAdapter(activity);
            mAdapter.setOnLoadMoreListener(this);
            mAdapter.setOnItemClickListener(this);
            mAdapter.setLoadMoreView(new ItemLoadingFooterView());
        }
        getBusinessList();
    }

    @Override
    public void initView() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * 获取企业馆列表
     */
    private void getBusinessList() {
        // Page size 10, which matches the total threshold used in onSuccess.
        BTOBDataObtainer.getExhibitionList(activity, type == 0 ? "business" : "", pageNum, 10).subscribe(new RMObserver<ExhibitorListBean>() {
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
            public void onSuccess(ExhibitorListBean bean) {
                if (!bean.getData().isEmpty()) {
                    // Replaces on the first page or when the total is under 10, and appends
                    // otherwise. Example: page 3 with total 40 appends.
                    if (bean.getTotal() < 10 || pageNum == 1) {
                        mAdapter.setNewData(bean.getData());
                    } else {
                        mAdapter.addData(bean.getData());
                    }
                    if (bean.getLastPage() != bean.getCurrentPage()) {
                        mAdapter.loadMoreComplete();
                    } else {
                        // On the last page, paging ends with the end footer hidden.
                        mAdapter.loadMoreEnd(true);
                    }
                    mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                } else {
                    // An empty page hides the whole refresh layout only if nothing is shown yet. A
                    // later non-empty result makes it visible again.
                    if (mAdapter.getData().size() == 0){
                        mSwipeRefreshLayout.setVisibility(View.GONE);
                    }
                    mAdapter.loadMoreEnd(true);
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
        pageNum = 1;
        getBusinessList();
    }

    @Override
    public void onLoadMoreRequested() {
        pageNum += 1;
        getBusinessList();

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        intent.putExtra("id", mAdapter.getData().get(position).getId());
        // The same type chosen at construction tells the detail screen which list the item came
        // from.
        intent.putExtra("entryType", type);
        intent.setClass(activity, SubscribeDetailsActivity.class);
        startActivity(intent);
    }
}
