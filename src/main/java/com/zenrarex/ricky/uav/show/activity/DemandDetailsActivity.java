/*
 * Shows one demand's title, company, date, HTML body and comment list, loaded by the id passed in
 * the starting intent, and lets a logged-in user post a comment. getDemandDetail fetches the
 * record, and updateUI fills the views and closes the loading dialog. releaseComment posts the
 * comment and, on success, reloads the record so the new comment appears. A keyboard-visibility
 * listener swaps the scrolling detail view for the comment editor while the soft keyboard is open.
 */
package com.zenrarex.ricky.uav.show.activity;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.activity.account.LoginSelectActivity;
import com.zenrarex.ricky.uav.show.adapter.TechnologyCommentAdapter;
import com.zenrarex.ricky.uav.show.model.DemandDetailBean;
import com.zenrarex.ricky.uav.show.network.InfoDataObtainer;
import com.zenrarex.ricky.uav.show.util.UserEntry;
import com.melmerex.www.base.BaseActivity;
import com.melmerex.www.base.http.ApiException;
import com.melmerex.www.base.http.RMObserver;
import com.melmerex.www.utils.KeyboardUtils;
import com.melmerex.www.utils.RMToastUtils;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

/**
 * 描述: 首页需求详情Activity
 */
public class DemandDetailsActivity extends BaseActivity {

    @BindView(R.id.scrollView)
    ScrollView mScrollView;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_company)
    TextView tv_company;

    @BindView(R.id.tv_date)
    TextView tv_date;

    @BindView(R.id.tv_content)
    TextView tv_content;

    @BindView(R.id.rl_input)
    RelativeLayout rl_input;

    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;

    @BindView(R.id.ll_comment)
    LinearLayout ll_comment;

    @BindView(R.id.rcv_comment)
    RecyclerView rcv_comment;

    @BindView(R.id.rl_edit)
    RelativeLayout rl_edit;

    @BindView(R.id.ed_comment)
    EditText ed_comment;

    private long id;
    private TechnologyCommentAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_demand_details;
    }

    @Override
    protected void initData() {
        showLoadingDialog();
        // A missing extra yields 0, which is still sent as the demand id.
        id = getIntent().getLongExtra("id", 0);
        getDemandDetail();
    }

    @Override
    protected void initView() {
        mAdapter = new TechnologyCommentAdapter(DemandDetailsActivity.this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rcv_comment.setLayoutManager(linearLayoutManager);
        rcv_comment.setNestedScrollingEnabled(false);
        rcv_comment.setHasFixedSize(true);
        rcv_comment.setAdapter(mAdapter);


        // Opening the keyboard hides the detail ScrollView and shows the edit row. Closing the
        // keyboard restores both.
        KeyboardVisibilityEvent.setEventListener(
                this,
                isOpen -> {
                    if (isOpen) {
                        mScrollView.setVisibility(View.GONE);
                        rl_edit.setVisibility(View.VISIBLE);
                    } else {
                        mScrollView.setVisibility(View.VISIBLE);
                        rl_edit.setVisibility(View.GONE);
                    }
                }
        );


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // toggleSoftInput would open a hidden keyboard, so it is called only when the keyboard is
        // visible, which makes the call close it.
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.toggleSoftInput(this, ed_comment);
        }
    }

    private void getDemandDetail() {
        InfoDataObtainer.getDemandDetail(mContext, id, UserEntry.getUserToken()).subscribe(new RMObserver<DemandDetailBean>() {
            @Override
            protected void onError(ApiException e) {
                // On failure only the dialog is closed; the views keep whatever they showed
                // before.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(DemandDetailBean demandDetailBean) {
                updateUI(demandDetailBean);
            }
        });
    }

    private void releaseComment() {
        String content = ed_comment.getText().toString();
        // Nothing is sent for empty text. Whitespace-only text is not empty to TextUtils.isEmpty,
        // so it is sent.
        if (TextUtils.isEmpty(content)) {
            return;
        }

        InfoDataObtainer.releaseDemandComment(mContext, id, UserEntry.getUserToken(), content).subscribe(new RMObserver<String>() {
            @Override
            protected void onError(ApiException e) {

            }

            @Override
            public void onSuccess(String result) {
                RMToastUtils.showToast("评论成功");
                // This uses the same visibility guard as onDestroy. Closing the keyboard also
                // fires the listener that hides the editor again.
                if (KeyboardUtils.isSoftInputVisible(DemandDetailsActivity.this)) {
                    KeyboardUtils.toggleSoftInput(DemandDetailsActivity.this, ed_comment);
                }
                ed_comment.setText("");
                // Re-fetching the whole record is how the new comment reaches the list.
                getDemandDetail();
            }
        });
    }

    private void updateUI(DemandDetailBean data) {
        tv_title.setText(data.getProjectName());
        tv_company.setText(data.getBusinessName());
        tv_date.setText(data.getCreateTime());
        // Html.fromHtml turns the body's HTML markup into styled text.
        tv_content.setText(Html.fromHtml(data.getContent()));

        // The comment section is hidden when there are no comments. The adapter still gets the
        // empty list below, which clears any old rows.
        if (data.getCommentList().size() == 0) {
            ll_comment.setVisibility(View.GONE);
        } else {
            ll_comment.setVisibility(View.VISIBLE);
        }

        mAdapter.setNewData(data.getCommentList());
        hideLoadingDialog();
    }


    @OnClick({R.id.iv_back, R.id.rl_search, R.id.rl_input, R.id.rl_release})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.rl_search:
                startActivity(HomeSearchActivity.class);
                break;
            case R.id.rl_input:
                // Logged-out users are sent to the login screen with a toast, and the keyboard is
                // not opened.
                if (!UserEntry.isUserLogin()) {
                    startActivity(LoginSelectActivity.class);
                    RMToastUtils.showToast("请先登录");
                    return;
                }

                // Opening the keyboard fires the visibility listener from initView, which brings
                // up the comment editor.
                KeyboardUtils.toggleSoftInput(this, ed_comment);
                break;
            case R.id.rl_release:
                releaseComment();
                break;
            default:
                break;

        }
    }
}
