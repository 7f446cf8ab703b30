// Stand-in for SwipeRecyclerView's SwipeMenuBridge (com.yanzhenjie.recyclerview.swipe): the tapped menu button.
package com.yanzhenjie.recyclerview.swipe;

public final class SwipeMenuBridge {

    private final SwipeMenuRecyclerView mRecyclerView;
    private final int mDirection;
    private final int mAdapterPosition;
    private final int mPosition;

    SwipeMenuBridge(SwipeMenuRecyclerView recyclerView, int direction, int adapterPosition, int position) {
        mRecyclerView = recyclerView;
        mDirection = direction;
        mAdapterPosition = adapterPosition;
        mPosition = position;
    }

    /**
     * Closes the open menu, putting the row back in place.
     */
    public void closeMenu() {
        mRecyclerView.closeMenu();
    }

    /**
     * Which side's menu: SwipeMenuRecyclerView.RIGHT_DIRECTION.
     */
    public int getDirection() {
        return mDirection;
    }

    /**
     * Adapter position of the row.
     */
    public int getAdapterPosition() {
        return mAdapterPosition;
    }

    /**
     * Index of the tapped button in its menu.
     */
    public int getPosition() {
        return mPosition;
    }
}
