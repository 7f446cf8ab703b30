/*
 * Binds each exhibitor bean into one list row. The row shows the bean's title and an image whose
 * address is the server root joined to the bean's image path. The image is fitted inside the view
 * and its corners are rounded. It loads only while the activity is alive, and an error drawable
 * stands in when loading fails.
 */
package com.zenrarex.ricky.uav.show.adapter.b2b;

import android.app.Activity;
import android.graphics.Bitmap;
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
import com.zenrarex.ricky.uav.show.model.ExhibitorListBean;
import com.melmerex.www.utils.DisplayUtils;

public class B2BExhibitorListAdapter extends BaseQuickAdapter<ExhibitorListBean.ExhibitorBean, BaseViewHolder> {

    /**
     * Held so Glide loads are tied to this activity's lifecycle, and so its finishing or destroyed
     * state can be checked before each load.
     */
    private Activity activity;

    public B2BExhibitorListAdapter(Activity activity) {
        super(R.layout.item_exhibitor_b2b_list);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExhibitorListBean.ExhibitorBean item) {
        ImageView ivLogo = helper.getView(R.id.item_logo);
        TextView tvName = helper.getView(R.id.item_name);
        // Glide.with rejects an activity that is already destroyed, so rows bound during teardown
        // skip the image and keep whatever the view already holds.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            // CenterInside runs first, then RoundedCorners, so the 8dp radius (turned into pixels
            // for the current screen density) is cut from the already scaled bitmap.
            Glide.with(activity)
                    .load(HttpUrls.URL_ROOT + item.getImage())
                    .apply(new RequestOptions()
                            .error(R.drawable.icon_picture_error)
                            .transform(new MultiTransformation<Bitmap>(
                                    new CenterInside(),
                                    new RoundedCorners(DisplayUtils.dp2px(8.0F))
                            )))
                    .into(ivLogo);
        }
        // The title is set outside the lifecycle check, so it is written even when the image load
        // is skipped.
        tvName.setText(item.getTitle());
    }
}
