/*
 * RecyclerView that keeps its normal touch interception only while fewer than two pointers are
 * down, so a multi-finger gesture is left to the child views.
 */
package com.zenrarex.ricky.uav.show.weight.horizentalpage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class MyRecyclerView extends RecyclerView {
    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 多指触摸时不拦截事件
        if (ev.getPointerCount() < 2) {
            return super.onInterceptTouchEvent(ev);
        }
        // With two or more pointers down, returning false leaves the whole gesture, such as a
        // pinch, with the touched child.
        return false;
    }
}
