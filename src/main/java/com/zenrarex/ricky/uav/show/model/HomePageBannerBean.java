/*
 * Home page slides, each with a type, image, click flag and link. A missing list becomes a stored
 * empty list. Missing strings read as "".
 */
package com.zenrarex.ricky.uav.show.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页轮播图。
 */
public class HomePageBannerBean {
    private List<BannerBean> banners;

    /**
     * Lazily stores an empty list, so later calls return the same instance.
     */
    public List<BannerBean> getBanners() {
        if (banners == null) {
            banners = new ArrayList<>();
        }
        return banners;
    }

    /**
     * One slide. WebFragment also builds these in code, so it has a no-arg constructor.
     */
    public static class BannerBean {
        private String type;
        private String banner_image;
        @SerializedName("click_flag")
        private int clickFlag; // 点击动作
        private String link_url;

        public String getType() {
            return type == null ? "" : type;
        }

        /**
         * Setters exist for slides built in code; Gson fills the fields directly.
         */
        public void setType(String type) {
            this.type = type;
        }

        public String getBanner_image() {
            return banner_image == null ? "" : banner_image;
        }

        public void setBanner_image(String banner_image) {
            this.banner_image = banner_image;
        }

        /**
         * 0 when the JSON lacks click_flag.
         */
        public int getClickFlag() {
            return clickFlag;
        }

        public void setClickFlag(int clickFlag) {
            this.clickFlag = clickFlag;
        }

        /**
         * There is no setter, so a slide built in code always reports "".
         */
        public String getLink_url() {
            return link_url == null ? "" : link_url;
        }
    }
}
