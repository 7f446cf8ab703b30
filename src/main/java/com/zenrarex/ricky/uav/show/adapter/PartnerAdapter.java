/*
 * Shows each partner as a logo image only; the rows have no text and set no click handling here.
 * The image URL joins the server root with the item's image path. The image is fitted with
 * CenterInside, its corners are rounded by 8dp, and an error drawable is shown when loading fails.
 */
package com.zenrarex.ricky.uav.show.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.http.HttpUrls;
import com.zenrarex.ricky.uav.show.model.PartnerListBean;
import com.melmerex.www.utils.DisplayUtils;

public class PartnerAdapter extends BaseQuickAdapter<PartnerListBean.PartnerBean, BaseViewHolder> {

    private Activity activity;

    public PartnerAdapter(Activity activity) {
        super(R.layout.item_partner_list);
        this.activity=activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, PartnerListBean.PartnerBean item) {
        ImageView logoView=helper.getView(R.id.item_logo);
        // The load is skipped while the activity is finishing or destroyed, since Glide rejects
        // such an activity. In that case a recycled row keeps whatever image it last held.
        if (!activity.isFinishing()&&!activity.isDestroyed()){
            Glide.with(activity)
                    .load(HttpUrls.URL_ROOT+item.getImage())
                    .apply(new RequestOptions()
                            .error(R.drawable.icon_picture_error)
                            .transform(new MultiTransformation<>(new CenterInside(), new RoundedCorners(DisplayUtils.dp2px(8f)))))
                    .into(logoView);
        }
    }

}
