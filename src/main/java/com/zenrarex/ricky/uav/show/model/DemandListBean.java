package com.zenrarex.ricky.uav.show.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 需求列表，分页。
 */
public class DemandListBean {
    private int total;
    private int per_page;
    @SerializedName("current_page")
    private int currentPage;
    @SerializedName("last_page")
    private int lastPage;
    private List<DemandBean> data;

    public int getTotal() {
        return total;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getLastPage() {
        return lastPage;
    }

    public List<DemandBean> getData() {
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }

    public static class DemandBean {
        private long id;
        @SerializedName("project_name")
        private String projectName;
        @SerializedName("business_name")
        private String businessName;
        @SerializedName("createtime")
        private String createTime; // 已格式化的日期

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
