/*
 * Lets the user pay an existing order with WeChat or Alipay and then opens the success screen.
 * initData reads the order id, price and order number from the launching intent, sets up the
 * WeChat API and registers this activity as a WeChat pay listener. The pay button asks the server
 * through ShopDataObtainer for signed payment data for that order id and hands it to the chosen
 * SDK. An Alipay result comes back as a message to PayHandler, a WeChat success through
 * onPaySuccess, and both pass the three order values plus a pay-type flag to PaySuccessActivity
 * before finishing. onDestroy detaches the API and unregisters the listener.
 */
package com.zenrarex.ricky.uav.show.activity.shop;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.model.shop.AliPayBean;
import com.zenrarex.ricky.uav.show.model.shop.AlipayResult;
import com.zenrarex.ricky.uav.show.model.shop.WechatPayBean;
import com.zenrarex.ricky.uav.show.network.ShopDataObtainer;
import com.zenrarex.ricky.uav.show.util.AppUtils;
import com.zenrarex.ricky.uav.show.util.alipay.AliPayHelper;
import com.zenrarex.ricky.uav.show.util.wechat.IWeChatPayListener;
import com.zenrarex.ricky.uav.show.util.wechat.WeChatHelper;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.melmerex.www.base.BaseActivity;
import com.melmerex.www.base.http.ApiException;
import com.melmerex.www.base.http.RMObserver;
import com.melmerex.www.utils.RMToastUtils;

import java.lang.ref.WeakReference;
import java.util.Map;

public class PayOrderActivity extends BaseActivity implements IWeChatPayListener {

    //微信开放平台应用id
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.cb_alipay)
    CheckBox cb_alipay;
    @BindView(R.id.cb_wechat)
    CheckBox cb_wechat;

    //微信api接口
    private IWXAPI api;

    //订单id
    private long id;
    //商品价格
    private String mPrice;
    /**
     * Order number taken from the intent; it is never shown here, only forwarded to
     * PaySuccessActivity.
     */
    private String mOrderNum;

    @Override
    protected void initData() {

        id = getIntent().getLongExtra("id", 0);
        mPrice = getIntent().getStringExtra("productPrice");
        mOrderNum = getIntent().getStringExtra("orderNum");

        //初始化微信api接口
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp(WECHAT_APP_ID);
        // Registering this listener lets WeChatHelper call onPaySuccess; onDestroy undoes it with
        // unregister.
        WeChatHelper.get().register(this, 3);
    }

    @Override
    protected void initView() {
        // The price is shown exactly as received, without the currency sign that the success
        // screen adds.
        tv_price.setText(mPrice);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != api) {
            api.detach();
            api = null;
        }
        WeChatHelper.get().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_order;
    }

    /**
     * Holds the activity only through a weak reference, so a payment result that arrives after the
     * screen is gone does not keep it in memory; such a message is dropped.
     */
    private static class PayHandler extends Handler {

        WeakReference<PayOrderActivity> weakReference;

        private PayHandler(PayOrderActivity payOrderActivity) {
            weakReference = new WeakReference<>(payOrderActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Only what == 1 is handled; any other message code is ignored.
            switch (msg.what) {
                //支付宝支付结果
                case 1:{
                    PayOrderActivity activity = weakReference.get();
                    if (activity == null) {
                        break;
                    }
                    // msg.obj must be a String-to-String map, which AlipayResult reads the status
                    // from.
                    AlipayResult alipayResult = new AlipayResult((Map<String, String>) msg.obj);
                    String resultStatus = alipayResult.getResultStatus();
                    // "9000" opens the success screen, "6001" shows the cancel toast, and any
                    // other status, null included, shows the generic failure toast.
                    if (TextUtils.equals(resultStatus, "9000")) {

                        RMToastUtils.showToast("支付成功");
                        Intent intent = new Intent();
                        intent.putExtra("id", activity.id);
                        intent.putExtra("productPrice", activity.mPrice);
                        intent.putExtra("orderNum", activity.mOrderNum);
                        // entryType 1 makes PaySuccessActivity show Alipay as the payment method.
                        intent.putExtra("entryType", 1);
                        intent.setClass(activity, PaySuccessActivity.class);
                        activity.startActivity(intent);
                        // Finishing here means pressing back on the success screen does not return
                        // to this payment page.
                        activity.finish();

                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        RMToastUtils.showToast("您已取消支付");
                    } else {
                        RMToastUtils.showToast("支付失败，请稍后再试");
                    }
                    break;}
            }
        }
    }

    /**
     * Shows the loading dialog and requests signed Alipay data for the order id. On success it
     * passes the notify URL, the biz content serialized to JSON with Gson, and a new PayHandler
     * for this attempt to AliPayHelper.
     */
    private void getAliPayInfo(){
        showLoadingDialog();
        ShopDataObtainer.aliPaySign(mContext, id).subscribe(new RMObserver<AliPayBean>() {
            @Override
            protected void onError(ApiException e) {
                // Only the dialog is closed here.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(AliPayBean aliPayBean) {
                AliPayHelper.startPay(PayOrderActivity.this, aliPayBean.getNotifyUrl(), new Gson().toJson(aliPayBean.getBizContent()), new PayHandler(PayOrderActivity.this));
                // The dialog is hidden only after startPay has returned.
                hideLoadingDialog();
            }
        });
    }

    /**
     * Requests signed WeChat data for the order id and builds a PayReq from it, hiding the loading
     * dialog in both callbacks.
     */
    private void getWechatPayInfo(){
        showLoadingDialog();
        ShopDataObtainer.wechatPaySign(mContext, id).subscribe(new RMObserver<WechatPayBean>() {
            @Override
            protected void onError(ApiException e) {
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(WechatPayBean wechatPayBean) {
                // If onDestroy has already cleared api, the request is dropped but the dialog is
                // still hidden.
                if (null != api) {
                    final PayReq req = new PayReq();
                    req.appId = WECHAT_APP_ID;
                    req.partnerId = wechatPayBean.getPartnerId();
                    req.prepayId = wechatPayBean.getPrePayId();
                    req.nonceStr = wechatPayBean.getNonceStr();
                    // This value is fixed here rather than taken from the server response; every
                    // other field comes from wechatPayBean except appId.
                    req.packageValue = "Sign=WXPay";
                    req.timeStamp = wechatPayBean.getTimeStamp();
                    req.sign = wechatPayBean.getSign();
                    api.sendReq(req);
                }
                hideLoadingDialog();
            }
        });
    }

    /**
     * Same extras as the Alipay success path, but entryType 0 marks the payment as WeChat.
     */
    @Override
    public void onPaySuccess() {
        RMToastUtils.showToast("支付成功");
        Intent intent = new Intent();
        intent.putExtra("id", id);
        intent.putExtra("productPrice", mPrice);
        intent.putExtra("orderNum", mOrderNum);
        intent.putExtra("entryType", 0);
        intent.setClass(mContext, PaySuccessActivity.class);
        startActivity(intent);
        finish();
    }

    @OnClick({R.id.iv_back, R.id.rl_alipay, R.id.rl_wechat, R.id.btn_pay})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.iv_back:{
                onBackPressed();
                break;}
            // The two rows act as a radio group: selecting one row checks its box and unchecks the
            // other.
            case R.id.rl_alipay:{
                cb_alipay.setChecked(true);
                cb_wechat.setChecked(false);
                break;}
            case R.id.rl_wechat:{
                cb_alipay.setChecked(false);
                cb_wechat.setChecked(true);
                break;}
            case R.id.btn_pay:{
                // WeChat wins if both boxes are checked; if neither is checked, pressing pay does
                // nothing. Each branch first checks by package name that the app is installed
                // before asking for signed data.
                if(cb_wechat.isChecked()){
                    if(AppUtils.isAPPInstall(mContext,"com.tencent.mm")){
                        getWechatPayInfo();
                    }else{
                        RMToastUtils.showToast("请暂未安装微信");
                    }
                }else if(cb_alipay.isChecked()){
                    if(AppUtils.isAPPInstall(mContext,"com.eg.android.AlipayGphone")){
                        getAliPayInfo();
                    }else{
                        RMToastUtils.showToast("请暂未安装支付宝");
                    }
                }
                break;}
            default:
                break;
        }
    }
}
