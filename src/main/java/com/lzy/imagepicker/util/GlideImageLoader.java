/*
 * Adapts Glide to the image picker's ImageLoader interface: both display methods load the URL into
 * the ImageView through a Glide request tied to the activity, ignoring width and height, and
 * clearMemoryCache does nothing.
 */
package com.lzy.imagepicker.util;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.loader.ImageLoader;

public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String url, ImageView imageView, int width, int height) {
        Glide.with(activity).load(url).into(imageView);
    }

    @Override
    public void displayImagePreview(Activity activity, String url, final ImageView imageView, int width, int height){
        Glide.with(activity)//配置上下文
                .load(url)      //设置图片路径
                .into(imageView);
    }

    @Override
    public void clearMemoryCache() {
        //do nothing
    }
}
