package com.quatato;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * Interaction paths of views: one set explicitly with {@link One#setInteractionView}, or, for the
 * root of an activity's content, "/" and the activity's class name. Excluded views have none.
 */
public final class InteractionIdHelper {

    private InteractionIdHelper() {
    }

    public static void setDefinedInteractionPath(View view, String interactionPath) {
        view.setTag(R.id.th_one_interaction_path_tag_key, interactionPath);
    }

    public static void setIgnoreInteractionTag(View view) {
        view.setTag(R.id.th_one_ignore_interaction_tag_key, Boolean.TRUE);
    }

    /**
     * True for an excluded view and every view inside it.
     */
    public static boolean isInteractionViewIgnored(View view) {
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            if (Boolean.TRUE.equals(((View) v).getTag(R.id.th_one_ignore_interaction_tag_key))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The interaction path of the view, or null when it roots no interaction.
     */
    public static String getDefinedInteractionPath(View view) {
        if (view == null || isInteractionViewIgnored(view)) {
            return null;
        }
        Object tag = view.getTag(R.id.th_one_interaction_path_tag_key);
        if (tag instanceof String) {
            return (String) tag;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup && ((ViewGroup) parent).getId() == android.R.id.content) {
            Activity activity = findActivity(view.getContext());
            if (activity != null) {
                return "/" + activity.getClass().getSimpleName();
            }
        }
        return null;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * A page name from an interaction path: its last segment, e.g. "/shop/cart" gives "cart".
     */
    public static String generateInteractionNameFromPath(String path) {
        if (path == null) {
            return "";
        }
        String trimmed = path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
        int slash = trimmed.lastIndexOf('/');
        return slash >= 0 ? trimmed.substring(slash + 1) : trimmed;
    }
}
