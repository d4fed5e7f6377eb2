package com.selvatia.art.net;

import com.selvatia.art.base.BaseResultBean;

import java.util.List;

/**
 * Server answer whose "data" is a list.
 */
public class ResultListBean<T> extends BaseResultBean {
    /**
     * Null until a converter fills it.
     */
    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
