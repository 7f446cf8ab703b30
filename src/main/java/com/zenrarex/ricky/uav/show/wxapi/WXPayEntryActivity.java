package com.zenrarex.ricky.uav.show.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zenrarex.ricky.uav.show.constant.PluginConfig;
import com.zenrarex.ricky.uav.show.util.wechat.WeChatHelper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.melmerex.www.utils.RMToastUtils;

/**
 * WeChat delivers the pay response here (package and name fixed by WeChat). A paid order is
 * passed on through WeChatHelper; the screen shows nothing and closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, PluginConfig.WX_ID);
        // An intent WeChat did not send gets no callback, so the screen closes here.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // 0 paid, -2 cancelled by the user, anything else failed.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                WeChatHelper.get().notifyPaySuccess();
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                RMToastUtils.showToast("您已取消支付");
            } else {
                RMToastUtils.showToast("支付失败，请稍后再试");
            }
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (api != null) {
            api.detach();
            api = null;
        }
    }
}
