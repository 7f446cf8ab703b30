package com.zenrarex.ricky.uav.show;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrarex.ricky.uav.show.activity.shop.ProductDetailActivity;
import com.zenrarex.ricky.uav.show.model.shop.AddressListBean;
import com.zenrarex.ricky.uav.show.model.shop.CreateOrderBean;
import com.zenrarex.ricky.uav.show.network.ShopDataObtainer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Shop helpers: a product screen, list rows, the latest dialog, and a user's address and orders
 * made through the app's own calls.
 */
public abstract class ShopTestCase extends AppTestCase {

    protected static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The detail screen of a product, loaded. */
    protected static ProductDetailActivity product(long id) {
        ProductDetailActivity detail = start(ProductDetailActivity.class,
                new Intent(app(), ProductDetailActivity.class).putExtra("id", id));
        waitUntil(() -> !text(detail, R.id.tv_title).isEmpty());
        return detail;
    }

    /** The laid-out row at adapter position. */
    protected static View row(RecyclerView list, int position) {
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static Dialog dialog() {
        idle();
        return ShadowDialog.getLatestDialog();
    }

    /** Adds an address for the signed-in user and returns it (the newest non-default row). */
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
}
