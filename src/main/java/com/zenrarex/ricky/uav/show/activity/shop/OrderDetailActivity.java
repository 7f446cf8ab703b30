/*
 * Shows one shop order, fetched by the id from the launching intent, and lets the user act on it
 * according to its status. Each onResume reloads the order through getOrderDetail, which stores
 * the reply in mBean and calls updateUI to set view visibility by status and rebuild the product
 * rows. Clicks go through onClick. Cancel, confirm-receipt and delete pass through a confirmation
 * dialog to operationOrder, while payment and after-sales open other screens with the id. An
 * address picked on another screen comes back through onActivityResult to changeOrderAddress. Each
 * successful change ends in a reload, or in closing the screen after a delete.
 */
package com.zenrarex.ricky.uav.show.activity.shop;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.constant.GlobalData;
import com.zenrarex.ricky.uav.show.http.HttpUrls;
import com.zenrarex.ricky.uav.show.model.shop.AddressListBean;
import com.zenrarex.ricky.uav.show.model.shop.OrderDetailBean;
import com.zenrarex.ricky.uav.show.network.ShopDataObtainer;
import com.melmerex.www.base.BaseActivity;
import com.melmerex.www.base.http.ApiException;
import com.melmerex.www.base.http.RMObserver;
import com.melmerex.www.utils.DisplayUtils;
import com.melmerex.www.utils.RMToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class OrderDetailActivity extends BaseActivity {

    @BindView(R.id.iv_status)
    ImageView iv_status;
    @BindView(R.id.tv_status)       //状态
    TextView tv_status;

    @BindView(R.id.tv_userName)
    TextView tv_userName;
    @BindView(R.id.tv_userPhone)
    TextView tv_userPhone;
    @BindView(R.id.tv_editAddress)
    TextView tv_editAddress;
    @BindView(R.id.tv_userAddress)
    TextView tv_userAddress;

    @BindView(R.id.ll_product)
    LinearLayout ll_product;
    @BindView(R.id.tv_freight)
    TextView tv_freight;    //运费
    @BindView(R.id.ed_message)
    EditText ed_message;
    @BindView(R.id.tv_message)
    TextView tv_message;    //买家留言
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_allPrice_1)
    TextView tv_allPrice_1;     //订单总价


    @BindView(R.id.tv_orderNum)
    TextView tv_orderNum;   //订单编号
    @BindView(R.id.tv_createTime)
    TextView tv_createTime;  //创建时间


    @BindView(R.id.tv_payTime)
    TextView tv_payTime;    //支付时间
    @BindView(R.id.rl_payTime)
    RelativeLayout rl_payTime;
    @BindView(R.id.tv_allPrice_2)
    TextView tv_allPrice_2;

    @BindView(R.id.rl_bottom_noPay)
    RelativeLayout rl_bottom_noPay;     //底部  未付款
    @BindView(R.id.tv_cancelOrder)
    TextView tv_cancelOrder;        //取消订单
    @BindView(R.id.tv_receipt)
    TextView tv_receipt;        //确认收货
    @BindView(R.id.tv_deleteOrder)
    TextView tv_deleteOrder;
    @BindView(R.id.tv_service)      //售后/查看售后
    TextView tv_service;

    /**
     * Order id from the intent extra "id", 0 if the extra is absent; it is sent with every request
     * and passed on to the pay and refund screens.
     */
    private long id;
    /**
     * Last order loaded by getOrderDetail, null until the first load succeeds. updateUI and the
     * address success path check for null, while the pay and service clicks and onActivityResult
     * expect it to be loaded already.
     */
    private OrderDetailBean mBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initData() {
        // The loading dialog is shown here and again by getOrderDetail from onResume; updateUI or
        // the load error path hides it.
        showLoadingDialog();
        id = getIntent().getLongExtra("id", 0);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume also refreshes the status after the user returns from the pay,
        // refund or address screens.
        getOrderDetail();
    }

    private void updateUI() {
        // Nothing is drawn until an order has loaded.
        if (mBean == null) {
            return;
        }
        //设置订单状态
        switch (mBean.getOrderInfo().getStatus()) {
            case "1":
                iv_status.setImageResource(R.drawable.icon_order_status_1);
                tv_status.setText("等待买家付款");
                tv_editAddress.setVisibility(View.VISIBLE);
                tv_message.setVisibility(View.GONE);
                // Only status 1 shows the buyer message in an editable field; every other listed
                // status shows it read-only in tv_message.
                ed_message.setVisibility(View.VISIBLE);
                ed_message.setText(mBean.getOrderInfo().getMessage());
                rl_payTime.setVisibility(View.GONE);
                rl_bottom_noPay.setVisibility(View.VISIBLE);
                tv_cancelOrder.setVisibility(View.GONE);
                tv_receipt.setVisibility(View.GONE);
                tv_deleteOrder.setVisibility(View.GONE);
                tv_service.setVisibility(View.GONE);
                break;
            case "2":
                iv_status.setImageResource(R.drawable.icon_order_status_2);
                tv_status.setText("买家已付款");
                tv_editAddress.setVisibility(View.GONE);
                tv_message.setVisibility(View.VISIBLE);
                ed_message.setVisibility(View.GONE);
                tv_message.setText(mBean.getOrderInfo().getMessage());
                rl_payTime.setVisibility(View.VISIBLE);
                rl_bottom_noPay.setVisibility(View.GONE);
                tv_cancelOrder.setVisibility(View.GONE);
                tv_receipt.setVisibility(View.GONE);
                tv_deleteOrder.setVisibility(View.GONE);
                tv_service.setVisibility(View.VISIBLE);
                break;
            case "3":
                iv_status.setImageResource(R.drawable.icon_order_status_3);
                tv_status.setText("待收货");
                tv_editAddress.setVisibility(View.GONE);
                tv_message.setVisibility(View.VISIBLE);
                ed_message.setVisibility(View.GONE);
                tv_message.setText(mBean.getOrderInfo().getMessage());
                rl_payTime.setVisibility(View.VISIBLE);
                rl_bottom_noPay.setVisibility(View.GONE);
                tv_cancelOrder.setVisibility(View.GONE);
                tv_receipt.setVisibility(View.VISIBLE);
                tv_deleteOrder.setVisibility(View.GONE);
                tv_service.setVisibility(View.GONE);
                break;
            case "4":
                iv_status.setImageResource(R.drawable.icon_order_status_4);
                tv_status.setText("交易完成");
                tv_editAddress.setVisibility(View.GONE);
                tv_message.setVisibility(View.VISIBLE);
                ed_message.setVisibility(View.GONE);
                tv_message.setText(mBean.getOrderInfo().getMessage());
                rl_payTime.setVisibility(View.VISIBLE);
                rl_bottom_noPay.setVisibility(View.GONE);
                tv_cancelOrder.setVisibility(View.GONE);
                tv_receipt.setVisibility(View.GONE);
                tv_deleteOrder.setVisibility(View.VISIBLE);
                tv_service.setVisibility(View.GONE);
                break;
            case "5":
                iv_status.setImageResource(R.drawable.icon_order_status_4);
                tv_status.setText("交易取消");
                tv_editAddress.setVisibility(View.GONE);
                tv_message.setVisibility(View.VISIBLE);
                ed_message.setVisibility(View.GONE);
                tv_message.setText(mBean.getOrderInfo().getMessage());
                rl_payTime.setVisibility(View.VISIBLE);
                rl_bottom_noPay.setVisibility(View.GONE);
                tv_cancelOrder.setVisibility(View.GONE);
                tv_receipt.setVisibility(View.GONE);
                tv_deleteOrder.setVisibility(View.VISIBLE);
                tv_service.setVisibility(View.GONE);
                break;
            case "6":
                iv_status.setImageResource(R.drawable.icon_order_status_4);
                tv_status.setText("交易关闭");
                tv_editAddress.setVisibility(View.GONE);
                tv_message.setVisibility(View.VISIBLE);
                ed_message.setVisibility(View.GONE);
                tv_message.setText(mBean.getOrderInfo().getMessage());
                rl_payTime.setVisibility(View.VISIBLE);
                rl_bottom_noPay.setVisibility(View.GONE);
                tv_cancelOrder.setVisibility(View.GONE);
                tv_receipt.setVisibility(View.GONE);
                tv_deleteOrder.setVisibility(View.VISIBLE);
                tv_service.setVisibility(View.GONE);
                break;
        }
        //用户信息
        tv_userName.setText(mBean.getOrderInfo().getConsigneeName());
        tv_userPhone.setText(mBean.getOrderInfo().getConsigneePhone());
        tv_userAddress.setText(mBean.getOrderInfo().getConsigneeAddress());
        //商品
        ll_product.removeAllViews();
        View view;
        ImageView item_logo;
        TextView item_name;
        TextView item_price;
        TextView item_count;
        for (OrderDetailBean.OrderProductBean bean : mBean.getProductList()) {
            // Inflating with a null parent drops the row root's layout parameters, so addView
            // gives it the LinearLayout defaults.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_order_product, null);
            item_logo = view.findViewById(R.id.item_logo);
            item_name = view.findViewById(R.id.item_name);
            item_price = view.findViewById(R.id.item_price);
            item_count = view.findViewById(R.id.item_count);
            // A reply can arrive after the screen has closed, so image loads are skipped once the
            // activity is finishing or destroyed; the row text is still set.
            if (!isFinishing() && !isDestroyed()) {
                Glide.with(mContext)
                        .load(HttpUrls.URL_ROOT + bean.getImage())
                        .apply(new RequestOptions()
                                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(DisplayUtils.dp2px(5.0F))))
                                .error(R.drawable.icon_picture_error))
                        .into(item_logo);
            }
            item_name.setText(bean.getTitle());
            // Values are printed as returned, without number formatting: price 99.5 and num 2 show
            // as ¥99.5 and ×2.
            item_price.setText("¥" + bean.getPrice());
            item_count.setText("×" + bean.getNum());
            ll_product.addView(view);
        }
        //费用
        tv_freight.setText("¥" + mBean.getOrderInfo().getFreight());
        // All three price fields show the order total; freight has its own field.
        tv_price.setText("¥" + mBean.getOrderInfo().getTotalPrice());
        tv_allPrice_1.setText("¥" + mBean.getOrderInfo().getTotalPrice());
        tv_allPrice_2.setText("¥" + mBean.getOrderInfo().getTotalPrice());
        //订单编号
        tv_orderNum.setText(mBean.getOrderInfo().getOrderNum());
        // Times are epoch milliseconds formatted in the device's default time zone, with two
        // spaces between date and time. payTime is formatted for every status, though rl_payTime
        // hides it for status 1.
        tv_createTime.setText(new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss").format(new Date(mBean.getOrderInfo().getCreateTime())));
        tv_payTime.setText(new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss").format(new Date(mBean.getOrderInfo().getPayTime())));

        // The dialog is hidden only after every view has been filled.
        hideLoadingDialog();
    }

    @OnClick({R.id.iv_back, R.id.tv_editAddress, R.id.tv_pay, R.id.tv_cancelOrder, R.id.tv_receipt, R.id.tv_deleteOrder, R.id.tv_service})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_editAddress:
                // The chosen address comes back through onActivityResult.
                Intent intent = new Intent();
                intent.setClass(mContext, SelectAddressActivity.class);
                startActivityForResult(intent, GlobalData.SELECT_ADDRESS);
                break;
            case R.id.tv_pay:
                // The pay screen gets the id, order number and total; when the user comes back,
                // onResume reloads the order.
                intent = new Intent();
                intent.putExtra("id", id);
                intent.putExtra("orderNum", mBean.getOrderInfo().getOrderNum());
                intent.putExtra("productPrice", mBean.getOrderInfo().getTotalPrice());
                intent.setClass(mContext, PayOrderActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_cancelOrder:
                // The third argument is the operation type that operationOrder sends to the
                // server.
                confirmOperation("您确认要取消订单吗？", "确认", "cancel");
                break;
            case R.id.tv_receipt:
                confirmOperation("您确认已收到商品吗？", "确认", "confirm");
                break;
            case R.id.tv_deleteOrder:
                confirmOperation("您确认要删除订单吗？", "删除", "delete");
                break;
            case R.id.tv_service:
                // isRefund 0 opens a new refund request, and any other value opens the existing
                // refund's details; both screens get only the order id.
                if (mBean.getOrderInfo().getIsRefund() == 0) {  //未退款
                    intent = new Intent();
                    intent.putExtra("id", id);
                    intent.setClass(mContext, RefundApplyActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent();
                    intent.putExtra("id", id);
                    intent.setClass(mContext, RefundDetailActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * On success the whole bean is replaced and redrawn; on error, mBean and the views keep their
     * previous content.
     */
    private void getOrderDetail() {
        showLoadingDialog();
        ShopDataObtainer.getOrderDetail(mContext, id)
                .subscribe(new RMObserver<OrderDetailBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(OrderDetailBean bean) {
                        mBean = bean;
                        updateUI();
                    }
                });
    }

    /**
     * Sends the chosen address id for this order. On success the consignee fields in mBean are set
     * at once, and the order is then reloaded so the server's copy replaces them.
     */
    private void changeOrderAddress(AddressListBean.AddressBean bean) {
        showLoadingDialog();
        ShopDataObtainer.changeOrderAddress(mContext, id, bean.getId())
                .subscribe(new RMObserver<String>() {
                    @Override
                    protected void onError(ApiException e) {
                        RMToastUtils.showToast("修改失败");
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (mBean == null) {
                            RMToastUtils.showToast("修改失败");
                            return;
                        }
                        mBean.getOrderInfo().setConsigneeName(bean.getUser_name());
                        mBean.getOrderInfo().setConsigneePhone(bean.getPhone());
                        mBean.getOrderInfo().setConsigneeAddress(bean.getAddress());
                        getOrderDetail();
                    }
                });
    }

    /**
     * Asks with title and, once the positive button is pressed, runs operationOrder(type).
     */
    private void confirmOperation(String title, String positive, String type) {
        new AlertDialog
                .Builder(mContext)
                .setTitle(title)
                .setPositiveButton(positive, (dialogInterface, i) -> {
                    // The request is asynchronous, so the dialog closes without waiting for its
                    // result.
                    operationOrder(type);
                    dialogInterface.dismiss();
                })
                .setNegativeButton("取消", (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                })
                .create()
                .show();
    }

    /**
     * type is "cancel", "confirm" or "delete". Each gets its own toast, then the order is reloaded
     * to show the new status; a deleted order can no longer be loaded, so the screen closes
     * instead.
     */
    private void operationOrder(String type) {
        ShopDataObtainer.operationOrder(mContext, id, type)
                .subscribe(new RMObserver<String>() {
                    @Override
                    protected void onError(ApiException e) {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String s) {
                        // A type other than the three known ones gets no toast but still leads to
                        // a reload.
                        if ("cancel".equals(type)) {
                            RMToastUtils.showToast("订单已取消");
                        } else if ("delete".equals(type)) {
                            RMToastUtils.showToast("订单已删除");
                            finish();
                            return;
                        } else if ("confirm".equals(type)) {
                            RMToastUtils.showToast("收货成功");
                        }
                        getOrderDetail();
                        hideLoadingDialog();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code, not the request code, is compared with SELECT_ADDRESS, so the address
        // screen must return that value as its result code; the address arrives as the
        // serializable extra "entryModel".
        if (resultCode == GlobalData.SELECT_ADDRESS && data != null) {
            AddressListBean.AddressBean bean = (AddressListBean.AddressBean) data.getSerializableExtra("entryModel");
            if (bean != null) {
                // Picking the address the order already has sends no request.
                if (bean.getId() != mBean.getOrderInfo().getAddressId()) {
                    changeOrderAddress(bean);
                }
            }
        }
    }
}
