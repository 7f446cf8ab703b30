/*
 * Renders each exhibitor as a logo and a title. The logo address is the server root plus the
 * item's image path. The image is scaled with CenterInside and then given 8dp rounded corners. If
 * the load fails, an error drawable is shown.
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
import com.zenrarex.ricky.uav.show.model.ExhibitorListBean;
import com.melmerex.www.utils.DisplayUtils;

public class ExhibitorAdapter extends BaseQuickAdapter<ExhibitorListBean.ExhibitorBean, BaseViewHolder> {

    private Activity activity;

    public ExhibitorAdapter(Activity activity) {
        super(R.layout.item_exhibitor_list);
        this.activity=activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExhibitorListBean.ExhibitorBean item) {
        ImageView logoView=helper.getView(R.id.item_logo);
        TextView nameView=helper.getView(R.id.item_name);
        // Loading is skipped once the activity is finishing or destroyed, because Glide rejects
        // such an activity. The title is still set either way.
        if (!activity.isFinishing()&&!activity.isDestroyed()){
            // The transforms run in order: the image is first fitted inside the view, then its
            // corners are rounded. The 8dp radius is converted to pixels for the device's density.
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
