package com.quatato.android.infrastructure.features.activitytypes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.quatato.R;
import com.quatato.android.infrastructure.server.entitys.ActivityTypeItem;
import com.quatato.android.infrastructure.ui.viewholders.ListItemCheckable;

import java.util.List;

/**
 * Populates the activity type recycler view.
 */
public final class ActivityTypeAdapter extends RecyclerView.Adapter<ListItemCheckable> {

    /**
     * Index of the checked row, or -1 when no row is checked.
     */
    int selectedPosition = -1;
    private final View.OnClickListener clickListener;
    private List<ActivityTypeItem> activityTypeItemList;

    /**
     * Provides the data source and click listener.
     */
    public ActivityTypeAdapter(List<ActivityTypeItem> activityTypeItemList,
                               View.OnClickListener clickListener) {
        this.activityTypeItemList = activityTypeItemList;
        this.clickListener = clickListener;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getItemViewType(int position) {
        // The layout resource id doubles as the view type, so onCreateViewHolder inflates it
        // directly.
        return R.layout.th_view_list_item_checkable;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ListItemCheckable onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);

        return new ListItemCheckable(view);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onBindViewHolder(ListItemCheckable holder, final int position) {

        ActivityTypeItem activityTypeItem = activityTypeItemList.get(position);

        holder.checkable.setText(activityTypeItem.getName());
        holder.checkable.setChecked(selectedPosition == position);
        // The listener captures the position at bind time. Each selection change calls
        // notifyItemChanged on the affected rows, so they are bound again with fresh listeners.
        holder.checkable.setOnClickListener(new ActivityTypeSelectedListener(position, clickListener));
    }

    /**
     * Decorator of the click listener, maintains its behavior while adding the selected state.
     */
    private class ActivityTypeSelectedListener implements View.OnClickListener {

        private final int position;
        private final View.OnClickListener decoratee;

        ActivityTypeSelectedListener(int position, View.OnClickListener decoratee) {

            this.position = position;
            this.decoratee = decoratee;
        }

        @Override
        public void onClick(View view) {

            // Mark the new and the previously selected items to be repainted.
            int oldPosition = selectedPosition;
            selectedPosition = position;

            // The new row is checked and the old one unchecked on rebind. Clicking the selected
            // row again names the same position twice. The wrapped listener runs after the update,
            // so it sees the new selection.
            notifyItemChanged(selectedPosition);
            notifyItemChanged(oldPosition);

            decoratee.onClick(view);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getItemCount() {
        return activityTypeItemList.size();
    }

    /**
     * Updates the data source and notifies the adapter to regenerate the list view.
     */
    public void updateList(List<ActivityTypeItem> activityTypeItemList) {

        this.activityTypeItemList = activityTypeItemList;
        // Positions from the old list no longer apply, so the selection is cleared.
        selectedPosition = -1;

        notifyDataSetChanged();
    }

    /**
     * Returns the current selected item. null if no item is selected
     */
    @Nullable
    public ActivityTypeItem getSelectedActivityType() {
        // Any value other than -1 must be a valid index into the current list.
        if (selectedPosition == -1) return null;
        return activityTypeItemList.get(selectedPosition);
    }

    /**
     * Sets the selected activity type item by id.
     */
    public void setSelectedActivityTypeItemById(String id) {

        // A null or empty id leaves the current selection untouched.
        if (id == null || id.length() == 0) return;

        // Stays -1 when no item has this id, which clears the selection. With duplicate ids, the
        // first match wins.
        int newSelectedPosition = -1;
        // Get the index of the desired activity type
        for (int i = 0; i < activityTypeItemList.size(); i++) {
            if (activityTypeItemList.get(i).getId().equals(id)) {
                newSelectedPosition = i;
                break;
            }
        }
        // Mark the previously selected item to be repainted.
        int oldPosition = selectedPosition;
        // Move the selected position up or down
        selectedPosition = newSelectedPosition;

        notifyItemChanged(selectedPosition);
        notifyItemChanged(oldPosition);
    }
}
