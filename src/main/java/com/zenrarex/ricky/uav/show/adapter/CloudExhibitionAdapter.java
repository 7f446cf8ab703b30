/*
 * Shows each cloud-exhibition entry as a logo and a name. Tapping the row opens WebActivity with
 * the entry's URL. The logo address is the server root joined with the item's relative image path.
 * The logo is loaded only while the hosting activity is still alive.
 */
package com.zenrarex.ricky.uav.show.adapter;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.activity.WebActivity;
import com.zenrarex.ricky.uav.show.http.HttpUrls;
import com.zenrarex.ricky.uav.show.model.CloudExhibitionBean;

public class CloudExhibitionAdapter extends BaseQuickAdapter<CloudExhibitionBean.CloudList, BaseViewHolder> {

    private Activity activity;

    public CloudExhibitionAdapter(Activity activity) {
        super(R.layout.item_cloud_exhibition_list);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, CloudExhibitionBean.CloudList item) {
        ImageView logoView=helper.getView(R.id.item_logo);
        TextView titleView=helper.getView(R.id.item_name);
        LinearLayout clickView=helper.getView(R.id.item_click);
        // Glide refuses a destroyed activity, so the logo load is skipped once the activity is
        // finishing or destroyed. The title and click handler are still set.
        if (!activity.isFinishing()&&!activity.isDestroyed()) {
            Glide.with(activity)
                    .load(HttpUrls.URL_ROOT+item.getImage())
                    .apply(new RequestOptions()
                            .error(R.drawable.icon_picture_error))
                    .into(logoView);
        }
        titleView.setText(item.getName());
        clickView.setOnClickListener(view -> {
            //进入云展会详情界面
            Intent intent=new Intent();
            intent.putExtra("url",item.getUrl().replace("\\",""));
            intent.setClass(activity, WebActivity.class);
            activity.startActivity(intent);
        });
    }
}
