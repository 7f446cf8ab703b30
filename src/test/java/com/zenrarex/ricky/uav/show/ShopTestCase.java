package com.zenrarex.ricky.uav.show;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.zenrarex.ricky.uav.show.activity.shop.ProductDetailActivity;
import com.zenrarex.ricky.uav.show.activity.shop.SelectAddressActivity;
import com.zenrarex.ricky.uav.show.model.shop.AddressListBean;
import com.zenrarex.ricky.uav.show.model.shop.CreateOrderBean;
import com.zenrarex.ricky.uav.show.network.ShopDataObtainer;

import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shop helpers: a product screen, list rows, the latest dialog, and a user's address and orders
 * made through the app's own calls.
 */
public abstract class ShopTestCase extends AppTestCase {

    /** The detail screen of a product, loaded. */
    protected static ProductDetailActivity product(long id) {
        ProductDetailActivity detail = start(ProductDetailActivity.class,
                new Intent(app(), ProductDetailActivity.class).putExtra("id", id));
        waitUntil(() -> !text(detail, R.id.tv_title).isEmpty());
        return detail;
    }

    protected static Dialog dialog() {
        idle();
        return ShadowDialog.getLatestDialog();
    }

    /** Adds an address of the signed-in user (is_default "Y"/"N") and returns it as listed. */
    protected static AddressListBean.AddressBean address(String name, String isDefault) {
        await(ShopDataObtainer.addAddress(app(), name, "13912345678", "", "北京市", "北京市", "东城区", name + "路1号", isDefault));
        for (AddressListBean.AddressBean a : await(ShopDataObtainer.getAddressList(app(), 1, 10)).getData()) {
            if (a.getUser_name().equals(name)) {
                return a;
            }
        }
        throw new AssertionError(name);
    }

    /** An unpaid order of num of product 111 for the signed-in user. */
    protected static CreateOrderBean order(long addressId, int num, String message) {
        return await(ShopDataObtainer.createOrder(app(), 111, 1111, num, addressId, message));
    }

    /** Taps the Me tab's button (iv_button_1 orders, iv_button_2 addresses) of a new main screen. */
    protected static void fromMe(int button) {
        click(openMeTab().get(), button);
    }

    /** Brings the activity back to the front, as after the screen it opened closes. */
    protected static void comeBack(Activity activity) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
    }

    /**
     * Taps view, which opens SelectAddressActivity for a result, picks the row named name there
     * and hands the result back.
     */
    protected static void pickAddress(Activity from, int view, String name) {
        click(from, view);
        SelectAddressActivity select = follow(SelectAddressActivity.class);
        RecyclerView list = select.findViewById(R.id.recyclerView);
        int i = 0;
        while (!name.equals(rowText(list, i, R.id.item_name))) {
            i++;
        }
        click(row(list, i).findViewById(R.id.item_click));
        returnResult(from, select);
    }

    /** As follow, for a start that comes with the server's answer. */
    protected static <T extends Activity> T followAnswer(Class<T> cls) {
        waitUntil(() -> shadowOf(app()).peekNextStartedActivity() != null);
        return follow(cls);
    }
}
