/*
 * Collects a demand form of seven text fields plus one choice from a radio group, and submits it
 * to the server. initView preselects the first radio button and keeps selector in step with the
 * group. The release button runs releaseDemand, which validates the fields in order and sends them
 * through InfoDataObtainer. On success it broadcasts a refresh action and closes the screen.
 */
package com.zenrarex.ricky.uav.show.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.network.InfoDataObtainer;
import com.zenrarex.ricky.uav.show.weight.FlowRadioGroup;
import com.melmerex.www.base.BaseActivity;
import com.melmerex.www.base.http.ApiException;
import com.melmerex.www.base.http.RMObserver;
import com.melmerex.www.utils.RMToastUtils;

/**
 * 需求发布
 */
public class DemandReleaseActivity extends BaseActivity {


    @BindView(R.id.ed_name)
    EditText ed_name;
    @BindView(R.id.ed_type)
    EditText ed_type;
    @BindView(R.id.ed_company)
    EditText ed_company;
    @BindView(R.id.ed_phone)
    EditText ed_phone;
    @BindView(R.id.ed_contacts)
    EditText ed_contacts;
    @BindView(R.id.ed_address)
    EditText ed_address;
    @BindView(R.id.ed_detail)
    EditText ed_detail;
    @BindView(R.id.flowRadioGroup)
    FlowRadioGroup mFlowRadioGroup;
    @BindView(R.id.radioButton_1)
    RadioButton mRadioButton;

    /**
     * Category value sent with the request; it starts at 1 so that it matches the radio button
     * initView checks before any listener exists.
     */
    private int selector = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_demand_release;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The button is checked before the listener is attached, so no callback fires here and
        // selector keeps its default of 1.
        mRadioButton.setChecked(true);
        mFlowRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // selector is the checked id plus one, so an id of 0 gives 1 and an id of 2 gives 3.
            selector = checkedId + 1;
        });
    }

    private void releaseDemand() {
        String name = ed_name.getText().toString();
        String type = ed_type.getText().toString();
        String company = ed_company.getText().toString();
        String phone = ed_phone.getText().toString();
        String contacts = ed_contacts.getText().toString();
        String address = ed_address.getText().toString();
        String detail = ed_detail.getText().toString();

        // Fields are checked in screen order, and only the first empty one is reported;
        // TextUtils.isEmpty tests length only, so input made only of spaces passes.
        if (TextUtils.isEmpty(name)) {
            RMToastUtils.showToast("请输入项目名称");
        } else if (TextUtils.isEmpty(type)) {
            RMToastUtils.showToast("请输入行业分类");
        } else if (TextUtils.isEmpty(company)) {
            RMToastUtils.showToast("请输入企业名称");
        } else if (TextUtils.isEmpty(phone)) {
            RMToastUtils.showToast("请输入联系电话");
        } else if (TextUtils.isEmpty(contacts)) {
            RMToastUtils.showToast("请输入联系人");
        } else if (TextUtils.isEmpty(address)) {
            RMToastUtils.showToast("请输入联系地址");
        } else if (TextUtils.isEmpty(detail)) {
            RMToastUtils.showToast("请输入详情");
        } else {
            // selector goes in second position, between the name and the type text; on error the
            // screen stays open with the input intact, so the user can press release again.
            InfoDataObtainer.releaseDemand(mContext, name, selector, type, company, phone, contacts, address, detail).subscribe(new RMObserver<String>() {
                @Override
                protected void onError(ApiException e) {
                    RMToastUtils.showToast("发布失败，请重试");
                }

                @Override
                public void onSuccess(String result) {
                    RMToastUtils.showToast("发布成功");
                    // Any receiver registered for this action is told to reload before this screen
                    // finishes.
                    sendBroadcast(new Intent("action.refresh.technology.list"));
                    finish();
                }
            });
        }
    }


    @OnClick({R.id.iv_back, R.id.btn_release})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btn_release:
                releaseDemand();
                break;
        }
    }
}
