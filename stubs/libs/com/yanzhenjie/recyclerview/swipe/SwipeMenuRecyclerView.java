// Stand-in for SwipeRecyclerView's SwipeMenuRecyclerView (com.yanzhenjie.recyclerview.swipe), over androidx RecyclerView.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView whose rows can be dragged to the left to show the right menu of the
 * SwipeMenuCreator. The row slides left by the menu's width and the buttons are drawn in the
 * space it leaves; released past half the width it stays open. A tap on a button reports a
 * SwipeMenuBridge; a touch anywhere else or a scroll closes the menu. One row is open at a time.
 * Without a creator it behaves as a plain RecyclerView.
 */
public class SwipeMenuRecyclerView extends RecyclerView {

    /** Direction of the menu on the right of a row (opened by a swipe to the left). */
    public static final int RIGHT_DIRECTION = -1;

    private static final int TOUCH_NONE = 0;
    private static final int TOUCH_DRAG = 1;
    private static final int TOUCH_MENU = 2;
    private static final int TOUCH_SWALLOW = 3;

    private SwipeMenuCreator mSwipeMenuCreator;
    private SwipeMenuItemClickListener mSwipeMenuItemClickListener;
    private final int mTouchSlop;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int mTouchMode = TOUCH_NONE;
    private float mDownX;
    private float mDownY;
    private int mTouchedItem = -1;

    /** The row being dragged or open, its menu items and their total width. */
    private View mMenuRow;
    private List<SwipeMenuItem> mMenuItems;
    private int mMenuWidth;

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeMenuCreator(SwipeMenuCreator swipeMenuCreator) {
        mSwipeMenuCreator = swipeMenuCreator;
    }

    public void setSwipeMenuItemClickListener(SwipeMenuItemClickListener swipeMenuItemClickListener) {
        mSwipeMenuItemClickListener = swipeMenuItemClickListener;
    }

    /**
     * Opens the right menu of the laid-out row at this adapter position, as a full swipe would.
     */
    public void openRightMenu(int adapterPosition) {
        closeMenu();
        prepareMenu(findViewHolderForAdapterPosition(adapterPosition).itemView);
        setMenuOffset(-mMenuWidth);
    }

    void closeMenu() {
        if (mMenuRow != null) {
            mMenuRow.setTranslationX(0);
            mMenuRow = null;
            mMenuItems = null;
            invalidate();
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dx != 0 || dy != 0) {
            closeMenu();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (mSwipeMenuCreator == null) {
            return super.dispatchTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = e.getX();
                mDownY = e.getY();
                mTouchMode = TOUCH_NONE;
                if (mMenuRow != null) {
                    // With a menu open, the gesture either taps a button or just closes the menu.
                    mTouchedItem = menuItemAt(e.getX(), e.getY());
                    mTouchMode = mTouchedItem >= 0 ? TOUCH_MENU : TOUCH_SWALLOW;
                    if (mTouchMode == TOUCH_SWALLOW) {
                        closeMenu();
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mTouchMode == TOUCH_MENU || mTouchMode == TOUCH_SWALLOW) {
                    return true;
                }
                if (mTouchMode == TOUCH_NONE) {
                    float dx = e.getX() - mDownX;
                    float dy = e.getY() - mDownY;
                    View row = findChildViewUnder(mDownX, mDownY);
                    if (dx < -mTouchSlop && Math.abs(dx) > Math.abs(dy) && row != null) {
                        prepareMenu(row);
                        mTouchMode = TOUCH_DRAG;
                        getParent().requestDisallowInterceptTouchEvent(true);
                        // The row and the list stop handling this gesture.
                        MotionEvent cancel = MotionEvent.obtain(e);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (mTouchMode == TOUCH_DRAG) {
                    setMenuOffset(Math.max(-mMenuWidth, Math.min(0f, e.getX() - mDownX)));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int mode = mTouchMode;
                mTouchMode = TOUCH_NONE;
                boolean up = e.getActionMasked() == MotionEvent.ACTION_UP;
                if (mode == TOUCH_MENU) {
                    if (up && menuItemAt(e.getX(), e.getY()) == mTouchedItem) {
                        performMenuClick();
                    }
                    return true;
                }
                if (mode == TOUCH_SWALLOW) {
                    return true;
                }
                if (mode == TOUCH_DRAG) {
                    if (up && mMenuRow != null && -mMenuRow.getTranslationX() > mMenuWidth / 2f) {
                        setMenuOffset(-mMenuWidth);
                    } else {
                        closeMenu();
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(e);
    }

    /**
     * Makes row the menu row, with the right menu the creator gives it.
     */
    private void prepareMenu(View row) {
        SwipeMenu leftMenu = new SwipeMenu();
        SwipeMenu rightMenu = new SwipeMenu();
        mSwipeMenuCreator.onCreateMenu(leftMenu, rightMenu, getChildViewHolder(row).getItemViewType());
        mMenuRow = row;
        mMenuItems = rightMenu.getMenuItems();
        mMenuWidth = 0;
        for (SwipeMenuItem item : mMenuItems) {
            mMenuWidth += item.getWidth();
        }
    }

    private void setMenuOffset(float offset) {
        if (mMenuRow != null) {
            mMenuRow.setTranslationX(offset);
            invalidate();
        }
    }

    private void performMenuClick() {
        mSwipeMenuItemClickListener.onItemClick(new SwipeMenuBridge(this, getChildViewHolder(mMenuRow).getAdapterPosition()));
    }

    /**
     * Index of the visible menu button under (x, y), or -1.
     */
    private int menuItemAt(float x, float y) {
        if (mMenuRow == null) {
            return -1;
        }
        float left = mMenuRow.getRight() + mMenuRow.getTranslationX();
        if (x < left || x >= mMenuRow.getRight() || y < mMenuRow.getTop() || y >= mMenuRow.getBottom()) {
            return -1;
        }
        float itemLeft = left;
        for (int i = 0; i < mMenuItems.size(); i++) {
            itemLeft += mMenuItems.get(i).getWidth();
            if (x < itemLeft) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void draw(Canvas c) {
        super.draw(c);
        if (mMenuRow != null && mMenuRow.getTranslationX() < 0) {
            drawMenu(c);
        }
    }

    /**
     * Draws the buttons from the row's moved right edge onwards, clipped to the space it left:
     * each fills the row's height, with its icon above its text in the middle.
     */
    private void drawMenu(Canvas c) {
        int right = mMenuRow.getRight();
        float left = right + mMenuRow.getTranslationX();
        int top = mMenuRow.getTop();
        int bottom = mMenuRow.getBottom();
        c.save();
        c.clipRect(left, top, right, bottom);
        float x = left;
        for (SwipeMenuItem item : mMenuItems) {
            int width = item.getWidth();
            mPaint.setColor(item.getBackgroundColor());
            c.drawRect(x, top, x + width, bottom, mPaint);

            Drawable icon = getContext().getDrawable(item.getImage());
            int iconWidth = icon.getIntrinsicWidth();
            int iconHeight = icon.getIntrinsicHeight();
            mPaint.setColor(item.getTextColor());
            mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, item.getTextSize(), getResources().getDisplayMetrics()));
            mPaint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics metrics = mPaint.getFontMetrics();
            float textHeight = metrics.descent - metrics.ascent;
            float gap = textHeight / 4;
            float contentTop = top + (bottom - top - iconHeight - gap - textHeight) / 2f;
            float centerX = x + width / 2f;
            int iconLeft = Math.round(centerX - iconWidth / 2f);
            int iconTop = Math.round(contentTop);
            icon.setBounds(iconLeft, iconTop, iconLeft + iconWidth, iconTop + iconHeight);
            icon.draw(c);
            c.drawText(item.getText(), centerX, contentTop + iconHeight + gap - metrics.ascent, mPaint);
            x += width;
        }
        c.restore();
    }
}
