/*
 * Turns a customer's holdings into the ordered list of dashboard cards, and reuses that list to
 * build the offers-tab carousel. getServicesCardData splits each services collection by whether it
 * has subscriptions. Both kinds then go through createDashboardCardVOForServices, which merges
 * shared mobile services into one pool card and gives each other service its own card by type.
 * Feature toggles, read with a default of true, switch whole stages on or off. The Service objects
 * inside the holdings are mutated along the way, so later steps and callers see the fields set
 * here.
 */
package com.symetia.android.myt.serviceplan

import com.symetia.android.myt.offers.ServicesCarouselModel
import com.symetia.android.myt.services.model.CustomerHoldings
import com.symetia.android.myt.services.model.DataPoolVO
import com.symetia.android.myt.services.model.Service
import com.symetia.android.myt.services.model.ServiceAddOn
import com.symetia.android.myt.services.model.ServiceBundle
import com.symetia.android.myt.services.model.ServicesCollection
import com.symetia.android.myt.services.model.Subscription

object ServicesDashboardCardDataHelper {

    /**
     * Builds the ordered dashboard cards. Subscription collections come first, then legacy
     * collections, then at most one Symetia Air card, then NO_SERVICES only if nothing was
     * produced, then ADD_HARDWARE. A toggle absent from the map counts as enabled.
     */
    fun getServicesCardData(customerHoldings: CustomerHoldings, featureTogglesMap: Map<String, Boolean> = emptyMap()): List<DashboardCardVO> {
        val myServices = mutableListOf<DashboardCardVO>()
        val davinciCollection = arrayListOf<ServicesCollection>()
        val legacyCollection = arrayListOf<ServicesCollection>()
        // Every collection of every customer is sorted into exactly one path: a non-empty
        // subscriptions list sends it to the subscription path, an empty one to the legacy path.
        customerHoldings.customerHoldings.forEach { customer ->
            customer.servicesCollection.forEach { serviceCollection ->
                if (serviceCollection.subscriptions.isEmpty()) {
                    legacyCollection.add(serviceCollection)
                } else {
                    davinciCollection.add(serviceCollection)
                }
            }
        }
        // Handle Davinci
        davinciCollection.sortWith(DavinciServiceCollectionComparator())
        davinciCollection.forEach { serviceCollection ->
            serviceCollection.subscriptions.forEach {
                // Each subscription becomes its own card group, so one collection with two
                // subscriptions can yield two pool cards.
                processDavinciServices(myServices, it, serviceCollection)
            }
        }
        //Handle Legacy services
        if (featureTogglesMap["legacy_services_all"] ?: true) {
            legacyCollection.forEach {
                processLegacyServices(featureTogglesMap, it, myServices)
            }
        }
        //Create Symetia air service card
        createSymetiaAirServiceCard(customerHoldings, myServices)

        // The air card counts as output, so a customer whose only card is that one gets no
        // NO_SERVICES card.
        if (myServices.isEmpty()) {
            myServices.add(DashboardCardVO(CardType.NO_SERVICES, ""))
        }

        if (featureTogglesMap["services_add_hardware"] ?: true) {
            myServices.add(DashboardCardVO(CardType.ADD_HARDWARE, ""))
        }

        return myServices
    }

    /**
     * The listener copies subscription-level fields onto each service before the service is sorted
     * into shared or non-shared, and a status of "SUSPENDED" marks the whole pool card as
     * suspended.
     */
    private fun processDavinciServices(myServices: MutableList<DashboardCardVO>, subscription: Subscription, serviceCollection: ServicesCollection) {
        createDashboardCardVOForServices(myServices, subscription.services, serviceCollection.groupedById, subscription.status == "SUSPENDED", serviceListener = { service ->
            service.shared = subscription.shared
            service.davinci = true
            service.paymentMode = subscription.paymentMode
            service.groupById = serviceCollection.groupedById
            service.plan = subscription.plan
        })
    }

    private fun processLegacyServices(featureTogglesMap: Map<String, Boolean>, serviceCollection: ServicesCollection, myServices: MutableList<DashboardCardVO>) {
        val services = mutableListOf<Service>()
        // Bundle services are added before plain services, so they come first inside any pool card
        // built here; non-shared cards are re-sorted later anyway.
        services.addAll(processLegacyBundles(featureTogglesMap, serviceCollection))
        if (featureTogglesMap["legacy_service"] ?: true) {
            services.addAll(serviceCollection.services)
        }
        // The billing account id, as a string, becomes the group id of any pool card built from
        // this legacy collection.
        createDashboardCardVOForServices(myServices, services, serviceCollection.billingAccountId.toString())
    }

    private fun processLegacyBundles(featureTogglesMap: Map<String, Boolean>, serviceCollection: ServicesCollection): List<Service> {
        if (!(featureTogglesMap["legacy_bundle_service"] ?: true)) {
            return emptyList()
        }
        val services = mutableListOf<Service>()
        // Each bundle service is marked as a non-subscription bundle service and takes the
        // bundle's payment mode and plan, overwriting whatever it held.
        serviceCollection.serviceBundles.forEach { serviceBundle: ServiceBundle ->
            serviceBundle.services.forEach { service ->
                service.davinci = false
                service.isBundleService = true
                service.paymentMode = serviceBundle.paymentMode
                service.plan = serviceBundle.plan
                services.add(service)
            }
        }
        return services
    }

    private fun createDashboardCardVOForServices(myServices: MutableList<DashboardCardVO>, services: List<Service>, groupId: String, groupSuspended: Boolean = false, serviceListener: (Service) -> Unit = {}) {
        val sharedServices = arrayListOf<Service>()
        val nonSharedServices = arrayListOf<Service>()
        // The listener runs first, so any fields it assigns are already set when isSharedMobile()
        // is evaluated.
        services.forEach { service ->
            serviceListener.invoke(service)
            if (service.isSharedMobile()) sharedServices.add(service)
            else nonSharedServices.add(service)
        }
        // All shared mobile services of the group collapse into one pool card, placed ahead of the
        // group's single-service cards.
        if (sharedServices.isNotEmpty()) {
            myServices.add(
                DashboardCardVO(
                    getCardTypeForSharedServices(sharedServices),
                    DataPoolVO(groupId, sharedServices, groupSuspended)
                )
            )
        }
        nonSharedServices.sortWith(LegacyServicesComparator())
        nonSharedServices.forEach { service ->
            getCardTypeForService(service).apply {
                // A service whose type maps to UNKNOWN gets no card at all.
                if (this != CardType.UNKNOWN) myServices.add(DashboardCardVO(this, service))
            }
        }
    }

    private fun getCardTypeForSharedServices(sharedServices: List<Service>) =
        if (sharedServices[0].davinci) {
            if (sharedServices.size > 1) CardType.SHARED_SUBSCRIPTION_MOBILE
            else CardType.SUBSCRIPTION_MOBILE
        } else {
            if (sharedServices.size > 1) CardType.SHARED_POSTPAID_MOBILE
            else CardType.POSTPAID_MOBILE
        }

    private fun getCardTypeForService(service: Service) =
        when (service.type) {
            "MOBILE" -> {
                when {
                    // The davinci flag is checked before paymentMode, so a subscription service
                    // with paymentMode "PREPAID" still gets SUBSCRIPTION_MOBILE.
                    service.davinci -> CardType.SUBSCRIPTION_MOBILE
                    "PREPAID" == service.paymentMode -> CardType.PREPAID_MOBILE
                    "SUBSCRIPTION" == service.paymentMode -> CardType.SUBSCRIPTION_MOBILE
                    else -> CardType.POSTPAID_MOBILE
                }
            }

            "WIRELESS_BROADBAND", "FIXED_LINE", "FOXTEL", "SMART_HOME", "VOICE" -> CardType.GENERIC_SERVICE

            "INTERNET" -> CardType.INTERNET

            else -> CardType.UNKNOWN
        }

    private fun createSymetiaAirServiceCard(customerHoldings: CustomerHoldings, myServices: MutableList<DashboardCardVO>) {
        // Holds the add-on that was found, paired with the billing account id of the service that
        // carried it.
        var tAirAddOn: Pair<ServiceAddOn, String>? = null
        // For plain service cards the last match wins. Within a pool the first match is taken, but
        // a later card can still overwrite it, so at most one Symetia Air card is ever added.
        myServices.forEach {
            if (it.data is Service) {
                val addOnPair = getTAirAddOnPair(customerHoldings, it.data)
                if (null != addOnPair) {
                    tAirAddOn = addOnPair
                }
            } else {
                val dataPool = it.data as DataPoolVO
                for (service in dataPool.services) {
                    val addOnPair = getTAirAddOnPair(customerHoldings, service)
                    if (null != addOnPair) {
                        tAirAddOn = addOnPair
                        break
                    }
                }
            }
        }
        // The synthetic service is postpaid and is grouped under the billing account of the
        // service that carried the add-on.
        tAirAddOn?.let { addOnPair ->
            val addOn = addOnPair.first
            // The synthetic service reuses the add-on id and name, so its offers-tab key is
            // "SYMETIA_AIR".
            val serviceSymetiaAir = Service(addOn.id, addOn.id, 0, addOn.name, addOn.name, "SYMETIA_AIR").apply {
                groupById = addOnPair.second
                paymentMode = "POSTPAID"
            }
            myServices.add(DashboardCardVO(CardType.GENERIC_SERVICE, serviceSymetiaAir))
        }
    }

    /**
     * Returns null when the service has no SYMETIA_AIR add-on, which leaves the current match
     * unchanged.
     */
    private fun getTAirAddOnPair(customerHoldings: CustomerHoldings, service: Service) =
        service.getAddOn("SYMETIA_AIR")?.let {
            Pair(it, CustomerHoldingsHelper.getBillingAccountId(customerHoldings.customerHoldings, service))
        }

    /**
     * Pairs each dashboard card with a running count of the cards that share its group key,
     * keeping the dashboard order.
     */
    fun getServicesDataForOffersTab(customerHoldings: CustomerHoldings, featureTogglesMap: Map<String, Boolean> = emptyMap()): List<ServicesCarouselModel> {
        val dashboardCardVOList = getServicesCardData(customerHoldings, featureTogglesMap)
        val servicesCarouselModelList = arrayListOf<ServicesCarouselModel>()
        val servicesDataGroup = LinkedHashMap<String, Int>()
        dashboardCardVOList.forEach {
            // Generic cards are grouped by their service type and every other card by its card
            // type. The cast holds because GENERIC_SERVICE cards are only ever built with Service
            // data.
            val key = if (it.type == CardType.GENERIC_SERVICE) ((it.data as Service).type) else it.type.toString()
            // Counts start at 1 for each key. For example, cards POSTPAID_MOBILE, a FIXED_LINE
            // generic card, POSTPAID_MOBILE and ADD_HARDWARE get the counts 1, 1, 2 and 1.
            servicesDataGroup[key] = (servicesDataGroup[key] ?: 0) + 1
            servicesCarouselModelList.add(ServicesCarouselModel(it.data, it.type, servicesDataGroup[key]))
        }
        return servicesCarouselModelList
    }
}
