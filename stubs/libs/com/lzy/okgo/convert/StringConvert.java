// Stand-in for OkGo 3's StringConvert (com.lzy.okgo.convert): the response body as text.
package com.lzy.okgo.convert;

/**
 * Reads the body as text, whatever the HTTP status.
 */
public class StringConvert implements Converter<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        return response.body().string();
    }
}
