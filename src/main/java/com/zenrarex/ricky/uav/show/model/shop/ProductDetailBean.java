/*
 * Holds one product's detail as read from JSON: its own fields, a nested spec record, a nested
 * merchant record, and a list of related products from the same merchant. Gson fills each field by
 * its name, or by the @SerializedName key where one is given, so renaming an unannotated field
 * changes which JSON key it reads. Most String getters and the list getters turn a missing value
 * into "" or an empty list, so views can bind them without null checks. getSpecs and getBusiness
 * are the exceptions and can return null. getCreateTime is the only getter that changes its value
 * rather than passing it through.
 */
package com.zenrarex.ricky.uav.show.model.shop;

import com.google.gson.annotations.SerializedName;
import com.zenrarex.ricky.uav.show.model.QueryProductListBean;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailBean {
    private long id;
    private String title;
    private String description;
    private String product_type;
    private String image;

    private String content; // 详情
    private String product_catalog;
    @SerializedName("createtime")
    private long createTime; // 上架时间戳
    /**
     * The freight amounts are kept as text exactly as received, and their getters give "" when
     * absent, so check for an empty string before parsing one as a number.
     */
    private String min_freight;
    private String max_freight;
    private String freight;
    /**
     * Null when the response has no spec object, and getSpecs passes that null straight through,
     * unlike the String getters.
     */
    private ProductSpecs specs; // 规格
    private BusinessBean business; // 商家

    /**
     * Read from the product_list key; the elements reuse the product-list item type rather than a
     * type of their own, so they deserialize with that bean's fields.
     */
    @SerializedName("product_list")
    private List<QueryProductListBean.QueryProductBean>  productList; // 商家的相关商品

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Returns "" instead of null, the same fallback used by the other String getters in this
     * class.
     */
    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description == null ? "" : description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getProduct_type() {
        return product_type == null ? "" : product_type;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public String getImage() {
        return image == null ? "" : image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getProduct_catalog() {
        return product_catalog == null ? "" : product_catalog;
    }

    public void setProduct_catalog(String product_catalog) {
        this.product_catalog = product_catalog;
    }

    // 时间戳乘以1000
    public long getCreateTime() {
        // The stored value is scaled from seconds to milliseconds on every read, while
        // setCreateTime stores its argument unchanged; so setCreateTime(1500) followed by
        // getCreateTime() yields 1500000, and handing the setter a millisecond value would inflate
        // it a thousandfold.
        return createTime * 1000;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getMin_freight() {
        return min_freight == null ? "" : min_freight;
    }

    public void setMin_freight(String min_freight) {
        this.min_freight = min_freight;
    }

    public String getMax_freight() {
        return max_freight == null ? "" : max_freight;
    }

    public void setMax_freight(String max_freight) {
        this.max_freight = max_freight;
    }

    public String getFreight() {
        return freight == null ? "" : freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    /**
     * Can return null when no spec object was present; callers must check before reading spec
     * fields.
     */
    public ProductSpecs getSpecs() {
        return specs;
    }

    public void setSpecs(ProductSpecs specs) {
        this.specs = specs;
    }

    /**
     * Can return null when the response carried no merchant object.
     */
    public BusinessBean getBusiness() {
        return business;
    }

    public void setBusiness(BusinessBean business) {
        this.business = business;
    }

    public List<QueryProductListBean.QueryProductBean> getProductList() {
        // An absent list yields a fresh empty ArrayList that is not stored back, so anything added
        // to that returned list is lost; only a list already held in the field can be changed
        // through this getter.
        return productList == null ? new ArrayList<>() : productList;
    }

    public void setProductList(List<QueryProductListBean.QueryProductBean> productList) {
        this.productList = productList;
    }


    /**
     * Non-static inner class, so every BusinessBean instance is tied to an enclosing
     * ProductDetailBean instance.
     */
    public class BusinessBean {
        private String title;
        private String description;

        public String getTitle() {
            return title == null ? "" : title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description == null ? "" : description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }

    public class ProductSpecs {
        /**
         * Both ids are primitive longs, so a missing key leaves 0 rather than null; test for 0
         * before treating either one as a real id.
         */
        private long id; // 规格id
        private long article_goods_id; // 商品id
        private List<String> image;
        private String name; // 规格名称
        private String specs;
        /**
         * The JSON key is spelled product_materia, and only that exact key fills productMaterial.
         */
        @SerializedName("product_materia")
        private String productMaterial; // 原料
        private String description; // 描述
        private String price; // 价钱
        private String url; // 产品链接
        private int number; // 数量

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public long getArticle_goods_id() {
            return article_goods_id;
        }

        public void setArticle_goods_id(long article_goods_id) {
            this.article_goods_id = article_goods_id;
        }

        public List<String> getImage() {
            // Unlike getProductList, an absent image list is replaced by a new ArrayList that is
            // stored in the field, so later calls return the same list and additions made through
            // it persist.
            if (image == null) {
                image = new ArrayList<>();
            }
            return image;
        }

        public void setImage(List<String> image) {
            this.image = image;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSpecs() {
            return specs == null ? "" : specs;
        }

        public void setSpecs(String specs) {
            this.specs = specs;
        }

        public String getProductMaterial() {
            return productMaterial == null ? "" : productMaterial;
        }

        public void setProductMaterial(String productMaterial) {
            this.productMaterial = productMaterial;
        }

        public String getDescription() {
            return description == null ? "" : description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getPrice() {
            return price == null ? "" : price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getUrl() {
            return url == null ? "" : url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Returns 0 when the JSON omits the count, since an unset int field stays at zero.
         */
        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }
    }
}
