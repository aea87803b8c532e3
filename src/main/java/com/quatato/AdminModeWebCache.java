package com.quatato;

/**
 * The design-time contexts of the interactions, as the admin screens read them.
 */
public interface AdminModeWebCache extends InteractionsRegionResponseAdminModeProvider {
}
