// Stand-in for chrisbanes PhotoView's PhotoView (com.github.chrisbanes.photoview): an ImageView for full-screen pictures.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.widget.ImageView;

/**
 * A plain ImageView: shows the picture with the scale type the caller sets. No zooming.
 */
public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        super(context);
    }
}
