// Stand-in for SwipeRecyclerView's SwipeMenuCreator (com.yanzhenjie.recyclerview.swipe): fills a row's menus.
package com.yanzhenjie.recyclerview.swipe;

/**
 * Called when a row's menu is about to open; adds items to the left and/or right menu for rows
 * of this view type.
 */
public interface SwipeMenuCreator {

    void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType);
}
