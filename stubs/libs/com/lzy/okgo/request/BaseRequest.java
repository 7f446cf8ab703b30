// Stand-in for OkGo 3's request base (com.lzy.okgo.request): url, tag, params, converter, adapt().
package com.lzy.okgo.request;

import com.lzy.okgo.adapter.Call;
import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.convert.Converter;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collects what a request needs; adapt() hands it on as a Call. R is the concrete request type,
 * so the setters chain.
 */
public abstract class BaseRequest<T, R extends BaseRequest<T, R>> {

    protected final String url;
    protected Object tag;
    /** Parameter name to its value, in the order they were added. */
    protected final Map<String, String> params = new LinkedHashMap<>();
    protected Converter<T> converter;

    protected BaseRequest(String url) {
        this.url = url;
    }

    /**
     * Tag for OkGo.cancelTag.
     */
    public R tag(Object tag) {
        this.tag = tag;
        return self();
    }

    /**
     * Adds the params; a name given again keeps only its newest value. The app passes isReplace
     * true or leaves it out, which both mean this.
     */
    public R params(Map<String, String> params, boolean... isReplace) {
        this.params.putAll(params);
        return self();
    }

    public R converter(Converter<T> converter) {
        this.converter = converter;
        return self();
    }

    public <E> E adapt(CallAdapter<T, E> adapter) {
        return adapter.adapt(new Call<>(this::buildRequest, converter));
    }

    /**
     * The OkHttp request for the current url, params and tag.
     */
    protected abstract okhttp3.Request buildRequest();

    @SuppressWarnings("unchecked")
    private R self() {
        return (R) this;
    }
}
