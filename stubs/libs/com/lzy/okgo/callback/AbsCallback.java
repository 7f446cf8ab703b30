// Stand-in for OkGo 3's AbsCallback (com.lzy.okgo.callback): a converter with a success hook.
package com.lzy.okgo.callback;

import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.Response;

/**
 * Base of the app's converters. The Rx adapters use only convertResponse; onSuccess is the hook
 * for the converted response that subclasses declare.
 */
public abstract class AbsCallback<T> implements Converter<T> {

    public abstract void onSuccess(Response<T> response);
}
