/*
 * Keeps the radio button of a checkable list row, so that a RecyclerView adapter can bind the row
 * without looking the button up again on each bind.
 */
package com.quatato.android.infrastructure.ui.viewholders;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quatato.R;
import com.quatato.android.infrastructure.ui.views.TTFAppCompatRadioButton;

/**
 * A list row with one checkable item (th_view_list_item_checkable).
 */
public class ListItemCheckable extends RecyclerView.ViewHolder {

    public final TTFAppCompatRadioButton checkable;

    public ListItemCheckable(@NonNull View itemView) {
        super(itemView);
        // Looked up once for each holder; findViewById gives null if the inflated layout has no
        // view with this id.
        checkable = itemView.findViewById(R.id.th_view_list_item_checkable_radio);
    }
}
