/*
 * Displays search results in one of two looks, chosen by the type given at construction. Types 1,
 * 2, 3 and 6 show a rounded image with a title. Types 4 and 5 show a single text line. The type is
 * fixed for the adapter's lifetime, so every row uses the same branch.
 */
package com.zenrarex.ricky.uav.show.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.zenrarex.ricky.uav.show.model.HomeSearchListBean;
import com.melmerex.www.utils.DisplayUtils;

public class HomeSearchAdapter extends BaseQuickAdapter<HomeSearchListBean.HomeSearchBean, BaseViewHolder> {

    private Activity activity;
    /**
     * This field selects the row style. A value outside 1 to 6 matches no case, so convert then
     * sets nothing and leaves the views as inflated.
     */
    private int type;

    public HomeSearchAdapter(Activity activity, int type) {
        super(R.layout.item_home_search_list);
        this.activity=activity;
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeSearchListBean.HomeSearchBean item) {
        LinearLayout ll_item1=helper.getView(R.id.item_1);//title+图片
        ImageView logoView=helper.getView(R.id.item_logo);
        TextView titleView=helper.getView(R.id.item_title);
        TextView textOnlyView=helper.getView(R.id.item_2);//title/名称

        switch (type) {
            case 1:
            case 2:
            case 3:
            case 6:
                ll_item1.setVisibility(View.VISIBLE);
                textOnlyView.setVisibility(View.GONE);
                // The image-and-title branch loads the logo only while the activity is alive. The
                // image uses CenterInside and 8dp rounded corners, with an error drawable on
                // failure.
                if (!activity.isFinishing()&&!activity.isDestroyed()){
                    Glide.with(activity)
                            .load(HttpUrls.URL_ROOT+item.getImage())
                            .apply(new RequestOptions()
                                    .error(R.drawable.icon_picture_error)
                                    .transform(new MultiTransformation<>(new CenterInside(), new RoundedCorners(DisplayUtils.dp2px(8f)))))
                            .into(logoView);
                }
                titleView.setText(item.getTitle());
                break;
            case 4:
            case 5:
                ll_item1.setVisibility(View.GONE);
                textOnlyView.setVisibility(View.VISIBLE);
                // The text line falls back to project_name when the title is null or empty,
                // because TextUtils.isEmpty covers both. For example, a title of "" with a
                // project_name of "Survey" shows "Survey".
                if (TextUtils.isEmpty(item.getTitle())){
                    textOnlyView.setText(item.getProject_name());
                }else{
                    textOnlyView.setText(item.getTitle());
                }
                break;
        }
    }

}
