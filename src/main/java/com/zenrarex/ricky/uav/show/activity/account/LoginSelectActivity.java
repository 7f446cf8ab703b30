/*
 * Switches one screen between a login form and a forgotten-password form and sends each form's
 * fields through LoginDataObtainer. A successful login stores the user info, the typed password
 * and the logged-in flag in UserEntry, then closes the screen. A successful reset returns to the
 * login form with the phone already filled in. The resend label is driven by a 60-second
 * TimeCount. sendCode starts it, and onDestroy cancels and clears it.
 */
package com.zenrarex.ricky.uav.show.activity.account;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.model.UserAccountBean;
import com.zenrarex.ricky.uav.show.network.LoginDataObtainer;
import com.zenrarex.ricky.uav.show.util.UserEntry;
import com.melmerex.www.base.BaseActivity;
import com.melmerex.www.base.http.ApiException;
import com.melmerex.www.base.http.RMObserver;
import com.melmerex.www.utils.RMToastUtils;

/**
 * 登录页面：手机号加密码登录，通往观众注册和展商注册，并在同一页面内找回密码。
 * Started with plain startActivity from every login gate; it finishes after a successful login.
 */
public class LoginSelectActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_title;
    private View ll_login;
    private EditText ed_phone;
    private EditText ed_password;

    private View ll_forget;
    private EditText ed_forgetPhone;
    private EditText ed_forgetCode;
    private EditText ed_newPassword;
    private TextView tv_send;

    /**
     * Locks tv_send while it counts. It is null after onDestroy, and sendCode's late callback
     * checks for that.
     */
    private TimeCount mTimeCount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_select;
    }

    @Override
    protected void initData() {
        tv_title = findViewById(R.id.tv_title);
        ll_login = findViewById(R.id.ll_login);
        ed_phone = findViewById(R.id.ed_phone);
        ed_password = findViewById(R.id.ed_password);
        ll_forget = findViewById(R.id.ll_forget);
        ed_forgetPhone = findViewById(R.id.ed_forgetPhone);
        ed_forgetCode = findViewById(R.id.ed_forgetCode);
        ed_newPassword = findViewById(R.id.ed_newPassword);
        tv_send = findViewById(R.id.tv_send);
        // Runs 60 * 1000 ms with a tick every 1000 ms. Integer division in onTick shows, for
        // example, 59998 ms as "59s重新发送".
        mTimeCount = new TimeCount(60 * 1000, 1000);
    }

    @Override
    protected void initView() {
        // The buttons of both forms share one listener, and onClick dispatches them by view id.
        int[] ids = {R.id.iv_back, R.id.btn_login, R.id.tv_forget, R.id.tv_registerAudience,
                R.id.tv_registerExhibitor, R.id.tv_send, R.id.btn_reset};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from writing to tv_send after the screen is gone.
        // Nulling the field makes a code response that arrives later skip starting the timer.
        if (mTimeCount != null) {
            mTimeCount.cancel();
            mTimeCount = null;
        }
    }

    /**
     * true shows the forgotten-password form, false the login form.
     */
    private void showForget(boolean forget) {
        // Both layouts stay in the view tree, and only their visibility flips. The field contents
        // therefore survive the switch.
        tv_title.setText(forget ? "忘记密码" : "登录");
        ll_forget.setVisibility(forget ? View.VISIBLE : View.GONE);
        ll_login.setVisibility(forget ? View.GONE : View.VISIBLE);
    }

    private void userLogin() {
        // Phone and password are sent exactly as typed, with no local check for empty fields. The
        // server decides whether they are valid.
        String phone = ed_phone.getText().toString();
        String password = ed_password.getText().toString();
        showLoadingDialog();
        LoginDataObtainer.userLogin(mContext, phone, password).subscribe(new RMObserver<UserAccountBean>() {
            @Override
            protected void onError(ApiException e) {
                // RMObserver has already shown the server's message.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(UserAccountBean bean) {
                // Only the nested user info is stored, not the whole response bean.
                UserEntry.updateUserInfo(bean.getUserInfo());
                // The typed password is kept for the local check in ModifyPhoneOrPwdActivity.
                UserEntry.setUserPsd(password);
                UserEntry.setUserLogin(true);
                hideLoadingDialog();
                // Closing returns to whichever screen started the login.
                finish();
            }
        });
    }

    private void sendCode(String phone) {
        // Errors are ignored, so the countdown starts only after the server accepts the request.
        // If the request fails, the label stays tappable so the user can retry.
        LoginDataObtainer.getSmsCode(mContext, phone, "resetpwd").subscribe(new RMObserver<String>() {
            @Override
            public void onSuccess(String message) {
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

    private void resetPassword() {
        // Reads the forgot-password fields, which are separate from the login form's phone and
        // password fields.
        String phone = ed_forgetPhone.getText().toString();
        String code = ed_forgetCode.getText().toString();
        String password = ed_newPassword.getText().toString();
        showLoadingDialog();
        LoginDataObtainer.forgetPassword(mContext, phone, code, password).subscribe(new RMObserver<String>() {
            @Override
            protected void onError(ApiException e) {
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String s) {
                RMToastUtils.showToast("密码已重置，请登录");
                hideLoadingDialog();
                // Back on the login form with the phone filled in.
                ed_phone.setText(phone);
                showForget(false);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // From the forgotten-password form, back returns to the login form.
        if (ll_forget.getVisibility() == View.VISIBLE) {
            showForget(false);
        } else {
            // Back leaves by finish, closing only this screen.
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btn_login:
                userLogin();
                break;
            case R.id.tv_forget:
                showForget(true);
                break;
            case R.id.tv_registerAudience:
                startActivity(RegisterAudienceActivity.class);
                break;
            case R.id.tv_registerExhibitor:
                startActivity(RegisterExhibitorActivity.class);
                break;
            case R.id.tv_send:
                // The code goes to the phone typed in the forgot-password form, not the one in the
                // login form.
                sendCode(ed_forgetPhone.getText().toString());
                break;
            case R.id.btn_reset:
                resetPassword();
                break;
            default:
                break;
        }
    }

    /**
     * As an inner class, it writes to tv_send directly. While it runs, the label is not clickable,
     * which blocks repeated code requests.
     */
    private class TimeCount extends CountDownTimer {
        private TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Setting clickable on every tick keeps the label locked for the whole minute.
            tv_send.setClickable(false);
            tv_send.setText((millisUntilFinished / 1000) + "s重新发送");
        }

        @Override
        public void onFinish() {
            // Unlocks the label so another code can be requested.
            tv_send.setText("重新获取");
            tv_send.setClickable(true);
        }
    }
}
