/*
 * RecyclerView adapter showing one level of a proposition tree as checkable rows. A row whose
 * proposition has children is a group: it shows a right-side icon, is never checked, and on click
 * passes its proposition to every group listener. A leaf row is checked when its id equals
 * selectedId; clicking it updates the selection, rebinds all rows and then calls the item
 * listeners. The adapter keeps its own list, so later changes to the caller's list do not show
 * until setPropositions.
 */
package com.quatato.android.infrastructure.features.propositions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.quatato.R;
import com.quatato.android.domain.functional.Action;
import com.quatato.android.infrastructure.server.entitys.Proposition;
import com.quatato.android.infrastructure.ui.viewholders.ListItemCheckable;
import com.quatato.android.infrastructure.ui.views.FontIconPosition;

import java.util.ArrayList;
import java.util.List;

/**
 * The propositions of one level: a proposition with children opens its level (group click),
 * one without is selected (item click).
 */
public class PropositionAdapter extends RecyclerView.Adapter<ListItemCheckable> {

    private final List<Proposition> propositions = new ArrayList<>();
    private final List<Action<Proposition>> groupClickListeners = new ArrayList<>();
    private final List<View.OnClickListener> itemClickListeners = new ArrayList<>();
    /**
     * The selection is stored by id, not by position, so it survives setPropositions as long as a
     * proposition with that id is still present. Null selects nothing.
     */
    private String selectedId;

    public PropositionAdapter(@NonNull List<Proposition> propositions) {
        this.propositions.addAll(propositions);
    }

    /**
     * Replaces the contents and redraws every row; selectedId is kept.
     */
    public void setPropositions(@NonNull List<Proposition> propositions) {
        this.propositions.clear();
        this.propositions.addAll(propositions);
        notifyDataSetChanged();
    }

    public void addGroupClickListeners(Action<Proposition> listener) {
        groupClickListeners.add(listener);
    }

    public void addItemClickListener(View.OnClickListener listener) {
        itemClickListeners.add(listener);
    }

    /**
     * A linear scan that returns the first proposition with the selected id. It returns null when
     * nothing is selected or the id is not in the current list, for example after moving to
     * another level.
     */
    @Nullable
    public Proposition getSelectedProposition() {
        for (Proposition proposition : propositions) {
            if (proposition.getId() != null && proposition.getId().equals(selectedId)) {
                return proposition;
            }
        }
        return null;
    }

    public void setSelectedProposition(@Nullable String id) {
        selectedId = id;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ListItemCheckable onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ListItemCheckable(LayoutInflater.from(parent.getContext()).inflate(R.layout.th_view_list_item_checkable, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ListItemCheckable holder, int position) {
        final Proposition proposition = propositions.get(position);
        // A proposition with an empty children array is a leaf; one with any children is a group.
        final boolean group = proposition.getChildren().length > 0;
        holder.checkable.setText(proposition.getName());
        // A group is never shown checked, even if its id equals selectedId.
        holder.checkable.setChecked(!group && proposition.getId() != null && proposition.getId().equals(selectedId));
        // Holders are recycled, so the icon is set or cleared on every bind; otherwise a leaf row
        // reused from a group would keep the group's icon.
        if (group) {
            holder.checkable.setFontIcon(FontIconPosition.RIGHT, R.string.th_icon_brand);
        } else {
            holder.checkable.clearFontIcon(FontIconPosition.RIGHT);
        }
        // Each bind installs a new listener that captures this row's proposition and group flag,
        // so a recycled holder does not act for its old item.
        holder.checkable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (group) {
                    for (Action<Proposition> listener : groupClickListeners) {
                        listener.apply(proposition);
                    }
                } else {
                    // The selection is set before the item listeners run, so a listener that calls
                    // getSelectedProposition gets the clicked proposition. Item listeners receive
                    // only the view.
                    setSelectedProposition(proposition.getId());
                    for (View.OnClickListener listener : itemClickListeners) {
                        listener.onClick(v);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return propositions.size();
    }
}
