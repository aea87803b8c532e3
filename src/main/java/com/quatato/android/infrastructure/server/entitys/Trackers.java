package com.quatato.android.infrastructure.server.entitys;

import java.util.regex.Pattern;

/**
 * A tracking point of an interaction reply: clicks on the element at the path (or matching the
 * pattern) are reported under the id.
 */
public class Trackers {
    private String id;
    private String path;
    private String pattern;
    private boolean repeating;
    private transient Pattern compiledPattern;

    public Trackers() {
    }

    public Trackers(String id, String path, String pattern, boolean repeating) {
        this.id = id;
        this.path = path;
        this.pattern = pattern;
        this.repeating = repeating;
    }

    public String getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    /**
     * The path pattern; a tracker without one matches its literal path only.
     */
    public Pattern getPattern() {
        if (compiledPattern == null) {
            compiledPattern = Pattern.compile(pattern != null ? pattern : Pattern.quote(path != null ? path : ""));
        }
        return compiledPattern;
    }

    public boolean isRepeating() {
        return repeating;
    }
}
