/*
 * Shows the signed-in user's formatted phone number and sends each of its four tappable rows
 * either to back navigation or to another screen. It keeps no state besides the phone label, which
 * onResume refreshes from UserEntry.
 */
package com.zenrarex.ricky.uav.show.activity.account;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.util.StringTools;
import com.zenrarex.ricky.uav.show.util.UserEntry;
import com.melmerex.www.base.BaseActivity;

/**
 * 账户安全：修改手机号、修改密码和注销账号的入口。LogoffActivity closes this screen by class after a
 * successful log-off.
 */
public class AccountSafeActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_phone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_safe;
    }

    @Override
    protected void initData() {
        tv_phone = findViewById(R.id.tv_phone);
    }

    @Override
    protected void initView() {
        // All four views share this activity as their listener, and onClick tells them apart by
        // id, so an id added here also needs a case there.
        int[] ids = {R.id.iv_back, R.id.rl_modifyPhone, R.id.rl_modifyPwd, R.id.rl_logoff};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every return, in case the phone was changed meanwhile.
        tv_phone.setText(StringTools.formatPhone(UserEntry.getUserPhone()));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.rl_modifyPhone:
                // entryType 0 shows the phone form, 1 the password form.
                startActivity(new Intent(mContext, ModifyPhoneOrPwdActivity.class).putExtra("entryType", 0));
                break;
            // Opens the same screen as the phone row, and entryType 1 selects the password form
            // instead.
            case R.id.rl_modifyPwd:
                startActivity(new Intent(mContext, ModifyPhoneOrPwdActivity.class).putExtra("entryType", 1));
                break;
            case R.id.rl_logoff:
                // LogoffActivity is started with no extras.
                startActivity(LogoffActivity.class);
                break;
            // Only the four ids registered in initView reach this switch, so default is never
            // taken by them.
            default:
                break;
        }
    }
}
