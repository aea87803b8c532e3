/*
 * Implements multi-item copy through a contextual action mode. A long click on an item turns
 * selection on and starts the action mode; while it is active, plain clicks toggle items in and
 * out of a position-keyed map of their texts. Choosing a menu action joins the selected texts and
 * puts them on the clipboard, then finishes the mode; ending the mode by any route clears the
 * selection and notifies the menu callback. activityProvider and menuCallback must be set before
 * the first long click, because starting and creating the mode use both.
 */
package com.evdedex.infra.messaging_ui.view.adapter.copybehavior;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.SparseArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.infra.Infra;
import com.evdedex.infra.log.LPMobileLog;
import com.evdedex.infra.messaging_ui.R;
import com.evdedex.infra.ui.view.adapter.viewholder.BaseViewHolder;

public class MessagingActionModeCopyBehavior  extends CopyBehavior {
    private static final String TAG = "MessagingActionModeCopyBehavior";
    /**
     * Stores selected positions and their texts to copy.
     */
    private SparseArray<String> mSelectedItemIds = new SparseArray<>();
    /**
     * Held from onCreateActionMode until onDestroyActionMode and null otherwise, so turning
     * selection off finishes a mode only when one is running.
     */
    private ActionMode mMode;
    /**
     * True from the long click that starts selection until the selection empties or the action
     * mode is destroyed.
     */
    private boolean mIsSelectable = false;

    public MessagingActionModeCopyBehavior() {
    }

    static String getTag() {
        return MessagingActionModeCopyBehavior.TAG;
    }

    /**
     * Adds or removes one position; removing the last one ends selection mode and finishes the
     * action mode. Example: with positions 3 and 5 selected, deselecting 5 and then 3 leaves size
     * 0 and closes the mode.
     */
    private void setSelected(int positionGiven, boolean isSelectedGiven, String text) {
        if (isSelectedGiven) {
            mSelectedItemIds.put(positionGiven, text);
            LPMobileLog.d(TAG, "Adding position : " + positionGiven);
        } else {
            mSelectedItemIds.delete(positionGiven);
            LPMobileLog.d(TAG, "Removing position : " + positionGiven);
        }

        if (mSelectedItemIds.size() == 0) {
            setSelectable(false);
        }
    }

    /**
     * The views' selected flags are not touched here; they are refreshed from the map when items
     * are bound through applyCopyCapability.
     */
    private void clearAll() {
        mSelectedItemIds.clear();
        setSelectable(false);
    }

    /**
     * Selection is tested by a non-null stored text, so a position stored with null text reads as
     * unselected.
     */
    private boolean isSelected(int positionGiven) {
        return mSelectedItemIds.get(positionGiven) != null;
    }

    /**
     * Returns early when the state is unchanged, so repeated calls neither start a second mode nor
     * finish it twice.
     */
    private void setSelectable(boolean selectable) {
        if (mIsSelectable ==  selectable) {
            return;
        }

        // Set before startActionMode because onCreateActionMode refuses the mode unless
        // isSelectable() is already true.
        mIsSelectable = selectable;
        if (mIsSelectable) {
            activityProvider.getActivity().startActionMode(callback);
        } else if (mMode != null) {
            mMode.finish();
        }
        LPMobileLog.d(TAG, "set Selectable : " + selectable);
    }

    @Override
    public boolean isSelectable() {
        return mIsSelectable;
    }

    @Override
    public View.OnClickListener getOnClickListener(final int positionClicked, final BaseViewHolder holder) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Outside selection mode a click does nothing; inside it flips the view's selected
                // flag and records the new state with the item's text.
                if (isSelectable()) {
                    holder.itemView.setSelected(!holder.itemView.isSelected());
                    setSelected(positionClicked, holder.itemView.isSelected(), holder.getTextToCopy());
                }
            }
        };
    }

    @Override
    public View.OnLongClickListener getOnLongClickListener(final int positionClicked, final BaseViewHolder holder) {
        return new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                // Only the long click that starts selection marks the item and consumes the event;
                // once selection is on, it returns false and leaves the event unconsumed.
                if (!isSelectable()) {
                    setSelectable(true);
                    holder.itemView.setSelected(true);
                    setSelected(positionClicked, true, holder.getTextToCopy());
                    return true;
                }
                return false;
            }
        };
    }

    /**
     * Joins texts in ascending position order, since SparseArray keeps its keys sorted, with a
     * newline between entries and none after the last. Example: positions 7 and 2 holding "b" and
     * "a" give "a\nb"; an empty selection gives an empty string.
     */
    public String getSelectionTextToCopy() {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < mSelectedItemIds.size(); i++) {
            LPMobileLog.d(TAG, "mSelectedPositions.keyAt(i) = " + mSelectedItemIds.keyAt(i));
            result.append(mSelectedItemIds.get(mSelectedItemIds.keyAt(i)));
            if (i < mSelectedItemIds.size() - 1) {
                result.append('\n');
            }
        }
        return result.toString();
    }

    private ActionMode.Callback callback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            if (isSelectable()) {
                mMode = mode;
                menuCallback.onMenuOpen();
                MenuInflater inflater = activityProvider.getActivity().getMenuInflater();
                inflater.inflate(R.menu.lpmessaging_ui_item_copy_menu, menu);
                return true;
            } else {
                return false;
            }
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returns false to report the menu unchanged; the copy menu is inflated once, in
            // onCreateActionMode.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            // Every item click copies, without checking which item was chosen.
            LPMobileLog.i(getTag(), "Copying text");

            String copiedText = getSelectionTextToCopy();
            ClipboardManager clipboard = (ClipboardManager) Infra.instance.getApplicationContext()
                    .getSystemService(Context.CLIPBOARD_SERVICE);

            ClipData clip = ClipData.newPlainText("", copiedText);

            clipboard.setPrimaryClip(clip);

            // Don't forget to close action menu
            mode.finish();
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Runs however the mode ends, whether after a copy, an emptied selection or the system
            // closing it, so this is where the selection is always reset.
            clearAll();
            menuCallback.onMenuClose();
            mMode = null;
        }
    };

    /**
     * Installs on the holder the same long-click handling that getOnLongClickListener returns.
     */
    public void setOnLongClickListener(final int positionClicked, final BaseViewHolder holder) {
        holder.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                if (!isSelectable()) {
                    setSelectable(true);
                    holder.itemView.setSelected(true);
                    setSelected(positionClicked, true, holder.getTextToCopy());
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Installs on the holder the same click toggle that getOnClickListener returns.
     */
    public void setOnClickListener(final int positionClicked, final BaseViewHolder holder) {
        holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSelectable()) {
                    holder.itemView.setSelected(!holder.itemView.isSelected());
                    setSelected(positionClicked, holder.itemView.isSelected(), holder.getTextToCopy());
                }
            }
        });
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Turns off long-click handling on a recycled view until it is bound again.
        holder.itemView.setLongClickable(false);
    }

    /**
     * Syncs the view's selected flag with the map, so a recycled view bound to a new position
     * shows that position's state instead of its previous one.
     */
    public void setSelected(int positionClicked, BaseViewHolder holder) {
        holder.itemView.setSelected(isSelected(positionClicked));
    }

    @Override
    public void applyCopyCapability(int clickedPosition, BaseViewHolder holder){
        setSelected(clickedPosition, holder);
        setOnLongClickListener(clickedPosition, holder);
        setOnClickListener(clickedPosition, holder);
    }

}
