/*
 * One page of an exhibitor's products, each with an id, image and title.
 */
package com.zenrarex.ricky.uav.show.model;

/**
 * 展商的产品列表，分页。
 */
public class ProductListBean extends PageBean<ProductListBean.ProductBean> {
    public static class ProductBean {
        private long id;
        private String image;
        private String title;

        /**
         * 0 when the JSON had no id.
         */
        public long getId() {
            return id;
        }

        public String getImage() {
            return image == null ? "" : image;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }
    }
}
