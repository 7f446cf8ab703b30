/*
 * Fills each demand-list row with the item's project name, business name and creation time, copied
 * as given with no formatting. The rows load no images and set no click handling here.
 */
package com.zenrarex.ricky.uav.show.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.model.DemandListBean;

public class DemandAdapter extends BaseQuickAdapter<DemandListBean.DemandBean, BaseViewHolder> {

    public DemandAdapter() {
        super(R.layout.item_demand_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, DemandListBean.DemandBean item) {
        TextView titleView=helper.getView(R.id.item_title);
        TextView companyView=helper.getView(R.id.item_company);
        TextView dateView=helper.getView(R.id.item_date);
        titleView.setText(item.getProjectName());
        companyView.setText(item.getBusinessName());
        dateView.setText(item.getCreateTime());
    }

}
