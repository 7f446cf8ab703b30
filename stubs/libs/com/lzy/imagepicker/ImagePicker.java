// Stand-in for ImagePicker's ImagePicker (com.lzy.imagepicker): settings shared with ImageGridActivity.
package com.lzy.imagepicker;

import com.lzy.imagepicker.loader.ImageLoader;

/**
 * Holds the select limit and the thumbnail loader for the next ImageGridActivity, and the result
 * codes and extra names of its answer.
 */
public class ImagePicker {

    /** Result code of ImageGridActivity when images were chosen (extra EXTRA_RESULT_ITEMS). */
    public static final int RESULT_CODE_ITEMS = 1004;
    /** Result code of ImageGridActivity when the user went back without choosing. */
    public static final int RESULT_CODE_BACK = 1005;
    /** ArrayList of ImageItem: the chosen images. */
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    /** ArrayList of ImageItem handed back with RESULT_CODE_BACK by a preview screen. */
    public static final String EXTRA_IMAGE_ITEMS = "extra_image_items";

    private static final ImagePicker INSTANCE = new ImagePicker();

    private int mSelectLimit;
    private ImageLoader mImageLoader;

    private ImagePicker() {
    }

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    /**
     * Most images the user may tick in the next grid.
     */
    public void setSelectLimit(int selectLimit) {
        mSelectLimit = selectLimit;
    }

    public int getSelectLimit() {
        return mSelectLimit;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    public ImageLoader getImageLoader() {
        return mImageLoader;
    }
}
