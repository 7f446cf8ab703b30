/*
 * Serves two forms from one page, chosen in initData by the int extra entryType: 0, or no extra at
 * all, shows the phone form, and any other value shows the password form. The phone path checks
 * the typed number, requests an SMS code for it, and starts the resend countdown only after the
 * request succeeds. Confirming sends old phone, new phone and code, then stores the new phone
 * locally. The password path validates its three fields and the stored old password before any
 * request, and stores the new password on success.
 */
package com.zenrarex.ricky.uav.show.activity.account;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.network.LoginDataObtainer;
import com.zenrarex.ricky.uav.show.util.StringTools;
import com.zenrarex.ricky.uav.show.util.UserEntry;
import com.melmerex.www.base.BaseActivity;
import com.melmerex.www.base.http.ApiException;
import com.melmerex.www.base.http.RMObserver;
import com.melmerex.www.utils.RMToastUtils;

/**
 * 修改手机或者密码
 */
public class ModifyPhoneOrPwdActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.ll_modifyPhone)
    LinearLayout ll_modifyPhone;

    @BindView(R.id.ed_phone)
    EditText ed_phone;

    @BindView(R.id.ed_code)
    EditText ed_code;

    @BindView(R.id.tv_code)
    TextView tv_code;


    @BindView(R.id.ll_modifyPsd)
    LinearLayout ll_modifyPsd;


    @BindView(R.id.ed_oldPsd)
    EditText ed_oldPsd;

    @BindView(R.id.ed_newPsd)
    EditText ed_newPsd;

    @BindView(R.id.ed_confirmPsd)
    EditText ed_confirmPsd;

    private TimeCount mTimeCount;//计数

    @Override
    protected void initData() {
        // Built once here and reused, so each start restarts the same 60-second countdown.
        mTimeCount = new TimeCount(60 * 1000, 1000);
        if (getIntent().getIntExtra("entryType", 0) == 0) {
            tv_title.setText("手机号修改");
            ll_modifyPhone.setVisibility(View.VISIBLE);
            ll_modifyPsd.setVisibility(View.GONE);

        } else {
            tv_title.setText("密码修改");
            ll_modifyPhone.setVisibility(View.GONE);
            ll_modifyPsd.setVisibility(View.VISIBLE);

        }
    }

    @Override
    protected void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_phone_or_pwd;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimeCount != null) {
            mTimeCount.cancel();
            mTimeCount = null;
        }
    }

    /**
     * 获取短信验证码
     *
     * @param phone 手机号
     */
    private void sendCode(String phone) {

        // Nothing is done on failure: the countdown starts only after a successful send, so
        // tv_code stays clickable for another try.
        LoginDataObtainer.getSmsCode(mContext, phone, "changemobile").subscribe(new RMObserver<String>() {
            @Override
            protected void onError(ApiException e) {

            }

            @Override
            public void onSuccess(String s) {
                // mTimeCount is null once the page is destroyed.
                if (mTimeCount != null) {
                    mTimeCount.start();
                }
            }
        });
    }

    /**
     * 修改手机号
     */
    private void changePhone() {
        String newPhone = ed_phone.getText().toString();
        String smsCode = ed_code.getText().toString();

        // Checks run in order and stop at the first failure, so an empty phone gets the prompt to
        // enter one rather than the format error.
        if (TextUtils.isEmpty(newPhone)) {
            RMToastUtils.showToast("请输入手机号");
            return;
        }
        if (!StringTools.isPhoneSimple(newPhone)) {
            RMToastUtils.showToast("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(smsCode)) {
            RMToastUtils.showToast("请输入验证码");
            return;
        }

        showLoadingDialog();
        // The old phone comes from the stored user, not from the form; newPhone is written to
        // UserEntry only in onSuccess, so a failed change leaves the stored number as it was.
        LoginDataObtainer.changePhone(mContext, UserEntry.getUserPhone(), newPhone, smsCode).subscribe(new RMObserver<String>() {
            @Override
            protected void onError(ApiException e) {
                RMToastUtils.showToast("修改失败，请重试");
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String s) {
                UserEntry.setUserPhone(newPhone);
                RMToastUtils.showToast("修改成功");
                hideLoadingDialog();
                finish();
            }
        });
    }

    /**
     * 修改密码
     */
    private void changePassword() {
        String oldPwd = ed_oldPsd.getText().toString();
        String newPwd = ed_newPsd.getText().toString();
        String comfirmPwd = ed_confirmPsd.getText().toString();

        if (TextUtils.isEmpty(oldPwd)) {
            RMToastUtils.showToast("请输入原密码");
            return;
        }
        if (TextUtils.isEmpty(newPwd)) {
            RMToastUtils.showToast("请输入新密码");
            return;
        }
        if (TextUtils.isEmpty(comfirmPwd)) {
            RMToastUtils.showToast("请输入确认密码");
            return;
        }
        // Compared before the old-password check, so for example new "abc123" with confirm
        // "abc124" fails here whatever the old password is.
        if (!newPwd.equals(comfirmPwd)) {
            RMToastUtils.showToast("新密码俩次输入不一致");
            return;
        }
        // The old password is checked against the locally stored one, so a mismatch ends here
        // without a request.
        if (!oldPwd.equals(UserEntry.getUserPsd())) {
            RMToastUtils.showToast("原密码输入错误");
            return;
        }
        showLoadingDialog();
        LoginDataObtainer.changePassword(mContext, oldPwd, newPwd, comfirmPwd).subscribe(new RMObserver<String>() {
            @Override
            protected void onError(ApiException e) {
                // The server's message is shown only when it is non-empty; otherwise the dialog
                // just closes with no toast.
                if (!TextUtils.isEmpty(e.getMsg())) {
                    RMToastUtils.showToast(e.getMsg());
                }
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String s) {
                // The stored password follows the new one, so the local old-password check above
                // matches on the next change.
                UserEntry.setUserPsd(newPwd);
                RMToastUtils.showToast("修改成功");
                hideLoadingDialog();
                finish();
            }
        });


    }


    @OnClick({R.id.iv_back, R.id.tv_code, R.id.btn_phoneConfirm, R.id.btn_pwdConfirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_code:
                String newPhoneNum = ed_phone.getText().toString();
                // The code goes to the number typed in ed_phone, the new phone, and is not
                // requested when StringTools.isPhoneSimple rejects it.
                if (StringTools.isPhoneSimple(newPhoneNum)) {
                    sendCode(newPhoneNum);
                } else {
                    RMToastUtils.showToast("请输入正确的手机号");
                }
                break;
            case R.id.btn_phoneConfirm:
                changePhone();
                break;
            case R.id.btn_pwdConfirm:
                changePassword();
                break;
            default:
                break;
        }
    }

    private class TimeCount extends CountDownTimer {
        private TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Disabled on each tick so no new code can be asked for until onFinish; e.g. 30500 ms
            // left reads "30s重新发送".
            tv_code.setClickable(false);
            tv_code.setText(millisUntilFinished / 1000 + "s重新发送");
        }

        @Override
        public void onFinish() {
            tv_code.setText("重新获取");
            tv_code.setClickable(true);
        }
    }

}
