// Stand-in for SwipeRecyclerView's SwipeMenuBridge (com.yanzhenjie.recyclerview.swipe): the tapped menu button.
package com.yanzhenjie.recyclerview.swipe;

public final class SwipeMenuBridge {

    private final SwipeMenuRecyclerView mRecyclerView;
    private final int mAdapterPosition;

    SwipeMenuBridge(SwipeMenuRecyclerView recyclerView, int adapterPosition) {
        mRecyclerView = recyclerView;
        mAdapterPosition = adapterPosition;
    }

    /**
     * Closes the open menu, putting the row back in place.
     */
    public void closeMenu() {
        mRecyclerView.closeMenu();
    }

    /**
     * Which side's menu: always SwipeMenuRecyclerView.RIGHT_DIRECTION, the only menu shown.
     */
    public int getDirection() {
        return SwipeMenuRecyclerView.RIGHT_DIRECTION;
    }

    /**
     * Adapter position of the row.
     */
    public int getAdapterPosition() {
        return mAdapterPosition;
    }
}
