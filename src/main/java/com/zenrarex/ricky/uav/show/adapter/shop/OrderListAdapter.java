/*
 * Shows orders in item_order_list rows. Each row has a block of product lines, the amount paid, a
 * status label and three action buttons. convert rebuilds the product block from scratch on every
 * bind, then sets the label, button text and visibility from the numeric order status. The three
 * buttons are registered as child clicks, so the host handles the taps through the adapter's
 * child-click listener. The Activity passed in inflates the product lines and scopes the Glide
 * image loads.
 */
package com.zenrarex.ricky.uav.show.adapter.shop;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.http.HttpUrls;
import com.zenrarex.ricky.uav.show.model.shop.OrderListBean;
import com.melmerex.www.utils.DisplayUtils;

/**
 * 功能：订单列表
 */
public class OrderListAdapter extends BaseQuickAdapter<OrderListBean.OrderBean, BaseViewHolder> {
    private Activity activity;

    public OrderListAdapter(Activity activity) {
        super(R.layout.item_order_list);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.OrderBean entryModel) {

        TextView item_status = helper.getView(R.id.item_status);
        LinearLayout item_product = helper.getView(R.id.item_product);
        TextView item_realPay = helper.getView(R.id.item_realPay);
        TextView item_button_1 = helper.getView(R.id.item_button_1);
        TextView item_button_2 = helper.getView(R.id.item_button_2);
        TextView item_button_3 = helper.getView(R.id.item_button_3);

        // 商品信息
        item_product.removeAllViews();
        // Rows are recycled, so the old product views are removed above before one
        // item_order_product view is inflated and appended per product. An empty product list
        // leaves the block empty.
        for (OrderListBean.OrderProduct product : entryModel.getProductList()) {
            View itemProduct = LayoutInflater.from(activity).inflate(R.layout.item_order_product, null);
            ImageView item_logo = itemProduct.findViewById(R.id.item_logo);
            TextView item_name = itemProduct.findViewById(R.id.item_name);
            TextView item_price = itemProduct.findViewById(R.id.item_price);
            TextView item_count = itemProduct.findViewById(R.id.item_count);
            // Glide.with rejects an Activity that is already destroyed, so the image load is
            // skipped while the Activity is finishing or gone. The text fields are still filled.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                // The image path is appended to URL_ROOT. The image is center-cropped first and
                // then given 5dp rounded corners, and icon_picture_error is shown if the load
                // fails.
                Glide.with(activity).load(HttpUrls.URL_ROOT + product.getImage()).apply(new RequestOptions()
                        .transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(DisplayUtils.dp2px(5.0F))))
                        .error(R.drawable.icon_picture_error)).into(item_logo);
            }
            item_name.setText(product.getTitle());
            item_price.setText("¥" + product.getPrice());
            // For a product with num 2 and price 9.9, the line reads ×2 and ¥9.9.
            item_count.setText("×" + product.getNum());
            item_product.addView(itemProduct);
        }

        // 实付款
        item_realPay.setText("实付款 ¥" + entryModel.getTotalPrice());

        // 订单状态
        switch (entryModel.getStatus()) {
            // Each status sets all three buttons to VISIBLE or GONE, because a recycled row may
            // still show buttons from another order. For example, status 1 shows 待付款 with 去付款 and
            // 取消订单, and hides button 3.
            case 1: // 待付款
                item_status.setText("待付款");
                item_button_1.setVisibility(View.VISIBLE);
                item_button_2.setVisibility(View.VISIBLE);
                item_button_3.setVisibility(View.GONE);
                item_button_1.setText("去付款");
                item_button_2.setText("取消订单");
                break;
            case 2: // 待发货
                item_status.setText("待发货");
                item_button_1.setVisibility(View.GONE);
                item_button_2.setVisibility(View.GONE);
                item_button_3.setVisibility(View.VISIBLE);
                item_button_3.setText("申请售后");
                break;
            // This is the only status that shows all three buttons: 确认收货, 查看物流 and 申请售后.
            case 3: // 已发货
                item_status.setText("已发货");
                item_button_1.setVisibility(View.VISIBLE);
                item_button_2.setVisibility(View.VISIBLE);
                item_button_3.setVisibility(View.VISIBLE);
                item_button_1.setText("确认收货");
                item_button_2.setText("查看物流");
                item_button_3.setText("申请售后");
                break;
            case 4: // 已完成
                item_status.setText("已完成");
                item_button_1.setVisibility(View.GONE);
                item_button_2.setVisibility(View.VISIBLE);
                item_button_3.setVisibility(View.VISIBLE);
                item_button_2.setText("删除订单");
                item_button_3.setText("申请售后");
                break;
            case 5: // 已取消
                item_status.setText("已取消");
                item_button_1.setVisibility(View.GONE);
                item_button_2.setVisibility(View.VISIBLE);
                item_button_3.setVisibility(View.GONE);
                item_button_2.setText("删除订单");
                break;
            case 6: // 交易关闭
                item_status.setText("交易关闭");
                item_button_1.setVisibility(View.GONE);
                item_button_2.setVisibility(View.VISIBLE);
                item_button_3.setVisibility(View.GONE);
                item_button_2.setText("删除订单");
                break;
            default:
                break;
        }

        // A child click reports only the button id. The same id carries different text by status:
        // button 2 is 取消订单 at status 1, 查看物流 at 3, and 删除订单 at 4 to 6. So the handler must also
        // read the order status to tell the actions apart.
        helper.addOnClickListener(R.id.item_button_1);
        helper.addOnClickListener(R.id.item_button_2);
        helper.addOnClickListener(R.id.item_button_3);
    }
}
