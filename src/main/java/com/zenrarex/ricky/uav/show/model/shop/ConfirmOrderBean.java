/*
 * Carries the confirm-order data for a single item: delivery address, the item's image, name and
 * price, the total and the freight. Money values stay as strings, so nothing here adds or formats
 * them. String getters return "" for missing values.
 */
package com.zenrarex.ricky.uav.show.model.shop;

import com.google.gson.annotations.SerializedName;

/**
 * 确认订单（单个商品）。
 */
public class ConfirmOrderBean {
    @SerializedName("address_info")
    private AddressListBean.AddressBean addressInfo;
    @SerializedName("goods_info")
    private ProductBean goodsInfo;
    private String total;
    private String freight;

    /**
     * Returns null when goods_info is missing; unlike the address, it is not created on demand.
     */
    public ProductBean getGoodsInfo() {
        return goodsInfo;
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
            addressInfo = new AddressListBean.AddressBean();
        }
        return addressInfo;
    }

    public static class ProductBean {
        private String image;
        private String name;
        private String price;

        public String getImage() {
            return image == null ? "" : image;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public String getPrice() {
            return price == null ? "" : price;
        }
    }
}
