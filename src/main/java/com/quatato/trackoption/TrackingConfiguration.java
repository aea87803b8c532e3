package com.quatato.trackoption;

import com.quatato.android.infrastructure.server.entitys.ActivityTypeItem;
import com.quatato.android.infrastructure.server.entitys.AttributeData;
import com.quatato.android.infrastructure.server.entitys.Proposition;

/**
 * What the track option screens have selected for the tracking point being made: its activity
 * type and either a proposition (manually) or a data attribute (dynamically).
 */
public final class TrackingConfiguration {

    private static TrackingConfiguration instance;

    private ActivityTypeItem activityType;
    private Proposition proposition;
    private AttributeData attributeData;

    public static synchronized TrackingConfiguration getInstance() {
        if (instance == null) {
            instance = new TrackingConfiguration();
        }
        return instance;
    }

    private TrackingConfiguration() {
    }

    public ActivityTypeItem getActivityType() {
        return activityType;
    }

    public Proposition getProposition() {
        return proposition;
    }

    public AttributeData getAttributeData() {
        return attributeData;
    }

    /**
     * True when the proposition comes from a data attribute rather than being chosen.
     */
    public boolean isDynamic() {
        return attributeData != null;
    }

    public void updateSelectActivityType(ActivityTypeItem activityType) {
        this.activityType = activityType;
    }

    public void updateSelectProposition(Proposition proposition) {
        this.proposition = proposition;
        if (proposition != null) {
            attributeData = null;
        }
    }

    public void updateSelectDataAttribute(AttributeData attributeData) {
        this.attributeData = attributeData;
        if (attributeData != null) {
            proposition = null;
        }
    }

    public void clear() {
        activityType = null;
        proposition = null;
        attributeData = null;
    }
}
