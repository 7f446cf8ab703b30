/*
 * Banner image loader that draws a home-page banner and sets its tap action. The banner library
 * passes each item as an Object, which is cast to HomePageBannerBean.BannerBean. Only banners of
 * type "website" are drawn, through Glide with crop, rounded corners and disk caching. A tap then
 * opens a fixed web page, the B2B talks screen or the banner's own link. The choice depends on
 * clickFlag and, for the talks screen, on the login state and user type in UserEntry.
 */
package com.zenrarex.ricky.uav.show.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.activity.WebActivity;
import com.zenrarex.ricky.uav.show.activity.account.LoginSelectActivity;
import com.zenrarex.ricky.uav.show.activity.b2b.B2BTalksActivity;
import com.zenrarex.ricky.uav.show.http.HttpUrls;
import com.zenrarex.ricky.uav.show.model.HomePageBannerBean;
import com.youth.banner.loader.ImageLoader;
import com.melmerex.www.utils.RMToastUtils;

public class HomeBannerImagesLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Any other item type throws ClassCastException here. A null item or a banner of another
        // type leaves the ImageView untouched.
        HomePageBannerBean.BannerBean banner = (HomePageBannerBean.BannerBean) path;
        if (banner != null && "website".equals(banner.getType())) {
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.icon_picture_error)
                    .transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(12)))
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            // banner_image is a path appended to URL_ROOT, and the error drawable shows if loading
            // fails.
            Glide.with(context).load(HttpUrls.URL_ROOT + banner.getBanner_image()).apply(options).into(imageView);
            imageView.setOnClickListener(v -> {
                Intent intent = new Intent();
                // Flags 1 and 3 open fixed pages in WebActivity through the url extra. Any flag
                // other than 1, 2 or 3 falls through to the banner's link_url.
                if (banner.getClickFlag() == 1) {
                    intent.putExtra("url", "https://expo-portal.example/hall");
                    intent.setClass(context, WebActivity.class);
                    context.startActivity(intent);
                } else if (banner.getClickFlag() == 2) {
                    // Flag 2 sends a logged-out user to login with a toast. It refuses user type 0
                    // with a toast and opens B2BTalksActivity for any other type.
                    if (!UserEntry.isUserLogin()) {
                        intent.setClass(context, LoginSelectActivity.class);
                        context.startActivity(intent);
                        RMToastUtils.showToast("请先登录");
                    } else {
                        if (UserEntry.getUserType() == 0) {
                            RMToastUtils.showToast("对不起，您暂无权限进入！");
                        } else {
                            intent.setClass(context, B2BTalksActivity.class);
                            context.startActivity(intent);
                        }
                    }
                } else if (banner.getClickFlag() == 3) {
                    intent.putExtra("url", "https://wx.vzan.com/live/page/349429154?shauid=n5QyvuiYDSlp-GFxZnU3yg**&vprid=0&sharetstamp=1698028593140");
                    intent.setClass(context, WebActivity.class);
                    context.startActivity(intent);
                } else {
                    // An empty or null link_url makes the tap do nothing.
                    if (!TextUtils.isEmpty(banner.getLink_url())) {
                        intent.putExtra("url", banner.getLink_url());
                        intent.setClass(context, WebActivity.class);
                        context.startActivity(intent);
                    }
                }

            });
        }
    }
}
