package com.quatato.android.infrastructure.server.entitys;

/**
 * A proposition (product, content or offer) with its children.
 */
public class Proposition {
    private String id;
    private String name;
    private Proposition[] children;
    private transient String path;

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
        return children != null ? children : new Proposition[0];
    }

    /**
     * The names of the propositions above this one, set when the tree is flattened for search.
     */
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
