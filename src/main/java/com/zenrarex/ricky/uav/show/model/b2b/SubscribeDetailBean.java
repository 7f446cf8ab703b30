/*
 * Holds the appointment form's data: a title, subsidiaries, booth names and a two-level tree of
 * product types. The type and child beans add a select flag that is toggled locally. Both are
 * Serializable, so a type's whole child list can travel with it. Each list getter swaps a missing
 * list for a stored empty one, keeping later changes on the same instance.
 */
package com.zenrarex.ricky.uav.show.model.b2b;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 预约详情。
 */
public class SubscribeDetailBean {
    private String title;
    @SerializedName("subsidiary_list")
    private List<SubsidiaryBean> subsidiaryList;
    @SerializedName("booth_list")
    private List<String> boothList;
    @SerializedName("product_type_list")
    private List<ProductTypeBean> productTypeList;

    public String getTitle() {
        return title == null ? "" : title;
    }

    public List<SubsidiaryBean> getSubsidiaryList() {
        if (subsidiaryList == null) {
            subsidiaryList = new ArrayList<>();
        }
        return subsidiaryList;
    }

    public List<String> getBoothList() {
        if (boothList == null) {
            boothList = new ArrayList<>();
        }
        return boothList;
    }

    public List<ProductTypeBean> getProductTypeList() {
        if (productTypeList == null) {
            productTypeList = new ArrayList<>();
        }
        return productTypeList;
    }

    public static class SubsidiaryBean {
        private long id;
        private String title;

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }
    }

    /**
     * 产品服务类型。 Passed in an Intent.
     */
    public static class ProductTypeBean implements Serializable {
        private String name;
        private List<ChildrenProductBean> children;
        /**
         * Not transient and not annotated, so Gson fills it from a select key if one is sent and
         * writes it back when this bean is serialised; otherwise it starts false.
         */
        private boolean select; // 本地选中状态

        public String getName() {
            return name == null ? "" : name;
        }

        /**
         * Returns the stored list, so changes to a child's select flag stay in this type's
         * children.
         */
        public List<ChildrenProductBean> getChildren() {
            if (children == null) {
                children = new ArrayList<>();
            }
            return children;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        /**
         * Flips the flag, e.g. false becomes true and a second call returns it to false; the
         * children's flags are not touched.
         */
        public void changeSelect() {
            select = !select;
        }
    }

    public static class ChildrenProductBean implements Serializable {
        private long id;
        private String name;
        private boolean select; // 本地选中状态

        public long getId() {
            return id;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        /**
         * Toggles only this child; the parent type's flag is left as it is.
         */
        public void changeSelect() {
            select = !select;
        }
    }
}
