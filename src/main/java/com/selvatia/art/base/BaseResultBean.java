package com.selvatia.art.base;

/**
 * Common part of every server answer: {"ok": true|false, "message": "..."}.
 */
public class BaseResultBean {
    /**
     * There are no setters; the fields are filled only by reflection.
     */
    private boolean ok;
    private String message;

    public boolean isOk() {
        return ok;
    }

    public String getMessage() {
        return message;
    }
}
