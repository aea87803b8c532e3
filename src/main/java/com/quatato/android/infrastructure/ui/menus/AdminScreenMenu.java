/*
 * Builds the admin screen's action-bar menu and routes taps on its submit item to any number of
 * registered listeners. The constructor inflates the menu and attaches one click handler to the
 * submit view. That handler reads the shared flag that enableSubmit sets, and loops over the
 * listener list that addSubmitOnClickListener fills. The menu is held only weakly, so later calls
 * skip the view updates once it is gone.
 */
package com.quatato.android.infrastructure.ui.menus;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;

import com.quatato.R;
import com.quatato.android.domain.functional.Unit;
import com.quatato.utils.QuatatoLogger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class AdminScreenMenu {

	// -------fields-------//
	private final WeakReference<Menu> menuRef;
	/**
	 * Listeners run in the order they were added.
	 */
	final List<OnClickListener> submitClickListeners = new ArrayList<OnClickListener>();
	/**
	 * Starts false, so taps do nothing until enableSubmit(true) is called.
	 */
	boolean enableSubmit = false;

	// -------methods-------//
	public AdminScreenMenu(Menu menu, MenuInflater menuInflater) {
		menuRef = new WeakReference<Menu>(menu);
		// If inflation or wiring throws, the error is only logged; the object still works but taps
		// never reach listeners.
		try {
			// inflate the menu
			menuInflater.inflate(R.menu.th_menu_admin_screen, menu);
			// wire up listeners
			menu
					.findItem(R.id.th_menu_admin_screen_item_submit)
					.getActionView()
					.findViewById(R.id.th_layout_menuitem_submit_text_icon_check)
					.setOnClickListener(new InvokeSubmitClickListeners());
		} catch (Exception e) {
			QuatatoLogger.errorLog(e);
		}
	}

	public Unit addSubmitOnClickListener(final OnClickListener listener) {
		submitClickListeners.add(listener);
		return new Unit() {
			@Override
			public void apply() {
				// lastIndexOf removes a single entry; a listener added twice stays registered
				// once.
				int index = submitClickListeners.lastIndexOf(listener);
				submitClickListeners.remove(index);
			}
		};
	}

	public void enableSubmit(boolean enable) {
		this.enableSubmit = enable;
		Menu menu = this.menuRef.get();
		// The flag above is still updated, so the click handler honours it.
		if (menu == null) return;

		MenuItem item = menu.findItem(R.id.th_menu_admin_screen_item_submit);
		View actionView = item.getActionView();
		View submit = actionView.findViewById(R.id.th_layout_menuitem_submit_text_icon_check);
		item.setEnabled(enable);
		submit.setEnabled(enable);
	}

	// -------inner classes-------//
	private class InvokeSubmitClickListeners implements OnClickListener {
		@Override
		public void onClick(View view) {
			// Checked on each tap, so toggling needs no rewiring.
			if (!enableSubmit) return;

			for (OnClickListener listener : submitClickListeners)
				listener.onClick(view);
		}
	}
}
