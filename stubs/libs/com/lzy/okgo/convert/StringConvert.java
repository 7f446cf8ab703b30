// Stand-in for OkGo 3's StringConvert (com.lzy.okgo.convert): the response body as text.
package com.lzy.okgo.convert;

import okhttp3.ResponseBody;

/**
 * Reads the body as text, whatever the HTTP status; a response without a body gives null.
 */
public class StringConvert implements Converter<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        return body.string();
    }
}
