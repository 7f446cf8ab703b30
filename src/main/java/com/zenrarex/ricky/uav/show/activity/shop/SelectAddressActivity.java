/*
 * Shows the user's saved addresses as a paged list and returns the tapped one to the calling
 * screen. Pages of ten come from ShopDataObtainer, with pageNum as the shared cursor. onResume and
 * pull-to-refresh set it to 1, and the adapter's load-more callback raises it. The response
 * handler either replaces or extends the rows, then tells the adapter whether more pages remain.
 */
package com.zenrarex.ricky.uav.show.activity.shop;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.adapter.shop.SelectAddressAdapter;
import com.zenrarex.ricky.uav.show.constant.GlobalData;
import com.zenrarex.ricky.uav.show.model.shop.AddressListBean;
import com.zenrarex.ricky.uav.show.network.ShopDataObtainer;
import com.zenrarex.ricky.uav.show.weight.view.ItemLoadingFooterView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.melmerex.www.base.BaseActivity;
import com.melmerex.www.base.http.ApiException;
import com.melmerex.www.base.http.RMObserver;

/**
 * 选择地址
 */
public class SelectAddressActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private SelectAddressAdapter mAdapter;
    /**
     * Page the next request asks for; the callbacks read it to choose between replacing, appending
     * and stepping back.
     */
    private int pageNum = 1;
    @Override
    protected void initData() {
        // Hidden by the first response of getAddressList, success or error.
        showLoadingDialog();
        // The adapter is built once and attached to the list in initView, so it must exist before
        // initView runs.
        if (mAdapter == null) {
            mAdapter = new SelectAddressAdapter(this);
            mAdapter.setOnLoadMoreListener(this);
            mAdapter.setOnItemChildClickListener(this);
            mAdapter.setLoadMoreView(new ItemLoadingFooterView());
            // Shown by the adapter while its data is empty.
            mAdapter.setEmptyView(getEmptyView(R.drawable.icon_empty_data, "暂无数据", 0));
        }
    }

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);

        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, so an address added through btn_add shows up after
        // returning.
        pageNum = 1;
        getAddressList();
    }

    /**
     * 获取地址列表
     */

    private void getAddressList() {
        ShopDataObtainer.getAddressList(mContext, pageNum, 10).subscribe(new RMObserver<AddressListBean>() {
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
            public void onSuccess(AddressListBean bean) {
                // An empty page leaves the rows already shown in place and only ends load-more.
                if (!bean.getData().isEmpty()) {
                    // Page 1 always replaces the list; a later page is appended only when the
                    // total is at least 10, and otherwise it replaces as well. With total 25, page
                    // 2 is added after the first ten rows.
                    if (bean.getTotal() >= 10 && pageNum != 1) {
                        mAdapter.addData(bean.getData());
                    } else {
                        mAdapter.setNewData(bean.getData());
                    }
                    // loadMoreComplete lets the footer ask for the next page; loadMoreEnd(true)
                    // stops further requests and hides the footer. For example, lastPage 3 with
                    // currentPage 2 keeps loading open.
                    if (bean.getLastPage() != bean.getCurrentPage())
                        mAdapter.loadMoreComplete();
                    else {
                        mAdapter.loadMoreEnd(true);
                    }
                    mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                } else {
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
        // Only the swipe spinner shows progress here; no loading dialog is opened.
        pageNum = 1;
        getAddressList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request so the callback sees the page it is handling; onError steps it
        // back.
        pageNum += 1;
        getAddressList();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        // Returns the tapped address to the caller as "entryModel" with result code 1.
        intent.putExtra("entryModel", mAdapter.getData().get(position));
        setResult(GlobalData.SELECT_ADDRESS, intent);
        finish();
    }


    @OnClick({R.id.iv_back, R.id.btn_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btn_add:
                startActivity(EditAddressActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_address;
    }
}
