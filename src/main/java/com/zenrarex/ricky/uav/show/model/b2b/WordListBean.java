/*
 * One stock phrase as an id and a name, with setters for local edits and a name getter that gives
 * "" for null.
 */
package com.zenrarex.ricky.uav.show.model.b2b;

/**
 * 常用语。
 */
public class WordListBean {
    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
