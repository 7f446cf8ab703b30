/*
 * Runs the shopping cart screen. It pages cart rows from ShopDataObtainer ten at a time and lets
 * the user tick rows, change quantities and delete rows. The total of ticked rows and the
 * select-all box are kept in step, and exactly one ticked row can go on to order confirmation.
 * Paging is driven by a scroll listener that detaches itself at the bottom of the list;
 * getShoppingCarList's callbacks attach it again, with pageNum as the shared cursor. Every change
 * to row data ends in updateAllPrice, and deletions reload the cart from page 1 instead of editing
 * rows locally.
 */
package com.zenrarex.ricky.uav.show.activity.shop;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.adapter.shop.ShoppingCarAdapter;
import com.zenrarex.ricky.uav.show.model.shop.ShoppingCarListBean;
import com.zenrarex.ricky.uav.show.network.ShopDataObtainer;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.melmerex.www.base.BaseActivity;
import com.melmerex.www.base.http.ApiException;
import com.melmerex.www.base.http.RMObserver;
import com.melmerex.www.utils.DisplayUtils;
import com.melmerex.www.utils.RMToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 购物车
 */
public class ShoppingCarActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, ShoppingCarAdapter.OnShoppingCarListener, SwipeMenuItemClickListener {

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView mRecyclerView;
    @BindView(R.id.tv_allPrice)
    TextView tv_allPrice;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.ll_bottomBuy)
    LinearLayout ll_bottomBuy;
    @BindView(R.id.tv_bottomDelete)
    TextView tv_bottomDelete;
    @BindView(R.id.checkbox_all)
    CheckBox checkbox_all;
    /**
     * Shown instead of the list when page 1 comes back empty.
     */
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    private ShoppingCarAdapter mAdapter;
    /**
     * Held in a field so the same instance can be removed and added again.
     */
    private RecyclerView.OnScrollListener mScrollListener;
    /**
     * Page the next request asks for: onResume, refresh and deletion set it to 1, the scroll
     * listener raises it, and onError lowers it again.
     */
    private int pageNum = 1;

    @Override
    protected void initData() {
        // Built once; initView attaches it, so it must exist before initView runs.
        if (mAdapter == null) {
            mAdapter = new ShoppingCarAdapter(this);
            mAdapter.setOnShoppingCarListener(this);
        }
    }

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);

        // 创建菜单：
        SwipeMenuCreator swipeMenuCreator = (swipeLeftMenu, swipeRightMenu, viewType) -> {
            // 64dp converted to pixels, so the delete button keeps the same physical width at any
            // screen density.
            int width = DisplayUtils.dp2px(64);

            // 1. MATCH_PARENT 自适应高度，保持和Item一样高;
            // 2. 指定具体的高，比如80;
            // 3. WRAP_CONTENT，自身高度，不推荐;
            SwipeMenuItem deleteItem = new SwipeMenuItem(mContext)
                    .setBackgroundColor(Color.parseColor("#E95D28"))
                    .setText("删除") // 文字，还可以设置文字颜色，大小等。。
                    .setTextColor(Color.WHITE)
                    .setTextSize(12)
                    .setImage(R.drawable.icon_shopping_car_delete)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            swipeRightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧侧菜单。
        };

        // 滑到底部时加载下一页
        mScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Direction 1 checks downward, so this fires at the bottom, and also for a list
                // shorter than the screen, which cannot scroll at all.
                if (!recyclerView.canScrollVertically(1)) {
                    showLoadingDialog();
                    pageNum += 1;
                    // Removing itself first keeps further scroll events at the same bottom from
                    // asking for more pages while this one loads.
                    mRecyclerView.removeOnScrollListener(mScrollListener);
                    getShoppingCarList();
                }
            }
        };

        // 设置菜单监听：
        mRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        mRecyclerView.setSwipeMenuItemClickListener(this);

        mRecyclerView.addOnScrollListener(mScrollListener);

        mRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the cart from page 1 each time the screen returns to the foreground.
        pageNum = 1;
        showLoadingDialog();
        getShoppingCarList();
    }

    /**
     * 获取购物车列表
     */

    private void getShoppingCarList() {
        ShopDataObtainer.getShopCarList(mContext, pageNum, 10).subscribe(new RMObserver<ShoppingCarListBean>() {
            @Override
            protected void onError(ApiException e) {
                // A failed later page is asked for again at the next bottom scroll: the page
                // number goes back and the listener the scroll removed is attached again.
                if (pageNum > 1) {
                    pageNum--;
                    mRecyclerView.addOnScrollListener(mScrollListener);
                }
                mRefreshLayout.setRefreshing(false);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(ShoppingCarListBean bean) {
                if (!bean.getData().isEmpty()) {
                    if (bean.getTotal() >= 10 && pageNum != 1) {
                        mAdapter.addData(bean.getData());
                    } else {
                        mAdapter.setNewData(bean.getData());
                    }
                    // While pages remain, the listener is attached again for the next bottom
                    // scroll, once: it is removed first, since page 1 may come while it is still
                    // attached (from initView, an earlier page 1 or a refresh). On the last page it
                    // stays detached.
                    mRecyclerView.removeOnScrollListener(mScrollListener);
                    if (bean.getLastPage() != bean.getCurrentPage())
                        mRecyclerView.addOnScrollListener(mScrollListener);
                    ll_empty.setVisibility(View.GONE);
                    mRefreshLayout.setVisibility(View.VISIBLE);
                } else if (pageNum == 1) {
                    // Page 1 with no rows clears the list and shows the empty layout. An empty
                    // later page changes nothing, and the listener the scroll removed stays
                    // detached, so paging stops there.
                    mAdapter.setNewData(bean.getData());
                    ll_empty.setVisibility(View.VISIBLE);
                    mRefreshLayout.setVisibility(View.GONE);
                }
                // The rows may have changed, so the total is recomputed.
                updateAllPrice(0);

                if (mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.setRefreshing(false);
                }

                hideLoadingDialog();
            }
        });
    }

    /**
     * 修改购物车数量
     */
    private void changeCount(final int position, int count) {
        showLoadingDialog();
        // The new count is stored only after the server accepts it, so a failed call leaves the
        // row and the total unchanged.
        ShopDataObtainer.changeShopCarNum(mContext, mAdapter.getData().get(position).getId(), count).subscribe(new RMObserver<String>() {
            @Override
            protected void onError(ApiException e) {
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String s) {
                // The count is written into the local row rather than fetched again, and
                // updateAllPrice redraws that row.
                mAdapter.getData().get(position).setNum(count);
                updateAllPrice(position);
                hideLoadingDialog();
            }
        });
    }

    /**
     * 删除购物车
     */
    private void deleteShoppingCar(List<Long> ids) {
        showLoadingDialog();
        ShopDataObtainer.deleteShopCar(mContext, ids).subscribe(new RMObserver<String>() {
            @Override
            protected void onError(ApiException e) {
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String s) {
                // Instead of removing rows locally, the cart is fetched again from page 1; the
                // loading dialog stays up until that reload's callback hides it.
                pageNum = 1;
                getShoppingCarList();
            }
        });
    }

    /**
     * 更新总金额
     */
    private void updateAllPrice(int position) {
        double allPrice = 0;
        int checkNum = 0;
        // Sums price times quantity over ticked rows. The price is a string, so a value
        // parseDouble cannot read throws here. For example, ticked rows "12.50" x 2 and "3" x 1
        // give 28.0, shown as "¥28.00".
        for (ShoppingCarListBean.ShoppingCarBean bean : mAdapter.getData()) {
            if (bean.isChecked()) {
                checkNum += 1;
                allPrice += (Double.parseDouble(bean.getPrice()) * bean.getNum());
            }
        }
        // Ticked only when there is at least one row and every row is ticked, so an empty cart
        // leaves it clear. setChecked does not fire the click handler, so this cannot loop back
        // into checkAll.
        checkbox_all.setChecked(checkNum > 0 && checkNum == mAdapter.getData().size());
        checkbox_all.setText(checkbox_all.isChecked() ? "取消全选" : "全选");
        tv_allPrice.setText("¥" + String.format("%.2f", allPrice));
        // Only the row at position is redrawn; callers that changed no single row pass 0.
        mAdapter.notifyItemChanged(position);
    }

    /**
     * 全选/取消全选
     */
    private void checkAll(boolean check) {
        // Sets every row's tick, redraws the whole list, then recomputes the total and the
        // select-all box.
        if (mAdapter != null && mAdapter.getData() != null) {
            for (ShoppingCarListBean.ShoppingCarBean bean : mAdapter.getData()) {
                bean.setChecked(check);
            }
            mAdapter.notifyDataSetChanged();
            updateAllPrice(0);
        }
    }

    @Override
    public void onItemClick(SwipeMenuBridge menuBridge) {
        // Only the right-side menu holds an item, the delete button, so a right-direction click
        // deletes the row it was swiped on.
        menuBridge.closeMenu();

        int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
        int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
        if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
            List<Long> ids = new ArrayList<>();
            ids.add(mAdapter.getData().get(adapterPosition).getId());
            deleteShoppingCar(ids);
        }
    }

    @Override
    public void onNumClick(int position, int num) {
        // Quantities outside 1 to 99 are ignored with no request and no message; a request for 0
        // or 100 sends nothing.
        if (num >= 1 && num <= 99) {
            changeCount(position, num);
        }
    }

    @Override
    public void onRefresh() {
        // Unlike onResume, no loading dialog is opened; the swipe spinner shows progress and is
        // stopped in both callbacks.
        pageNum = 1;
        getShoppingCarList();
    }

    @Override
    public void onItemClick(int position) {
        // Flips the tapped row's tick, then recomputes the total and redraws that row.
        mAdapter.getData().get(position).changeChecked();
        updateAllPrice(position);
    }

    @OnClick({R.id.iv_back, R.id.checkbox_all, R.id.tv_bug, R.id.tv_bottomDelete, R.id.tv_shopping, R.id.iv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.checkbox_all:
                // A CheckBox toggles itself before its click handler runs, so isChecked here is
                // the state the user just chose.
                checkAll(checkbox_all.isChecked());
                checkbox_all.setText(checkbox_all.isChecked() ? "取消全选" : "全选");
                break;
            case R.id.tv_bug:
                List<Long> shoppingCarIds = new ArrayList<>();
                for (ShoppingCarListBean.ShoppingCarBean bean : mAdapter.getData()) {
                    if (bean.isChecked()) {
                        shoppingCarIds.add(bean.getId());
                    }
                }
                // Checkout accepts exactly one ticked row, passed as a one-element id list with
                // entryType 1; two or more, or none, only show a toast.
                if (shoppingCarIds.size() == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("entryType", 1);
                    intent.putExtra("shoppingCarIds", (Serializable) shoppingCarIds);
                    intent.setClass(mContext, ConfirmOrderActivity.class);
                    startActivity(intent);
                } else if (shoppingCarIds.size() > 1) {
                    RMToastUtils.showToast("请选择单个商品结算");
                } else {
                    RMToastUtils.showToast("暂无商品需要结算");
                }
                break;
            case R.id.tv_bottomDelete:
                List<Long> bottomIds = new ArrayList<>();
                for (ShoppingCarListBean.ShoppingCarBean bean : mAdapter.getData()) {
                    if (bean.isChecked()) {
                        bottomIds.add(bean.getId());
                    }
                }
                // With nothing ticked, the delete button does nothing.
                if (bottomIds.size() > 0) {
                    deleteShoppingCar(bottomIds);
                }
                break;
            case R.id.iv_delete:
                // Switches between buy mode and delete mode depending on which bottom bar is
                // visible, swapping the icon along with them.
                if (ll_bottomBuy.getVisibility() == View.VISIBLE) {
                    iv_delete.setImageResource(R.drawable.icon_shopping_car_cancel_edit);
                    ll_bottomBuy.setVisibility(View.GONE);
                    tv_bottomDelete.setVisibility(View.VISIBLE);
                } else {
                    iv_delete.setImageResource(R.drawable.icon_shopping_car);
                    ll_bottomBuy.setVisibility(View.VISIBLE);
                    tv_bottomDelete.setVisibility(View.GONE);
                }
                // Ticks are cleared on every switch, so rows ticked for buying are not carried
                // into a delete, or the other way round.
                checkAll(false);
                checkbox_all.setText("全选");
                break;
            case R.id.tv_shopping:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shopping_car;
    }
}
