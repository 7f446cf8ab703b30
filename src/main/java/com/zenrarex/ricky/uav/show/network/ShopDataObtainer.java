/*
 * Builds and sends the shop's HTTP requests: cart, address, product detail, order and
 * payment-signing calls. Each static method fills a fresh parameter map and posts it through the
 * RMHttpClient instance to one HttpUrls endpoint. It returns an Observable typed with either a
 * response bean class or String. Every method except getProductDetail first adds the logged-in
 * user's token from UserEntry. The class holds no state of its own, so the methods share only
 * UserEntry and the client and can be called in any order. Some optional values are left out of
 * the map instead of being sent empty, but which ones differs per method, as noted below.
 */
package com.zenrarex.ricky.uav.show.network;

import android.content.Context;
import android.text.TextUtils;

import com.zenrarex.ricky.uav.show.http.HttpUrls;
import com.zenrarex.ricky.uav.show.model.shop.AddressListBean;
import com.zenrarex.ricky.uav.show.model.shop.AliPayBean;
import com.zenrarex.ricky.uav.show.model.shop.ConfirmOrderBean;
import com.zenrarex.ricky.uav.show.model.shop.ConfirmShopCarOrderBean;
import com.zenrarex.ricky.uav.show.model.shop.CreateOrderBean;
import com.zenrarex.ricky.uav.show.model.shop.OrderDetailBean;
import com.zenrarex.ricky.uav.show.model.shop.OrderListBean;
import com.zenrarex.ricky.uav.show.model.shop.ProductDetailBean;
import com.zenrarex.ricky.uav.show.model.shop.ShoppingCarListBean;
import com.zenrarex.ricky.uav.show.model.shop.WechatPayBean;
import com.zenrarex.ricky.uav.show.util.UserEntry;
import com.melmerex.www.base.http.RMHttpClient;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopDataObtainer {
    /**
     * Asks for one page of the user's cart. page and pageSize are passed through unchecked, and
     * the response is parsed into ShoppingCarListBean.
     */
    public static Observable<ShoppingCarListBean> getShopCarList(Context context, int page, int pageSize) {
        Map<String, Object> params = new HashMap<>(16);
        params.put("token", UserEntry.getUserToken());
        params.put("page", page);
        params.put("pageSize", pageSize);
        return RMHttpClient.get().doPost(HttpUrls.API_GET_SHOPPING_CAR_LIST, context, params, ShoppingCarListBean.class);
    }

    /**
     * Adds num units of one goods item in one spec to the cart. Like the other String-typed calls,
     * the Observable carries the raw response text for the caller to read.
     */
    public static Observable<String> addShopCar(Context context, long goodId, long specId, int num) {
        Map<String, Object> params = new HashMap<>(16);
        params.put("token", UserEntry.getUserToken());
        params.put("goods_id", goodId);
        params.put("goods_spec_id", specId);
        params.put("num", num);
        return RMHttpClient.get().doPost(HttpUrls.API_ADD_SHOPPING_CAR, context, params, String.class);
    }

    /**
     * Sends cartId with num. The type key is always the literal "change" in this method.
     */
    public static Observable<String> changeShopCarNum(Context context, long cartId, int num) {
        Map<String, Object> params = new HashMap<>(16);
        params.put("token", UserEntry.getUserToken());
        params.put("cart_id", cartId);
        params.put("num", num);
        params.put("type", "change");
        return RMHttpClient.get().doPost(HttpUrls.API_CHANGE_SHOPPING_CAR_NUM, context, params, String.class);
    }

    /**
     * Removes cart rows in one request. When ids is null, the cart_id key is left out entirely.
     */
    public static Observable<String> deleteShopCar(Context context, List<Long> ids) {
        Map<String, Object> params = new HashMap<>(16);
        params.put("token", UserEntry.getUserToken());
        if (ids != null) {
            // Joins the ids with "--" and leaves a trailing separator, so [5, 8, 13] builds
            // "5--8--13--" before the cut below.
            StringBuilder stringBuilder = new StringBuilder();
            for (Long id : ids) {
                stringBuilder.append(id).append("--");
            }
            // The end index length - 2 drops the last "--". For an empty list that index is -2 and
            // substring throws StringIndexOutOfBoundsException, so a non-null ids must hold at
            // least one id.
            params.put("cart_id", stringBuilder.substring(0, stringBuilder.length() - 2));
        }
        return RMHttpClient.get().doPost(HttpUrls.API_DELETE_SHOPPING_CAR, context, params, String.class);
    }

    /**
     * Uses the same paging pair as getShopCarList, parsed into AddressListBean.
     */
    public static Observable<AddressListBean> getAddressList(Context context, int page, int pageSize) {
        Map<String, Object> params = new HashMap<>(16);
        params.put("token", UserEntry.getUserToken());
        params.put("page", page);
        params.put("pageSize", pageSize);
        return RMHttpClient.get().doPost(HttpUrls.API_GET_ADDRESS_LIST, context, params, AddressListBean.class);
    }

    /**
     * Creates an address. Parameter names differ from the request keys: district is sent as area
     * and streetNum as address. defaultAddress goes out as the given string, without conversion.
     */
    public static Observable<String> addAddress(Context context, String userName, String phone, String postalCode,
                                                String province, String city, String district, String streetNum, String defaultAddress) {
        Map<String, Object> params = new HashMap<>(16);
        params.put("token", UserEntry.getUserToken());
        params.put("user_name", userName);
        params.put("phone", phone);
        // TextUtils.isEmpty is true for both null and "", so postal_code is sent only when it has
        // text. Every other field is put even if it is null.
        if (!TextUtils.isEmpty(postalCode)) {
            params.put("postal_code", postalCode);
        }
        params.put("province", province);
        params.put("city", city);
        params.put("area", district);
        params.put("address", streetNum);
        params.put("is_default", defaultAddress);
        return RMHttpClient.get().doPost(HttpUrls.API_ADD_ADDRESS, context, params, String.class);
    }

    /**
     * Uses the same fields and key mapping as addAddress, plus address_id to pick the address
     * being changed.
     */
    public static Observable<String> editAddress(Context context, long addressId, String userName, String phone, String postalCode, String province,
                                                 String city, String district, String streetNum, String defaultAddress) {
        Map<String, Object> params = new HashMap<>(16);
        params.put("token", UserEntry.getUserToken());
        params.put("address_id", addressId);
        params.put("user_name", userName);
        params.put("phone", phone);
        if (!TextUtils.isEmpty(postalCode)) {
            params.put("postal_code", postalCode);
        }
        params.put("province", province);
        params.put("city", city);
        params.put("area", district);
        params.put("address", streetNum);
        params.put("is_default", defaultAddress);
        return RMHttpClient.get().doPost(HttpUrls.API_EDIT_ADDRESS, context, params, String.class);
    }

    /**
     * This is the only request here that carries no token. detailId goes out under the key
     * article_goods_id.
     */
    public static Observable<ProductDetailBean> getProductDetail(Context context, long detailId) {
        Map<String, Object> params = new HashMap<>(16);
        params.put("article_goods_id", detailId);
        return RMHttpClient.get().doPost(HttpUrls.API_GET_PRODUCT_DETAILS, context, params, ProductDetailBean.class);
    }

    /**
     * Confirms an order for several cart rows. The ids are joined as in deleteShopCar, with the
     * same non-empty requirement, but under the plural key cart_ids.
     */
    public static Observable<ConfirmShopCarOrderBean> confirmShopCarOrder(Context context, List<Long> ids, long addressId) {
        Map<String, Object> params = new HashMap<>(16);
        params.put("token", UserEntry.getUserToken());
        if (ids != null) {
            StringBuilder stringBuilder = new StringBuilder();
            for (Long id : ids) {
                stringBuilder.append(id).append("--");
            }
            params.put("cart_ids", stringBuilder.substring(0, stringBuilder.length() - 2));
        }
        // An addressId of 0 is treated as no address, and the key is left out.
        if (addressId != 0) {
            params.put("address_id", addressId);
        }
        return RMHttpClient.get().doPost(HttpUrls.API_SHOPPING_CAR_CONFIRM_ORDER, context, params, ConfirmShopCarOrderBean.class);
    }

    /**
     * Places the order for the given cart rows. Unlike confirmShopCarOrder, address_id is sent
     * even when it is 0, and leaveing_message is put even when message is null or empty.
     */
    public static Observable<CreateOrderBean> createShopCarOrder(Context context, List<Long> ids, long addressId, String message) {
        Map<String, Object> params = new HashMap<>(16);
        params.put("token", UserEntry.getUserToken());
        params.put("address_id", addressId);
        params.put("leaveing_message", message);
        if (ids != null) {
            StringBuilder stringBuilder = new StringBuilder();
            for (Long id : ids) {
                stringBuilder.append(id).append("--");
            }
            params.put("cart_ids", stringBuilder.substring(0, stringBuilder.length() - 2));
        }
        return RMHttpClient.get().doPost(HttpUrls.API_SHOPPING_CAR_CREATE_ORDER, context, params, CreateOrderBean.class);
    }

    /**
     * Single-product form of confirmShopCarOrder. specId goes out as goods_spec_id, and an
     * addressId of 0 is left out.
     */
    public static Observable<ConfirmOrderBean> confirmOrder(Context context, long productId, long specId, int num, long addressId) {
        Map<String, Object> params = new HashMap<>(16);
        params.put("token", UserEntry.getUserToken());
        params.put("goods_id", productId);
        params.put("goods_spec_id", specId);
        params.put("num", num);
        if (addressId != 0) {
            params.put("address_id", addressId);
        }
        return RMHttpClient.get().doPost(HttpUrls.API_CONFIRM_ORDER_PRODUCT, context, params, ConfirmOrderBean.class);
    }

    /**
     * Places a single-product order with the same goods, spec and num keys as confirmOrder.
     * address_id is always sent, while the message key is added only when message has text.
     */
    public static Observable<CreateOrderBean> createOrder(Context context, long productId, long specId, int num, long addressId, String message) {
        Map<String, Object> params = new HashMap<>(16);
        params.put("token", UserEntry.getUserToken());
        params.put("goods_id", productId);
        params.put("goods_spec_id", specId);
        params.put("num", num);
        params.put("address_id", addressId);
        if (!TextUtils.isEmpty(message)) {
            params.put("leaveing_message", message);
        }
        return RMHttpClient.get().doPost(HttpUrls.API_PRODUCT_CREATE_ORDER, context, params, CreateOrderBean.class);
    }

    public static Observable<OrderListBean> getOrderList(Context context, int page, int pageSize, int status) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", UserEntry.getUserToken());
        params.put("page", page);
        params.put("pageSize", pageSize);
        // status 0 is never sent, and any other value is added under the status key, so callers
        // pass 0 to leave the filter out.
        if (status != 0) {
            params.put("status", status);
        }
        return RMHttpClient.get().doPost(HttpUrls.API_GET_ORDER_LIST, context, params, OrderListBean.class);
    }

    public static Observable<OrderDetailBean> getOrderDetail(Context context, long orderId) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", UserEntry.getUserToken());
        params.put("order_id", orderId);
        return RMHttpClient.get().doPost(HttpUrls.API_GET_ORDER_DETAIL, context, params, OrderDetailBean.class);
    }

    /**
     * The operation string goes out unchanged as type, next to order_id. This method does not
     * check its value.
     */
    public static Observable<String> operationOrder(Context context, long id, String operation) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", UserEntry.getUserToken());
        params.put("order_id", id);
        params.put("type", operation);
        return RMHttpClient.get().doPost(HttpUrls.API_OPERATION_ORDER, context, params, String.class);
    }

    /**
     * Points an existing order at another saved address, both given by id.
     */
    public static Observable<String> changeOrderAddress(Context context, long orderId, long addressId) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", UserEntry.getUserToken());
        params.put("order_id", orderId);
        params.put("address_id", addressId);
        return RMHttpClient.get().doPost(HttpUrls.API_CHANGE_ORDER_ADDRESS, context, params, String.class);
    }

    /**
     * reason is always sent. explain and imageStr are added only when they have text, and imageStr
     * goes out as one string under the key files.
     */
    public static Observable<String> applyRefund(Context context, long orderId, String reason, String explain, String imageStr) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", UserEntry.getUserToken());
        params.put("order_id", orderId);
        params.put("reason", reason);
        if (!TextUtils.isEmpty(explain)) {
            params.put("explain", explain);
        }
        if (!TextUtils.isEmpty(imageStr)) {
            params.put("files", imageStr);
        }
        return RMHttpClient.get().doPost(HttpUrls.API_APPLY_REFUND, context, params, String.class);
    }

    /**
     * Requests WeChat pay signing data for an order, parsed into WechatPayBean. Both pay-sign
     * calls use the key orderId, not order_id as the other order requests do.
     */
    public static Observable<WechatPayBean> wechatPaySign(Context context, long orderId) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", UserEntry.getUserToken());
        params.put("orderId", orderId);
        return RMHttpClient.get().doPost(HttpUrls.API_WECHAT_PAY_SIGN, context, params, WechatPayBean.class);
    }

    /**
     * Takes the same parameters as wechatPaySign; only the endpoint and the AliPayBean response
     * type differ.
     */
    public static Observable<AliPayBean> aliPaySign(Context context, long orderId) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", UserEntry.getUserToken());
        params.put("orderId", orderId);
        return RMHttpClient.get().doPost(HttpUrls.API_ALI_PAY_SIGN, context, params, AliPayBean.class);
    }
}
