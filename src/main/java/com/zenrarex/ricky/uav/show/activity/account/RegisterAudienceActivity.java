/*
 * Registers an audience account from a name, phone, optional ID card, password and SMS code, with
 * a chosen user type. Clicks on back, register and send reach onClick through the generated
 * binding. Send checks the phone format and then requests a code. Register runs userRegister's
 * field checks and then submits. mTimeCount is built in initData and cleared in onDestroy. After a
 * code is sent it counts down 60 seconds, and during that time the send label shows the seconds
 * left and ignores clicks. On success the returned user info and the typed password are stored
 * through UserEntry, and the page closes.
 */
package com.zenrarex.ricky.uav.show.activity.account;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.model.UserAccountBean;
import com.zenrarex.ricky.uav.show.network.LoginDataObtainer;
import com.zenrarex.ricky.uav.show.util.StringTools;
import com.zenrarex.ricky.uav.show.util.UserEntry;
import com.melmerex.www.base.BaseActivity;
import com.melmerex.www.base.http.ApiException;
import com.melmerex.www.base.http.RMObserver;
import com.melmerex.www.utils.RMToastUtils;

public class RegisterAudienceActivity extends BaseActivity {

    @BindView(R.id.ed_name)
    EditText ed_name;
    @BindView(R.id.ed_phone)
    EditText ed_phone;
    @BindView(R.id.ed_card)
    EditText ed_card;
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
    @BindView(R.id.radioButton_1)
    RadioButton mRadioButton;
    @BindView(R.id.radioGroup)
    RadioGroup mRadioGroup;
    /**
     * Holds 0 or 1 and is sent unchanged to userRegister; the radio group listener sets it.
     */
    private int userType;

    @Override
    protected void initData() {
        // 60 000 ms in all, with a tick every 1 000 ms, so the send label counts down from about
        // 60 s in one-second steps.
        mTimeCount = new TimeCount(60 * 1000, 1000);
    }

    @Override
    protected void initView() {
        // The listener is attached after this default check, so userType keeps its initial 0
        // (audience) until the user changes the selection.
        mRadioButton.setChecked(true);
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // 0 普通观众, 1 专业观众
            userType = checkedId == R.id.radioButton_1 ? 0 : 1;
        });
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

    private void userRegister() {
        // Texts are read as typed, without trimming, so a field holding only spaces counts as
        // non-empty in the checks below.
        String userName = ed_name.getText().toString();
        String userPhone = ed_phone.getText().toString();
        String idCard = ed_card.getText().toString();
        String password = ed_password.getText().toString();
        String confirm = ed_confirm.getText().toString();
        String smscode = ed_code.getText().toString();
        // Checks run in field order and stop at the first failure, so each tap shows at most one
        // toast.
        if (userName.isEmpty()) {
            RMToastUtils.showToast("请输入姓名");
            return;
        }
        if (userPhone.isEmpty()) {
            RMToastUtils.showToast("请输入电话号");
            return;
        }
        // The ID card is optional: empty passes, and otherwise only the length is checked. For
        // example, 17 characters shows the format error and 18 characters of any kind pass.
        if (!idCard.isEmpty() && idCard.length() != 18) {
            RMToastUtils.showToast("身份证号格式错误");
            return;
        }

        if (password.isEmpty()) {
            RMToastUtils.showToast("请输入密码");
            return;
        }

        // Only length is checked: "abcdef" (6) passes, "abcde" (5) is rejected.
        if (password.length() < 6) {
            RMToastUtils.showToast("密码至少6位");
            return;
        }
        if (confirm.isEmpty()) {
            RMToastUtils.showToast("请输入确认密码");
            return;
        }
        // Equality is compared only after both fields are non-empty, so a missing confirmation
        // gets its own message first.
        if (!password.equals(confirm)) {
            RMToastUtils.showToast("俩次密码输入不一致");
            return;
        }

        if (smscode.isEmpty()) {
            RMToastUtils.showToast("请输入验证码");
            return;
        }

        // Both callbacks below hide the dialog, so it stays up only while the request is pending.
        showLoadingDialog();
        LoginDataObtainer
                .userRegister(mContext, userName, password, idCard, userPhone, smscode, userType)
                .subscribe(new RMObserver<UserAccountBean>() {
            @Override
            protected void onError(ApiException e) {
                RMToastUtils.showToast("注册失败");
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(UserAccountBean bean) {
                // 修改本地保存帐号
                UserEntry.updateUserInfo(bean.getUserInfo());
                // Stores the locally typed password, captured by the anonymous observer because
                // the local is effectively final.
                UserEntry.setUserPsd(password);

                RMToastUtils.showToast("注册成功，请登录");
                hideLoadingDialog();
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
                userRegister();
                break;
            case R.id.tv_send:
                String phone = ed_phone.getText().toString();
                // The phone format is checked only on this path; registration itself only requires
                // the phone to be non-empty.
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
        return R.layout.activity_register_audience;
    }

    /**
     * Inner class, so its callbacks reach the activity's tv_send directly; it runs on the timer
     * set up in initData.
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
            // Set on every tick; CountDownTimer delivers a first tick as soon as start is called,
            // so the button is locked right away.
            tv_send.setClickable(false);
            // Integer division truncates, e.g. 42 500 ms remaining shows 42 followed by the label
            // text.
            tv_send.setText((millisUntilFinished / 1000) + "s重新发送");
        }

        @Override
        public void onFinish() {
            tv_send.setText("重新获取");
            // Makes the send label clickable again so another code can be requested.
            tv_send.setClickable(true);
        }
    }
}
