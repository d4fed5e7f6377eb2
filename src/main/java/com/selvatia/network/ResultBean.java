package com.selvatia.network;

import com.selvatia.art.base.BaseResultBean;

/**
 * Server answer whose "data" is a single object.
 */
public class ResultBean<T> extends BaseResultBean {
    /**
     * Only deserialization fills this; the class has no setter for it.
     */
    private T data;

    public T getData() {
        return data;
    }
}
