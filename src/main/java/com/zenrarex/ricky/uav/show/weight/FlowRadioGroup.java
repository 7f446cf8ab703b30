package com.zenrarex.ricky.uav.show.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.zhy.view.flowlayout.FlowLayout;

/**
 * A group of RadioButtons (direct children) laid out as a FlowLayout, wrapped onto further lines
 * when a line is full. At most one button is checked; the listener gets the 0-based index of the
 * checked button among the RadioButtons.
 */
public class FlowRadioGroup extends FlowLayout {

    public interface OnCheckedChangeListener {
        /**
         * @param checkedId index of the checked button among the group's RadioButtons, from 0
         */
        void onCheckedChanged(FlowRadioGroup group, int checkedId);
    }

    private OnCheckedChangeListener mListener;
    private boolean mUpdating;

    private final CompoundButton.OnCheckedChangeListener mChildListener = (button, isChecked) -> {
        if (!isChecked || mUpdating) {
            return;
        }
        int index = uncheckOthers(button);
        if (mListener != null && index >= 0) {
            mListener.onCheckedChanged(this, index);
        }
    };

    public FlowRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof RadioButton) {
            RadioButton button = (RadioButton) child;
            button.setOnCheckedChangeListener(mChildListener);
            if (button.isChecked()) {
                uncheckOthers(button);
            }
        }
    }

    /**
     * Unchecks every RadioButton but checked and returns checked's index among them.
     */
    private int uncheckOthers(View checked) {
        mUpdating = true;
        int index = -1;
        int count = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RadioButton) {
                if (child == checked) {
                    index = count;
                } else {
                    ((RadioButton) child).setChecked(false);
                }
                count++;
            }
        }
        mUpdating = false;
        return index;
    }
}
