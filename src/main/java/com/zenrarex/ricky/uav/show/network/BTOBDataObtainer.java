/*
 * Builds and sends the business-to-business requests. Each static method puts its arguments into a
 * fresh HashMap under the snake_case keys the endpoint reads, usually starting with the current
 * user token from UserEntry. It then posts that map with RMHttpClient.get().doPost to one HttpUrls
 * endpoint and returns the resulting Observable. Responses are either decoded into the bean class
 * passed to doPost, or fetched as a String; three of the list methods then parse that String as a
 * JSON array inside map. The class keeps no state between calls. Optional values such as type,
 * remarks and a nonzero status are left out of the map entirely rather than sent empty.
 */
package com.zenrarex.ricky.uav.show.network;

import android.content.Context;
import android.text.TextUtils;

import com.zenrarex.ricky.uav.show.http.HttpUrls;
import com.zenrarex.ricky.uav.show.model.ExhibitorListBean;
import com.zenrarex.ricky.uav.show.model.b2b.NationalityAndTypeBean;
import com.zenrarex.ricky.uav.show.model.b2b.PersonalCenterBean;
import com.zenrarex.ricky.uav.show.model.b2b.SubscribeBean;
import com.zenrarex.ricky.uav.show.model.b2b.SubscribeDetailBean;
import com.zenrarex.ricky.uav.show.model.b2b.SubscribeListBean;
import com.zenrarex.ricky.uav.show.model.b2b.WordListBean;
import com.zenrarex.ricky.uav.show.util.UserEntry;
import com.melmerex.www.base.http.RMHttpClient;
import com.melmerex.www.base.http.RMJsonParseUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * B to B 部分 网络数据 获取
 */

public class BTOBDataObtainer {

    /**
     * 个人中心
     *
     * @param context 当前上下文
     * @return PersonalCenterBean
     */
    public static Observable<PersonalCenterBean> getPersonalCenter(Context context) {
        // The token is read from UserEntry at call time, so each request carries whatever token is
        // current when the method is invoked, not when the Observable is subscribed.
        Map<String, Object> map = new HashMap<>();
        map.put("token", UserEntry.getUserToken());
        // PersonalCenterBean.class tells doPost which type to decode the response into; the token
        // is the only parameter sent.
        return RMHttpClient.get().doPost(HttpUrls.API_BTOB_PERSONAL_CENTER, context, map, PersonalCenterBean.class);
    }

    /**
     * 获取 展商 列表
     *
     * @param context  当前上下文
     * @param type     类型
     * @param page     当前页数
     * @param pageSize 分页大小
     * @return ExhibitorListBean
     */
    public static Observable<ExhibitorListBean> getExhibitionList(Context context, String type, int page, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", UserEntry.getUserToken());
        // TextUtils.isEmpty is true for both null and "", so in either case no type key is sent at
        // all rather than an empty value; page and pageSize are always sent.
        if (!TextUtils.isEmpty(type)) {
            map.put("type", type);
        }
        map.put("page", page);
        map.put("pageSize", pageSize);
        return RMHttpClient.get().doPost(HttpUrls.API_BTOB_GET_EXHIBITION_LIST, context, map, ExhibitorListBean.class);
    }

    /**
     * 填写专业观众信息
     *
     * @param contactsName        真实姓名
     * @param contactsTel         手机号
     * @param contactsPosition    职位
     * @param contactsIdCard      身份证
     * @param provinceId          省
     * @param cityId              市
     * @param contactsStartTime   开始时间
     * @param contactsNationality 国籍
     * @param contactsMailbox     邮件
     * @param supplyDemandType    供求类型
     * @param image               图片
     * @param title               标题
     * @param titleJc             简短标题
     * @param productType         类型
     * @param address             地址
     * @param tel                 电话
     * @param officialWebsite     网址
     * @param content             内容
     * @param status              状态 仅为0时提交
     * @param userType            用户类型
     * @return String
     */
    public static Observable<String> operationProInfo(Context context,
                                                      String contactsName,
                                                      String contactsTel,
                                                      String contactsPosition,
                                                      String contactsIdCard,
                                                      long provinceId,
                                                      long cityId,
                                                      String contactsStartTime,
                                                      String contactsNationality,
                                                      String contactsMailbox,
                                                      int supplyDemandType,
                                                      String title,
                                                      String titleJc,
                                                      String image,
                                                      String productType,
                                                      String address,
                                                      String tel,
                                                      String officialWebsite,
                                                      String content,
                                                      int userType,
                                                      int status
    ) {
        // Arguments are passed by position: title, titleJc and image come in that order after
        // supplyDemandType, and userType comes before status. Swapping two String arguments still
        // compiles but sends the values under the wrong keys.
        Map<String, Object> map = new HashMap<>();
        map.put("token", UserEntry.getUserToken());
        map.put("contacts_name", contactsName);
        map.put("contacts_tel", contactsTel);
        map.put("contacts_position", contactsPosition);
        map.put("contacts_id_card", contactsIdCard);
        map.put("city_id", cityId);
        map.put("province_id", provinceId);
        // The start-time parameter is sent under the key contacts_start_off.
        map.put("contacts_start_off", contactsStartTime);
        map.put("contacts_nationality", contactsNationality);
        map.put("contacts_mailbox", contactsMailbox);
        map.put("image", image);
        map.put("supply_demand_type", supplyDemandType);
        map.put("title", title);
        map.put("title_jc", titleJc);
        map.put("product_type", productType);
        map.put("address", address);
        map.put("tel", tel);
        map.put("official_website", officialWebsite);
        map.put("content", content);
        map.put("user_type", userType);
        // status enters the request only when it is 0; any other value, such as 1, leaves the key
        // out, so the server receives no status at all.
        if (status == 0) {
            map.put("status", status);
        }
        // The response body comes back as a raw String and is not decoded into a bean.
        return RMHttpClient.get().doPost(HttpUrls.API_BTOB_PRO_OPERATION, context, map, String.class);
    }

    /**
     * 填写一般的观众信息
     *
     * @param contactsName        真实姓名
     * @param contactsTel         手机号
     * @param title               标题
     * @param contactsPosition    职位
     * @param contactsMailbox     邮件
     * @param provinceId          省
     * @param cityId              市
     * @param contactsStartTime   开始时间
     * @param contactsNationality 国籍
     * @param contactsIdCard      身份证
     * @param userType            用户类型
     * @return String
     */
    public static Observable<String> operationNormalInfo(Context context,
                                                         String contactsName,
                                                         String contactsTel,
                                                         String title,
                                                         String contactsPosition,
                                                         String contactsMailbox,
                                                         String contactsIdCard,
                                                         long provinceId,
                                                         long cityId,
                                                         String contactsStartTime,
                                                         String contactsNationality,
                                                         int userType
    ) {
        // Sends the contact keys that operationProInfo also sends, without its supply-demand,
        // product and company fields, to a separate endpoint. Here title is the third parameter,
        // placed before contactsPosition, so the argument order differs from operationProInfo.
        Map<String, Object> map = new HashMap<>();
        map.put("token", UserEntry.getUserToken());
        map.put("contacts_name", contactsName);
        map.put("contacts_tel", contactsTel);
        map.put("contacts_position", contactsPosition);
        map.put("contacts_id_card", contactsIdCard);
        map.put("city_id", cityId);
        map.put("province_id", provinceId);
        map.put("contacts_start_off", contactsStartTime);
        map.put("contacts_nationality", contactsNationality);
        map.put("contacts_mailbox", contactsMailbox);
        map.put("title", title);
        map.put("user_type", userType);
        return RMHttpClient.get().doPost(HttpUrls.API_BTOB_NORMAL_OPERATION, context, map, String.class);
    }

    /**
     * 个人观众类型获取 我订阅的的 展商/专业观众
     *
     * @param context  当前上下文
     * @param page     当前页数
     * @param pageSize 分页大小
     * @return SubscribeListBean
     */
    public static Observable<SubscribeListBean> getMySubscribeList(Context context, int page, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", UserEntry.getUserToken());
        // status is fixed at 1, so callers cannot request any other state through this method.
        map.put("status", 1);
        map.put("page", page);
        map.put("pageSize", pageSize);
        return RMHttpClient.get().doPost(HttpUrls.API_BTOB_MY_SUBSCRIBE, context, map, SubscribeListBean.class);
    }

    /**
     *
     * 专业观众审核状态数据获取
     * @param context 当前上下文
     * @param page 当前页数
     * @param pageSize 分页大小
     * @return SubscribeListBean
     */

    public static Observable<SubscribeListBean> getProExamineList(Context context, int page, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", UserEntry.getUserToken());
        // Same fixed status 1 and paging keys as getMySubscribeList; only the endpoint differs.
        map.put("status", 1);
        map.put("page", page);
        map.put("pageSize", pageSize);
        return RMHttpClient.get().doPost(HttpUrls.API_BTOB_PRO_EXAMINE_LIST, context, map, SubscribeListBean.class);
    }

    /**
     * 专业观众待提交订单 订阅信息获取 获取订单详情
     *
     * @param context 当前上下文
     * @param orderId 订单id
     * @return SubscribeBean
     */
    public static Observable<SubscribeBean> getProExamineDetail(Context context, long orderId) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", UserEntry.getUserToken());
        // The order id is sent as order_id alongside the token, and the response is decoded as a
        // single SubscribeBean.
        map.put("order_id", orderId);
        return RMHttpClient.get().doPost(HttpUrls.API_BTOB_PRO_EXAMINE_DETAIL, context, map, SubscribeBean.class);
    }

    /**
     * 获取国家列表 以及 身份列表
     *
     * @param context 当前上下文
     * @return NationalityAndTypeBean
     */
    public static Observable<NationalityAndTypeBean> getNationalityList(Context context) {
        // No parameter map and no token are sent; doPost receives null in place of the map.
        return RMHttpClient.get().doPost(HttpUrls.API_BTOB_NATIONALITY_AND_TYPE_LIST, context, null, NationalityAndTypeBean.class);
    }

    /**
     * 获取订阅word列表
     *
     * @param context 当前上下文
     * @return List<WordListBean>
     */
    public static Observable<List<WordListBean>> getSubscribeWordList(Context context) {
        // The body is requested as a String and then parsed into a list. new JSONArray throws
        // JSONException when the body is not a JSON array, and because that runs inside map, the
        // failure reaches the subscriber through onError instead of being thrown to the caller.
        return RMHttpClient.get().doPost(HttpUrls.API_BTOB_SUBSCRIBE_WORD_LIST, context, null, String.class)
                .map(strWord -> RMJsonParseUtils.parseJsonArray2List(new JSONArray(strWord), WordListBean.class));
    }


    /**
     * 获取拒绝word列表
     *
     * @param context 当前上下文
     * @return List<WordListBean>
     */
    public static Observable<List<WordListBean>> getRefuseWordList(Context context) {
        // Same String-then-array parsing as getSubscribeWordList, against the refuse-word
        // endpoint, with the same onError path for a body that is not a JSON array.
        return RMHttpClient.get().doPost(HttpUrls.API_BTOB_REFUSE_WORD_LIST, context, null, String.class)
                .map(strWord -> RMJsonParseUtils.parseJsonArray2List(new JSONArray(strWord), WordListBean.class));
    }

    /**
     * 限定类型的订阅预约的信息
     *
     * @param context 当前上下文
     * @param id      待预约订阅展商/或者专业观众的id
     * @param type    预约的类型
     * @return SubscribeDetailBean
     */
    public static Observable<SubscribeDetailBean> getSubscribeDetail(Context context, long id, String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", UserEntry.getUserToken());
        map.put("id", id);
        // type is optional: a null or empty value omits the key, while id is always sent.
        if (!TextUtils.isEmpty(type)) {
            map.put("type", type);
        }
        return RMHttpClient.get().doPost(HttpUrls.API_BTOB_SUBSCRIBE_DETAIL, context, map, SubscribeDetailBean.class);
    }

    /**
     * 预约时间/时段列表获取
     *
     * @param context 当前上下文
     * @param id      待预约订阅展商/专业观众的id
     * @param type    预约的类型
     * @return List<SubscribeBean.SubscribeTimeBean>
     */
    public static Observable<List<SubscribeBean.SubscribeTimeBean>> getTimeList(Context context,
                                                                                long id,
                                                                                String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", UserEntry.getUserToken());
        map.put("id", id);
        // Builds the same map as getSubscribeDetail, but parses the response as a JSON array of
        // time slots, failing through onError on any other body.
        if (!TextUtils.isEmpty(type)) {
            map.put("type", type);
        }
        return RMHttpClient.get().doPost(HttpUrls.API_BTOB_SUBSCRIBE_TIMES, context, map, String.class)
                .map(strList -> RMJsonParseUtils.parseJsonArray2List(new JSONArray(strList), SubscribeBean.SubscribeTimeBean.class));
    }

    /**
     * 提交对展商的订阅
     *
     * @param context           当前上下文
     * @param coverAdminId      待预约展商的id
     * @param productType       订阅类型
     * @param reason            订阅理由
     * @param zhanwei           展位
     * @param subscribeTimeId 预约时间id
     * @return String
     */
    public static Observable<String> proSubscribeExhibition(Context context,
                                                            long coverAdminId,
                                                            String productType,
                                                            String reason,
                                                            String zhanwei,
                                                            long subscribeTimeId) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", UserEntry.getUserToken());
        // The target exhibitor goes under cover_admin_id. proSubscribePro sends the same keys
        // except that its target is cover_user_id, and the two methods post to different
        // endpoints.
        map.put("cover_admin_id", coverAdminId);
        map.put("product_type", productType);
        map.put("reason", reason);
        map.put("zhanwei", zhanwei);
        map.put("subscribe_time_id", subscribeTimeId);
        return RMHttpClient.get().doPost(HttpUrls.API_BTOB_PRO_SUBSCRIBE_EXHIBITION, context, map, String.class);
    }

    /**
     * 提交对专业观众的订阅
     *
     * @param context                当前上下文
     * @param coverUserId          待预约的专业观众的id
     * @param productType            订阅类型
     * @param reason                 订阅理由
     * @param zhanwei                展位
     * @param subscribeTimeId      预约时间id
     * @return String
     */
    public static Observable<String> proSubscribePro(Context context,
                                                     long coverUserId,
                                                     String productType,
                                                     String reason,
                                                     String zhanwei,
                                                     long subscribeTimeId) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", UserEntry.getUserToken());
        // Only the target key and the endpoint differ from proSubscribeExhibition; the token,
        // product_type, reason, zhanwei and subscribe_time_id keys match.
        map.put("cover_user_id", coverUserId);
        map.put("product_type", productType);
        map.put("reason", reason);
        map.put("zhanwei", zhanwei);
        map.put("subscribe_time_id", subscribeTimeId);
        return RMHttpClient.get().doPost(HttpUrls.API_BTOB_PRO_SUBSCRIBE_PROFESSIONAL, context, map, String.class);
    }

    /**
     * 订阅审核 通过或拒绝
     *
     * @param context 当前上下文
     * @param orderId 待审核订单的id
     * @param status  审核状态
     * @param remarks 拒绝理由，为空时不传
     * @return String
     */
    public static Observable<String> proExamine(Context context,
                                                long orderId,
                                                int status,
                                                String remarks) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", UserEntry.getUserToken());
        map.put("order_id", orderId);
        // status is always sent, whatever its value, unlike in operationProInfo, where only 0 is
        // sent.
        map.put("status", status);
        // remarks is sent only when non-empty, so a call can pass null or "" and the request
        // carries no remarks key.
        if (!TextUtils.isEmpty(remarks)) {
            map.put("remarks", remarks);
        }
        return RMHttpClient.get().doPost(HttpUrls.API_BTOB_PRO_EXAMINE, context, map, String.class);
    }
}
