/*
 * Hands out an Activity to code in the copy-behavior package.
 */
package com.evdedex.infra.messaging_ui.view.adapter.copybehavior;

import android.app.Activity;

public interface IActivityProvider {
    Activity getActivity();
}
