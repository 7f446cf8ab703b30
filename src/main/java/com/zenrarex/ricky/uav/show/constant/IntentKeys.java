package com.zenrarex.ricky.uav.show.constant;

/**
 * Intent相关常量
 */
public interface IntentKeys {

    /**
     * 入口数据
     */
    String ENTRY_DATA = "entryData";
    /**
     * 入口id
     */
    String ENTRY_ID = "entryId";
    /**
     * 入口类型
     */
    String ENTRY_TYPE = "entryType";
    /**
     * 入口标签
     */
    String ENTRY_TAG = "entryTag";
    /**
     * 入口标记
     */
    String ENTRY_FLAG = "entryFlag";
    /**
     * 入口模型
     */
    String ENTRY_MODEL = "entryModel";

    /**
     * ID
     */
    String ID = "id";
    /**
     * 标题
     */
    String TITLE = "title";
    /**
     * 链接
     */
    String URL = "url";
    /**
     * 订单编号
     */
    String ORDER_NUM = "orderNum";
    /**
     * 点击位置
     */
    String CLICK_POSITION = "clickPosition";
    /**
     * Tab位置
     */
    String TAB_POSITION = "tabPosition";
    /**
     * 文件路径
     */
    String FILE_PATH = "filePath";
    /**
     * 收藏总数
     */
    String COLLECT_COUNT = "collectCount";
    /**
     * 点赞总数
     */
    String LIKE_COUNT = "likeCount";
    /**
     * 产品id
     */
    String PRODUCT_ID = "productId";
    /**
     * 产品价格
     */
    String PRODUCT_PRICE = "productPrice";
    /**
     * 产品数量
     */
    String PRODUCT_NUM = "productNum";
    /**
     * 产品规格id
     */
    String PRODUCT_SPECS_ID = "productSpecsId";
    /**
     * 购物车ID数组
     */
    String SHOPPING_CAR_IDS = "shoppingCarIds";
}
