/*
 * Answers lookup questions over a user's customer holdings. These form a tree: each holding has
 * services collections, and each collection holds direct services, subscriptions and service
 * bundles, which in turn hold services. Most methods walk that tree in order and return the first
 * container or service whose serviceId matches, or null or an empty value when none does. Other
 * methods aggregate: mailboxes per billing account, postpaid counts per billing account, and
 * shared usage joined to services. The object keeps no state, and the user-dependent methods read
 * the current user from the UserAccountManager they are given.
 */
package com.symetia.android.myt.serviceplan

import com.symetia.android.myt.bills.billdetails.BillingServices
import com.symetia.android.myt.main.BaseFragment
import com.symetia.android.myt.services.model.BanWithMailBoxes
import com.symetia.android.myt.services.model.CustomerHolding
import com.symetia.android.myt.services.model.CustomerHoldings
import com.symetia.android.myt.services.model.MailBox
import com.symetia.android.myt.services.model.Service
import com.symetia.android.myt.services.model.ServiceBundle
import com.symetia.android.myt.services.model.ServicesCollection
import com.symetia.android.myt.services.model.SharedService
import com.symetia.android.myt.services.model.Subscription
import com.symetia.android.myt.services.model.UsageService
import com.symetia.android.myt.services.repository.login.UserAccountManager

object CustomerHoldingsHelper {

    /**
     * Flattens every holding's services collections, then keeps only the collections that have at
     * least one mailbox. Collections without mailboxes are dropped, and an empty input gives an
     * empty list.
     */
    fun getBansWithMailboxes(customerHoldings: List<CustomerHolding>): ArrayList<out BanWithMailBoxes> {
        val servicesCollections = ArrayList<ServicesCollection>()
        customerHoldings.forEach { customerHolding ->
            servicesCollections.addAll(customerHolding.servicesCollection)
        }

        return ArrayList<BanWithMailBoxes>().apply {
            servicesCollections.forEach {
                val mailboxes = getMailboxesForBan(it)

                if (mailboxes.isNotEmpty()) {
                    add(
                        BanWithMailBoxes(it.customName, it.billingAccountId, mailboxes)
                    )
                }
            }
        }
    }

    /**
     * A mailbox is primary only when its isPrimaryMailbox attribute is exactly "Yes" or "YES". A
     * missing attribute, "yes" or any other value gives false.
     */
    private fun getMailboxesForBan(servicesCollection: ServicesCollection) =
        servicesCollection.services.filter { it.type == "MAILBOX" }.map { service ->
            val primaryMailboxValue = service.attributes.firstOrNull { it.name == "isPrimaryMailbox" }?.value
            MailBox(
                service.serviceId,
                primaryMailboxValue == "Yes" || primaryMailboxValue == "YES"
            )
        }

    /**
     * Searches only bundled services, so a service held directly or through a subscription yields
     * null. If ids are duplicated, the first bundle in holding order wins.
     */
    fun getBundle(customerHoldings: CustomerHoldings, service: Service): ServiceBundle? {
        customerHoldings.customerHoldings.forEach { customerHolding ->
            customerHolding.servicesCollection.forEach { servicesCollection ->
                servicesCollection.serviceBundles.forEach { serviceBundle ->
                    serviceBundle.services.forEach {
                        if (it.serviceId == service.serviceId) {
                            return serviceBundle
                        }
                    }
                }
            }
        }

        return null
    }

    /**
     * This function has the responsibility to map the shared usage service to a Shared service
     * @param services
     * @param sharedUsageServices
     */
    fun getSharedServicesForView(services: List<Service>, sharedUsageServices: List<UsageService>?): List<SharedService> {
        // Joins each shared usage entry to the service with the same serviceId. Entries with no
        // matching service are skipped, and a null usage list gives an empty result.
        val sharedServices = mutableListOf<SharedService>()
        sharedUsageServices?.forEach { sharedUsageService ->
            var service: Service? = null
            // The loop does not stop at a match, so if two services share an id, the last one is
            // used.
            services.forEach {
                if(it.serviceId == sharedUsageService.serviceId) {
                    service = it
                }
            }
            service?.let {
                sharedServices.add(SharedService(it, sharedUsageService.used, sharedUsageService.usedDisplay, sharedUsageService.usedPercentage))
            }
        }

        return sharedServices
    }

    /**
     * Builds one BillingServices per collection, counting direct and bundled services but not
     * subscription services. A collection is kept only if some count is above zero. For example,
     * two POSTPAID MOBILE services give mobileCount 2, so that collection is kept.
     */
    fun getBillingServicesData(servicesCollection: List<ServicesCollection>): List<BillingServices> {
        val bansData = mutableListOf<BillingServices>()

        servicesCollection.forEach { isc ->
            val billingAccountData = BillingServices(isc.billingAccountId)
            isc.services.forEach { isService ->
                updateServiceCounts(isService, billingAccountData)
            }
            isc.serviceBundles.forEach { isb ->
                isb.services.forEach { isService ->
                    updateServiceCounts(isService, billingAccountData)
                }
            }

            if (billingAccountData.voiceCount > 0 || billingAccountData.internetCount > 0 ||
                billingAccountData.mobileCount > 0
            ) {
                bansData.add(billingAccountData)
            }
        }

        return bansData
    }

    private fun updateServiceCounts(
        service: Service,
        serviceCounts: BillingServices
    ) {
        // Only POSTPAID services are counted. A null or different payment mode, or a type other
        // than MOBILE, VOICE, INTERNET or WIRELESS_BROADBAND, leaves the counts unchanged.
        service.paymentMode?.let { paymentMode ->
            if (paymentMode == "POSTPAID") {
                when (service.type) {
                    "MOBILE" -> {
                        serviceCounts.mobileCount++
                    }

                    "VOICE" -> {
                        serviceCounts.voiceCount++
                    }

                    "INTERNET",
                    "WIRELESS_BROADBAND" -> {
                        serviceCounts.internetCount++
                    }
                }
            }
        }
    }

    /**
     * Matches only services held in subscriptions and returns the owning holding's customerId,
     * which getAccountUUid uses.
     */
    private fun getCustomerIdFromService(customerHoldings: List<CustomerHolding>, service: Service): Long? {
        customerHoldings.forEach { customerHolding ->
            customerHolding.servicesCollection.forEach { servicesCollection ->
                servicesCollection.subscriptions.forEach { subscription ->
                    subscription.services.forEach {
                        if (it.serviceId == service.serviceId) {
                            return customerHolding.customerId
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * Returns the first subscription service with the given id and ignores direct and bundled
     * services.
     */
    fun getServiceFromSubscription(customerHoldings: List<CustomerHolding>, serviceId: String): Service? {
        customerHoldings.forEach { customerHolding ->
            customerHolding.servicesCollection.forEach { servicesCollection ->
                servicesCollection.subscriptions.forEach { subscription ->
                    subscription.services.forEach {
                        if (it.serviceId == serviceId) {
                            return it
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * Returns the first bundled service with the given id and ignores direct and subscription
     * services.
     */
    fun getServiceFromBundle(customerHoldings: List<CustomerHolding>, serviceId: String): Service? {
        customerHoldings.forEach { customerHolding ->
            customerHolding.servicesCollection.forEach { servicesCollection ->
                servicesCollection.serviceBundles.forEach { serviceBundle ->
                    serviceBundle.services.forEach {
                        if (it.serviceId == serviceId) {
                            return it
                        }
                    }
                }
            }
        }
        return null
    }

    fun getSubscription(customerHoldings: List<CustomerHolding>, service: Service): Subscription? {
        // Non-davinci services return null at once, without searching.
        if (!service.davinci) {
            return null
        }

        customerHoldings.forEach { customerHolding ->
            customerHolding.servicesCollection.forEach { servicesCollection ->
                servicesCollection.subscriptions.forEach { subscription ->
                    subscription.services.forEach {
                        if (it.serviceId == service.serviceId) {
                            return subscription
                        }
                    }
                }
            }
        }
        return null
    }


    /**
     * Within each collection, checks direct services, then subscriptions, then bundles. A direct
     * or bundled match returns the billing account id as text, but a subscription match returns
     * groupedById instead. No match returns an empty string rather than null.
     */
    fun getBillingAccountId(customerHoldings: List<CustomerHolding>, service: Service): String {
        customerHoldings.forEach { customerHolding ->
            customerHolding.servicesCollection.forEach { servicesCollection ->
                servicesCollection.services.forEach {
                    if (it.serviceId == service.serviceId) {
                        return servicesCollection.billingAccountId.toString()
                    }
                }
                servicesCollection.subscriptions.forEach { subscription ->
                    subscription.services.forEach {
                        if (it.serviceId == service.serviceId) {
                            return servicesCollection.groupedById
                        }
                    }

                }
                servicesCollection.serviceBundles.forEach { serviceBundle ->
                    serviceBundle.services.forEach {
                        if (it.serviceId == service.serviceId) {
                            return servicesCollection.billingAccountId.toString()
                        }
                    }

                }
            }
        }
        return ""
    }

    /**
     * Maps the service to its holding's customerId, then finds the customer account whose
     * customerAccountId equals that id as a string; for example, customerId 42 matches "42". A
     * missing user, holdings, customer id or matching account gives null.
     */
    fun getAccountUUid(userAccountManager: UserAccountManager, service: Service): String? {
        userAccountManager.currentUser?.let { user ->
            user.customerHoldings?.let { customerHoldings ->
                val customerId = getCustomerIdFromService(customerHoldings.customerHoldings, service) ?: return null
                userAccountManager.currentUser?.let {
                    it.customerAccounts?.let { customerAccounts ->
                        customerAccounts.forEach {
                            if (it.customerAccountId == customerId.toString()) {
                                return it.accountUUID
                            }
                        }
                    }
                }
                return null
            }
        }
        return null
    }

    /**
     * Returns null when there is no current user or the user has no holdings.
     */
    fun getCustomerHolding(userAccountManager: UserAccountManager): List<CustomerHolding>? {
        userAccountManager.currentUser?.let { user ->
            user.customerHoldings?.let { customerHoldings ->
                return customerHoldings.customerHoldings
            }
        }

        return null
    }

    fun isServiceSuspended(customerHoldings: List<CustomerHolding>, service: Service): Boolean {
        // A davinci service counts as suspended when its parent subscription is SUSPENDED, even if
        // its own status is not.
        if (service.davinci) {
            val parentSubscription: Subscription? = getSubscription(customerHoldings, service)
            if (parentSubscription?.status == "SUSPENDED") {
                return true
            }
        }
        return service.status == "SUSPENDED"
    }

    fun isLowestDavinciDataTier(baseFragment: BaseFragment, service: Service) : Boolean {

        if (!service.davinci) {
            return false
        }

        // Requires a current user with holdings, or the !! throws.
        val parentSubscription : Subscription? = getSubscription(getCustomerHolding(baseFragment.userAccountManager)!!, service)

        // With no parent subscription, the result is false.
        return parentSubscription != null && parentSubscription.isLowest

    }
}
