/*
 * Builds RxJava Observables for GET and POST calls through OkGo from one shared instance. Each
 * method copies the caller's map into string values and logs them, then OkGo runs the request on
 * the io scheduler and delivers results on the Android main thread. Overloads taking a Class use
 * JsonConvert, so they emit the parsed data and fail with ApiException when the server code is not
 * 1. Overloads without a Class emit the raw OkGo Response<String>. Requests made with a tag can
 * later be stopped together through cancel.
 */
package com.melmerex.www.base.http;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx2.adapter.ObservableBody;
import com.lzy.okrx2.adapter.ObservableResponse;
import com.melmerex.www.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 网络请求，基于OkGo + RxJava
 * 使用单例模式的静态内部类方式
 */
public final class RMHttpClient {

    /**
     * Private so that the only instance is the one built in Holder.
     */
    private RMHttpClient() {

    }

    /*++++++++++++++++++++++++ 内部类，静态常量INSTANCE ++++++++++++++++++++++++*/
    private static class Holder {
        /**
         * The JVM initialises Holder, and so creates this instance, once, on the first call to
         * get().
         */
        private static final RMHttpClient INSTANCE = new RMHttpClient();
    }

    /*++++++++++++++++++++++++ 静态方法，返回实例 ++++++++++++++++++++++++*/
    public static RMHttpClient get() {
        return Holder.INSTANCE;
    }

    /**
     * Emits one T parsed from the data field, and the tag lets cancel stop this call.
     */
    public <T> Observable<T> doPost(String url, Object tag, Map<String, Object> param, Class<T> clazz) {

        Gson gson = new Gson();
        // Values are converted with String.valueOf, so 5 becomes "5" and a null value becomes the
        // text "null"; a null map sends no parameters.
        Map<String, String> params = new HashMap<>();
        if (param != null) {
            for (Map.Entry<String, Object> entry : param.entrySet()) {
                Object value = entry.getValue();
                params.put(entry.getKey(), String.valueOf(value));
            }
        }
        // The log is written when the method is called, before anyone subscribes, and as in
        // JsonConvert the logged frame is this method's own.
        LogUtils.printE("rmHttp", gson.toJson(params), "请求类：" + new Throwable().getStackTrace()[0].getFileName() + "第" + new Throwable().getStackTrace()[0].getLineNumber() + "行\n" + "请求方式：Post\n请求地址：" + url + "\n请求参数：");
        // ObservableBody emits only the converted T, not the HTTP response around it.
        return OkGo.<T>post(url)
                .tag(tag)
                .params(params, true)
                .converter(new JsonConvert<>(clazz))
                .adapt(new ObservableBody<T>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same as the tagged doPost, but sends a GET request.
     */
    public <T> Observable<T> doGet(String url, Object tag, Map<String, Object> param, Class<T> clazz) {

        Gson gson = new Gson();
        Map<String, String> params = new HashMap<>();
        if (param != null) {
            for (Map.Entry<String, Object> entry : param.entrySet()) {
                Object value = entry.getValue();
                params.put(entry.getKey(), String.valueOf(value));
            }
        }
        // The logged request method is typed into the text, so it must be kept in step with the
        // OkGo call below.
        LogUtils.printE("rmHttp", gson.toJson(params), "请求类：" + new Throwable().getStackTrace()[0].getFileName() + "第" + new Throwable().getStackTrace()[0].getLineNumber() + "行\n" + "请求方式：Get\n请求地址：" + url + "\n请求参数：");
        return OkGo.<T>get(url)
                .tag(tag)
                .params(params, true)
                .converter(new JsonConvert<>(clazz))
                .adapt(new ObservableBody<T>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same as the tagged doPost but with no tag of its own, so cancel cannot single out this call.
     */
    public <T> Observable<T> doPost(String url, Map<String, Object> param, Class<T> clazz) {

        Gson gson = new Gson();
        Map<String, String> params = new HashMap<>();
        if (param != null) {
            for (Map.Entry<String, Object> entry : param.entrySet()) {
                Object value = entry.getValue();
                params.put(entry.getKey(), String.valueOf(value));
            }
        }
        LogUtils.printE("rmHttp", gson.toJson(params), "请求类：" + new Throwable().getStackTrace()[0].getFileName() + "第" + new Throwable().getStackTrace()[0].getLineNumber() + "行\n" + "请求方式：Post\n请求地址：" + url + "\n请求参数：");
        return OkGo.<T>post(url)
                .params(params, true)
                .converter(new JsonConvert<>(clazz))
                .adapt(new ObservableBody<T>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * GET counterpart of the tagless doPost.
     */
    public <T> Observable<T> doGet(String url, Map<String, Object> param, Class<T> clazz) {

        Gson gson = new Gson();
        Map<String, String> params = new HashMap<>();
        if (param != null) {
            for (Map.Entry<String, Object> entry : param.entrySet()) {
                Object value = entry.getValue();
                params.put(entry.getKey(), String.valueOf(value));
            }
        }
        LogUtils.printE("rmHttp", gson.toJson(params), "请求类：" + new Throwable().getStackTrace()[0].getFileName() + "第" + new Throwable().getStackTrace()[0].getLineNumber() + "行\n" + "请求方式：Get\n请求地址：" + url + "\n请求参数：");
        return OkGo.<T>get(url)
                .params(params, true)
                .converter(new JsonConvert<>(clazz))
                .adapt(new ObservableBody<T>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits the whole OkGo Response<String> with the body as text; the code field is not checked,
     * so a reply with code 0 still arrives through onNext.
     */
    public Observable<Response<String>> doPost(String url, Object tag, Map<String, Object> param) {

        Gson gson = new Gson();
        Map<String, String> params = new HashMap<>();
        if (param != null) {
            for (Map.Entry<String, Object> entry : param.entrySet()) {
                Object value = entry.getValue();
                params.put(entry.getKey(), String.valueOf(value));
            }
        }
        LogUtils.printE("rmHttp", gson.toJson(params), "请求类：" + new Throwable().getStackTrace()[0].getFileName() + "第" + new Throwable().getStackTrace()[0].getLineNumber() + "行\n" + "请求方式：Post\n请求地址：" + url + "\n请求参数：");
        // StringConvert reads the body as text, and ObservableResponse emits it wrapped in the
        // Response instead of alone.
        return OkGo.<String>post(url)
                .tag(tag)
                .params(params)
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * GET counterpart of the Response<String> doPost, with the same unchecked text result.
     */
    public Observable<Response<String>> doGet(String url, Object tag, Map<String, Object> param) {

        Gson gson = new Gson();
        Map<String, String> params = new HashMap<>();
        if (param != null) {
            for (Map.Entry<String, Object> entry : param.entrySet()) {
                Object value = entry.getValue();
                params.put(entry.getKey(), String.valueOf(value));
            }
        }
        LogUtils.printE("rmHttp", gson.toJson(params), "请求类：" + new Throwable().getStackTrace()[0].getFileName() + "第" + new Throwable().getStackTrace()[0].getLineNumber() + "行\n" + "请求方式：Get\n请求地址：" + url + "\n请求参数：");
        return OkGo.<String>get(url)
                .tag(tag)
                .params(params)
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 取消tag的请求
     */
    public void cancel(Object tag) {
        // Stops every OkGo request registered under this tag, such as those from the tagged
        // overloads.
        OkGo.getInstance().cancelTag(tag);
    }

}
