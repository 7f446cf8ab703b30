/*
 * Shows the user's collected entries as a paged list, ten per request, with pull-to-refresh,
 * load-more paging, like and collect toggles on each row, and a row tap that opens the detail
 * screen. initData builds the TechnologyAdapter and requests page 1, and initView attaches that
 * adapter and the refresh listener to the bound views. The pageNum field is the shared cursor:
 * onRefresh resets it to 1, onLoadMoreRequested advances it, and getCollectList reads it to pick
 * the page and to decide whether rows replace or extend the list. Like and collect results update
 * the row in place and are broadcast so other screens can follow.
 */
package com.zenrarex.ricky.uav.show.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.adapter.TechnologyAdapter;
import com.zenrarex.ricky.uav.show.model.CtrlBean;
import com.zenrarex.ricky.uav.show.model.TechnologyListBean;
import com.zenrarex.ricky.uav.show.network.InfoDataObtainer;
import com.zenrarex.ricky.uav.show.util.UserEntry;
import com.zenrarex.ricky.uav.show.weight.view.ItemLoadingFooterView;
import com.melmerex.www.base.BaseActivity;
import com.melmerex.www.base.http.ApiException;
import com.melmerex.www.base.http.RMObserver;
import com.melmerex.www.utils.RMToastUtils;

/**
 * Description: 我的收藏
 */

public class MyCollectActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private TechnologyAdapter mAdapter;
    /**
     * Page to request next, starting at 1. It is raised before a load-more request and lowered
     * again if that request fails, so after a failure it names the last page that loaded.
     */
    private int pageNum = 1;

    @Override
    protected void initData() {
        // The dialog is closed by whichever callback of getCollectList runs, success or error.
        showLoadingDialog();
        mAdapter = new TechnologyAdapter(this);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnLoadMoreListener(this);
        // The adapter shows this view whenever its data list is empty, such as after an empty page
        // 1.
        mAdapter.setEmptyView(getEmptyView(R.drawable.icon_empty_data, "暂无数据", 0));
        mAdapter.setLoadMoreView(new ItemLoadingFooterView());
        // pageNum is still 1 here, so the first request fills the list from scratch.
        getCollectList();
    }

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(true);
        // mAdapter must already have been built by initData, since this attaches whatever the
        // field holds at this point.
        mRecyclerView.setAdapter(mAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * 获取我的收藏列表
     */
    private void getCollectList() {
        // Asks for page pageNum with a page size of 10. The same 10 is the total below which
        // onSuccess replaces the list rather than appending.
        InfoDataObtainer.getMyCollectList(mContext, pageNum, 10).subscribe(new RMObserver<TechnologyListBean>() {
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
            public void onSuccess(TechnologyListBean technology) {
                if (!technology.getData().isEmpty()) {
                    // Page 1, or any result whose total is under 10, replaces the rows, and any
                    // other page is appended. For example, total 25 on page 2 appends, while total
                    // 8 replaces.
                    if (technology.getTotal() < 10 || pageNum == 1) {
                        mAdapter.setNewData(technology.getData());
                    } else {
                        mAdapter.addData(technology.getData());
                    }
                    // If the server's current page is not its last, the footer waits for the next
                    // scroll. On the last page, loadMoreEnd(true) stops paging and hides the
                    // footer. For example, page 2 of 3 keeps paging and page 3 of 3 ends it.
                    if (technology.getLastPage() != technology.getCurrentPage()) {
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.loadMoreEnd(true);
                    }
                    mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                } else {
                    // An empty page 1 empties the list; a later empty page keeps the rows
                    // already shown. Either stops further load-more requests.
                    if (pageNum == 1) {
                        mAdapter.setNewData(technology.getData());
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

    /**
     * 点赞
     */
    private void clickLike(final int position) {
        // The row's id is read when the request is made, and the same position is reused in the
        // callback to update that index.
        InfoDataObtainer.technologyLike(mContext, mAdapter.getData().get(position).getId(),
                UserEntry.getUserToken()).subscribe(new RMObserver<CtrlBean>() {
            @Override
            public void onSuccess(CtrlBean ctrl) {
                // Status 0 means the entry is now liked, and any other status means it is unliked.
                // The row's flag follows and the row is redrawn.
                if (ctrl.getStatus() == 0) {
                    RMToastUtils.showToast("点赞成功");
                    mAdapter.getData().get(position).setIsLike(1);
                } else {
                    RMToastUtils.showToast("取消点赞成功");
                    mAdapter.getData().get(position).setIsLike(0);
                }
                mAdapter.notifyItemChanged(position);
                // Broadcasts the entry id and 1 for liked or 0 for unliked under the like action,
                // so receivers elsewhere can update their copies.
                Intent intent = new Intent();
                intent.putExtra("id", mAdapter.getData().get(position).getId());
                intent.putExtra("likeCount", ctrl.getStatus() == 0 ? 1 : 0);
                intent.setAction("action.click.technology.like");
                sendBroadcast(intent);
            }

            @Override
            protected void onError(ApiException e) {

            }
        });
    }

    /**
     * 收藏
     */
    private void clickCollect(final int position) {
        InfoDataObtainer.technologyCollect(mContext, mAdapter.getData().get(position).getId(),
                UserEntry.getUserToken()).subscribe(new RMObserver<CtrlBean>() {
            @Override
            public void onSuccess(CtrlBean ctrl) {
                // Status 0 means the entry is now collected, and any other status means it is
                // uncollected.
                if (ctrl.getStatus() == 0) {
                    RMToastUtils.showToast("收藏成功");
                    mAdapter.getData().get(position).setIsCollect(1);
                } else {
                    RMToastUtils.showToast("取消收藏成功");
                    mAdapter.getData().get(position).setIsCollect(0);
                }
                mAdapter.notifyItemChanged(position);
                // Broadcasts the id and the same 1 or 0 under the collect action, using the extra
                // key likeCount.
                Intent intent = new Intent();
                intent.putExtra("id", mAdapter.getData().get(position).getId());
                intent.putExtra("likeCount", ctrl.getStatus() == 0 ? 1 : 0);
                intent.setAction("action.jump.technology.collect");
                sendBroadcast(intent);
            }

            @Override
            protected void onError(ApiException e) {

            }
        });
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes onSuccess replace the list instead of appending to it.
        pageNum = 1;
        getCollectList();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number is advanced before the request, and onError undoes this if the page
        // fails.
        pageNum += 1;
        getCollectList();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the like and collect buttons act; taps on other child views do nothing.
        if (view.getId() == R.id.item_like) {
            clickLike(position);
        } else if (view.getId() == R.id.item_collect) {
            clickCollect(position);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        // The detail screen receives the row's id under the key id.
        intent.putExtra("id", mAdapter.getData().get(position).getId());
        intent.setClass(mContext, TechnologyDetailsActivity.class);
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_collect;
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        // Only the back button is bound here, so the default branch is never needed.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }
}
