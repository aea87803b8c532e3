package com.symetia.android.myt.services.repository.login

import com.symetia.android.myt.services.model.UserAccountAndProfiles

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserAccountManager @Inject constructor() {
    var currentUser: UserAccountAndProfiles? = null

    /**
     * Having a current user is not enough; an authState must also be present.
     */
    val isLoggedIn: Boolean
        get() = currentUser?.userAccount?.authState != null

    fun getUserName(): String? = currentUser?.userAccount?.userName

    /**
     * The account and profile are kept but authState is dropped, so isLoggedIn becomes false. This
     * throws if there is no current user or profile.
     */
    fun logOut() {
        currentUser = UserAccountAndProfiles(currentUser?.userAccount?.copy(authState = null)!!,
                currentUser?.userProfile!!)
    }
}
