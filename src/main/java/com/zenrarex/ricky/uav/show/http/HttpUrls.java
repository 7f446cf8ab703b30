/*
 * Collects the server addresses the app uses as string constants. URL_ROOT is fixed when the class
 * loads: if Utils.isApkDebug() returns true, it is read from the system property uav.url.root,
 * otherwise the default root is used, and it is never reread. The property therefore has to be set
 * before HttpUrls is first touched. Every API_ constant and each relative URL_ page is that root
 * plus a fixed path, so a debug root moves them all together, while five absolute URL_ addresses
 * ignore it.
 */
package com.zenrarex.ricky.uav.show.http;

import com.melmerex.www.utils.Utils;

/**
 * Static fields initialize in textual order, so every derived constant must stay below URL_ROOT;
 * if one read the root before it was set, its address would begin with "null". Because URL_ROOT
 * comes from a method call, neither it nor anything built from it is a compile-time constant.
 * Other classes therefore read these values at run time instead of inlining them, and the values
 * cannot serve as annotation values or switch labels.
 */
public class HttpUrls {

    /**
     * 根地址（调试版可由系统属性 uav.url.root 指向别处，默认与正式版相同）
     */
    public static final String URL_ROOT = Utils.isApkDebug() ? System.getProperty("uav.url.root", "https://www.drone-fair.example/") : "https://www.drone-fair.example/";
    /**
     * This address and the four below are complete absolute strings and are not joined to
     * URL_ROOT. The debug root override leaves them unchanged, so they must be edited here
     * directly.
     */
    public static final String URL_CLOUD_EXHIBITION = "https://cloud.expo-venue.example/hall";
    /**
     * The query string is already part of the constant, so any extra parameter must be joined with
     * '&'. Adding '?' would put a second question mark into the address.
     */
    public static final String URL_UAV_LIVE = "https://wx.vzan.com/live/page/349429154?shauid=n5QyvuiYDSlp-GFxZnU3yg**&vprid=0&sharetstamp=1698028593140";
    /**
     * This one also carries its own query, so the same '&' rule applies when adding parameters.
     */
    public static final String URL_CLOUD_SHOPPING_FESTIVAL = "https://shop95578072.youzan.com/v2/showcase/homepage?alias=ncwdk0rXlH";
    /**
     * This one has no query string, so unlike the two above, a parameter added here would need to
     * start with '?'.
     */
    public static final String URL_TICKET_SNATCHING = "https://j.youzan.com/2ED0dA";
    /**
     * visiter_id, visiter_name and avatar are present with empty values. To fill one, replace its
     * empty value inside the string, because appending the same key again would send it twice.
     */
    public static final String URL_ONLINE_CUSTOMER_SERVICE = "https://wo.lulukefu.com/index/index/home?visiter_id=&visiter_name=&avatar=&business_id=4&groupid=0&special=6&theme=7571f9";


    /**
     * 资讯详情地址
     */
    public static final String URL_NEWS_DETAILS = URL_ROOT + "build/index.html?type=0&id=";

    /**
     * 编辑器创建的H5地址
     */
    public static final String URL_H5_HTML = URL_ROOT + "build/index.html?type=1&id=";

    /**
     * 协议地址
     */
    public static final String URL_AGREEMENT_USER = URL_ROOT + "xieyi/yhxy.html";
    /**
     * URL_NEWS_DETAILS and URL_H5_HTML above end in 'id=' and differ only in the type value, so
     * each is completed by appending an id. For example, id 42 gives the root plus
     * 'build/index.html?type=0&id=42'. The constants do no checking, so an empty or unencoded id
     * passes through unchanged.
     */
    public static final String URL_AGREEMENT_PRIVACY = URL_ROOT + "xieyi/yszc.html";
    /**
     * None of the relative paths here or below has a leading slash, so URL_ROOT must end with '/'.
     * A root written as R/ gives R/xieyi/zxxy.html, but a debug root set to R gives
     * Rxieyi/zxxy.html. The path segments below are used exactly as written, including mixed
     * casing such as result/cart beside result/Cart and result/order beside result/Order, so
     * normalizing them would change the requested address.
     */
    public static final String URL_AGREEMENT_LOGOFF = URL_ROOT + "xieyi/zxxy.html";

    /**
     * 首页-获取首页数据
     *
     */
    public static final String API_GET_HOMEPAGE_DATA = URL_ROOT + "result/index/getIndex";

    /**
     * 首页-获取资讯列表
     *
     */
    public static final String API_GET_NEWS_LIST = URL_ROOT + "result/index/newsList";

    /**
     * 首页-获取商家列表
     *
     */
    public static final String API_GET_BUSINESS_LIST = URL_ROOT + "result/index/businessList";

    /**
     * 商家详情
     *
     */
    public static final String API_GET_BUSINESS_DETAILS = URL_ROOT + "result/index/businessDetails";

    /**
     * 商家-提交企业留言
     *
     */
    public static final String API_COMMIT_BUSINESS_MESSAGE = URL_ROOT + "result/index/insertContact";

    /**
     * 首页-搜索全数据
     *
     */
    public static final String API_GET_SEARCH_RESULT = URL_ROOT + "result/index/indexSearch";

    /**
     * 首页-获取文章产品列表
     */
    public static final String API_GET_ARTICLE_GOODS_LIST = URL_ROOT + "result/index/articleGoodsList";

    /**
     * 用户-用户注册
     *
     */
    public static final String API_USER_REGISTER = URL_ROOT + "result/user/register";

    /**
     * 用户-用户登录
     *
     */
    public static final String API_USER_LOGIN = URL_ROOT + "result/user/login";

    /**
     * 用户-忘记密码
     *
     */
    public static final String API_USER_FORGET_PASSWORD = URL_ROOT + "result/user/resetpwd";


    /**
     * 用户-注销账号
     */
    public static final String API_USER_LOGOFF = URL_ROOT + "result/user/freedom";


    /**
     * 用户-申请商家
     */
    public static final String API_BUSINESS_REGISTER = URL_ROOT + "result/user/registerBusiness";


    /**
     * 用户-修改绑定手机号
     *
     */
    public static final String API_CHANGE_PHONE = URL_ROOT + "result/user/changemobile";

    /**
     * 用户-修改密码
     *
     */
    public static final String API_CHANGE_PASSWORD = URL_ROOT + "result/user/updatePwd";

    /**
     * 公共-发送验证码
     *
     */
    public static final String API_GET_SMS_CODE = URL_ROOT + "result/sms/send";

    /**
     * 技术列表-点赞，取消点赞
     *
     */
    public static final String API_GET_TECHNOLOGY_LIKE = URL_ROOT + "result/technology/fabulous";

    /**
     * 技术列表-收藏，取消收藏
     */
    public static final String API_GET_TECHNOLOGY_COLLECT = URL_ROOT + "result/technology/likes";


    /**
     * 图片上传
     *
     */
    public static final String API_UPLOAD_PICTURE = URL_ROOT + "result/common/uploadPic";

    /**
     * 技术专区-获取技术列表
     *
     */
    public static final String API_GET_TECHNOLOGY_LIST = URL_ROOT + "result/technology/technologyList";

    /**
     * 技术专区-获取技术详情
     *
     */
    public static final String API_GET_TECHNOLOGY_DETAILS = URL_ROOT + "result/technology/find";

    /**
     * 技术专区-发布技术
     *
     */
    public static final String API_RELEASE_TECHNOLOGY = URL_ROOT + "result/technology/add";

    /**
     * 技术专区-发布技术评论
     *
     */
    public static final String API_RELEASE_TECHNOLOGY_COMMENT = URL_ROOT + "result/technology/add_comment";

    /**
     * 需求专区-获取需求列表
     *
     */
    public static final String API_GET_DEMAND_LIST = URL_ROOT + "result/Demand/list";


    /**
     * 需求专区-获取需求详情
     *
     */
    public static final String API_GET_DEMAND_DETAILS = URL_ROOT + "result/Demand/find";

    /**
     * 需求专区-发布需求
     *
     */
    public static final String API_RELEASE_DEMAND = URL_ROOT + "result/Demand/add";

    /**
     * 需求专区-发布需求评论
     *
     */
    public static final String API_RELEASE_DEMAND_COMMENT = URL_ROOT + "result/Demand/add_comment";

    /**
     * 获取底部产品列表
     *
     */
    public static final String API_GET_QUERY_BOTTOM_PRODUCT_LIST = URL_ROOT + "result/index/downProduct";

    /**
     * 获取官网数据
     *
     */
    public static final String API_GET_WEB_DATA = URL_ROOT + "result/index/website";


    /**
     * 获取官网搜索结果
     *
     */
    public static final String API_GET_WEB_SEARCH_RESULT = URL_ROOT + "result/index/search";

    /**
     * 修改头像
     *
     */
    public static final String API_MODIFY_MY_AVATAR = URL_ROOT + "result/user/profile";

    /**
     * 我的收藏列表
     *
     */
    public static final String API_GET_MY_COLLECT_LIST = URL_ROOT + "result/technology/likes_list";

    /**
     * 我的回答列表
     *
     */
    public static final String API_GET_MY_ANSWER_LIST = URL_ROOT + "result/technology/comment_list";

    /**
     * 我的提问列表
     *
     */
    public static final String API_GET_MY_QUESTIONS_LIST = URL_ROOT + "result/technology/my_list";

    /**
     * 获取云展会列表/展会列表
     *
     */
    public static final String API_GET_CLOUD_EXHIBITION_LIST = URL_ROOT + "result/index/onlineList";

    /**
     * 获取当前用户的购物车列表
     */
    public static final String API_GET_SHOPPING_CAR_LIST = URL_ROOT + "result/cart/myCart";

    /**
     * 购物车添加
     *
     */
    public static final String API_ADD_SHOPPING_CAR = URL_ROOT + "result/cart/insertCart";

    /**
     * 修改购物车数量
     *
     */
    public static final String API_CHANGE_SHOPPING_CAR_NUM = URL_ROOT + "result/Cart/changeCart";

    /**
     * 删除购物车
     *
     */
    public static final String API_DELETE_SHOPPING_CAR = URL_ROOT + "result/Cart/delCart";

    /**
     * 收获地址-获取地址列表
     *
     */
    public static final String API_GET_ADDRESS_LIST = URL_ROOT + "result/address/myAddress";

    /**
     * 收获地址-添加收货地址
     *
     */
    public static final String API_ADD_ADDRESS = URL_ROOT + "result/address/insertAddress";

    /**
     * 收获地址-修改收货地址
     *
     */
    public static final String API_EDIT_ADDRESS = URL_ROOT + "result/address/updateAddress";

    /**
     * 获取商品详情
     *
     */
    public static final String API_GET_PRODUCT_DETAILS = URL_ROOT + "result/index/article_goods_find";

    /**
     * 购物车确认订单
     *
     */
    public static final String API_SHOPPING_CAR_CONFIRM_ORDER = URL_ROOT + "result/order/confirmCartOrder";

    /**
     * 购物车-创建订单
     *
     */
    public static final String API_SHOPPING_CAR_CREATE_ORDER = URL_ROOT + "result/order/createCartOrder";

    /**
     * 确认产品订单
     *
     */
    public static final String API_CONFIRM_ORDER_PRODUCT = URL_ROOT + "result/order/confirmOrder";



    /**
     * 产品详情-创建订单
     *
     */
    public static final String API_PRODUCT_CREATE_ORDER = URL_ROOT + "result/Order/createOrder";

    /**
     * 获取我的订单列表
     *
     */
    public static final String API_GET_ORDER_LIST = URL_ROOT + "result/order/myOrderList";

    /**
     * 获取订单详情
     *
     */
    public static final String API_GET_ORDER_DETAIL = URL_ROOT + "result/order/orderDetail";

    /**
     * 订单操作
     *
     */
    public static final String API_OPERATION_ORDER = URL_ROOT + "result/order/operationOrder";

    /**
     * 修改地址
     *
     */
    public static final String API_CHANGE_ORDER_ADDRESS = URL_ROOT + "result/order/updateAddress";

    /**
     * 申请退款
     *
     */
    public static final String API_APPLY_REFUND = URL_ROOT + "result/order/applyRefund";

    /**
     * 获取微信支付签名
     *
     */
    public static final String API_WECHAT_PAY_SIGN = URL_ROOT + "result/Wx/wx_pay";

    /**
     * 获取支付宝支付签名
     *
     */
    public static final String API_ALI_PAY_SIGN = URL_ROOT + "result/ali/ali_pay";


    /**
     * ---------------------- 2B端接口 ----------------------
     */


    /**
     * 获取个人中心信息
     */
    public static final String API_BTOB_PERSONAL_CENTER = URL_ROOT + "result/user/index";

    /**
     * 获取展览列表
     */
    public static final String API_BTOB_GET_EXHIBITION_LIST = URL_ROOT + "result/order/subscribeList";

    /**
     * 专业（观众） 预登记
     */
    public static final String API_BTOB_PRO_OPERATION = URL_ROOT + "result/user/user_information_add";

    /**
     * 观众（专业） 预登记
     */
    public static final String API_BTOB_NORMAL_OPERATION = URL_ROOT + "result/user/user_information_add";

    /**
     * 获取我的预约列表
     */
    public static final String API_BTOB_MY_SUBSCRIBE = URL_ROOT + "result/order/order_list";

    /**
     * 获取预审批列表
     */
    public static final String API_BTOB_PRO_EXAMINE_LIST = URL_ROOT + "result/order/order_examine_list";

    /**
     * 预审批详情
     */
    public static final String API_BTOB_PRO_EXAMINE_DETAIL = URL_ROOT + "result/order/order_examine_find";

    /**
     * 所有国家和展览类型列表
     */
    public static final String API_BTOB_NATIONALITY_AND_TYPE_LIST = URL_ROOT + "result/index/product_category_list";

    /**
     * 常用留言列表
     */
    public static final String API_BTOB_SUBSCRIBE_WORD_LIST = URL_ROOT + "result/index/subscribe_common_wordslist";

    /**
     * 常用拒绝留言列表
     */
    public static final String API_BTOB_REFUSE_WORD_LIST = URL_ROOT + "result/index/reject_common_wordslist";

    /**
     * 获取预约详情
     */
    public static final String API_BTOB_SUBSCRIBE_DETAIL = URL_ROOT + "result/order/subscribeDetails";

    /**
     * 根据预约日期获取预约时间列表
     */
    public static final String API_BTOB_SUBSCRIBE_TIMES = URL_ROOT + "result/order/subscribe_time_list";

    /**
     * 专业 预约展览接口
     */
    public static final String API_BTOB_PRO_SUBSCRIBE_EXHIBITION = URL_ROOT + "result/order/order_add";

    /**
     * 用户扫码预约专业接口
     */
    public static final String API_BTOB_PRO_SUBSCRIBE_PROFESSIONAL = URL_ROOT + "result/order/order_user_add";

    /**
     * 专业 预审批
     */
    public static final String API_BTOB_PRO_EXAMINE = URL_ROOT + "result/order/order_examine_add";

}
