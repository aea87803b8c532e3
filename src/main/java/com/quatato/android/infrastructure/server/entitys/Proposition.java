package com.quatato.android.infrastructure.server.entitys;

/**
 * A proposition (product, content or offer) with its children.
 */
public class Proposition {
    private String id;
    private String name;
    private Proposition[] children;

    public Proposition(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Proposition[] getChildren() {
        return children;
    }
}
