/*
 * Lists the user's answers page by page, with pull-to-refresh, load more, and like and collect
 * toggles on each row. initData shows the loading dialog, builds the adapter and asks for page 1;
 * initView attaches it to the RecyclerView. onRefresh and onLoadMoreRequested set pageNum and call
 * getAnswerList, whose callbacks fill the adapter, stop the refresh spinner and close the dialog.
 * Tapping a row opens its detail screen.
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
import com.zenrarex.ricky.uav.show.adapter.MyAnswerListAdapter;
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
 * Description: 我的回答
 */

public class MyAnswerActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * ButterKnife binds these in onCreate before initData, so both init methods may use them.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Holds the rows; the like, collect and click handlers read them from getData() by position.
     */
    private MyAnswerListAdapter mAdapter;
    /**
     * 1-based page index sent to the server. onRefresh resets it to 1 and onLoadMoreRequested adds
     * one before each request.
     */
    private int pageNum = 1;

    @Override
    protected void initData() {
        // Closed by whichever callback of the first request runs, success or error.
        showLoadingDialog();
        // Created here because initView hands it to the RecyclerView.
        mAdapter = new MyAnswerListAdapter(this);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnLoadMoreListener(this);
        // Shown by the adapter while it has no rows, as after an empty first page.
        mAdapter.setEmptyView(getEmptyView(R.drawable.icon_empty_data, "暂无数据", 0));
        mAdapter.setLoadMoreView(new ItemLoadingFooterView());
        // First request, with pageNum still 1.
        getAnswerList();
    }

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        // A pull on the list calls onRefresh.
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * 获取我的回答列表
     */
    private void getAnswerList() {
        // Same paging rules as MyQuestionsActivity: 10 per page, page 1 or a total under 10
        // replaces the rows, later pages append, an empty page 1 empties the list and a later
        // empty page keeps what is shown.
        InfoDataObtainer.getMyAnswerList(mContext, pageNum, 10).subscribe(new RMObserver<TechnologyListBean>() {
            @Override
            protected void onError(ApiException e) {
                // A failed later page is asked for again when the footer is tapped.
                if (pageNum > 1) {
                    // Example: page 3 fails, pageNum goes back to 2, so the next load more asks
                    // for page 3 again.
                    pageNum--;
                    mAdapter.loadMoreFail();
                }
                // A failed page 1 keeps the rows shown and only stops the spinner and the dialog.
                mSwipeRefreshLayout.setRefreshing(false);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(TechnologyListBean technology) {
                // Non-empty page: rows are set or appended, then the footer state follows the page
                // numbers.
                if (!technology.getData().isEmpty()) {
                    // Example: total 25 on page 1 replaces the rows, on page 2 appends them; total
                    // 7 replaces on any page.
                    if (technology.getTotal() < 10 || pageNum == 1) {
                        mAdapter.setNewData(technology.getData());
                    } else {
                        mAdapter.addData(technology.getData());
                    }
                    // Page 2 of 3 re-arms the footer with loadMoreComplete; page 3 of 3 ends load
                    // more.
                    if (technology.getLastPage() != technology.getCurrentPage()) {
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.loadMoreEnd(true);
                    }
                    mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                } else {
                    if (pageNum == 1) {
                        mAdapter.setNewData(technology.getData());
                    }
                    // An empty page leaves nothing to load after it.
                    mAdapter.loadMoreEnd(true);
                }
                // Only a pull-to-refresh leaves the spinner running, so a load more skips this.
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
        // The row id is the answered question's id, so the like goes to that question.
        InfoDataObtainer.technologyLike(mContext, mAdapter.getData().get(position).getId(),
                UserEntry.getUserToken()).subscribe(new RMObserver<CtrlBean>() {
            @Override
            public void onSuccess(CtrlBean ctrl) {
                // Status 0 means the item is now liked, as in MyQuestionsActivity.
                if (ctrl.getStatus() == 0) {
                    RMToastUtils.showToast("点赞成功");
                    // The row is changed in place and redrawn by notifyItemChanged, with no new
                    // fetch of the list.
                    mAdapter.getData().get(position).setIsLike(1);
                } else {
                    RMToastUtils.showToast("取消点赞成功");
                    mAdapter.getData().get(position).setIsLike(0);
                }
                mAdapter.notifyItemChanged(position);
                Intent intent = new Intent();
                intent.putExtra("id", mAdapter.getData().get(position).getId());
                // 1 when the question is now liked, 0 when not; the extra holds the state, not a
                // total.
                intent.putExtra("likeCount", ctrl.getStatus() == 0 ? 1 : 0);
                intent.setAction("action.click.technology.like");
                // Receivers of this action get the row id with the new state.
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
        // Mirrors clickLike: same row id and token, and status 0 means now collected.
        InfoDataObtainer.technologyCollect(mContext, mAdapter.getData().get(position).getId(),
                UserEntry.getUserToken()).subscribe(new RMObserver<CtrlBean>() {
            @Override
            public void onSuccess(CtrlBean ctrl) {
                if (ctrl.getStatus() == 0) {
                    RMToastUtils.showToast("收藏成功");
                    mAdapter.getData().get(position).setIsCollect(1);
                } else {
                    RMToastUtils.showToast("取消收藏成功");
                    mAdapter.getData().get(position).setIsCollect(0);
                }
                mAdapter.notifyItemChanged(position);
                Intent intent = new Intent();
                intent.putExtra("id", mAdapter.getData().get(position).getId());
                // The collect state goes under likeCount, as the other screens send it.
                intent.putExtra("likeCount", ctrl.getStatus() == 0 ? 1 : 0);
                // The collect broadcast uses its own action with the same extras as the like one.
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
        // Page 1 again, so the response replaces the rows instead of appending.
        pageNum = 1;
        getAnswerList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request; onError lowers it again if that page fails.
        pageNum += 1;
        getAnswerList();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the like and collect child views act; clicks on any other child are ignored.
        if (view.getId() == R.id.item_like) {
            clickLike(position);
        } else if (view.getId() == R.id.item_collect) {
            clickCollect(position);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the answered question.
        Intent intent = new Intent();
        // The detail screen gets the row id under the key id.
        intent.putExtra("id", mAdapter.getData().get(position).getId());
        intent.setClass(mContext, TechnologyDetailsActivity.class);
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_answer;
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The back arrow acts as the system back key.
                onBackPressed();
                break;
            default:
                break;
        }
    }
}
