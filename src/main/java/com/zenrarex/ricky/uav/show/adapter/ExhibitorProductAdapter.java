/*
 * Renders each product of an exhibitor as an image and a title from ProductListBean. The image URL
 * is the server root joined with the item's path. The image is fitted inside its view, its corners
 * are rounded by 8dp, and an error drawable replaces it when the load fails.
 */
package com.zenrarex.ricky.uav.show.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.http.HttpUrls;
import com.zenrarex.ricky.uav.show.model.ProductListBean;
import com.melmerex.www.utils.DisplayUtils;

public class ExhibitorProductAdapter extends BaseQuickAdapter<ProductListBean.ProductBean, BaseViewHolder> {
    private Activity activity;

    public ExhibitorProductAdapter(Activity activity) {
        super(R.layout.item_exhibitor_product);
        this.activity=activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductListBean.ProductBean item) {
        ImageView logoView=helper.getView(R.id.item_logo);
        TextView nameView=helper.getView(R.id.item_name);
        // The image request is skipped when the activity is finishing or destroyed, since Glide
        // cannot start a load on such an activity. The name text is still bound.
        if (!activity.isFinishing()&&!activity.isDestroyed()){
            // CenterInside runs before RoundedCorners, so the corners are cut on the already
            // scaled bitmap, with the radius given in dp and converted to pixels.
            Glide.with(activity)
                    .load(HttpUrls.URL_ROOT+item.getImage())
                    .apply(new RequestOptions()
                            .error(R.drawable.icon_picture_error)
                            .transform(new MultiTransformation<>(new CenterInside(), new RoundedCorners(DisplayUtils.dp2px(8f)))))
                    .into(logoView);
        }
        nameView.setText(item.getTitle());
    }
}
