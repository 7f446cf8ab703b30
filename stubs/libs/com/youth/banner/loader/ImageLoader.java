// Stand-in for Youth Banner 1.x's ImageLoader (com.youth.banner.loader): draws one banner image.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Puts the image for one entry of Banner.setImages into the page's ImageView.
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
