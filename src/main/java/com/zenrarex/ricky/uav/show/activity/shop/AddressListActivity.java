package com.zenrarex.ricky.uav.show.activity.shop;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.adapter.shop.AddressListAdapter;
import com.zenrarex.ricky.uav.show.model.shop.AddressListBean;
import com.zenrarex.ricky.uav.show.network.ShopDataObtainer;
import com.zenrarex.ricky.uav.show.weight.view.ItemLoadingFooterView;
import com.melmerex.www.base.BaseActivity;
import com.melmerex.www.base.http.ApiException;
import com.melmerex.www.base.http.RMObserver;

/**
 * 我的地址. Management list of the user's addresses; editing opens from the row's edit icon
 * (AddressListAdapter), adding from btn_add. Nothing is returned to the caller.
 */
public class AddressListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private AddressListAdapter mAdapter;
    private int pageNum = 1;

    @Override
    protected void initData() {
        showLoadingDialog();
        mAdapter = new AddressListAdapter(this);
        mAdapter.setOnLoadMoreListener(this);
        mAdapter.setLoadMoreView(new ItemLoadingFooterView());
        mAdapter.setEmptyView(getEmptyView(R.drawable.icon_empty_data, "暂无数据", 0));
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
        // Reloads from page 1 on every resume, so an address added or edited shows up after
        // returning and no page is appended twice.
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
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(AddressListBean bean) {
                // Page 1 replaces the list, so an emptied list shows the empty view; later pages
                // are appended.
                if (pageNum == 1) {
                    mAdapter.setNewData(bean.getData());
                } else {
                    mAdapter.addData(bean.getData());
                }
                // More pages remain while currentPage differs from lastPage.
                if (!bean.getData().isEmpty() && bean.getLastPage() != bean.getCurrentPage()) {
                    mAdapter.loadMoreComplete();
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
        pageNum = 1;
        getAddressList();
    }

    @Override
    public void onLoadMoreRequested() {
        pageNum += 1;
        getAddressList();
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
        return R.layout.activity_address_list;
    }
}
