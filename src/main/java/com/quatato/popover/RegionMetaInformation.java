package com.quatato.popover;

/**
 * What the region name dialog edits: the interaction's id, its cache key (path) and name.
 */
public class RegionMetaInformation {
    private final String interactionId;
    private final String cacheKey;
    private final String name;

    public RegionMetaInformation(String interactionId, String cacheKey, String name) {
        this.interactionId = interactionId;
        this.cacheKey = cacheKey;
        this.name = name;
    }

    public String getInteractionId() {
        return interactionId;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public String getName() {
        return name;
    }
}
