/*
 * One page of demands, each row with an id, project name, business name and formatted creation
 * time.
 */
package com.zenrarex.ricky.uav.show.model;

import com.google.gson.annotations.SerializedName;

/**
 * 需求列表，分页。
 */
public class DemandListBean extends PageBean<DemandListBean.DemandBean> {
    /**
     * Rows hold no content; DemandDetailBean carries the full text.
     */
    public static class DemandBean {
        private long id;
        @SerializedName("project_name")
        private String projectName;
        @SerializedName("business_name")
        private String businessName;
        @SerializedName("createtime")
        private String createTime; // 已格式化的日期

        /**
         * 0 if the JSON had no id.
         */
        public long getId() {
            return id;
        }

        public String getProjectName() {
            return projectName == null ? "" : projectName;
        }

        public String getBusinessName() {
            return businessName == null ? "" : businessName;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }
    }
}
