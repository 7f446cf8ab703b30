/*
 * Lists the user's orders of one type with pull-to-refresh and paging. Tapping an order opens its
 * details, and each row's buttons run actions chosen by the order's status. initData reads type
 * and builds the adapter once, initView attaches the adapter, and onResume loads page 1 every time
 * the fragment resumes. pageNum is shared by refresh, load-more and the error path; operationOrder
 * resets it and reloads after a cancel, delete or confirm succeeds. Payment, refund and detail
 * screens are separate activities, so their results show when this fragment resumes and fetches
 * again.
 */
package com.zenrarex.ricky.uav.show.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.activity.shop.OrderDetailActivity;
import com.zenrarex.ricky.uav.show.activity.shop.PayOrderActivity;
import com.zenrarex.ricky.uav.show.activity.shop.RefundApplyActivity;
import com.zenrarex.ricky.uav.show.activity.shop.RefundDetailActivity;
import com.zenrarex.ricky.uav.show.adapter.shop.OrderListAdapter;
import com.zenrarex.ricky.uav.show.dialog.LogisticsDialog;
import com.zenrarex.ricky.uav.show.model.shop.OrderListBean;
import com.zenrarex.ricky.uav.show.network.ShopDataObtainer;
import com.zenrarex.ricky.uav.show.weight.view.ItemLoadingFooterView;
import com.melmerex.www.base.BaseFragment;
import com.melmerex.www.base.http.ApiException;
import com.melmerex.www.base.http.RMObserver;
import com.melmerex.www.utils.RMToastUtils;

public class OrderFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
                                                            BaseQuickAdapter.OnItemClickListener,
                                                            BaseQuickAdapter.RequestLoadMoreListener,
                                                            BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    private OrderListAdapter mAdapter;

    private int pageNum = 1;  //默认加载第一页
    /**
     * Order type sent with each list request; type 0 also shows a loading dialog on creation.
     */
    private int type;

    public OrderFragment() {
    }

    public OrderFragment(int type) {
        this.type = type;
        // Also kept in the arguments, which the system hands back to the fragment it makes again
        // with the no-arg constructor after a configuration change or process death.
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public void initData() {
        // There is no null check, so the fragment must be made with OrderFragment(int) for this
        // read to find its arguments.
        type = getArguments().getInt("type");
        // Only type 0 shows the dialog, but hideLoadingDialog runs on every reply whatever the
        // type.
        if (type==0) {
            showLoadingDialog();
        }
        // The adapter is built once; later calls keep the same adapter.
        if (mAdapter==null) {
            mAdapter = new OrderListAdapter(activity);
            mAdapter.setOnLoadMoreListener(this);
            mAdapter.setOnItemClickListener(this);
            mAdapter.setOnItemChildClickListener(this);
            mAdapter.setLoadMoreView(new ItemLoadingFooterView());
        }
    }

    @Override
    public void initView() {

        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL,false));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);

        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * The list is fetched here rather than in initData, so it reloads from page 1 each time the
     * fragment comes back to the foreground, such as after a pay, refund or detail screen closes.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Resetting here means each return to the screen replaces the list rather than extending
        // it.
        pageNum = 1;
        getOrderList();
    }

    private void getOrderList() {
        // Asks for 10 orders of page pageNum, filtered by type.
        ShopDataObtainer.getOrderList(activity, pageNum, 10,type).subscribe(new RMObserver<OrderListBean>() {
            @Override
            protected void onError(ApiException e) {
                // A failed later page is asked for again when the footer is tapped.
                if (pageNum>1) {
                    pageNum--;
                    mAdapter.loadMoreFail();
                }
                mSwipeRefreshLayout.setRefreshing(false);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(OrderListBean bean) {
                if (!bean.getData().isEmpty()) {
                    // Page 1, or a total below 10, replaces the list; other pages are appended.
                    // For example, page 2 of 23 orders appends its 10 rows.
                    if (bean.getTotal()<10 || pageNum==1) {
                        mAdapter.setNewData(bean.getData());
                    }else {
                        mAdapter.addData(bean.getData());
                    }
                    // While the current page is not the last, the footer can load again. On the
                    // last page, loadMoreEnd(true) hides the footer.
                    if (bean.getLastPage()!=bean.getCurrentPage()) {
                        mAdapter.loadMoreComplete();
                    }else {
                        mAdapter.loadMoreEnd(true);
                    }
                    ll_empty.setVisibility(View.GONE);
                    // Shows the refresh layout again in case an earlier empty first page hid it.
                    mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                }else {
                    // An empty first page clears the list, the refresh layout is hidden and the
                    // empty view takes its place. An empty later page leaves the list as it is.
                    if (pageNum==1) {
                        mAdapter.setNewData(bean.getData());
                        ll_empty.setVisibility(View.VISIBLE);
                        mSwipeRefreshLayout.setVisibility(View.GONE);
                    }
                    mAdapter.loadMoreEnd(true);
                }
                // Stops the spinner only when a pull started it.
                if (mSwipeRefreshLayout.isRefreshing()){
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                // Runs on every reply, so the dialog shown in initData for type 0 closes after the
                // first load.
                hideLoadingDialog();
            }
        });
    }

    /**
     * operation is "cancel", "delete" or "confirm", sent with the id of the order at position when
     * the call is made.
     */
    private void operationOrder(int position, String operation) {
        // The order id is read from the adapter when this runs, so position must still index the
        // same row.
        ShopDataObtainer.operationOrder(activity, mAdapter.getData().get(position).getId(), operation).subscribe(new RMObserver<String>() {
            @Override
            protected void onError(ApiException e) {
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                // Only these three operations get a toast; any other string just reloads.
                if ("cancel".equals(operation)) {
                    RMToastUtils.showToast("订单已取消");
                }else if ("delete".equals(operation)){
                    RMToastUtils.showToast("订单已删除");
                }else if ("confirm".equals(operation)){
                    RMToastUtils.showToast("收货成功");
                }
                // After an operation the list is fetched again from page 1.
                pageNum = 1;
                getOrderList();
                hideLoadingDialog();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Replaces the list with page 1.
        pageNum = 1;
        getOrderList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request; onError lowers it again if that page fails.
        pageNum++;
        getOrderList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        // Opens the tapped order's details by its id.
        intent.putExtra("id",mAdapter.getData().get(position).getId());
        intent.setClass(activity, OrderDetailActivity.class);
        startActivity(intent);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row's status decides what each of the three buttons does; a status not handled for a
        // button leaves the tap without effect.
        OrderListBean.OrderBean bean = mAdapter.getData().get(position);

        switch (view.getId()) {
            case R.id.item_button_1 :
                // For status 1, the first button opens payment with the order's id, order number
                // and total price.
                if (bean.getStatus()==1) {

                    Intent intent = new Intent();
                    intent.putExtra("id",bean.getId());
                    intent.putExtra("orderNum",bean.getOrderNum());
                    intent.putExtra("productPrice",bean.getTotalPrice());
                    intent.setClass(activity, PayOrderActivity.class);
                    startActivity(intent);

                }else if (bean.getStatus()==3){   //待收货

                    // Receipt is confirmed only after the user accepts this dialog, and then
                    // operationOrder sends "confirm".
                    new AlertDialog.Builder(activity).setTitle("您确认已收到商品吗？")
                            .setPositiveButton("确认", (dialog, which) -> {
                                operationOrder(position,"confirm");
                                dialog.dismiss();
                            }).setNegativeButton("取消", (dialog, which) -> dialog.dismiss()).create().show();

                }

                break;
            case R.id.item_button_2 :
                if (bean.getStatus()==1) {

                    // For status 1, the second button asks before cancelling.
                    new AlertDialog.Builder(activity).setTitle("您确认要取消订单吗？")
                            .setPositiveButton("确认", (dialog, which) -> {
                                operationOrder(position,"cancel");
                                dialog.dismiss();
                            }).setNegativeButton("取消", (dialog, which) -> dialog.dismiss()).create().show();

                }else if (bean.getStatus()==3){  //待收货

                    // For status 3, the second button shows the order's logistics company and
                    // number in LogisticsDialog.
                    new LogisticsDialog(activity,bean.getLogisticsCompany(),bean.getLogisticsNum()).show();

                }else if (bean.getStatus()==4||bean.getStatus()==5||bean.getStatus()==6) {

                    // Statuses 4, 5 and 6 get a delete once the user confirms it.
                    new AlertDialog.Builder(activity).setTitle("您确认要删除订单吗？")
                            .setPositiveButton("删除", (dialog, which) -> {
                                operationOrder(position,"delete");
                                dialog.dismiss();
                            }).setNegativeButton("取消", (dialog, which) -> dialog.dismiss()).create().show();

                }
                break;
            case R.id.item_button_3 :
                // The third button works for statuses 2, 3 and 4. An isRefund of 0 opens the
                // refund application; any other value opens the refund details. Both pass the
                // order id.
                if (bean.getStatus()==2||bean.getStatus()==3||bean.getStatus()==4) {

                    Intent intent = new Intent();
                    if (bean.getIsRefund()==0) {
                        intent.putExtra("id",bean.getId());
                        intent.setClass(activity, RefundApplyActivity.class);
                        startActivity(intent);
                    }else {
                        intent.putExtra("id",bean.getId());
                        intent.setClass(activity, RefundDetailActivity.class);
                        startActivity(intent);
                    }

                }
                break;
        }
    }
}
