/*
 * Carries two option lists from one response: nationality names and product/service types. The
 * type list reuses SubscribeDetailBean.ProductTypeBean, so its entries bring their children and
 * the local select flag. Both list getters replace null with a stored empty list.
 */
package com.zenrarex.ricky.uav.show.model.b2b;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 国籍与产品服务类型。
 */
public class NationalityAndTypeBean {
    @SerializedName("nationality_list")
    private List<NationalityBean> nationalityList;
    @SerializedName("type_list")
    private List<SubscribeDetailBean.ProductTypeBean> typeList;

    public List<NationalityBean> getNationalityList() {
        if (nationalityList == null) {
            nationalityList = new ArrayList<>();
        }
        return nationalityList;
    }

    public List<SubscribeDetailBean.ProductTypeBean> getTypeList() {
        if (typeList == null) {
            typeList = new ArrayList<>();
        }
        return typeList;
    }

    public static class NationalityBean {
        /**
         * Read by its field name, since no annotation renames it.
         */
        private String nationality_name;

        public String getNationality_name() {
            return nationality_name == null ? "" : nationality_name;
        }
    }
}
