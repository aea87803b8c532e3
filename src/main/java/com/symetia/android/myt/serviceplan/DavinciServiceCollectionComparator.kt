/*
 * Orders service collections by how many services their first subscription holds, largest first;
 * equal counts compare as 0.
 */
package com.symetia.android.myt.serviceplan

import com.symetia.android.myt.services.model.ServicesCollection

import java.util.Comparator

/**
 * Comparator to sort the multiple services holding card.
 */

class DavinciServiceCollectionComparator : Comparator<ServicesCollection> {

    override fun compare(o1: ServicesCollection, o2: ServicesCollection): Int {
        when {
            // Only the first subscription is counted, so every collection needs at least one, or
            // indexing throws. Example: 3 against 1 services returns -1.
            o1.subscriptions[0].services.size > o2.subscriptions[0].services.size -> return -1
            o1.subscriptions[0].services.size < o2.subscriptions[0].services.size -> return 1
        }
        return 0
    }
}
