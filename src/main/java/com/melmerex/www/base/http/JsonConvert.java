/*
 * Turns an OkGo HTTP response into T by reading a JSON object with code, msg, time and data keys.
 * It throws ApiException when code is not 1, and otherwise returns data as text, as an EmptyBean,
 * or parsed into the requested class.
 */
package com.melmerex.www.base.http;

import android.text.TextUtils;

import com.lzy.okgo.callback.AbsCallback;
import com.melmerex.www.utils.LogUtils;

import okhttp3.Response;

import org.json.JSONObject;

public class JsonConvert<T> extends AbsCallback<T> {

    private static final String TAG = "rmhttp";
    private Class<T> clazz;

    public JsonConvert(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<T> response) {


    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        if (!response.isSuccessful()) throw new Exception();//这里抛出异常后，会回调到onError方法中
        String json = "";
        if (response.body() != null) {
            json = response.body().string();
        }
        // An empty body or a missing or non-numeric code key makes JSONObject throw, which also
        // ends in the error path.
        JSONObject jsonObject = new JSONObject(json);
        int code = jsonObject.getInt("code");
        String msg = RMJsonParseUtils.getString(json, "msg");
        long time = RMJsonParseUtils.getInt(json, "time");
        String data = RMJsonParseUtils.getString(json, "data");

        // Frame 0 of a fresh Throwable is this method, so the logged file and line are this
        // converter's, not the caller's.
        LogUtils.printE(TAG, json, "请求类：" + new Throwable().getStackTrace()[0].getFileName() + "第" + new Throwable().getStackTrace()[0].getLineNumber() + "行\n请求地址：" + response.request().url() + "\n请求结果：");
        if (code != 1) {
            throw new ApiException(code, msg, time, data);
        } else {
            // For String the data is returned unparsed, e.g. data {"id":3} comes back as that
            // text.
            if (clazz == String.class) {
                return (T) data;
            }

            // Empty data has nothing to parse, so the bean is built from the reply fields, e.g.
            // code 1, msg "ok" becomes an EmptyBean with those values.
            if (TextUtils.isEmpty(data) && clazz == EmptyBean.class) {
                return (T) new EmptyBean().setCode(code).setMsg(msg).setTime(time);
            }

            return RMJsonParseUtils.json2Obj(data, clazz);
        }
    }
}
