/*
 * Gathers the site home page payload into one object: a news bean, a partner list, a business bean
 * wrapping exhibitors, and a product bean with paging numbers. Element types come from the other
 * model classes, so the same JSON shapes parse here as in their own screens. The bean getters
 * return null when their key is missing; only the list getters substitute a stored empty list.
 */
package com.zenrarex.ricky.uav.show.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 官网首页数据。
 */
public class WebDataBean {
    @SerializedName("news_bean")
    private NewsListBean newsBean;
    @SerializedName("partners_list")
    private List<PartnerListBean.PartnerBean> partnersList;
    @SerializedName("business_bean")
    private BusinessBean businessBean;
    @SerializedName("product_bean")
    private ProductBean productBean;

    /**
     * Returns null if news_bean is missing.
     */
    public NewsListBean getNewsBean() {
        return newsBean;
    }

    public List<PartnerListBean.PartnerBean> getPartnersList() {
        if (partnersList == null) {
            partnersList = new ArrayList<>();
        }
        return partnersList;
    }

    public BusinessBean getBusinessBean() {
        return businessBean;
    }

    public ProductBean getProductBean() {
        return productBean;
    }

    public static class BusinessBean {
        @SerializedName("business_list")
        private List<ExhibitorListBean.ExhibitorBean> businessList;

        public List<ExhibitorListBean.ExhibitorBean> getBusinessList() {
            if (businessList == null) {
                businessList = new ArrayList<>();
            }
            return businessList;
        }
    }

    /**
     * A page of products.
     */
    public static class ProductBean {
        @SerializedName("product_list")
        private List<QueryProductListBean.QueryProductBean> productList;
        /**
         * Both page numbers read 0 when their keys are absent.
         */
        @SerializedName("current_page")
        private int currentPage;
        @SerializedName("last_page")
        private int lastPage;

        /**
         * Uses the same lazy empty list as the outer getters.
         */
        public List<QueryProductListBean.QueryProductBean> getProductList() {
            if (productList == null) {
                productList = new ArrayList<>();
            }
            return productList;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public int getLastPage() {
            return lastPage;
        }
    }
}
