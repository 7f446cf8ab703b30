/*
 * Horizontal scroll container that, on each scroll change, checks whether its first child's right
 * edge is flush with the visible right edge or scrollX is zero. It stores the result in two flags
 * read through isTopEnd and isBottomEnd, and reports to a registered listener. Edge callbacks are
 * gated by changeFlag: a delivered callback clears it and a Timer sets it again 100 ms later, so
 * edge hits inside that window give no edge callback. The listener's onScrollChanged is called on
 * every scroll change whether or not an edge was reached.
 */
package com.zenrarex.ricky.uav.show.weight.scrollviewwithlistener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 横向ScrollView的内容监听
 */
public class HorizontalScrollViewWithListener extends HorizontalScrollView {
    public HorizontalScrollViewWithListener(Context context) {
        super(context);
    }

    public HorizontalScrollViewWithListener(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalScrollViewWithListener(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollViewChangedListener(OnScrollViewChangedListener onScrollViewChangedListener) {
        this.onScrollViewChangedListener = onScrollViewChangedListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        View view = getChildAt(0);
        if (view == null) {
            return;
        }
        // 子View的right - (自己的宽度 + 自己已经滚动的距离) 为0时，说明已滑动到底部
        int offset = view.getRight() - (getWidth() + getScrollX());
        // Both flags are reset before each check, so they describe only the latest position. For
        // example, child right 1500, width 500 and scrollX 1000 give offset 0, the right end,
        // while scrollX 900 leaves 100 to scroll.
        isScrolledToTop = false;
        isScrolledToBottom = false;
        // The right-end test runs first, so a child exactly as wide as the view at scrollX 0
        // counts as bottom, not top.
        if (offset == 0) {
            isScrolledToBottom = true;
            if (onScrollViewChangedListener != null) {
                // Sets changeFlag back to true 100 ms later, on the Timer's own thread, which the
                // task then ends. A new Timer is created on every call that reaches an edge with a
                // listener set.
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        changeFlag = true;
                        timer.cancel();
                    }
                }, 100);
                // The timer is scheduled before this check, so every edge hit, even one whose
                // callback is suppressed, queues another reset 100 ms out.
                if (changeFlag) {
                    changeFlag = false;
                    onScrollViewChangedListener.onScrolledToBottom();
                }
            }
        } else if (getScrollX() == 0) {
            isScrolledToTop = true;
            if (onScrollViewChangedListener != null) {
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        changeFlag = true;
                        timer.cancel();
                    }
                }, 100);
                if (changeFlag) {
                    changeFlag = false;
                    onScrollViewChangedListener.onScrolledToTop();
                }
            }
        }
        if (onScrollViewChangedListener != null) {
            onScrollViewChangedListener.onScrollChanged(getScrollX(), getScrollY());
        }
    }

    /**
     * 用来操作滚动到顶部底部时触发的接口用的
     */
    public interface OnScrollViewChangedListener {
        public void onScrolledToTop();

        public void onScrolledToBottom();

        public void onScrollChanged(int x, int y);
    }

    /**
     * 是否顶部滑动到了边界
     */
    private boolean isScrolledToTop;
    /**
     * 是否底部滑动到了边界
     */
    private boolean isScrolledToBottom;
    /**
     * 开关控制滑动引发的事件在短时间内只会触发一次
     */
    private boolean changeFlag = true;
    /**
     * 滑动监听器
     */
    private OnScrollViewChangedListener onScrollViewChangedListener;

    /**
     * True only if the latest onScrollChanged found scrollX at 0 and did not take the right-end
     * branch.
     */
    public boolean isTopEnd() {
        return isScrolledToTop;
    }

    public boolean isBottomEnd() {
        return isScrolledToBottom;
    }
}
