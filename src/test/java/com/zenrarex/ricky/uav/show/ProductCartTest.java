/*
 * Drives the shop screens against the test server: opening a product from the Query tab's
 * recommend grid and then a related product, tapping actions on a product whose details failed to
 * load, the add-to-cart dialog's quantity limits and sign-in gate, and a failing cart reload and
 * refresh. It also covers cart selection, totals and both ways of deleting. Cart contents are
 * seeded through ShopDataObtainer with awaited calls and read back the same way to confirm what
 * the screens sent. product(id), from ShopTestCase or its parents, yields a details screen for
 * that id.
 */
package com.zenrarex.ricky.uav.show;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.zenrarex.ricky.uav.show.activity.MainActivity;
import com.zenrarex.ricky.uav.show.activity.account.LoginSelectActivity;
import com.zenrarex.ricky.uav.show.activity.shop.ProductDetailActivity;
import com.zenrarex.ricky.uav.show.activity.shop.ShoppingCarActivity;
import com.zenrarex.ricky.uav.show.http.HttpUrls;
import com.zenrarex.ricky.uav.show.network.ShopDataObtainer;
import com.melmerex.www.base.http.RMHttpConstant;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProductCartTest extends ShopTestCase {

    @Test
    public void productDetailFromQueryTab() {
        MainActivity main = start(MainActivity.class);
        // The second tab opens the Query page, whose recommend pager fills only after its data
        // arrives.
        click(((ViewGroup) main.findViewById(R.id.ll_tab)).getChildAt(1));
        waitUntil(() -> {
            ViewPager pager = main.findViewById(R.id.customViewPager);
            return pager != null && pager.getChildCount() > 0;
        });
        GridView page = (GridView) ((ViewPager) main.findViewById(R.id.customViewPager)).getChildAt(0);
        // Taps the third cell of the first pager page; the detail values below are those of the
        // product in it.
        page.performItemClick(null, 2, 2);
        ProductDetailActivity detail = follow(ProductDetailActivity.class);
        waitUntil(() -> !text(detail, R.id.tv_title).isEmpty());
        assertEquals("青穹 X8 无刷电机", text(detail, R.id.tv_title));
        assertEquals("¥ 680.00", text(detail, R.id.tv_price));
        // Freight is shown as a from-to range, here with equal ends.
        assertEquals("¥ 10.00 - ¥ 10.00", text(detail, R.id.tv_freight));
        assertTrue(text(detail, R.id.tv_count).startsWith("剩余 "));
        assertEquals(2, ((ViewGroup) detail.findViewById(R.id.ll_show)).getChildCount());
        WebView web = detail.findViewById(R.id.wv_details);
        // The description HTML goes into the WebView through loadDataWithBaseURL, so the shadow's
        // last such call holds the text.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("大扭矩外转子电机"));
        assertEquals("青穹动力系统有限公司", text(detail, R.id.tv_companyTitle));

        // The first related product has no stock left, so both buying actions stop at the 暂无库存
        // toast.
        click(row(detail.findViewById(R.id.rcv_product), 0));
        ProductDetailActivity related = follow(ProductDetailActivity.class);
        waitUntil(() -> text(related, R.id.tv_title).equals("青穹 碳纤维螺旋桨套装"));
        assertEquals("剩余 0", text(related, R.id.tv_count));
        click(related, R.id.tv_addShopCar);
        assertEquals("暂无库存", toast());
        click(related, R.id.tv_gotoBuy);
        assertEquals("暂无库存", toast());

        // Product 105 must show the 价格面议 label in place of an amount.
        assertEquals("价格面议", text(product(105), R.id.tv_price));
    }

    @Test
    public void productActionsWaitForTheProduct() {
        // Only the details request fails, leaving the screen with no product loaded.
        server.failNext(HttpUrls.API_GET_PRODUCT_DETAILS);
        ProductDetailActivity detail = start(ProductDetailActivity.class,
                new Intent(app(), ProductDetailActivity.class).putExtra("id", 111L));
        waitToast(RMHttpConstant.ERROR_MSG);
        // Without a loaded product, add, buy and share must each do nothing, so no dialog is left
        // showing.
        click(detail, R.id.tv_addShopCar);
        click(detail, R.id.tv_gotoBuy);
        click(detail, R.id.tv_share);
        assertFalse(dialog().isShowing());
    }

    @Test
    public void addToCart() {
        ProductDetailActivity detail = product(112);
        click(detail, R.id.tv_addShopCar);
        Dialog dialog = dialog();
        TextView count = dialog.findViewById(R.id.dialog_count);
        // The quantity starts at 1 and cannot go lower.
        click(dialog.findViewById(R.id.dialog_minus));
        assertEquals("1", count.getText().toString());
        // A hundred taps from 1 would reach 101, but the count stops at 99.
        for (int i = 0; i < 100; i++) {
            click(dialog.findViewById(R.id.dialog_plus));
        }
        assertEquals("99", count.getText().toString());
        assertEquals("加入购物车", ((TextView) dialog.findViewById(R.id.dialog_add)).getText().toString());
        // While signed out, adding is refused with a prompt and the sign-in chooser is started.
        click(dialog.findViewById(R.id.dialog_add));
        assertEquals("请先登录", toast());
        assertEquals(LoginSelectActivity.class.getName(), nextStarted().getComponent().getClassName());

        signIn(0);
        // A fresh dialog starts again at 1, so two taps make 3, the quantity the server's cart
        // then holds in its first entry.
        click(detail, R.id.tv_addShopCar);
        dialog = dialog();
        click(dialog.findViewById(R.id.dialog_plus));
        click(dialog.findViewById(R.id.dialog_plus));
        click(dialog.findViewById(R.id.dialog_add));
        waitToast("已成功加入购物车");
        assertEquals(3, await(ShopDataObtainer.getShopCarList(app(), 1, 10)).getData().get(0).getNum());
    }

    @Test
    public void failedCartLoadClosesDialogAndSpinner() {
        signIn(0);
        // One cart entry is seeded so the first load has something to show.
        await(ShopDataObtainer.addShopCar(app(), 111, 1111, 1));
        ShoppingCarActivity cart = start(ShoppingCarActivity.class);
        waitUntil(() -> ((SwipeMenuRecyclerView) cart.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 1);
        server.failNext(HttpUrls.API_GET_SHOPPING_CAR_LIST);
        // Coming back reloads the cart; with that load failing, the error toast shows and the
        // loading dialog must be closed.
        comeBack(cart);
        waitToast(RMHttpConstant.ERROR_MSG);
        assertFalse(dialog().isShowing());

        // failRefresh repeats the check for a pull-to-refresh that fails, whose spinner must stop.
        failRefresh(cart.findViewById(R.id.refreshLayout), cart, HttpUrls.API_GET_SHOPPING_CAR_LIST);
    }

    @Test
    public void cartQuantitySelectAndDelete() {
        signIn(0);
        await(ShopDataObtainer.addShopCar(app(), 111, 1111, 1));
        await(ShopDataObtainer.addShopCar(app(), 107, 1107, 2));
        // The cart is reached from a product screen's cart icon rather than started directly.
        click(product(111), R.id.iv_shoppingCar);
        ShoppingCarActivity cart = follow(ShoppingCarActivity.class);
        SwipeMenuRecyclerView list = cart.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);

        // Raising row 1's quantity goes through the server, so the new count is waited for.
        click(row(list, 1).findViewById(R.id.item_plus));
        waitUntil(() -> "2".equals(((TextView) row(list, 1).findViewById(R.id.item_count)).getText().toString()));
        // Tapping a row selects it: row 1 alone totals ¥4798.00, and selecting all adds row 0's
        // share, 7958.00 minus 4798.00 = 3160.00.
        click(row(list, 1));
        assertEquals("¥4798.00", text(cart, R.id.tv_allPrice));
        click(cart, R.id.checkbox_all);
        assertEquals("¥7958.00", text(cart, R.id.tv_allPrice));
        // Checkout accepts only a single selected entry.
        click(cart, R.id.tv_bug);
        assertEquals("请选择单个商品结算", toast());
        // Unticking select-all clears every selection, so the total is 0 and checkout has nothing
        // to settle.
        click(cart, R.id.checkbox_all);
        assertEquals("¥0.00", text(cart, R.id.tv_allPrice));
        click(cart, R.id.tv_bug);
        assertEquals("暂无商品需要结算", toast());

        click(row(list, 0));
        // Entering delete mode shows the bottom delete button, and the total drops to 0 even
        // though row 0 was selected.
        click(cart, R.id.iv_delete);
        assertEquals(View.VISIBLE, cart.findViewById(R.id.tv_bottomDelete).getVisibility());
        assertEquals("¥0.00", text(cart, R.id.tv_allPrice));
        click(row(list, 0));
        // Deleting the selected row 0 leaves one entry, and the total stays 0.
        click(cart, R.id.tv_bottomDelete);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("¥0.00", text(cart, R.id.tv_allPrice));

        // The remaining row's swipe menu is opened, and its right edge, 5 px in at mid-height, is
        // tapped with a down and an up at the same instant, which removes that entry.
        list.openRightMenu(0);
        View row = row(list, 0);
        float x = row.getRight() - 5;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        // With the last entry gone, the empty view shows and the server's cart is empty too.
        waitUntil(() -> cart.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertTrue(await(ShopDataObtainer.getShopCarList(app(), 1, 10)).getData().isEmpty());
    }
}
