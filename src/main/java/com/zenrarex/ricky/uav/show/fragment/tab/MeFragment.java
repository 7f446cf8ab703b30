/*
 * Shows the "me" tab: the logged-in user's avatar, name and phone, an authorization badge loaded
 * from the server, and buttons that open account, order and help screens or log out. onResume, and
 * setUserVisibleHint with true, both refresh the profile from UserEntry and request the personal
 * center data, so the tab reloads each time it is shown. The badge text written by that response
 * also decides where a click on the badge leads. Logging out clears the session through UserEntry
 * and broadcasts a jump to tab 0.
 */
package com.zenrarex.ricky.uav.show.fragment.tab;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.activity.MyAnswerActivity;
import com.zenrarex.ricky.uav.show.activity.MyCollectActivity;
import com.zenrarex.ricky.uav.show.activity.MyQuestionsActivity;
import com.zenrarex.ricky.uav.show.activity.WebActivity;
import com.zenrarex.ricky.uav.show.activity.account.AccountSafeActivity;
import com.zenrarex.ricky.uav.show.activity.account.PrivacyActivity;
import com.zenrarex.ricky.uav.show.activity.account.SettingActivity;
import com.zenrarex.ricky.uav.show.activity.b2b.NormalPersonalCenterActivity;
import com.zenrarex.ricky.uav.show.activity.b2b.ProfessionalCenterActivity;
import com.zenrarex.ricky.uav.show.activity.b2b.RegisterSuccessActivity;
import com.zenrarex.ricky.uav.show.activity.shop.AddressListActivity;
import com.zenrarex.ricky.uav.show.activity.shop.OrderCenterActivity;
import com.zenrarex.ricky.uav.show.http.HttpUrls;
import com.zenrarex.ricky.uav.show.model.b2b.PersonalCenterBean;
import com.zenrarex.ricky.uav.show.network.BTOBDataObtainer;
import com.zenrarex.ricky.uav.show.util.StringTools;
import com.zenrarex.ricky.uav.show.util.UserEntry;
import com.melmerex.www.base.BaseFragment;
import com.melmerex.www.base.http.ApiException;
import com.melmerex.www.base.http.RMObserver;
import com.melmerex.www.utils.DisplayUtils;
import com.melmerex.www.utils.RMToastUtils;

/**
 * 我的
 */
public class MeFragment extends BaseFragment {

    @BindView(R.id.iv_avatar)
    ImageView iv_avatar;
    @BindView(R.id.tv_name)
    TextView  tv_name;
    @BindView(R.id.tv_phone)
    TextView  tv_phone;

    /**
     * Made visible by the first successful personal center response in getPersonalCenter.
     */
    @BindView(R.id.ll_authorize)
    LinearLayout ll_authorize;
    @BindView(R.id.iv_authorize)
    ImageView    iv_authorize;
    @BindView(R.id.tv_authorize)
    TextView     tv_authorize;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_me;
    }

    /**
     * initData and initView are empty; all loading happens from onResume and setUserVisibleHint.
     */
    @Override
    public void initData() {

    }

    @Override
    public void initView() {
    }

    /**
     * Reads UserEntry again on every resume, so values changed elsewhere show up when the user
     * returns to this tab.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateUserInfo();
        getPersonalCenter();
    }

    /**
     * Covers switching to this tab inside a pager, where onResume need not run again; a true hint
     * runs the same two refreshes, a false hint does nothing extra.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            updateUserInfo();
            getPersonalCenter();
        }
    }

    /**
     * Does nothing when logged out, so the views keep whatever they last showed.
     */
    private void updateUserInfo() {
        if (!UserEntry.isUserLogin()) {
            return;
        }
        // Glide is skipped when the activity is finishing; on a load error the default avatar
        // drawable is shown. The image is cropped to fill the view, then its corners are rounded
        // by 99 dp converted to pixels.
        if (!isActivityFinished()) {
            Glide.with(activity)
                    .load(UserEntry.getUserAvatar())
                    .apply(new RequestOptions().error(R.drawable.icon_default_avatar).transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(DisplayUtils.dp2px(99)))))
                    .into(iv_avatar);
        }
        // 更新 昵称
        tv_name.setText(UserEntry.getUserName());
        // 更新 手机号
        tv_phone.setText("手机号：" + StringTools.formatPhone(UserEntry.getUserPhone()));
    }

    /**
     * Logged-out users skip the request, so ll_authorize keeps its previous state. Errors are
     * ignored.
     */
    private void getPersonalCenter() {
        if (!UserEntry.isUserLogin()) {
            return;
        }
        BTOBDataObtainer.getPersonalCenter(activity).subscribe(new RMObserver<PersonalCenterBean>() {
            @Override
            protected void onError(ApiException e) {
            }

            @Override
            public void onSuccess(PersonalCenterBean response) {
                ll_authorize.setVisibility(View.VISIBLE);
                // Status 1 shows the yellow badge with the text "已认证"; any other value shows the
                // white badge with "未认证". That text is read back in onClick.
                if (response.getCompanyInfo().getStatus() == 1) {
                    iv_authorize.setImageResource(R.drawable.icon_me_authorize_yellow);
                    tv_authorize.setText("已认证");
                    tv_authorize.setTextColor(Color.parseColor("#FDC948"));
                } else {
                    iv_authorize.setImageResource(R.drawable.icon_me_authorize_white);
                    tv_authorize.setText("未认证");
                    tv_authorize.setTextColor(Color.WHITE);
                }
            }
        });
    }

    @OnClick({R.id.tv_setting, R.id.ll_authorize,
                     R.id.iv_button_1, R.id.iv_button_2, R.id.iv_button_3, R.id.iv_button_4, R.id.iv_button_5,
                     R.id.iv_button_6, R.id.iv_button_7, R.id.iv_button_8, R.id.iv_button_9})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_authorize:
                // The choice depends on the text set in getPersonalCenter: "已认证" opens
                // RegisterSuccessActivity; otherwise user type 1 opens ProfessionalCenterActivity
                // and any other type NormalPersonalCenterActivity. Example: status 0 with type 1
                // leads to ProfessionalCenterActivity.
                if (tv_authorize.getText().toString().equals("已认证")) {
                    startActivity(RegisterSuccessActivity.class);
                } else if (UserEntry.getUserType() == 1) {
                    startActivity(ProfessionalCenterActivity.class);
                } else {
                    startActivity(NormalPersonalCenterActivity.class);
                }
                break;
            case R.id.iv_button_1: // 我的订单
                startActivity(OrderCenterActivity.class);
                break;
            case R.id.iv_button_2: // 我的地址
                startActivity(AddressListActivity.class);
                break;
            case R.id.iv_button_3: // 我的收藏
                startActivity(MyCollectActivity.class);
                break;
            case R.id.iv_button_4: // 我的回答
                startActivity(MyAnswerActivity.class);
                break;
            case R.id.iv_button_5: // 我的问题
                startActivity(MyQuestionsActivity.class);
                break;
            case R.id.iv_button_6: // 账户安全
                startActivity(AccountSafeActivity.class);
                break;
            case R.id.iv_button_7: // 隐私条款
                startActivity(PrivacyActivity.class);
                break;
            case R.id.iv_button_8: { // 在线
                Intent intent = new Intent();
                // The customer service address goes to WebActivity in the "url" extra, the same
                // key HomeFragment uses.
                intent.putExtra("url", HttpUrls.URL_ONLINE_CUSTOMER_SERVICE);
                intent.setClass(activity, WebActivity.class);
                startActivity(intent);
            }
            break;
            case R.id.iv_button_9: // 退出登录
                // Logout runs only from the positive button, and Cancel just dismisses. The
                // broadcast uses the same action as HomeFragment's tab jumps, with tabPosition 0.
                new AlertDialog.Builder(activity)
                        .setTitle("您确认要退出登录吗？")
                        .setPositiveButton("退出登录", (dialogInterface, i) -> {
                            // The session is cleared first, so it is already gone when the tab
                            // jump is requested and the toast shown.
                            UserEntry.userLoginOut();

                            Intent intent = new Intent();
                            intent.setAction("action.jump.homepage.tab");
                            intent.putExtra("tabPosition", 0);
                            activity.sendBroadcast(intent);
                            RMToastUtils.showToast("已退出登录");
                            dialogInterface.dismiss();
                        })
                        .setNegativeButton("取消", (dialogInterface, i) -> dialogInterface.dismiss())
                        .create().show();
                break;
            case R.id.tv_setting: // 设置
                startActivity(SettingActivity.class);
                break;
        }
    }
}
