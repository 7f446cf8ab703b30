// Stand-in for OkGo 3's request base (com.lzy.okgo.request): url, tag, params, converter, adapt().
package com.lzy.okgo.request;

import com.lzy.okgo.adapter.Call;
import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.convert.Converter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Collects what a request needs; adapt() hands it on as a Call. R is the concrete request type,
 * so the setters chain.
 */
public abstract class BaseRequest<T, R extends BaseRequest<T, R>> {

    protected final String url;
    protected Object tag;
    /** Parameter name to its values, in the order they were added. */
    protected final Map<String, List<String>> params = new LinkedHashMap<>();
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
     * Adds the params. With isReplace true or left out a name keeps only its newest value; with
     * false the value is added beside the earlier ones. Null names and values are skipped.
     */
    public R params(Map<String, String> params, boolean... isReplace) {
        if (params == null) {
            return self();
        }
        boolean replace = isReplace.length == 0 || isReplace[0];
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getKey() == null || entry.getValue() == null) {
                continue;
            }
            List<String> values = this.params.get(entry.getKey());
            if (values == null) {
                values = new ArrayList<>();
                this.params.put(entry.getKey(), values);
            } else if (replace) {
                values.clear();
            }
            values.add(entry.getValue());
        }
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
