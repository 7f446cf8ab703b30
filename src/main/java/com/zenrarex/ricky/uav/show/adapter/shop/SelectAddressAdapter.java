/*
 * Shows addresses in item_select_address rows for picking one. The row content and the edit icon
 * behave as in the plain address list. The one addition is that a tap on item_click is registered
 * as a child click, so the host receives the chosen row through the adapter's child-click
 * listener, not through an Intent.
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
 * 功能：地址列表（选择）
 */
public class SelectAddressAdapter extends BaseQuickAdapter<AddressListBean.AddressBean, BaseViewHolder> {
    private Activity activity;

    public SelectAddressAdapter(Activity activity) {
        super(R.layout.item_select_address);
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
        // The tag appears only for is_default equal to "Y". A null or any other value hides it
        // with GONE.
        item_tag.setVisibility("Y".equals(entryModel.getIs_default()) ? View.VISIBLE : View.GONE);
        item_address.setText(entryModel.getProvince() + " " + entryModel.getCity() + " " + entryModel.getArea() + " " + entryModel.getAddress());
        // The first row, at position 0, hides item_line, and every later row shows it.
        item_line.setVisibility(helper.getAdapterPosition() == 0 ? View.GONE : View.VISIBLE);

        item_edit.setOnClickListener(view -> {
            // 页面跳转
            Intent intent = new Intent();
            // The bean is passed under the key entryModel. This putExtra overload needs it to be
            // Serializable or Parcelable.
            intent.putExtra("entryModel", entryModel);
            intent.setClass(activity, EditAddressActivity.class);
            activity.startActivity(intent);
        });

        // The row tap does not start the editor. It goes to the adapter's child-click listener
        // with this position, which is how the host learns which address was picked.
        helper.addOnClickListener(R.id.item_click);
    }
}
