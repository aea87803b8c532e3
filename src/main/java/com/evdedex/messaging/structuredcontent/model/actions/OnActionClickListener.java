/*
 * A callback fired when an action is clicked.
 */
package com.evdedex.messaging.structuredcontent.model.actions;

public interface OnActionClickListener {
    void onClick();
}
