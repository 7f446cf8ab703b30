/*
 * Shows the refund status and details for one order. The order id comes from the launching intent,
 * and every onResume refetches the order detail through ShopDataObtainer, so returning from a new
 * application filed in RefundApplyActivity shows the updated state. The fetched bean is stored in
 * mBean, and updateUI maps its refund status code to an icon, a status text and a timestamp. It
 * shows the refusal reason and the reapply entry only for refused or failed refunds, and it
 * rebuilds the product list. The loading dialog opened in initData is closed at the end of
 * updateUI or when the fetch fails.
 */
package com.zenrarex.ricky.uav.show.activity.shop;

import android.content.Intent;
import android.view.LayoutInflater;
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
import com.zenrarex.ricky.uav.show.activity.WebActivity;
import com.zenrarex.ricky.uav.show.http.HttpUrls;
import com.zenrarex.ricky.uav.show.model.shop.OrderDetailBean;
import com.zenrarex.ricky.uav.show.network.ShopDataObtainer;
import com.zenrarex.ricky.uav.show.weight.WordAlignTextView;
import com.melmerex.www.base.BaseActivity;
import com.melmerex.www.base.http.ApiException;
import com.melmerex.www.base.http.RMObserver;
import com.melmerex.www.utils.DisplayUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RefundDetailActivity extends BaseActivity {

    @BindView(R.id.iv_status)
    ImageView iv_status;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.ll_refuseCause)
    LinearLayout ll_refuseCause;
    @BindView(R.id.tv_refuseCause)
    WordAlignTextView tv_refuseCause;
    @BindView(R.id.tv_again)
    TextView tv_again;
    @BindView(R.id.ll_product)
    LinearLayout ll_product;
    @BindView(R.id.tv_cause)
    TextView tv_cause;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_applyTime)
    TextView tv_applyTime;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_message)
    WordAlignTextView tv_message;

    /**
     * Latest fetched order detail. It is replaced on every successful fetch, and updateUI does
     * nothing while it is null.
     */
    private OrderDetailBean mBean;

    /**
     * Order id from the "id" extra, or 0 if the extra is absent. It is reused when launching a new
     * refund application.
     */
    private long id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_refund_detail;
    }

    @Override
    protected void initData() {
        // The dialog is opened once here, but the fetch runs in onResume, so the dialog is closed
        // by updateUI or by the error callback.
        showLoadingDialog();
        id = getIntent().getLongExtra("id", 0);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume keeps the status current after returning from
        // RefundApplyActivity or from WebActivity.
        getOrderDetail();
    }

    private void updateUI() {
        if (mBean == null) return;
        int status = mBean.getOrderInfo().getIsRefund();
        // 1 pending, 2 agreed, 3 refused, 4 refunded, 5 failed
        switch (status) {
            case 1:
                iv_status.setImageResource(R.drawable.icon_order_status_5);
                tv_status.setText("请等待商家处理");
                // refundUpdateTime is treated as epoch milliseconds and formatted in the device's
                // default time zone.
                tv_time.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        .format(new Date(mBean.getOrderInfo().getRefundUpdateTime())));
                ll_refuseCause.setVisibility(View.GONE);
                tv_again.setVisibility(View.GONE);
                break;
            case 2:
                iv_status.setImageResource(R.drawable.icon_order_status_6);
                tv_status.setText("商家已同意退款");
                tv_time.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        .format(new Date(mBean.getOrderInfo().getRefundUpdateTime())));
                ll_refuseCause.setVisibility(View.GONE);
                tv_again.setVisibility(View.GONE);
                break;
            case 3:
                iv_status.setImageResource(R.drawable.icon_order_status_7);
                tv_status.setText("商家拒绝退款");
                tv_time.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        .format(new Date(mBean.getOrderInfo().getRefundUpdateTime())));
                // Only the refused (3) and failed (5) states show the refusal reason and the
                // reapply entry; the other states hide both.
                ll_refuseCause.setVisibility(View.VISIBLE);
                tv_refuseCause.setText(mBean.getOrderInfo().getRefundRefuseReason());
                tv_again.setVisibility(View.VISIBLE);
                break;
            case 4:
                iv_status.setImageResource(R.drawable.icon_order_status_8);
                tv_status.setText("已退款");
                tv_time.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        .format(new Date(mBean.getOrderInfo().getRefundUpdateTime())));
                ll_refuseCause.setVisibility(View.GONE);
                tv_again.setVisibility(View.GONE);
                break;
            case 5:
                iv_status.setImageResource(R.drawable.icon_order_status_9);
                tv_status.setText("退款失败");
                tv_time.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        .format(new Date(mBean.getOrderInfo().getRefundUpdateTime())));
                ll_refuseCause.setVisibility(View.VISIBLE);
                tv_refuseCause.setText(mBean.getOrderInfo().getRefundRefuseReason());
                tv_again.setVisibility(View.VISIBLE);
                break;
        }
        // A status outside 1–5 matches no case and leaves the status views as they were, while the
        // product list and the fields below are still filled.
        ll_product.removeAllViews();
        for (OrderDetailBean.OrderProductBean item : mBean.getProductList()) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_product, null);
            // These locals shadow the bound fields inside the loop only. The tv_price write after
            // the loop goes to the field.
            ImageView iv_logo = view.findViewById(R.id.item_logo);
            TextView tv_name = view.findViewById(R.id.item_name);
            TextView tv_price = view.findViewById(R.id.item_price);
            TextView tv_count = view.findViewById(R.id.item_count);
            // Glide.with throws for a finishing or destroyed activity, so only the image load is
            // skipped in that case.
            if (!isFinishing() && !isDestroyed()) {
                Glide.with(mContext).load(HttpUrls.URL_ROOT + item.getImage())
                        .apply(new RequestOptions().transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(DisplayUtils.dp2px(5)))).error(R.drawable.icon_picture_error))
                        .into(iv_logo);
            }
            tv_name.setText(item.getTitle());
            tv_price.setText("¥" + item.getPrice());
            tv_count.setText("×" + item.getNum());
            ll_product.addView(view);
        }
        tv_cause.setText(mBean.getOrderInfo().getRefundReason());
        tv_price.setText("¥" + mBean.getOrderInfo().getTotalPrice());
        // refundTime is the application time, shown apart from the refundUpdateTime used in the
        // status header.
        tv_applyTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date(mBean.getOrderInfo().getRefundTime())));
        tv_num.setText(mBean.getOrderInfo().getRefundNum());
        tv_message.setText(mBean.getOrderInfo().getRefundExplain());
        // The dialog is hidden only after every view has been filled from mBean.
        hideLoadingDialog();
    }

    private void getOrderDetail() {
        // On success the bean is stored first, because updateUI reads only mBean and takes no
        // argument.
        ShopDataObtainer.getOrderDetail(mContext, id).subscribe(new RMObserver<OrderDetailBean>() {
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

    @OnClick({R.id.iv_back, R.id.tv_service, R.id.tv_again})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            // Opens a new refund application for the same order id. When the user comes back,
            // onResume refetches the order and shows its new state.
            case R.id.tv_again:
                Intent intent2 = new Intent();
                intent2.putExtra("id", id);
                intent2.setClass(mContext, RefundApplyActivity.class);
                startActivity(intent2);
                break;
            case R.id.tv_service:
                // Opens WebActivity with a fixed page address passed under the "url" extra.
                Intent intent = new Intent();
                intent.putExtra("url", "https://wo.lulukefu.com/index/index/home?visiter_id=&visiter_name=&avatar=&business_id=4&groupid=0&special=6&theme=7571f9");
                intent.setClass(mContext, WebActivity.class);
                startActivity(intent);
                break;
        }
    }
}
