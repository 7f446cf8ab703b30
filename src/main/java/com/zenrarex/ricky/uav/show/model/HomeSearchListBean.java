/*
 * One page of mixed search results. Each row carries the fields of several kinds of result, and
 * search_type tells which ones apply.
 */
package com.zenrarex.ricky.uav.show.model;

/**
 * 搜索结果，分页。
 */
public class HomeSearchListBean extends PageBean<HomeSearchListBean.HomeSearchBean> {
    /**
     * Fields that do not fit a row's kind are absent from its JSON and read as "" or 0.
     */
    public static class HomeSearchBean {
        private long id;
        private String image;
        private String title;
        private String project_name;
        private String name;
        private String description;
        private String search_type; // article_goods, business, online_exhibition_hall or ""
        private String url;

        public long getId() {
            return id;
        }

        public String getImage() {
            return image == null ? "" : image;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getProject_name() {
            return project_name == null ? "" : project_name;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public String getDescription() {
            return description == null ? "" : description;
        }

        /**
         * Never null, so callers can compare it with equals directly; an unknown or missing type
         * reads as "".
         */
        public String getSearch_type() {
            return search_type == null ? "" : search_type;
        }

        /**
         * Link target; empty when the server sent none.
         */
        public String getUrl() {
            return url == null ? "" : url;
        }
    }
}
