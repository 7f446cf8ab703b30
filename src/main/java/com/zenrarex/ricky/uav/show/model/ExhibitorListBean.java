/*
 * One page of exhibitors, each with an id, image, full title and short title.
 */
package com.zenrarex.ricky.uav.show.model;

/**
 * 展商列表，分页。
 */
public class ExhibitorListBean extends PageBean<ExhibitorListBean.ExhibitorBean> {
    /**
     * One exhibitor. QueryFragment adds an empty one as a placeholder cell.
     */
    public static class ExhibitorBean {
        /**
         * A placeholder created with the no-arg constructor has id 0 and every getter returning
         * "".
         */
        private long id;
        private String image;
        private String title;
        private String title_jc; // 简称

        public long getId() {
            return id;
        }

        public String getImage() {
            return image == null ? "" : image;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getTitle_jc() {
            return title_jc == null ? "" : title_jc;
        }
    }
}
