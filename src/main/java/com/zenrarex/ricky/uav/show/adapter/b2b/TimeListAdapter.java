/*
 * Lists bookable time slots and highlights the one chosen. The chosen index lives in a public
 * field that the caller sets before refreshing the list. The selected row gets a blue background,
 * white text and a ticked icon. Unselected rows use dark text when the slot can be used and light
 * grey text when it cannot.
 */
package com.zenrarex.ricky.uav.show.adapter.b2b;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.model.b2b.SubscribeBean;

public class TimeListAdapter extends BaseQuickAdapter<SubscribeBean.SubscribeTimeBean, BaseViewHolder> {

    /**
     * -1 means nothing is selected. The value is compared with the holder's adapter position, so a
     * caller must store a position on that same basis and refresh the list itself after changing
     * it.
     */
    public int selectPosition = -1;

    public TimeListAdapter() {
        super(R.layout.item_time_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubscribeBean.SubscribeTimeBean item) {
        LinearLayout llContainer = helper.getView(R.id.item_container);
        ImageView ivSelect = helper.getView(R.id.item_selector);
        TextView tvTime = helper.getView(R.id.item_time);
        // Selection is checked before usability, so a slot that cannot be used still shows the
        // selected style if its position is stored here.
        if (selectPosition == helper.getAdapterPosition()) {
            ivSelect.setImageResource(R.drawable.icon_personal_center_select);
            tvTime.setTextColor(Color.WHITE);
            llContainer.setBackgroundResource(R.color.blue_2d4798);
        } else {
            if (item.isCanUsed()) {
                tvTime.setTextColor(mContext.getResources().getColor(R.color.black_333333));
            } else {
                tvTime.setTextColor(Color.parseColor("#B9B9B9"));
            }
            ivSelect.setImageResource(R.drawable.icon_personal_center_normal);
            llContainer.setBackgroundResource(R.color.gray_F8F8F8);
        }
        // Every row shows the date, then two spaces, then the start and end times joined by a
        // hyphen.
        tvTime.setText(item.getSubscribe_date() + "  " + item.getSubscribe_startTime() + "-" + item.getSubscribe_endTime());
    }
}
