/*
 * Chooses the label for the chat entry point: message_us when the live_messaging feature flag is
 * on, chat_to_us otherwise.
 */
package com.symetia.android.myt.messaging

import com.symetia.android.myt.R
import com.symetia.android.myt.main.BaseFragment
import com.symetia.android.myt.main.ModalBaseFragment

object EvdeDexUtil {

    fun getChatLabel(fragment: BaseFragment): String {
        return if (fragment.isFeatureEnabled("live_messaging"))
            fragment.getString(R.string.message_us)
        else
            fragment.getString(R.string.chat_to_us)
    }

    /**
     * Same check as the BaseFragment overload, repeated for modal fragments.
     */
    fun getChatLabel(fragment: ModalBaseFragment): String {
        return if (fragment.isFeatureEnabled("live_messaging"))
            fragment.getString(R.string.message_us)
        else
            fragment.getString(R.string.chat_to_us)
    }
}
