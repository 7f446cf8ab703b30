// Stand-in for hongyangAndroid FlowLayout's TagAdapter (com.zhy.view.flowlayout): tag views for a TagFlowLayout.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/**
 * Makes one tag view per item. Subclasses are often anonymous classes inside other adapters, so
 * every field here is private and no member is called mContext.
 */
public abstract class TagAdapter<T> {

    private final List<T> mTagItems;
    private Runnable mOnChanged;

    public TagAdapter(List<T> datas) {
        mTagItems = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * Makes the TagFlowLayout showing this adapter rebuild its tag views.
     */
    public void notifyDataChanged() {
        mOnChanged.run();
    }

    int getCount() {
        return mTagItems.size();
    }

    T getItem(int position) {
        return mTagItems.get(position);
    }

    void setOnChanged(Runnable onChanged) {
        mOnChanged = onChanged;
    }
}
