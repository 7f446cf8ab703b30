/*
 * Gson target for one demand's detail: the project, the business name, a preformatted creation
 * time, the content and its comments. The comments reuse TechnologyDetailBean's comment type. The
 * string getters turn missing values into "".
 */
package com.zenrarex.ricky.uav.show.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 需求详情。
 */
public class DemandDetailBean {
    /**
     * SerializedName maps the snake_case JSON keys onto camelCase fields.
     */
    @SerializedName("project_name")
    private String projectName;
    @SerializedName("business_name")
    private String businessName;
    @SerializedName("createtime")
    private String createTime; // 已格式化的日期
    private String content;
    @SerializedName("comment_list")
    private List<TechnologyDetailBean.TechnologyComment> commentList;

    public String getProjectName() {
        return projectName == null ? "" : projectName;
    }

    public String getBusinessName() {
        return businessName == null ? "" : businessName;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public List<TechnologyDetailBean.TechnologyComment> getCommentList() {
        // A missing comment_list becomes an empty list stored in the field, so later calls return
        // that same list and callers never check for null.
        if (commentList == null) {
            commentList = new ArrayList<>();
        }
        return commentList;
    }
}
