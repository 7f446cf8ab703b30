/*
 * Fetches the bookable time slots for one exhibitor or visitor, lists them vertically and returns
 * the slot the user confirms. initData reads the extras, builds the adapter and starts the
 * request. initView gives that adapter to the RecyclerView and wires the back and confirm buttons.
 * The adapter's selectPosition is the shared state: the response sets it to the slot chosen
 * before, a tap on a usable slot changes it, and confirm reads it to find the bean to return.
 */
package com.zenrarex.ricky.uav.show.activity.b2b;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.adapter.b2b.TimeListAdapter;
import com.zenrarex.ricky.uav.show.constant.GlobalData;
import com.zenrarex.ricky.uav.show.model.b2b.SubscribeBean;
import com.zenrarex.ricky.uav.show.network.BTOBDataObtainer;
import com.melmerex.www.base.BaseActivity;
import com.melmerex.www.base.http.ApiException;
import com.melmerex.www.base.http.RMObserver;
import com.melmerex.www.utils.RMToastUtils;

import java.util.List;

/**
 * 选择预约时间. Extras: "id" the exhibitor or visitor to book, "entryData" the slot id chosen so far
 * (0 none), "entryType" 0 for an exhibitor. Confirm returns the slot as "entryModel" with result
 * code 2.
 */
public class SubscribeTimeActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Holds the slot rows and the selected position; both come from the network response.
     */
    private TimeListAdapter mAdapter;
    private long id;
    /**
     * Id of the previously chosen slot; 0 means none, so nothing is preselected.
     */
    private long selectId;
    /**
     * 0 asks for exhibitor slots; any other value sends no kind.
     */
    private int type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_subscribe_time;
    }

    @Override
    protected void initData() {
        // A missing extra falls back to 0.
        id = getIntent().getLongExtra("id", 0);
        selectId = getIntent().getLongExtra("entryData", 0);
        type = getIntent().getIntExtra("entryType", 0);
        mAdapter = new TimeListAdapter();
        mAdapter.setOnItemClickListener(this);
        mAdapter.setEmptyView(getEmptyView(R.drawable.icon_empty_data, "暂无数据", 0));
        getTimeList();
    }

    @Override
    protected void initView() {
        RecyclerView mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
    }

    private void getTimeList() {
        showLoadingDialog();
        // For example, entryType 0 sends "business", while 1 sends "".
        BTOBDataObtainer.getTimeList(mContext, id, type == 0 ? "business" : "")
                .subscribe(new RMObserver<List<SubscribeBean.SubscribeTimeBean>>() {
                    @Override
                    protected void onError(ApiException e) {
                        // On failure the list stays empty, so the empty view with "暂无数据" remains.
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(List<SubscribeBean.SubscribeTimeBean> list) {
                        // The slot chosen before is shown selected again.
                        for (int i = 0; i < list.size(); i++) {
                            if (selectId != 0 && list.get(i).getId() == selectId) {
                                mAdapter.selectPosition = i;
                            }
                        }
                        // The selection is set before the data, so the first draw already shows
                        // it.
                        mAdapter.setNewData(list);
                        hideLoadingDialog();
                    }
                });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // An unusable slot only shows a toast; the previous selection stays.
        if (!mAdapter.getData().get(position).isCanUsed()) {
            RMToastUtils.showToast("该时段不可预约");
            return;
        }
        mAdapter.selectPosition = position;
        // A full refresh redraws both the old and the new selected row.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btn_confirm:
                // A negative position means no slot is chosen yet, so confirm is refused.
                if (mAdapter.selectPosition < 0) {
                    RMToastUtils.showToast("请选择预约时间");
                    return;
                }
                SubscribeBean.SubscribeTimeBean bean = mAdapter.getData().get(mAdapter.selectPosition);
                // putExtra only accepts the bean if it is Serializable or Parcelable; the caller
                // reads it back under "entryModel".
                setResult(GlobalData.SELECT_TIME, new Intent().putExtra("entryModel", bean));
                finish();
                break;
            default:
                break;
        }
    }
}
