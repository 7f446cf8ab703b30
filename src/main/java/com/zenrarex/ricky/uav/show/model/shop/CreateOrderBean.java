/*
 * Holds the result of placing an order: the new order's id, its number and its price as text, with
 * "" in place of missing strings.
 */
package com.zenrarex.ricky.uav.show.model.shop;

import com.google.gson.annotations.SerializedName;

/**
 * 下单结果。
 */
public class CreateOrderBean {
    private long id;
    @SerializedName("order_num")
    private String orderNum;
    private String price;

    public long getId() {
        return id;
    }

    public String getOrderNum() {
        return orderNum == null ? "" : orderNum;
    }

    public String getPrice() {
        return price == null ? "" : price;
    }
}
