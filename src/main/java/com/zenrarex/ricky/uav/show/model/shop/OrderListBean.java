/*
 * Models one page of orders from JSON. OrderListBean adds nothing to PageBean except fixing its
 * item type to OrderBean, and each order holds a list of OrderProduct lines. The SerializedName
 * keys map the snake_case JSON names onto the private fields for Gson. The getters never hand back
 * null: a missing string reads as "" and a missing product list as an empty list, so views can
 * bind them without checks.
 */
package com.zenrarex.ricky.uav.show.model.shop;

import com.google.gson.annotations.SerializedName;
import com.zenrarex.ricky.uav.show.model.PageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表，分页。
 */
public class OrderListBean extends PageBean<OrderListBean.OrderBean> {
    public static class OrderBean {
        private long id;
        private int status; // 1-6
        @SerializedName("product_list")
        private List<OrderProduct> productList;
        @SerializedName("total_price")
        private String totalPrice;
        @SerializedName("order_num")
        private String orderNum;
        @SerializedName("logistics_company")
        private String logisticsCompany;
        @SerializedName("logistics_num")
        private String logisticsNum;
        @SerializedName("is_refund")
        private int isRefund;

        public long getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        /**
         * The empty list is created once and stored in the field, so items added to the returned
         * list stay with the order and later calls return the same list.
         */
        public List<OrderProduct> getProductList() {
            if (productList == null) {
                productList = new ArrayList<>();
            }
            return productList;
        }

        /**
         * The price stays the text the server sent and is never parsed as a number here; an absent
         * value reads as "".
         */
        public String getTotalPrice() {
            return totalPrice == null ? "" : totalPrice;
        }

        public String getOrderNum() {
            return orderNum == null ? "" : orderNum;
        }

        public String getLogisticsCompany() {
            return logisticsCompany == null ? "" : logisticsCompany;
        }

        public String getLogisticsNum() {
            return logisticsNum == null ? "" : logisticsNum;
        }

        public int getIsRefund() {
            return isRefund;
        }
    }

    public static class OrderProduct {
        private String image;
        private String title;
        private String price;
        private int num;

        public String getImage() {
            return image == null ? "" : image;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getPrice() {
            return price == null ? "" : price;
        }

        public int getNum() {
            return num;
        }
    }
}
