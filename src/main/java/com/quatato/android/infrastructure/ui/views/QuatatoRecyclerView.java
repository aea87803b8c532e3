/*
 * Shows an optional empty view in place of the list whenever there is no adapter or the adapter
 * holds zero items. Setting the empty view or the adapter re-checks visibility at once, and an
 * observer registered on the current adapter re-checks it on change, insert and remove
 * notifications.
 */
package com.quatato.android.infrastructure.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public final class QuatatoRecyclerView extends RecyclerView {
  private View emptyView;

  public QuatatoRecyclerView(Context context) {
    super(context);
  }

  public QuatatoRecyclerView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public QuatatoRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public final void setEmptyView(View emptyView) {
    this.emptyView = emptyView;
    toggleEmptyView();
  }

  /**
   * Does nothing until an empty view is set; a null adapter counts as empty, and one of the two
   * views ends VISIBLE while the other is GONE.
   */
  final void toggleEmptyView() {
    if (emptyView != null) {
      Adapter adapter = getAdapter();
      final boolean isEmpty = adapter == null || getAdapter().getItemCount() == 0;
      emptyView.setVisibility(isEmpty ? VISIBLE : GONE);
      setVisibility(isEmpty ? GONE : VISIBLE);
    }
  }

  /**
   * The old adapter is read before super.setAdapter so the observer can be moved off it; setting
   * the same adapter again unregisters, then re-registers it.
   */
  @Override public final void setAdapter(@Nullable Adapter adapter) {
    Adapter old = getAdapter();
    super.setAdapter(adapter);
    if (old != null) {
      old.unregisterAdapterDataObserver(adapterDataObserver);
    }
    if (adapter != null) {
      adapter.registerAdapterDataObserver(adapterDataObserver);
    }
    toggleEmptyView();
  }

  final AdapterDataObserver adapterDataObserver = new AdapterDataObserver() {
    @Override public void onChanged() {
      super.onChanged();
      toggleEmptyView();
    }

    @Override public void onItemRangeInserted(int positionStart, int itemCount) {
      super.onItemRangeInserted(positionStart, itemCount);
      toggleEmptyView();
    }

    @Override public void onItemRangeRemoved(int positionStart, int itemCount) {
      super.onItemRangeRemoved(positionStart, itemCount);
      toggleEmptyView();
    }
  };
}
