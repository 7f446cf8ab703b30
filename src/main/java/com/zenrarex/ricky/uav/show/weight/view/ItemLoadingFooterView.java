/*
 * Names the footer layout and, inside it, the child shown while a page loads and the child shown
 * once the last page has arrived.
 */
package com.zenrarex.ricky.uav.show.weight.view;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.zenrarex.ricky.uav.show.R;

/**
 * Load-more footer of the lists: "加载中..." or "没有更多了".
 */
public class ItemLoadingFooterView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.item_loading_footer;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.footer_loading;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.footer_load_end;
    }
}
