/*
 * Binds news items in one of two styles, picked by the type given at construction. Type 0 uses the
 * card container and its own logo, title and date views. Any other value uses the normal container
 * and a second set of views. Both styles load the image from the server root plus the item's path,
 * with CenterCrop, 8dp corners and an error drawable. Both skip the load once the activity is
 * finishing or destroyed.
 */
package com.zenrarex.ricky.uav.show.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.http.HttpUrls;
import com.zenrarex.ricky.uav.show.model.NewsListBean;
import com.melmerex.www.utils.DisplayUtils;

public class NewsListAdapter extends BaseQuickAdapter<NewsListBean.NewsList, BaseViewHolder> {

    private Activity activity;
    /**
     * This value is fixed for the adapter's life, so every row uses the same style.
     */
    private int type;

    public NewsListAdapter(Activity activity, int type) {
        super(R.layout.item_news_list);
        this.activity=activity;
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsListBean.NewsList item) {
        LinearLayout ll_card=helper.getView(R.id.item_card);
        ImageView cardLogoView=helper.getView(R.id.item_logo);
        TextView cardTitleView=helper.getView(R.id.item_title);
        TextView cardDateView=helper.getView(R.id.item_date);

        LinearLayout ll_normal=helper.getView(R.id.item_normal);
        ImageView normalLogoView=helper.getView(R.id.item_logo_2);
        TextView normalTitleView=helper.getView(R.id.item_title_2);
        TextView normalDateView=helper.getView(R.id.item_date_2);
        // Only type 0 picks the card style; any other value, such as 1 or -1, falls to the normal
        // style. Each branch hides the other container, so only one is ever visible in a row.
        if (type==0){
            ll_card.setVisibility(View.VISIBLE);
            ll_normal.setVisibility(View.GONE);
            if (!activity.isFinishing()&&!activity.isDestroyed()){
                // CenterCrop fills the whole view and cuts off the overflow before the corners are
                // rounded. The other adapters here use CenterInside, which keeps the whole image.
                Glide.with(activity)
                        .load(HttpUrls.URL_ROOT+item.getImage())
                        .apply(new RequestOptions()
                                .error(R.drawable.icon_picture_error)
                                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(DisplayUtils.dp2px(8f)))))
                        .into(cardLogoView);
            }
            cardTitleView.setText(item.getTitle());
            // The release time is shown exactly as the item provides it, with no date formatting.
            cardDateView.setText(item.getReleaseTime());
        }else{
            ll_card.setVisibility(View.GONE);
            ll_normal.setVisibility(View.VISIBLE);
            if (!activity.isFinishing()&&!activity.isDestroyed()){
                Glide.with(activity)
                        .load(HttpUrls.URL_ROOT+item.getImage())
                        .apply(new RequestOptions()
                                .error(R.drawable.icon_picture_error)
                                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(DisplayUtils.dp2px(8f)))))
                        .into(normalLogoView);
            }
            normalTitleView.setText(item.getTitle());
            // The normal style shows the same title and release time as the card style, only in
            // the second set of views.
            normalDateView.setText(item.getReleaseTime());
        }
    }

}
