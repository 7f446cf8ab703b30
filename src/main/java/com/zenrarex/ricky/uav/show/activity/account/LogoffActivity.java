/*
 * Runs account deletion as a two-step page: step 1 shows the stored phone and the agreement link,
 * and Next switches to step 2, starts a 60-second resend countdown and requests an SMS code. The
 * entered code is then submitted; on success the user is logged out, the account-safety page is
 * closed, a broadcast asks for home tab 0 and this page finishes. The inner TimeCount drives the
 * tv_timer label and whether it can be clicked. mTimeCount is shared between onClick, the SMS
 * callbacks and onDestroy, which cancels and nulls it.
 */
package com.zenrarex.ricky.uav.show.activity.account;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.activity.WebActivity;
import com.zenrarex.ricky.uav.show.http.HttpUrls;
import com.zenrarex.ricky.uav.show.network.LoginDataObtainer;
import com.zenrarex.ricky.uav.show.util.StringTools;
import com.zenrarex.ricky.uav.show.util.UserEntry;
import com.melmerex.www.base.BaseActivity;
import com.melmerex.www.base.RMActivityManager;
import com.melmerex.www.base.http.ApiException;
import com.melmerex.www.base.http.RMObserver;
import com.melmerex.www.utils.RMToastUtils;

/**
 * 用户注销中转页面
 */
public class LogoffActivity extends BaseActivity {

    @BindView(R.id.tv_phone)
    TextView tv_phone;//原手机号

    @BindView(R.id.rl_step_1)
    RelativeLayout rl_step_1;//步骤-1

    @BindView(R.id.rl_step_2)
    RelativeLayout rl_step_2;//步骤-2

    @BindView(R.id.tv_smsPhone)
    TextView tv_smsPhone;//验证码手机号

    @BindView(R.id.ed_code)
    EditText ed_code;//验证码

    @BindView(R.id.tv_timer)
    TextView tv_timer;//验证码倒计时

    /**
     * Created fresh on each Next click, so it is null before the first step 2 and again after
     * onDestroy; the SMS callbacks check for null for that reason.
     */
    private TimeCount mTimeCount;//计数

    @Override
    protected void initData() {
        // Both labels show the same stored phone through StringTools.formatPhone, and every
        // sendCode call here also uses this stored number rather than anything typed.
        tv_phone.setText(StringTools.formatPhone(UserEntry.getUserPhone()));
        tv_smsPhone.setText(StringTools.formatPhone(UserEntry.getUserPhone()));
    }

    @Override
    protected void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_logoff;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from writing to views of a destroyed page, and nulling makes a
        // late onSuccess from sendCode skip its restart.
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

        // RMObserver shows the error. A failed send ends the countdown the caller started, so the
        // code can be asked for again at once.
        LoginDataObtainer.getSmsCode(mContext, phone, "freedom").subscribe(new RMObserver<String>() {
            @Override
            protected void onError(ApiException e) {
                if (mTimeCount != null) {
                    mTimeCount.cancel();
                    // onFinish is called by hand because CountDownTimer.cancel does not run it; it
                    // puts back the retry text and makes tv_timer clickable again.
                    mTimeCount.onFinish();
                }
            }

            @Override
            public void onSuccess(String s) {
                // CountDownTimer.start restarts from the full 60 seconds, so a successful send
                // resets the countdown begun in onClick. mTimeCount is null once the page is
                // destroyed.
                if (mTimeCount != null) {
                    mTimeCount.start();
                }
            }
        });
    }

    /**
     * 用户注销
     *
     * @param verifyCode 验证码
     */
    private void userLogoff(String verifyCode) {
        // The dialog is hidden in both callbacks, so either outcome of the request clears it.
        showLoadingDialog();
        LoginDataObtainer.userLogoff(mContext, verifyCode).subscribe(new RMObserver<String>() {
            @Override
            protected void onError(ApiException e) {
                RMToastUtils.showToast("注销失败");
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String s) {
                RMToastUtils.showToast("账号已注销");
                UserEntry.userLoginOut();//退出登录
                RMActivityManager.getInstance().finishActivity(AccountSafeActivity.class);//返回顶层页面

                Intent intent = new Intent();
                intent.setAction("action.jump.homepage.tab");
                intent.putExtra("tabPosition", 0);//跳转至首页
                sendBroadcast(intent);
                hideLoadingDialog();
                finish();
            }
        });
    }

    /**
     * 查看注销协议
     */
    private void seeAgreement() {
        Intent intent = new Intent();
        intent.putExtra("url", HttpUrls.URL_AGREEMENT_LOGOFF);
        intent.setClass(mContext, WebActivity.class);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Back only leaves the page from step 1; from step 2 it clears the typed code and returns
        // to step 1, while a running countdown keeps going until the next Next click cancels it.
        if (rl_step_1.getVisibility() == View.VISIBLE) {
            finish();
        } else {
            ed_code.setText("");
            rl_step_1.setVisibility(View.VISIBLE);
            rl_step_2.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.iv_back, R.id.tv_next, R.id.tv_timer, R.id.tv_cancel, R.id.tv_agreement, R.id.btn_logoff})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_cancel:
                onBackPressed();
                break;
            case R.id.tv_next:
                rl_step_1.setVisibility(View.GONE);
                rl_step_2.setVisibility(View.VISIBLE);

                // 60000 ms in total with a tick every 1000 ms, so the label counts down in whole
                // seconds. A countdown still running from an earlier step 2 is stopped first.
                if (mTimeCount != null) {
                    mTimeCount.cancel();
                }
                mTimeCount = new TimeCount(60000, 1000);
                mTimeCount.start();
                sendCode(UserEntry.getUserPhone());
                break;
            case R.id.tv_timer:
                // Restarts the existing timer instead of creating one, so it relies on mTimeCount
                // having been set by an earlier Next click.
                mTimeCount.start();
                sendCode(UserEntry.getUserPhone());
                break;
            case R.id.tv_agreement:
                seeAgreement();
                break;
            case R.id.btn_logoff:
                // Only the length is checked: fewer than five characters, e.g. "1234", gets a
                // toast and no request, while "12345" or longer is sent as typed.
                if (ed_code.getText().length() < 5) {
                    RMToastUtils.showToast("请输入正确的验证码");
                } else {
                    userLogoff(ed_code.getText().toString());
                }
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
            // Disabling on every tick keeps the label from being clicked mid-countdown until
            // onFinish re-enables it; integer division shows whole seconds, e.g. 42750 ms left
            // reads "42s".
            tv_timer.setClickable(false);
            tv_timer.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            tv_timer.setText("重新获取");
            tv_timer.setClickable(true);
        }
    }

}
