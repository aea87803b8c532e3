package com.quatato.trackoption;

import com.quatato.android.infrastructure.ui.menus.AdminScreenMenu;

/**
 * An admin screen that drives the submit item of the admin menu.
 */
public interface AdminScreenMenuSupport {
    void updateMenuState();

    void setAdminScreenMenu(AdminScreenMenu adminScreenMenu);
}
