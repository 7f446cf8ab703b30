/*
 * Carries the confirm-order data for a cart checkout: delivery address, cart lines with image,
 * title, price and count, the total and the freight. Totals arrive as strings, and nothing here
 * sums the lines.
 */
package com.zenrarex.ricky.uav.show.model.shop;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 确认订单（购物车）。
 */
public class ConfirmShopCarOrderBean {
    @SerializedName("address_info")
    private AddressListBean.AddressBean addressInfo;
    @SerializedName("good_list")
    private List<CarProductBean> goodList;
    private String total;
    private String freight;

    public List<CarProductBean> getGoodList() {
        if (goodList == null) {
            goodList = new ArrayList<>();
        }
        return goodList;
    }

    public String getTotal() {
        return total == null ? "" : total;
    }

    public String getFreight() {
        return freight == null ? "" : freight;
    }

    public AddressListBean.AddressBean getAddressInfo() {
        // Kept, because the caller fills it in through its setters.
        if (addressInfo == null) {
            // A new bean has id 0 and returns empty strings from every getter until its setters
            // fill it.
            addressInfo = new AddressListBean.AddressBean();
        }
        return addressInfo;
    }

    public static class CarProductBean {
        private String img;
        private String title;
        private String price;
        /**
         * Quantity of the line; 0 when absent.
         */
        private int num;

        public String getImg() {
            return img == null ? "" : img;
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
