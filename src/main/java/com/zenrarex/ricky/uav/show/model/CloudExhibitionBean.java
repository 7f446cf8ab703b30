/*
 * One page of cloud exhibition halls, each with an image, a name and a link; the paging fields and
 * rows come from PageBean.
 */
package com.zenrarex.ricky.uav.show.model;

/**
 * 云展厅列表，分页。
 */
public class CloudExhibitionBean extends PageBean<CloudExhibitionBean.CloudList> {
    /**
     * Each getter returns "" in place of a missing JSON value.
     */
    public static class CloudList {
        private String image;
        private String name;
        private String url;

        public String getImage() {
            return image == null ? "" : image;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public String getUrl() {
            return url == null ? "" : url;
        }
    }
}
