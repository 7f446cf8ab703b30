/*
 * Models one order's detail: the order record with status, consignee, prices, times and refund
 * fields, plus the ordered product lines. Times are stored in seconds, and each time getter
 * returns milliseconds; status and money stay strings. The product list getter replaces a missing
 * list with a stored empty one, and the order-info getter builds an empty record when none came,
 * so neither returns null.
 */
package com.zenrarex.ricky.uav.show.model.shop;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情。
 */
public class OrderDetailBean {
    @SerializedName("order_info")
    private OrderInfoBean orderInfo;
    @SerializedName("product_list")
    private List<OrderProductBean> productList;

    /**
     * Stores an empty list for a missing product_list, so repeated calls return one instance.
     */
    public List<OrderProductBean> getProductList() {
        if (productList == null) {
            productList = new ArrayList<>();
        }
        return productList;
    }

    public OrderInfoBean getOrderInfo() {
        // Kept, because the caller changes it through its setters.
        if (orderInfo == null) {
            // A new record returns "" from every string getter and 0 from every time getter.
            orderInfo = new OrderInfoBean();
        }
        return orderInfo;
    }

    public static class OrderInfoBean {
        /**
         * Kept as text, so comparisons are against strings such as "1", not ints; a missing status
         * reads as "".
         */
        private String status; // "1"-"6"
        private String message; // 留言
        @SerializedName("consignee_name")
        private String consigneeName;
        @SerializedName("consignee_phone")
        private String consigneePhone;
        @SerializedName("consignee_address")
        private String consigneeAddress;
        /**
         * Freight and total price are text; nothing here converts them to numbers.
         */
        private String freight;
        @SerializedName("total_price")
        private String totalPrice;
        @SerializedName("order_num")
        private String orderNum;
        @SerializedName("createtime")
        private long createTime;
        @SerializedName("pay_time")
        private long payTime;
        /**
         * Refund fields stay empty strings or 0 when the JSON holds no refund data.
         */
        @SerializedName("refund_explain")
        private String refundExplain;
        /**
         * 0 when the key is missing, the same as not refunded.
         */
        @SerializedName("is_refund")
        private int isRefund; // 0 未退款, 1-5 退款状态
        @SerializedName("address_id")
        private long addressId;
        @SerializedName("refund_update_time")
        private long refundUpdateTime;
        @SerializedName("refund_time")
        private long refundTime;
        @SerializedName("refund_refuse_reason")
        private String refundRefuseReason;
        @SerializedName("refund_reason")
        private String refundReason;
        @SerializedName("refund_num")
        private String refundNum; // 退款单号

        public String getStatus() {
            return status == null ? "" : status;
        }

        public String getMessage() {
            return message == null ? "" : message;
        }

        public String getConsigneeName() {
            return consigneeName == null ? "" : consigneeName;
        }

        /**
         * Consignee setters change only this copy, leaving addressId as received.
         */
        public void setConsigneeName(String consigneeName) {
            this.consigneeName = consigneeName;
        }

        public String getConsigneePhone() {
            return consigneePhone == null ? "" : consigneePhone;
        }

        public void setConsigneePhone(String consigneePhone) {
            this.consigneePhone = consigneePhone;
        }

        public String getConsigneeAddress() {
            return consigneeAddress == null ? "" : consigneeAddress;
        }

        public void setConsigneeAddress(String consigneeAddress) {
            this.consigneeAddress = consigneeAddress;
        }

        public String getFreight() {
            return freight == null ? "" : freight;
        }

        public String getTotalPrice() {
            return totalPrice == null ? "" : totalPrice;
        }

        public String getOrderNum() {
            return orderNum == null ? "" : orderNum;
        }

        // 时间戳乘以1000
        public long getCreateTime() {
            // Seconds become milliseconds on each read, e.g. 1500000000 gives 1500000000000; a
            // missing key gives 0, which stays 0.
            return createTime * 1000;
        }

        // 时间戳乘以1000
        public long getPayTime() {
            // Same conversion; a missing pay_time reads 0 rather than a real time.
            return payTime * 1000;
        }

        public String getRefundExplain() {
            return refundExplain == null ? "" : refundExplain;
        }

        public int getIsRefund() {
            return isRefund;
        }

        public long getAddressId() {
            return addressId;
        }

        // 时间戳乘以1000
        public long getRefundUpdateTime() {
            // Both refund times convert the same way and read 0 when absent.
            return refundUpdateTime * 1000;
        }

        // 时间戳乘以1000
        public long getRefundTime() {
            return refundTime * 1000;
        }

        public String getRefundRefuseReason() {
            return refundRefuseReason == null ? "" : refundRefuseReason;
        }

        public String getRefundReason() {
            return refundReason == null ? "" : refundReason;
        }

        public String getRefundNum() {
            return refundNum == null ? "" : refundNum;
        }
    }

    public static class OrderProductBean {
        private String image;
        private String title;
        private String price;
        /**
         * Line quantity; 0 when the key is missing.
         */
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
