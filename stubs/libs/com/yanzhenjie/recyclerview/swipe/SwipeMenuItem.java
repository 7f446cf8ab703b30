// Stand-in for SwipeRecyclerView's SwipeMenuItem (com.yanzhenjie.recyclerview.swipe): one menu button's look.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;

/**
 * Colour, text, icon and width of one menu button. Width in px; text size in sp. The button
 * always fills the row's height (the app asks for MATCH_PARENT).
 */
public class SwipeMenuItem {

    private int mBackgroundColor;
    private String mText;
    private int mTextColor;
    private int mTextSize;
    private int mImage;
    private int mWidth;

    /**
     * The context is not used: the list draws the button with its own.
     */
    public SwipeMenuItem(Context context) {
    }

    public SwipeMenuItem setBackgroundColor(int color) {
        mBackgroundColor = color;
        return this;
    }

    public SwipeMenuItem setText(String text) {
        mText = text;
        return this;
    }

    public SwipeMenuItem setTextColor(int color) {
        mTextColor = color;
        return this;
    }

    public SwipeMenuItem setTextSize(int textSize) {
        mTextSize = textSize;
        return this;
    }

    public SwipeMenuItem setImage(int resId) {
        mImage = resId;
        return this;
    }

    public SwipeMenuItem setWidth(int width) {
        mWidth = width;
        return this;
    }

    public SwipeMenuItem setHeight(int height) {
        return this;
    }

    int getBackgroundColor() {
        return mBackgroundColor;
    }

    String getText() {
        return mText;
    }

    int getTextColor() {
        return mTextColor;
    }

    int getTextSize() {
        return mTextSize;
    }

    int getImage() {
        return mImage;
    }

    int getWidth() {
        return mWidth;
    }
}
