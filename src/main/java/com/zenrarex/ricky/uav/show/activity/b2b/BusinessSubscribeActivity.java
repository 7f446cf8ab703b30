/*
 * Loads one booking by the "id" extra and shows it as a one-row list. Separately, it fetches
 * refusal phrases for a picker dialog. A picked phrase fills the remarks box, which the user can
 * also type into or edit. Refusing requires non-empty remarks, and approving sends none. Both
 * decisions go through examine, which closes the screen on success.
 */
package com.zenrarex.ricky.uav.show.activity.b2b;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.adapter.b2b.SubscribeListAdapter;
import com.zenrarex.ricky.uav.show.dialog.WordListDialog;
import com.zenrarex.ricky.uav.show.model.b2b.SubscribeBean;
import com.zenrarex.ricky.uav.show.model.b2b.WordListBean;
import com.zenrarex.ricky.uav.show.network.BTOBDataObtainer;
import com.melmerex.www.base.BaseActivity;
import com.melmerex.www.base.http.ApiException;
import com.melmerex.www.base.http.RMObserver;
import com.melmerex.www.utils.RMToastUtils;

import java.util.Collections;
import java.util.List;

/**
 * 预约审核：shows the booking passed as "id" the way the review list shows it, and approves it
 * (status 1) or refuses it (status 2) with a typed or chosen reason.
 */
public class BusinessSubscribeActivity extends BaseActivity implements View.OnClickListener, WordListDialog.OnWordClickListener {

    private EditText ed_remarks;
    private SubscribeListAdapter mAdapter;
    /**
     * Stays null until getRefuseWordList returns a non-empty list. Before that, and when the call
     * fails or returns nothing, tapping the reason does nothing.
     */
    private WordListDialog mRefuseDialog;
    /**
     * Defaults to 0 when the extra is missing, and that 0 is still sent in both requests.
     */
    private long id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_business_subscribe;
    }

    @Override
    protected void initData() {
        id = getIntent().getLongExtra("id", 0);
        ed_remarks = findViewById(R.id.ed_remarks);
        // Type 2 draws the row as in the review list: reason and product types, no booth.
        mAdapter = new SubscribeListAdapter(mContext, 2);
        // The two requests run independently, so they may complete in any order. Only
        // getExamineDetail shows the loading dialog.
        getRefuseWordList();
        getExamineDetail();
    }

    @Override
    protected void initView() {
        RecyclerView mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(mAdapter);
        int[] ids = {R.id.iv_back, R.id.tv_refuseReason, R.id.btn_refuse, R.id.btn_agree};
        for (int viewId : ids) {
            findViewById(viewId).setOnClickListener(this);
        }
    }

    private void getExamineDetail() {
        showLoadingDialog();
        BTOBDataObtainer.getProExamineDetail(mContext, id).subscribe(new RMObserver<SubscribeBean>() {
            @Override
            protected void onError(ApiException e) {
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(SubscribeBean bean) {
                // Wraps the single bean so the adapter draws exactly one row.
                mAdapter.setNewData(Collections.singletonList(bean));
                hideLoadingDialog();
            }
        });
    }

    private void getRefuseWordList() {
        BTOBDataObtainer.getRefuseWordList(mContext).subscribe(new RMObserver<List<WordListBean>>() {
            @Override
            public void onSuccess(List<WordListBean> list) {
                if (list != null && list.size() > 0) {
                    // Built once from the fetched words and reused on every tap.
                    mRefuseDialog = new WordListDialog(mContext, list, "拒绝原因");
                }
            }

            @Override
            protected void onError(ApiException e) {
            }
        });
    }

    /**
     * @param status  1 通过，2 拒绝
     * @param remarks 拒绝原因，通过时为 null
     */
    private void examine(int status, String remarks) {
        showLoadingDialog();
        BTOBDataObtainer.proExamine(mContext, id, status, remarks).subscribe(new RMObserver<String>() {
            @Override
            protected void onError(ApiException e) {
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String s) {
                // Any status other than 1 shows the refusal message.
                RMToastUtils.showToast(status == 1 ? "已同意预约" : "已拒绝预约");
                hideLoadingDialog();
                finish();
            }
        });
    }

    @Override
    public void onClick(long wordId, String name, WordListDialog dialog) {
        // Only the name is used, and wordId is ignored. The user can still edit the text before
        // refusing.
        ed_remarks.setText(name);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_refuseReason:
                if (mRefuseDialog != null) {
                    mRefuseDialog.show();
                    // The listener is set again on every tap, always to this activity.
                    mRefuseDialog.setOnWordClickListener(this);
                }
                break;
            case R.id.btn_agree:
                examine(1, null);
                break;
            case R.id.btn_refuse:
                String remarks = ed_remarks.getText().toString();
                // isEmpty checks only length, so remarks made only of spaces are accepted.
                if (TextUtils.isEmpty(remarks)) {
                    RMToastUtils.showToast("请输入或选择拒绝原因");
                } else {
                    examine(2, remarks);
                }
                break;
            default:
                break;
        }
    }
}
