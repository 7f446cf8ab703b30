/*
 * One page of shopping-cart items built on PageBean. Each item's display fields read as "" when
 * absent, and its quantity and checked flag can be changed in place on the object.
 */
package com.zenrarex.ricky.uav.show.model.shop;

import com.zenrarex.ricky.uav.show.model.PageBean;

/**
 * 购物车，分页。
 */
public class ShoppingCarListBean extends PageBean<ShoppingCarListBean.ShoppingCarBean> {
    public static class ShoppingCarBean {
        private long id;
        private String image;
        private String title;
        private String price;
        private int num;
        private boolean checked; // 本地选中状态

        public long getId() {
            return id;
        }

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

        public void setNum(int num) {
            this.num = num;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        /**
         * Flips the flag, so false becomes true and true becomes false, the same as
         * setChecked(!isChecked()).
         */
        public void changeChecked() {
            checked = !checked;
        }
    }
}
