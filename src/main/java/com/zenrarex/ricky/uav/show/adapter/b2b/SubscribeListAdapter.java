/*
 * Binds appointment records into list rows, with two layouts chosen by the type given at
 * construction. Types 0 and 1 show the booth address, a status badge and a hint line. Any other
 * type hides the booth and shows coloured "reason" and "product category" lines instead. The
 * record's order type decides which user info supplies the logo and the second tag. Taps on the
 * status badge go to the adapter's child-click listener.
 */
package com.zenrarex.ricky.uav.show.adapter.b2b;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.http.HttpUrls;
import com.zenrarex.ricky.uav.show.model.b2b.SubscribeBean;

public class SubscribeListAdapter extends BaseQuickAdapter<SubscribeBean, BaseViewHolder> {

    private Activity activity;
    /**
     * Fixed for the adapter's lifetime and selects the layout branch for every row. 0 and 1 pick
     * the booth layout; any other value picks the review layout.
     */
    private int type;

    public SubscribeListAdapter(Activity activity, int type) {
        super(R.layout.item_subscribe_list);
        this.activity = activity;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, SubscribeBean item) {
        View llHolder = helper.getView(R.id.item_holder);
        ImageView ivLogo = helper.getView(R.id.item_logo);
        TextView tvCompany = helper.getView(R.id.item_company);
        TextView tvTag1 = helper.getView(R.id.item_tag_1);
        TextView tvTag2 = helper.getView(R.id.item_tag_2);
        LinearLayout llBooth = helper.getView(R.id.ll_booth);
        TextView tvBooth = helper.getView(R.id.item_booth);
        TextView tvTime = helper.getView(R.id.item_time);
        TextView tvStatus = helper.getView(R.id.item_status);
        TextView tvHint = helper.getView(R.id.item_hint);
        LinearLayout llExamine = helper.getView(R.id.ll_examine);
        TextView tvReason = helper.getView(R.id.item_reason);
        TextView tvProductType = helper.getView(R.id.item_productType);
        // Only the last row shows the holder view. With five items, position 4 shows it and
        // positions 0 to 3 hide it, and this runs on every bind because rows are recycled.
        llHolder.setVisibility(helper.getAdapterPosition()==getItemCount()-1?View.VISIBLE:View.GONE);
        tvCompany.setText(item.getBusiness_title());
        // Order types 3 and 4 read from the subscribed user info; every other order type reads
        // from the subscribed person info.
        if (item.getOrder_type() == 3 || item.getOrder_type() == 4) {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                Glide.with(activity)
                        .load(HttpUrls.URL_ROOT + item.getSubscribeUserInfo().getImage())
                        .apply(new RequestOptions()
                                .error(R.drawable.icon_picture_error))
                        .into(ivLogo);
            }
            tvTag1.setText("展商");
            // A supply-demand type of 1 picks the first label; any other value, including 0, picks
            // the second.
            tvTag2.setText(item.getSubscribeUserInfo().getSupply_demand_type() == 1 ? "采购商" : "供应商");
        } else {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                Glide.with(activity)
                        .load(HttpUrls.URL_ROOT + item.getSubscribePersonUserInfo().getImage())
                        .apply(new RequestOptions()
                                .error(R.drawable.icon_picture_error))
                        .into(ivLogo);
            }
            tvTag1.setText("专业观众");
            tvTag2.setText(item.getSubscribePersonUserInfo().getSupply_demand_type() == 1 ? "采购商" : "供应商");
        }
        // Both branches set visibility because a recycled row may still carry the previous
        // record's state.
        if (item.getSubscribeInfo() != null) {
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(item.getSubscribeInfo().getSubscribe_date() + "  " + item.getSubscribeInfo().getSubscribe_startTime() + "-" + item.getSubscribeInfo().getSubscribe_endTime());
        }else {
            tvTime.setVisibility(View.GONE);
        }
        if (type == 0 || type == 1) {
            llBooth.setVisibility(View.VISIBLE);
            tvBooth.setText(item.getAddress());
            // Status 0, 1 and -1 each have their own text and colour, and any other value falls
            // through to the last label. The same mapping repeats in the other branch, except for
            // the text of status 0.
            if (item.getStatus() == 0) {
                tvStatus.setText("预约中");
                tvStatus.setBackgroundResource(R.drawable.corner_4_bg_52b2e9);
            } else if (item.getStatus() == 1) {
                tvStatus.setText("预约成功");
                tvStatus.setBackgroundResource(R.drawable.corner_4_bg_e9ad52);
            } else if (item.getStatus() == -1) {
                tvStatus.setText("取消预约");
                tvStatus.setBackgroundResource(R.drawable.corner_4_bg_888888);
            } else {
                tvStatus.setText("拒绝预约");
                tvStatus.setBackgroundResource(R.drawable.corner_4_bg_e03e50);
            }
            tvHint.setVisibility(View.VISIBLE);
            llExamine.setVisibility(View.GONE);
            // The hint line shows the record's reason directly, while the review block is hidden.
            tvHint.setText(item.getReason());
        } else {
            llBooth.setVisibility(View.GONE);
            if (item.getStatus() == 0) {
                tvStatus.setText("预约审核");
                tvStatus.setBackgroundResource(R.drawable.corner_4_bg_52b2e9);
            } else if (item.getStatus() == 1) {
                tvStatus.setText("预约成功");
                tvStatus.setBackgroundResource(R.drawable.corner_4_bg_e9ad52);
            } else if (item.getStatus() == -1) {
                tvStatus.setText("取消预约");
                tvStatus.setBackgroundResource(R.drawable.corner_4_bg_888888);
            } else {
                tvStatus.setText("拒绝预约");
                tvStatus.setBackgroundResource(R.drawable.corner_4_bg_e03e50);
            }
            tvHint.setVisibility(View.GONE);
            llExamine.setVisibility(View.VISIBLE);
            // The span covers characters 0 to 5, which is exactly the five-character label with
            // its colon, so only the label is drawn in dark grey and the reason keeps the view's
            // own colour.
            SpannableString reason = new SpannableString("预约理由：" + item.getReason());
            reason.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")),0,5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvReason.setText(reason);
            StringBuilder stringBuilder = new StringBuilder();
            // Each entry is preceded by the separator. For ["A", "B"] the builder holds "、A、B",
            // which becomes "A、B" below. An empty list leaves the builder empty, and only the
            // label is shown.
            for (String temp : item.getProductTypeList()) {
                stringBuilder.append("、");
                stringBuilder.append(temp);
            }
            // drop the leading separator
            SpannableString productType = new SpannableString("预约产品及服务类别：" + (stringBuilder.length() > 0 ? stringBuilder.substring(1) : ""));
            // Characters 0 to 10 are exactly the ten-character label with its colon, so the
            // category names after it keep the default colour.
            productType.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")),0,10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvProductType.setText(productType);
        }
        // Registers the status badge so taps on it reach the child-click listener set on this
        // adapter.
        helper.addOnClickListener(R.id.item_status);
    }
}
