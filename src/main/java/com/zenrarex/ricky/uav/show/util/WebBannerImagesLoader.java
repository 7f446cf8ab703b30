/*
 * Loads a banner slide with Glide and wires its tap to a screen. displayImage receives one slide
 * object and its ImageView. The image URL is the server root joined with the slide's relative
 * path. The slide's clickFlag chooses where a tap goes: a native activity, or WebActivity opened
 * on a fixed page URL. Entry to the B2B screen depends on the login flag and user type that
 * UserEntry keeps.
 */
package com.zenrarex.ricky.uav.show.util;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.activity.CloudExhibitionActivity;
import com.zenrarex.ricky.uav.show.activity.WebActivity;
import com.zenrarex.ricky.uav.show.activity.account.LoginSelectActivity;
import com.zenrarex.ricky.uav.show.activity.b2b.B2BTalksActivity;
import com.zenrarex.ricky.uav.show.http.HttpUrls;
import com.zenrarex.ricky.uav.show.model.HomePageBannerBean;
import com.youth.banner.loader.ImageLoader;
import com.melmerex.www.utils.RMToastUtils;

/**
 * Banner image loader for the official-site tab, whose five slides WebFragment builds in code.
 */
public class WebBannerImagesLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // path must be a BannerBean, or the cast throws ClassCastException.
        HomePageBannerBean.BannerBean banner = (HomePageBannerBean.BannerBean) path;
        // A failed load shows the error drawable. The image is cropped to fill first and then
        // given 12 px rounded corners, so the corners are cut on the cropped image.
        // DiskCacheStrategy.ALL keeps both the source and the transformed result on disk.
        RequestOptions options = new RequestOptions()
                .error(R.drawable.icon_picture_error)
                .transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(12)))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // The path from getBanner_image is appended to URL_ROOT with no separator added, so the
        // two must join correctly as given.
        Glide.with(context).load(HttpUrls.URL_ROOT + banner.getBanner_image()).apply(options).into(imageView);
        // clickFlag n belongs to banner_image n: 1 cloud exhibitions, 2 B2B talks, 3 live stream,
        // 4 cloud shopping festival, 5 tickets.
        imageView.setOnClickListener(v -> {
            // The listener is set every time an image is displayed, replacing any earlier one on
            // that view, so the view always opens the slide it now shows. One Intent serves every
            // case, and each branch sets its target class before starting it.
            Intent intent = new Intent();
            switch (banner.getClickFlag()) {
                case 1:
                    intent.setClass(context, CloudExhibitionActivity.class);
                    context.startActivity(intent);
                    break;
                case 2:
                    // Logged-out users go to login first, and logged-in users of type 0 only see a
                    // toast.
                    if (!UserEntry.isUserLogin()) {
                        intent.setClass(context, LoginSelectActivity.class);
                        context.startActivity(intent);
                        RMToastUtils.showToast("请先登录");
                    } else if (UserEntry.getUserType() == 0) {
                        RMToastUtils.showToast("对不起，您暂无权限进入！");
                    } else {
                        intent.setClass(context, B2BTalksActivity.class);
                        context.startActivity(intent);
                    }
                    break;
                case 3:
                    openWeb(context, intent, HttpUrls.URL_UAV_LIVE);
                    break;
                case 4:
                    openWeb(context, intent, HttpUrls.URL_CLOUD_SHOPPING_FESTIVAL);
                    break;
                case 5:
                    openWeb(context, intent, HttpUrls.URL_TICKET_SNATCHING);
                    break;
                // Any other flag leaves the tap doing nothing.
                default:
                    break;
            }
        });
    }

    /**
     * Puts the page address in the "url" extra and opens WebActivity with the shared intent.
     */
    private void openWeb(Context context, Intent intent, String url) {
        intent.putExtra("url", url);
        intent.setClass(context, WebActivity.class);
        context.startActivity(intent);
    }
}
