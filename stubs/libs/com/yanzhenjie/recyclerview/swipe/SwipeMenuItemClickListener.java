// Stand-in for SwipeRecyclerView's SwipeMenuItemClickListener (com.yanzhenjie.recyclerview.swipe).
package com.yanzhenjie.recyclerview.swipe;

/**
 * A tap on a menu button; the bridge says which row and which button.
 */
public interface SwipeMenuItemClickListener {

    void onItemClick(SwipeMenuBridge menuBridge);
}
