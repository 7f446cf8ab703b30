package com.zenrarex.ricky.uav.show;

import android.app.Application;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.util.GlideImageLoader;
import com.melmerex.www.utils.Utils;

/**
 * Hands the app context to the static helpers (toasts, network state, UserEntry) and sets the
 * image picker's loader.
 */
public class UAVShowApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        ImagePicker.getInstance().setImageLoader(new GlideImageLoader());
    }
}
