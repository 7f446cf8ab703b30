/*
 * Binds product entries into list rows showing each product's title and image. The image is loaded
 * from the server root plus the item's image path, with an error drawable on failure. No scaling
 * or rounding transform is applied, so Glide fits the picture according to the ImageView's own
 * scale type.
 */
package com.zenrarex.ricky.uav.show.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.http.HttpUrls;
import com.zenrarex.ricky.uav.show.model.QueryProductListBean;

public class WebProductAdapter extends BaseQuickAdapter<QueryProductListBean.QueryProductBean, BaseViewHolder> {

    private Activity activity;

    public WebProductAdapter(Activity context) {
        super(R.layout.item_web_product);
        activity = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryProductListBean.QueryProductBean item) {
        ImageView item_logo = helper.getView(R.id.item_logo);
        TextView item_name = helper.getView(R.id.item_name);

        // No load is started once the activity is finishing or destroyed, since Glide rejects
        // destroyed activities.
        if (activity.isFinishing() || activity.isDestroyed()) {
        } else {
            Glide.with(activity).load(HttpUrls.URL_ROOT + item.getImage())
                    .apply(
                            new RequestOptions()
                                    .error(R.drawable.icon_picture_error)
                    )
                    .into(item_logo);
        }
        item_name.setText(item.getTitle());
    }

}
