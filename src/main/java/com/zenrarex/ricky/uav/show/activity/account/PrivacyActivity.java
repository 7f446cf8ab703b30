/*
 * Lists three agreements; tapping a row opens WebActivity with that agreement's URL in the url
 * extra, and the back icon calls onBackPressed.
 */
package com.zenrarex.ricky.uav.show.activity.account;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.activity.WebActivity;
import com.zenrarex.ricky.uav.show.http.HttpUrls;
import com.melmerex.www.base.BaseActivity;

/**
 * 隐私协议列表页面
 */
public class PrivacyActivity extends BaseActivity {
    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy;
    }



    @OnClick({R.id.iv_back, R.id.rl_agreement_1, R.id.rl_agreement_2, R.id.rl_agreement_3})
    public void onClick(View view) {
        // One Intent is shared by all cases; the three rows differ only in which HttpUrls constant
        // goes into the url extra.
        Intent intent = new Intent();

        switch (view.getId()) {
            case R.id.iv_back:
                // Back goes through onBackPressed, so it behaves like the system back key.
                onBackPressed();
                break;
            case R.id.rl_agreement_1:
                intent.putExtra("url", HttpUrls.URL_AGREEMENT_USER);
                intent.setClass(mContext, WebActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_agreement_2:
                intent.putExtra("url", HttpUrls.URL_AGREEMENT_PRIVACY);
                intent.setClass(mContext, WebActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_agreement_3:
                // The same logoff agreement URL that LogoffActivity opens from its agreement link.
                intent.putExtra("url", HttpUrls.URL_AGREEMENT_LOGOFF);
                intent.setClass(mContext, WebActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

}
