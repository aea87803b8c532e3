/*
 * Copies a single item's text through a context menu instead of a selection mode. Binding an item
 * installs a context-menu listener that adds one copy entry, and choosing that entry puts the
 * holder's text on the clipboard as plain text. Selection never becomes active, so isSelectable
 * stays false and recycling needs no cleanup.
 */
package com.evdedex.infra.messaging_ui.view.adapter.copybehavior;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.infra.Infra;
import com.evdedex.infra.messaging_ui.R;
import com.evdedex.infra.ui.view.adapter.viewholder.BaseViewHolder;

public class MessagingSimpleMenuCopyBehavior extends CopyBehavior {

    public MessagingSimpleMenuCopyBehavior() {
    }

    @Override
    public boolean isSelectable() {
        return false;
    }

    @Override
    public View.OnClickListener getOnClickListener(int clickedViewPostion, final BaseViewHolder holder) {
        // No click handling is supplied by this behavior.
        return null;
    }

    @Override
    public View.OnLongClickListener getOnLongClickListener(int clickedViewPostion, final BaseViewHolder holder) {
        return new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                // Never consumes the long click, so the view's default long-press handling, which
                // shows the context menu, still runs.
                return false;
            }
        };
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        //do nothing
    }

    /**
     * Attaches the same copy context-menu listener as applyCopyCapability.
     */
    private void applyListeners(final BaseViewHolder holder) {
        holder.itemView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {

            @Override
            public void onCreateContextMenu(ContextMenu menu, View v,
                                            ContextMenu.ContextMenuInfo menuInfo) {
                menu.add(R.string.lp_menu_copy)
                        .setOnMenuItemClickListener(new MyOnMenuItemClickListener(holder));
            }
        });
    }

    @Override
    public void applyCopyCapability(int clickedPosition, final BaseViewHolder holder) {
        // Each call replaces the view's context-menu listener; the copy entry is added afresh
        // every time the menu opens.
        holder.itemView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {

            @Override
            public void onCreateContextMenu(ContextMenu menu, View v,
                                            ContextMenu.ContextMenuInfo menuInfo) {
                menu.add(R.string.lp_menu_copy)
                        .setOnMenuItemClickListener(new MyOnMenuItemClickListener(holder));
            }
        });
    }

    /**
     * Reads the holder's text when the entry is chosen, not when the menu is built, so it copies
     * whatever getTextToCopy returns at that moment.
     */
    class MyOnMenuItemClickListener implements MenuItem.OnMenuItemClickListener {
        private BaseViewHolder mHolder;

        MyOnMenuItemClickListener(BaseViewHolder holder) {
            mHolder = holder;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            ClipboardManager clipboard = (ClipboardManager) Infra.instance.getApplicationContext()
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip label is empty; only the text is used.
            ClipData clip = ClipData.newPlainText("", mHolder.getTextToCopy());
            clipboard.setPrimaryClip(clip);
            return true;
        }
    }
}
