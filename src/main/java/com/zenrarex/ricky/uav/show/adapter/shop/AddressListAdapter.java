/*
 * Shows saved delivery addresses in item_address_list rows. BaseQuickAdapter calls convert once
 * per bound row with that row's AddressBean. The edit icon of each row opens EditAddressActivity
 * for that address, and the Activity passed in is the context for that Intent.
 */
package com.zenrarex.ricky.uav.show.adapter.shop;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.activity.shop.EditAddressActivity;
import com.zenrarex.ricky.uav.show.model.shop.AddressListBean;
import com.zenrarex.ricky.uav.show.util.StringTools;

/**
 * 功能：地址列表
 */
public class AddressListAdapter extends BaseQuickAdapter<AddressListBean.AddressBean, BaseViewHolder> {
    private Activity activity;

    public AddressListAdapter(Activity activity) {
        super(R.layout.item_address_list);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressListBean.AddressBean entryModel) {
        TextView item_name = helper.getView(R.id.item_name);
        TextView item_phone = helper.getView(R.id.item_phone);
        TextView item_tag = helper.getView(R.id.item_tag);
        TextView item_address = helper.getView(R.id.item_address);
        ImageView item_edit = helper.getView(R.id.item_edit);
        View item_line = helper.getView(R.id.item_line);

        item_name.setText(entryModel.getUser_name());
        item_phone.setText(StringTools.formatPhone(entryModel.getPhone()));
        // The default tag is shown only when is_default is exactly "Y". Any other value hides it
        // with GONE, so it takes no space.
        item_tag.setVisibility("Y".equals(entryModel.getIs_default()) ? View.VISIBLE : View.GONE);
        // The parts are joined with single spaces in the order province, city, area, then street
        // address.
        item_address.setText(entryModel.getProvince() + " " + entryModel.getCity() + " " + entryModel.getArea() + " " + entryModel.getAddress());
        // Only the row at adapter position 0 hides item_line, so every address except the first
        // one shows the line.
        item_line.setVisibility(helper.getAdapterPosition() == 0 ? View.GONE : View.VISIBLE);

        item_edit.setOnClickListener(view -> {
            // 页面跳转
            Intent intent = new Intent();
            // The bean is attached under the key entryModel. This putExtra overload needs
            // AddressBean to be Serializable or Parcelable.
            intent.putExtra("entryModel", entryModel);
            intent.setClass(activity, EditAddressActivity.class);
            activity.startActivity(intent);
        });
    }
}
