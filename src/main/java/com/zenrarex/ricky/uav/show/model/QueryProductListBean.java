/*
 * Holds the query screen's JSON payload as Gson fills it: a list of recommendations and a list of
 * products, each element a nested bean. List getters swap a missing list for an empty one kept in
 * the field, and string getters turn null into "", so readers need no null checks. createTime is
 * kept in seconds and converted on each read.
 */
package com.zenrarex.ricky.uav.show.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询页的推荐与产品。
 */
public class QueryProductListBean {
    @SerializedName("recommend_list")
    private List<RecommendBean> recommendList;
    @SerializedName("product_list")
    private List<QueryProductBean> productList;

    /**
     * Stores a new empty list when recommend_list is missing, so later calls share that one list.
     */
    public List<RecommendBean> getRecommendList() {
        if (recommendList == null) {
            recommendList = new ArrayList<>();
        }
        return recommendList;
    }

    public List<QueryProductBean> getProductList() {
        if (productList == null) {
            productList = new ArrayList<>();
        }
        return productList;
    }

    public static class RecommendBean {
        private long id;
        private String image;
        private String title;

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

    /**
     * Also the element of ProductDetailBean's product_list.
     */
    public static class QueryProductBean {
        private long id;
        private String title;
        private String image;
        @SerializedName("createtime")
        private long createTime; // 上架时间戳（秒）

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getImage() {
            return image == null ? "" : image;
        }

        // 时间戳乘以1000
        public long getCreateTime() {
            // Seconds become milliseconds on every read, e.g. 1500000000 gives 1500000000000, and
            // a missing key gives 0.
            return createTime * 1000;
        }
    }
}
