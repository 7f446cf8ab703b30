/*
 * Registers an exhibitor account from a phone, password, confirmation and SMS code. Clicks on
 * back, register and send reach onClick through the generated binding. Send checks the phone
 * format before requesting a code. Register runs businessRegister's checks before submitting.
 * mTimeCount, built in initData and cleared in onDestroy, locks the send label for 60 seconds
 * after a code is sent. On success the page shows a toast and finishes. On error it shows nothing
 * and stays open.
 */
package com.zenrarex.ricky.uav.show.activity.account;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.network.LoginDataObtainer;
import com.zenrarex.ricky.uav.show.util.StringTools;
import com.melmerex.www.base.BaseActivity;
import com.melmerex.www.base.http.ApiException;
import com.melmerex.www.base.http.RMObserver;
import com.melmerex.www.utils.RMToastUtils;

public class RegisterExhibitorActivity extends BaseActivity {

    @BindView(R.id.ed_phone)
    EditText ed_phone;
    @BindView(R.id.ed_password)
    EditText ed_password;
    @BindView(R.id.ed_confirm)
    EditText ed_confirm;
    @BindView(R.id.ed_code)
    EditText ed_code;
    @BindView(R.id.tv_send)
    TextView tv_send;

    /**
     * Created in initData and set to null in onDestroy; the SMS callback checks for null before
     * starting it.
     */
    private TimeCount mTimeCount;

    @Override
    protected void initData() {
        // 60 000 ms with one-second ticks, so the send label counts down from about 60 s.
        mTimeCount = new TimeCount(60 * 1000, 1000);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimeCount != null) {
            mTimeCount.cancel();
            mTimeCount = null;
        }
    }

    private void sendCode(String phone) {
        LoginDataObtainer.getSmsCode(mContext, phone, "").subscribe(new RMObserver<String>() {
            @Override
            public void onSuccess(String message) {
                // The countdown starts only on success; on error the send button stays clickable.
                // mTimeCount is null once the page is destroyed.
                if (mTimeCount != null) {
                    mTimeCount.start();
                }
            }

            @Override
            protected void onError(ApiException e) {
            }
        });
    }

    private void businessRegister() {
        String phone = ed_phone.getText().toString();
        String password = ed_password.getText().toString();
        String confirm = ed_confirm.getText().toString();
        String smscode = ed_code.getText().toString();
        // Checks stop at the first failure, so each tap shows at most one toast; there is no name
        // or ID card step here.
        if (TextUtils.isEmpty(phone)) {
            RMToastUtils.showToast("请输入电话号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            RMToastUtils.showToast("请输入密码");
            return;
        }

        // Only length is checked: a 5-character password is rejected, and 6 characters of any kind
        // pass.
        if (password.length() < 6) {
            RMToastUtils.showToast("密码至少6位");
            return;
        }
        if (TextUtils.isEmpty(confirm)) {
            RMToastUtils.showToast("请输入确认密码");
            return;
        }
        // Compared only after both fields are non-empty, so a missing confirmation gets its own
        // message first.
        if (!password.equals(confirm)) {
            RMToastUtils.showToast("俩次密码输入不一致");
            return;
        }

        if (TextUtils.isEmpty(smscode)) {
            RMToastUtils.showToast("请输入验证码");
            return;
        }

        // No loading dialog is shown here, and the user type and ID card are not sent.
        LoginDataObtainer
                .businessRegister(mContext, phone, password, smscode)
                .subscribe(new RMObserver<String>() {
            @Override
            protected void onError(ApiException e) {

            }

            @Override
            public void onSuccess(String result) {
                // Only a toast and finish; unlike the audience flow, no account data or password
                // is stored locally.
                RMToastUtils.showToast("注册成功，请登录");
                finish();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_reg, R.id.tv_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_reg:
                businessRegister();
                break;
            case R.id.tv_send:
                String phone = ed_phone.getText().toString();
                // The phone format is checked only before sending a code; registration only
                // requires the phone to be non-empty.
                if (StringTools.isPhoneSimple(phone)) {
                    sendCode(phone);
                } else {
                    RMToastUtils.showToast("请输入正确的手机号");
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_exhibitor;
    }

    /**
     * Inner class, so its callbacks update the activity's tv_send directly.
     */
    private class TimeCount extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        private TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Set on every tick; the first tick comes as soon as start is called, so the button is
            // locked at once.
            tv_send.setClickable(false);
            // Integer division truncates, e.g. 42 500 ms remaining shows 42.
            tv_send.setText((millisUntilFinished / 1000) + "s重新发送");
        }

        @Override
        public void onFinish() {
            // Restores the label and makes it clickable again so another code can be requested.
            tv_send.setText("重新获取");
            tv_send.setClickable(true);
        }
    }
}
