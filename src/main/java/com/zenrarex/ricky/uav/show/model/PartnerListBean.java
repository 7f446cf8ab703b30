/*
 * Only holds the nested partner type; the outer class has no fields.
 */
package com.zenrarex.ricky.uav.show.model;

/**
 * 合作伙伴。
 */
public class PartnerListBean {

    /**
     * One partner. WebFragment also builds these from exhibitors.
     */
    public static class PartnerBean {
        /**
         * Set in code when a partner is built from an exhibitor.
         */
        private long id;
        private String name;
        private String image;
        private String url;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image == null ? "" : image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        /**
         * There is no setter, so a partner built in code reports "" here.
         */
        public String getUrl() {
            return url == null ? "" : url;
        }
    }
}
