/*
 * Shows a receipt for a finished payment, using the order id, price, order number and pay-type
 * flag that PayOrderActivity puts in the intent. The displayed time is the moment the screen is
 * built and does not come from the intent. Its buttons go back, open the order detail for this
 * order, or return to the home tab of MainActivity.
 */
package com.zenrarex.ricky.uav.show.activity.shop;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.activity.MainActivity;
import com.melmerex.www.base.BaseActivity;
import com.melmerex.www.base.RMActivityManager;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PaySuccessActivity extends BaseActivity {

    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_payWay)
    TextView tv_payWay;

    //订单id
    private long orderId;
    //商品价格
    private String mPrice;
    //订单编号
    private String mOrderNum;

    //0：微信支付，1：支付宝
    private int mPayType;

    @Override
    protected void initData() {
        // Defaults to 0 when absent; it is passed on to OrderDetailActivity under the same "id"
        // key.
        orderId = getIntent().getLongExtra("id", 0);
        mPrice = getIntent().getStringExtra("productPrice");
        mOrderNum = getIntent().getStringExtra("orderNum");
        // A missing extra also gives 0, so the receipt then names WeChat as the method.
        mPayType = getIntent().getIntExtra("entryType", 0);
    }

    @Override
    protected void initView() {
        tv_price.setText("¥" + mPrice);
        tv_num.setText("订单编号：" + mOrderNum);
        // Formatted with the device's default time zone, with two spaces between the date and the
        // time.
        tv_time.setText("下单时间：" + new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss").format(new Date(System.currentTimeMillis())));
        // Any value other than 0 is shown as Alipay.
        tv_payWay.setText("支付方式：" + (mPayType == 0 ? "微信支付" : "支付宝支付"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @OnClick({R.id.iv_back, R.id.btn_seeOrder, R.id.btn_homepage})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back: {
                onBackPressed();
                break;
            }
            case R.id.btn_seeOrder: {
                // Any already open OrderDetailActivity is finished first, so the newly started one
                // for this order replaces it.
                RMActivityManager.getInstance().finishActivity(OrderDetailActivity.class);
                Intent intent = new Intent();
                intent.putExtra("id", orderId);
                intent.setClass(mContext, OrderDetailActivity.class);
                startActivity(intent);
                finish();
                break;
            }
            case R.id.btn_homepage: {
                Intent intent = new Intent();
                intent.putExtra("tabPosition", 0);
                // The broadcast asks listeners for tab 0 on this action. CLEAR_TOP then brings
                // back an existing MainActivity in the task and closes the screens above it.
                intent.setAction("action.jump.homepage.tab");
                sendBroadcast(intent);
                Intent intent1 = new Intent();
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent1.setClass(mContext, MainActivity.class);
                startActivity(intent1);
                finish();
                break;
            }
            default:
                break;
        }
    }
}
