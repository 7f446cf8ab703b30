/*
 * Models one appointment request as Gson fills it: status, business title, both parties'
 * summaries, the booked time slot, address, reason and product type names. The two party fields
 * share the nested user bean. The time-slot bean is Serializable, so it can be written with Java
 * serialization. String and list getters return empty values for missing keys, while the object
 * getters return null.
 */
package com.zenrarex.ricky.uav.show.model.b2b;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 预约。
 */
public class SubscribeBean {
    private long id;
    /**
     * A missing status also reads as 0, the same as pending, so an absent status cannot be told
     * apart from that state.
     */
    private int status; // 0 待审核, 1 通过, -1 拒绝
    private String business_title;
    private int order_type;
    /**
     * Both fields use UserInfoBean but bind different keys; either may be null.
     */
    @SerializedName("subscribe_user_info")
    private UserInfoBean subscribeUserInfo;
    @SerializedName("subscribe_person_user_info")
    private UserInfoBean subscribePersonUserInfo;
    @SerializedName("subscribe_info")
    private SubscribeTimeBean subscribeInfo;
    private String address;
    private String reason;
    @SerializedName("product_type_list")
    private List<String> productTypeList;

    public long getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getBusiness_title() {
        return business_title == null ? "" : business_title;
    }

    public int getOrder_type() {
        return order_type;
    }

    public UserInfoBean getSubscribeUserInfo() {
        return subscribeUserInfo;
    }

    public UserInfoBean getSubscribePersonUserInfo() {
        return subscribePersonUserInfo;
    }

    public SubscribeTimeBean getSubscribeInfo() {
        return subscribeInfo;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public String getReason() {
        return reason == null ? "" : reason;
    }

    /**
     * Stores an empty list when product_type_list is missing, so all calls return the same list.
     */
    public List<String> getProductTypeList() {
        if (productTypeList == null) {
            productTypeList = new ArrayList<>();
        }
        return productTypeList;
    }

    public static class UserInfoBean {
        private String image;
        private int supply_demand_type;

        public String getImage() {
            return image == null ? "" : image;
        }

        public int getSupply_demand_type() {
            return supply_demand_type;
        }
    }

    /**
     * 预约时间段。 Passed in an Intent.
     */
    public static class SubscribeTimeBean implements Serializable {
        /**
         * The fields are long, String and int, so Java serialization of this bean needs no further
         * Serializable types.
         */
        private long id;
        private String subscribe_date;
        @SerializedName("subscribe_start_time")
        private String subscribe_startTime;
        @SerializedName("subscribe_end_time")
        private String subscribe_endTime;
        @SerializedName("can_used")
        private int canUsed; // 1 可预约

        public long getId() {
            return id;
        }

        public String getSubscribe_date() {
            return subscribe_date == null ? "" : subscribe_date;
        }

        public String getSubscribe_startTime() {
            return subscribe_startTime == null ? "" : subscribe_startTime;
        }

        public String getSubscribe_endTime() {
            return subscribe_endTime == null ? "" : subscribe_endTime;
        }

        /**
         * True only for exactly 1. 0, a missing key or any other number gives false, e.g. 2 reads
         * as not bookable.
         */
        public boolean isCanUsed() {
            return canUsed == 1;
        }
    }
}
