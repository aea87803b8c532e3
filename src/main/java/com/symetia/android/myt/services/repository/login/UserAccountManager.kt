/*
 * Holds the signed-in account and its profile in memory as one shared instance. A user counts as
 * logged in when the account has a non-null authState, and logOut keeps the account and profile
 * but drops that authState.
 */
package com.symetia.android.myt.services.repository.login

import com.symetia.android.myt.services.model.UserAccountAndProfiles

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserAccountManager @Inject constructor() {
    /**
     * JvmName keeps the generated getters from clashing with the explicit getCurrentUser and
     * isLoggedIn functions.
     */
    @get:JvmName("currentUser")
    var currentUser: UserAccountAndProfiles? = null

    fun getCurrentUser() = currentUser

    val isLoggedIn: Boolean
        @JvmName("loggedIn") get() = currentUser?.userAccount?.authState != null

    fun isLoggedIn() = isLoggedIn

    fun getUserName(): String? = currentUser?.userAccount?.userName

    /**
     * Needs a current user with both an account and a profile; the force-unwraps throw otherwise.
     */
    fun logOut() {
        currentUser = UserAccountAndProfiles(currentUser?.userAccount?.copy(authState = null)!!,
                currentUser?.userProfile!!)
    }
}
