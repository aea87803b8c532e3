/*
 * Abstract base for the ways a list item's text can be copied: subclasses attach copy handling to
 * a view holder, supply click and long-click listeners, and report whether multi-item selection is
 * active. The activity provider and menu callback are set by the caller and kept here for
 * subclasses to use when a copy menu opens.
 */
package com.evdedex.infra.messaging_ui.view.adapter.copybehavior;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.infra.ui.view.adapter.viewholder.BaseViewHolder;

public abstract class CopyBehavior {

    protected IActivityProvider activityProvider;
    protected IMenuCallback menuCallback;

    /**
     * Package-private, so only classes in this package can subclass it.
     */
    CopyBehavior() {
    }

    public void setActivityProvider(IActivityProvider activityProvider) {
        this.activityProvider = activityProvider;
    }

    public void setMenuStateListener(IMenuCallback menuStateListener) {
        this.menuCallback = menuStateListener;
    }

    public abstract void applyCopyCapability(int clickedPosition, BaseViewHolder holder);

    public abstract View.OnClickListener getOnClickListener(int clickedPosition, BaseViewHolder holder);

    public abstract View.OnLongClickListener getOnLongClickListener(int clickedPosition, BaseViewHolder holder);

    public abstract boolean isSelectable();

    public abstract void onViewRecycled(RecyclerView.ViewHolder holder);

}
