/*
 * Checks MainActivity's bottom tabs and the home-page shortcuts that jump to other tabs. Clicking
 * a child of ll_tab should move the ViewPager to that index and mark only that tab selected. Home
 * shortcuts should switch tab and preselect a sub-view: a query radio option, or the demand or
 * technology list on the exchange tab. The second test checks that the Me tab and the cart both
 * send a signed-out user to the login screen, and that the cart opens once signed in.
 */
package com.zenrarex.ricky.uav.show;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.zenrarex.ricky.uav.show.activity.MainActivity;
import com.zenrarex.ricky.uav.show.activity.account.LoginSelectActivity;
import com.zenrarex.ricky.uav.show.activity.shop.ShoppingCarActivity;
import com.zenrarex.ricky.uav.show.fragment.tab.ExchangeFragment;
import com.zenrarex.ricky.uav.show.fragment.tab.HomeFragment;
import com.zenrarex.ricky.uav.show.fragment.tab.QueryFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MainTabsTest extends AppTestCase {

    @Test
    public void tabsAndHomeShortcutBroadcasts() {
        MainActivity main = start(MainActivity.class);
        ViewPager pager = main.findViewById(R.id.viewPager);
        ViewGroup tabs = main.findViewById(R.id.ll_tab);
        click(tabs.getChildAt(2));
        assertEquals(2, pager.getCurrentItem());
        assertTrue(tabs.getChildAt(2).isSelected());
        assertFalse(tabs.getChildAt(0).isSelected());

        // Fragment views are looked up once and reused across the tab switches below.
        View home = fragment(main, HomeFragment.class).getView();
        View query = fragment(main, QueryFragment.class).getView();
        View exchange = fragment(main, ExchangeFragment.class).getView();
        // Each shortcut is clicked from the home tab, so that tab is reselected first.
        click(tabs.getChildAt(0));
        click(home.findViewById(R.id.tv_hot_2));
        assertEquals(1, pager.getCurrentItem());
        assertTrue(tabs.getChildAt(1).isSelected());
        // tv_hot_2 lands on the query tab with its second option selected and the first cleared.
        assertTrue(query.findViewById(R.id.rb_query_2).isSelected());
        assertFalse(query.findViewById(R.id.rb_query_1).isSelected());

        click(tabs.getChildAt(0));
        click(home.findViewById(R.id.tv_center_3));
        assertEquals(1, pager.getCurrentItem());
        assertTrue(query.findViewById(R.id.rb_query_3).isSelected());

        click(tabs.getChildAt(0));
        click(home.findViewById(R.id.tv_center_5));
        // tv_center_5 and tv_center_6 both go to the exchange tab at index 3 but show different
        // lists.
        assertEquals(3, pager.getCurrentItem());
        assertEquals(View.VISIBLE, exchange.findViewById(R.id.rcv_demand).getVisibility());
        assertEquals(View.GONE, exchange.findViewById(R.id.rcv_technology).getVisibility());

        click(tabs.getChildAt(0));
        click(home.findViewById(R.id.tv_center_6));
        assertEquals(3, pager.getCurrentItem());
        assertEquals(View.VISIBLE, exchange.findViewById(R.id.rcv_technology).getVisibility());
        assertEquals(View.GONE, exchange.findViewById(R.id.ll_demand_tab).getVisibility());
    }

    @Test
    public void meTabAndCartAskForLogin() {
        MainActivity main = start(MainActivity.class);
        ViewPager pager = main.findViewById(R.id.viewPager);
        click(((ViewGroup) main.findViewById(R.id.ll_tab)).getChildAt(4));
        // Signed out, the Me tab does not switch pages, so the pager stays on home.
        assertEquals(0, pager.getCurrentItem());
        assertEquals("请先登录", toast());
        follow(LoginSelectActivity.class);

        View home = fragment(main, HomeFragment.class).getView();
        click(home.findViewById(R.id.iv_shoppingCar));
        assertEquals("请先登录", toast());
        follow(LoginSelectActivity.class);
        // The same cart button opens the cart once signed in.
        signIn(0);
        click(home.findViewById(R.id.iv_shoppingCar));
        follow(ShoppingCarActivity.class);
    }
}
