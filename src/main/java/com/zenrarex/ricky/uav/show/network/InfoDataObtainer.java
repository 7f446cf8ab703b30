/*
 * Builds the request parameters for the exhibitor, news, product, search, technology Q&A, demand
 * and personal-list calls and posts them. Each static method fills a new HashMap with the keys its
 * endpoint expects. It adds optional keys only when their argument passes a check, then calls
 * RMHttpClient.get().doPost with an HttpUrls constant, the caller's Context, the map and the bean
 * class the response is typed as. No state is kept between calls; the only outside state read is
 * the login token in UserEntry, fetched at call time. The Observable from doPost is returned
 * unchanged, so subscribing, threading and error handling are left to the caller.
 */
package com.zenrarex.ricky.uav.show.network;

import android.content.Context;
import android.text.TextUtils;

import com.zenrarex.ricky.uav.show.http.HttpUrls;
import com.zenrarex.ricky.uav.show.model.CloudExhibitionBean;
import com.zenrarex.ricky.uav.show.model.CtrlBean;
import com.zenrarex.ricky.uav.show.model.DemandDetailBean;
import com.zenrarex.ricky.uav.show.model.DemandListBean;
import com.zenrarex.ricky.uav.show.model.ExhibitorDetailsBean;
import com.zenrarex.ricky.uav.show.model.ExhibitorListBean;
import com.zenrarex.ricky.uav.show.model.HomePageBannerBean;
import com.zenrarex.ricky.uav.show.model.HomeSearchListBean;
import com.zenrarex.ricky.uav.show.model.NewsListBean;
import com.zenrarex.ricky.uav.show.model.ProductListBean;
import com.zenrarex.ricky.uav.show.model.QueryProductListBean;
import com.zenrarex.ricky.uav.show.model.TechnologyDetailBean;
import com.zenrarex.ricky.uav.show.model.TechnologyListBean;
import com.zenrarex.ricky.uav.show.model.WebDataBean;
import com.zenrarex.ricky.uav.show.util.UserEntry;
import com.melmerex.www.base.http.RMHttpClient;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InfoDataObtainer {
    //获取首页图片
    public static Observable<HomePageBannerBean> getBanner(Context context) {
        Map<String, Object> map = new HashMap<>();
        // The type is fixed to "website", so callers cannot ask this endpoint for any other banner
        // set.
        map.put("type", "website");
        return RMHttpClient
                .get()
                .doPost(HttpUrls.API_GET_HOMEPAGE_DATA, context, map, HomePageBannerBean.class);
    }
    //获取新闻列表
    public static Observable<NewsListBean> getNewsList(Context context, long navigationId, int page, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        map.put("navigation_id", navigationId);
        // page and pageSize are passed through unchecked; the same pair of keys is used by every
        // list request in this class.
        map.put("page", page);
        map.put("pageSize", pageSize);
        return RMHttpClient
                .get()
                .doPost(HttpUrls.API_GET_NEWS_LIST, context, map, NewsListBean.class);
    }

    //获取参展商列表
    public static Observable<ExhibitorListBean> getExhibitorList(Context context, int isRecommend, int page, int pageSize,
                                                         int articleGoodsType, int tags, int isUpCloud) {
        Map<String, Object> map = new HashMap<>();
        map.put("is_recommend", isRecommend);
        map.put("page", page);
        map.put("pageSize", pageSize);
        // Zero is a real filter value here, so only negative numbers leave article_goods_type out;
        // for example -1 omits the key while 0 sends article_goods_type=0.
        if (articleGoodsType >= 0) {
            map.put("article_goods_type", articleGoodsType);
        }

        // Unlike article_goods_type, tags and is_up_cloud are left out for zero as well as for
        // negatives, so 0 cannot be sent as a filter for them.
        if (tags > 0) {
            map.put("tags", tags);
        }

        if (isUpCloud > 0) {
            map.put("is_up_cloud", isUpCloud);
        }
        return RMHttpClient
                .get()
                .doPost(HttpUrls.API_GET_BUSINESS_LIST, context, map, ExhibitorListBean.class);
    }

    //获取参展商详情
    public static Observable<ExhibitorDetailsBean> getExhibitorDetails(Context context, long businessId) {
        Map<String, Object> map = new HashMap<>();
        map.put("business_id", businessId);
        return RMHttpClient
                .get()
                .doPost(HttpUrls.API_GET_BUSINESS_DETAILS, context, map, ExhibitorDetailsBean.class);
    }

    //提交展商信息
    public static Observable<String> commitMessage(Context context, String userName, String phone, String content) {
        Map<String, Object> map = new HashMap<>();
        // None of the three values is checked, so null or empty strings go into the map as they
        // are.
        map.put("user_name", userName);
        map.put("phone", phone);
        map.put("content", content);
        return RMHttpClient
                .get()
                .doPost(HttpUrls.API_COMMIT_BUSINESS_MESSAGE, context, map, String.class);
    }

    //获取商品列表
    public static Observable<ProductListBean> getProductList(Context context,
                                                             long adminId, int isRecommend,
                                                             int type, int page, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        // Zero means no filter, so admin_id is left out for 0, but any negative id is still sent;
        // is_recommend follows the same rule just below.
        if (adminId != 0) {
            map.put("admin_id", adminId);
        }
        if (isRecommend != 0) {
            map.put("is_recommend", isRecommend);
        }
        map.put("type", type);
        map.put("page", page);
        map.put("pageSize", pageSize);
        return RMHttpClient
                .get()
                .doPost(HttpUrls.API_GET_ARTICLE_GOODS_LIST, context, map, ProductListBean.class);
    }

    //搜索结果
    public static Observable<HomeSearchListBean> getSearchResult(Context context, String keyword, int searchType, int page, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        // keyword is put even when it is null or empty; only the token further down is made
        // optional.
        map.put("keyword", keyword);
        map.put("search_type", searchType);
        map.put("page", page);
        map.put("pageSize", pageSize);

        return RMHttpClient
                .get()
                .doPost(HttpUrls.API_GET_SEARCH_RESULT, context, map, HomeSearchListBean.class);
    }

    //获取技术问答列表
    public static Observable<TechnologyListBean> getTechnologyList(Context context, String keyword, int page, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("page", page);
        map.put("pageSize", pageSize);
        // The token is added only when UserEntry holds a non-empty one, so a logged-out user can
        // still load the list, just without token-based data.
        if (!TextUtils.isEmpty(UserEntry.getUserToken())) {
            map.put("token", UserEntry.getUserToken());
        }

        return RMHttpClient
                .get()
                .doPost(HttpUrls.API_GET_TECHNOLOGY_LIST, context, map, TechnologyListBean.class);
    }

    //点赞
    public static Observable<CtrlBean> technologyLike(Context context, long id, String token) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // Like and collect take the token as an argument instead of reading UserEntry, so the
        // caller decides which token is sent, and a null one is put in the map as is.
        map.put("token", token);

        return RMHttpClient
                .get()
                .doPost(HttpUrls.API_GET_TECHNOLOGY_LIKE, context, map, CtrlBean.class);
    }

    //收藏
    public static Observable<CtrlBean> technologyCollect(Context context, long id, String token) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("token", token);

        return RMHttpClient
                .get()
                .doPost(HttpUrls.API_GET_TECHNOLOGY_COLLECT, context, map, CtrlBean.class);
    }


    public static Observable<CtrlBean> uploadPic(Context context, String base64Str, String name) {
        Map<String,Object> map = new HashMap<>();
        // The picture is sent as a single string value, and the reply is read as a CtrlBean, the
        // same type the like and collect calls use.
        map.put("base64Str", base64Str);
        map.put("name",name);
        return RMHttpClient
                .get()
                .doPost(HttpUrls.API_UPLOAD_PICTURE, context,map,CtrlBean.class);
    }


    //发布技术
    public static Observable<String> releaseTechnology(Context context,
                                                       String token,
                                                       String title,
                                                       String content,
                                                       List<String> fileList) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("title", title);
        map.put("content", content);
        // The empty check matters: for an empty list the builder would be empty and substring(0,
        // -2) would throw StringIndexOutOfBoundsException.
        if (fileList != null && !fileList.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            for (String file : fileList) {
                builder.append(file);
                builder.append("--");
            }
            // Every name is followed by "--" and the last two characters are then cut off, so
            // ["a.jpg", "b.jpg"] becomes "a.jpg--b.jpg--" and is sent as "a.jpg--b.jpg".
            map.put("files", builder.substring(0, builder.length() - 2));
        }


        return RMHttpClient
                .get()
                .doPost(HttpUrls.API_RELEASE_TECHNOLOGY, context, map, String.class);
    }

    //技术详情
    public static Observable<TechnologyDetailBean> getTechnologyDetails(Context context, long id, String token) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // The token is put even when null or empty, unlike getDemandDetail, which leaves it out in
        // that case.
        map.put("token", token);

        return RMHttpClient
                .get()
                .doPost(HttpUrls.API_GET_TECHNOLOGY_DETAILS, context, map, TechnologyDetailBean.class);
    }

    //回复技术
    public static Observable<String> releaseTechnologyComment(Context context,
                                                              long id,
                                                              long pid,
                                                              String content) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // A pid of 0 leaves the key out of the request.
        if (pid != 0) {
            map.put("pid", pid);
        }
        // The token comes from UserEntry, not from a parameter, so this works only for a user
        // whose token is already stored there.
        map.put("token", UserEntry.getUserToken());
        map.put("content", content);

        return RMHttpClient
                .get()
                .doPost(HttpUrls.API_RELEASE_TECHNOLOGY_COMMENT, context, map, String.class);
    }

    public static Observable<QueryProductListBean> getQueryBottomProductList(Context context) {
        return RMHttpClient
                .get()
                .doPost(HttpUrls.API_GET_QUERY_BOTTOM_PRODUCT_LIST, context, null, QueryProductListBean.class);
    }

    //官方信息查询
    public static Observable<WebDataBean> getWebData(Context context, int page, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        return RMHttpClient
                .get()
                .doPost(HttpUrls.API_GET_WEB_DATA, context, map, WebDataBean.class);
    }


    //官方信息搜索
    public static Observable<HomeSearchListBean> getWebSearchResult(Context context,
                                                                    String keyword,
                                                                    String searchType,
                                                                    int page,
                                                                    int pageSize) {
        Map<String, Object> map = new HashMap<>();
        map.put("keyword",keyword);
        // searchType is a String here, so the map holds a String under search_type, where
        // getSearchResult puts an Integer under the same key.
        map.put("search_type", searchType);
        map.put("page", page);
        map.put("pageSize", pageSize);
        return RMHttpClient
                .get()
                .doPost(HttpUrls.API_GET_WEB_SEARCH_RESULT, context,map,HomeSearchListBean.class);
    }

    //获取需求列表
    public static Observable<DemandListBean> getDemandList(Context context, String keyword, int type, int page, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        // keyword and type are always sent, so an unfiltered list still carries a keyword key,
        // possibly with an empty or null value.
        map.put("keyword",keyword);
        map.put("type",type);
        map.put("page",page);
        map.put("pageSize",pageSize);
        return RMHttpClient
                .get()
                .doPost(HttpUrls.API_GET_DEMAND_LIST, context, map, DemandListBean.class);
    }

    //需求详情
    public static Observable<DemandDetailBean> getDemandDetail(Context context,
                                                               long id, String token) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // The token is optional here, so a demand's details can be requested without login.
        if (!TextUtils.isEmpty(token)) {
            map.put("token", token);
        }
        return RMHttpClient
                .get()
                .doPost(HttpUrls.API_GET_DEMAND_DETAILS, context, map, DemandDetailBean.class);
    }

    //发布需求
    public static Observable<String> releaseDemand(Context context,
                                                   String projectName,
                                                   int type, String productType,
                                                   String businessName, String contactsTel,
                                                   String contactsName,
                                                   String address,
                                                   String content) {
        Map<String, Object> map = new HashMap<>();
        map.put("project_name", projectName);
        map.put("type", type);
        map.put("product_type", productType);
        map.put("business_name", businessName);
        // The order of the puts has no effect, since a HashMap keeps no insertion order; only the
        // key names must match the endpoint.
        map.put("contacts_name", contactsName);
        map.put("contacts_tel", contactsTel);
        map.put("address", address);
        map.put("content", content);

        return RMHttpClient
                .get()
                .doPost(HttpUrls.API_RELEASE_DEMAND,context,map, String.class);
    }
    //回复需求
    public static Observable<String> releaseDemandComment(Context context, long id, String token, String content) {
        Map<String,Object> map = new HashMap<>();
        map.put("id",id);
        // The token is taken from the caller and put unchecked, the same way as in the like and
        // collect calls.
        map.put("token",token);
        map.put("content", content);
        return RMHttpClient
                .get()
                .doPost(HttpUrls.API_RELEASE_DEMAND_COMMENT,context,map,String.class);
    }

    //获取我的收藏列表
    public static Observable<TechnologyListBean> getMyCollectList(Context context, int page, int pageSize) {
        Map<String,Object> map = new HashMap<>();
        // The token is read from UserEntry and put even when it is empty; the same holds for the
        // answer and question lists below, all of which return TechnologyListBean.
        map.put("token", UserEntry.getUserToken());
        map.put("page", page);
        map.put("pageSize", pageSize);
        return RMHttpClient
                .get()
                .doPost(HttpUrls.API_GET_MY_COLLECT_LIST, context,map,TechnologyListBean.class);
    }

    //获取我的回答列表
    public static Observable<TechnologyListBean> getMyAnswerList(Context context, int page, int pageSize) {
        Map<String,Object> map = new HashMap<>();
        map.put("token", UserEntry.getUserToken());
        map.put("page", page);
        map.put("pageSize", pageSize);

        return RMHttpClient
                .get()
                .doPost(HttpUrls.API_GET_MY_ANSWER_LIST, context,map,TechnologyListBean.class);
    }

    //获取我的问题列表
    public static Observable<TechnologyListBean> getMyQuestionList(Context context, int page, int pageSize) {
        Map<String,Object> map = new HashMap<>();
        map.put("token",UserEntry.getUserToken());
        map.put("page",page);
        map.put("pageSize",pageSize);
        return RMHttpClient
                .get()
                .doPost(HttpUrls.API_GET_MY_QUESTIONS_LIST, context,map,TechnologyListBean.class);
    }

    public static Observable<CloudExhibitionBean> getCloudExhibitionList(Context context, int page, int pageSize) {
        // Unlike the personal lists above, this one sends only paging and no token.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        return RMHttpClient
                .get()
                .doPost(HttpUrls.API_GET_CLOUD_EXHIBITION_LIST, context, map, CloudExhibitionBean.class);
    }
}
