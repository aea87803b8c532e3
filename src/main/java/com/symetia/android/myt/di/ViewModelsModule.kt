/*
 * Registers screen ViewModels in Dagger's multibinding map so ViewModelFactory can build any of
 * them by class. Each abstract @Binds @IntoMap method adds one entry, keyed by the class in its
 * @ViewModelKey and valued by a Provider of the method's parameter type. Dagger generates the
 * implementation, so no code here runs at app time. The resulting Map<Class<out ViewModel>,
 * Provider<ViewModel>> is what the factory searches in create().
 */
package com.symetia.android.myt.di

import androidx.lifecycle.ViewModel

import com.symetia.android.myt.bills.BillsEventViewModel
import com.symetia.android.myt.bills.BillsViewModel
import com.symetia.android.myt.bills.digitalreceipt.DigitalReceiptViewModel
import com.symetia.android.myt.bills.paymenthistory.PaymentHistoryViewModel
import com.symetia.android.myt.bills.paymentsettings.ClientTokenViewModel
import com.symetia.android.myt.bills.paymentsettings.PaymentMethodViewModel
import com.symetia.android.myt.bills.paymentsettings.UpdatePaymentMethodViewModel
import com.symetia.android.myt.bills.subscription.PaymentViewModel
import com.symetia.android.myt.bills.subscription.SubscriptionViewModel
import com.symetia.android.myt.cms.CmsDataViewModel
import com.symetia.android.myt.login.LoginViewModel
import com.symetia.android.myt.main.EventSelectionViewModel
import com.symetia.android.myt.main.EventsViewModel
import com.symetia.android.myt.main.MobileToWebViewModel
import com.symetia.android.myt.main.devsettings.EnvironmentSettingsViewModel
import com.symetia.android.myt.messaging.EvdeDexAuthViewModel
import com.symetia.android.myt.offers.AdobeTargetViewModel
import com.symetia.android.myt.offers.LoyaltyDetailsViewModel
import com.symetia.android.myt.onboarding.GuidedOnBoardingViewModel
import com.symetia.android.myt.orders.OrderDetailViewModel
import com.symetia.android.myt.orders.OrderViewModel
import com.symetia.android.myt.orders.OrdersByAccountUUIDViewModel
import com.symetia.android.myt.orders.PortInSimViewModel
import com.symetia.android.myt.orders.RescheduleViewModel
import com.symetia.android.myt.orders.SlotViewModel
import com.symetia.android.myt.serviceplan.AllowableActionsViewModel
import com.symetia.android.myt.serviceplan.ServicesViewModel
import com.symetia.android.myt.serviceplan.addons.OffersViewModel
import com.symetia.android.myt.support.findus.GeoLocationsViewModel
import com.symetia.android.myt.support.findus.LocalityViewModel
import com.symetia.android.myt.usage.InternetUsageServiceViewModel
import com.symetia.android.myt.usage.MobileUsageServiceViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class ViewModelsModule {

    /**
     * @description
     *
     * This is the place where you need to register viewModel class
     * When you built a new screen by extending gets a new viewModel, that time make sure you need to
     * call by below binds method as I have called for one.
     *
     * @param model : Pass your newly created viewModel so that be injectable in activity/fragment.
     */

    @Binds
    @IntoMap
    @ViewModelKey(LoginViewModel::class)
    internal abstract fun bindLoginViewModel(model: LoginViewModel): ViewModel

    /**
     * Method names carry no meaning to Dagger; only the key and parameter type decide the entry,
     * so bindM2WViewModel registers MobileToWebViewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MobileToWebViewModel::class)
    internal abstract fun bindM2WViewModel(model: MobileToWebViewModel): ViewModel

    /**
     * Parameter names are irrelevant too; viewModel here and model elsewhere bind the same way.
     */
    @Binds
    @IntoMap
    @ViewModelKey(BillsEventViewModel::class)
    internal abstract fun bindBillsEventViewModel(viewModel: BillsEventViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(BillsViewModel::class)
    internal abstract fun bindBillsViewModel(model: BillsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CmsDataViewModel::class)
    internal abstract fun bindCmsViewModel(model: CmsDataViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(InternetUsageServiceViewModel::class)
    internal abstract fun bindInternetUsageServiceViewModel(model: InternetUsageServiceViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MobileUsageServiceViewModel::class)
    internal abstract fun bindSubscriptionMobileUsageServiceViewModel(model: MobileUsageServiceViewModel): ViewModel

    /**
     * Keys must be unique across the map; declaring PaymentHistoryViewModel twice would make
     * Dagger reject the graph at compile time.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PaymentHistoryViewModel::class)
    internal abstract fun bindPaymentHistoryViewModel(model: PaymentHistoryViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PaymentMethodViewModel::class)
    internal abstract fun bindPaymentMethodViewModel(model: PaymentMethodViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(GuidedOnBoardingViewModel::class)
    internal abstract fun bindGuidedOnBoardingViewModel(model: GuidedOnBoardingViewModel): ViewModel

    /**
     * Key and parameter type must name the same class: if this key said ServicesViewModel while
     * binding SubscriptionViewModel, a request for ServicesViewModel would receive a
     * SubscriptionViewModel, and the unchecked cast in create() would fail only where the caller
     * uses it.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SubscriptionViewModel::class)
    internal abstract fun bindSubscriptionViewModel(model: SubscriptionViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ServicesViewModel::class)
    internal abstract fun bindServicesViewModel(model: ServicesViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AllowableActionsViewModel::class)
    internal abstract fun bindAllowableActionsViewModel(model: AllowableActionsViewModel): ViewModel

    /**
     * Besides exact lookups, the factory's subclass fallback lets a request for any supertype of
     * LocalityViewModel receive this entry.
     */
    @Binds
    @IntoMap
    @ViewModelKey(LocalityViewModel::class)
    internal abstract fun bindSymetiaLocalityViewModel(model: LocalityViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(GeoLocationsViewModel::class)
    internal abstract fun bindSymetiaGeoLocationsViewModel(model: GeoLocationsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OrdersByAccountUUIDViewModel::class)
    internal abstract fun bindOrdersByAccountIdViewModel(modelOrdersBy: OrdersByAccountUUIDViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OrderDetailViewModel::class)
    internal abstract fun bindOrderDetailViewModel(model: OrderDetailViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OffersViewModel::class)
    internal abstract fun bindOffersViewModel(model: OffersViewModel): ViewModel

    /**
     * Whether each get() on this Provider builds a new PaymentViewModel depends on that class's
     * own scope; an unscoped class yields a fresh instance per call.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PaymentViewModel::class)
    internal abstract fun bindPaymentViewModel(viewModel: PaymentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DigitalReceiptViewModel::class)
    internal abstract fun bindDigitalReceiptViewModel(model: DigitalReceiptViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(UpdatePaymentMethodViewModel::class)
    internal abstract fun bindUpdatePaymentMethodViewModel(model: UpdatePaymentMethodViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ClientTokenViewModel::class)
    internal abstract fun bindClientTokenViewModel(model: ClientTokenViewModel): ViewModel
    @Binds


    @IntoMap
    @ViewModelKey(AdobeTargetViewModel::class)
    internal abstract fun bindAdobeTargetViewModel(viewModel: AdobeTargetViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EnvironmentSettingsViewModel::class)
    internal abstract fun bindDeveloperSettingsViewModel(model: EnvironmentSettingsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EventsViewModel::class)
    internal abstract fun bindEventsViewModel(viewModel: EventsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PortInSimViewModel::class)
    internal abstract fun bindPortInSimViewModel(viewModel: PortInSimViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SlotViewModel::class)
    internal abstract fun bindSlotsViewModel(model: SlotViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RescheduleViewModel::class)
    internal abstract fun bindRescheduleViewModel(model: RescheduleViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EventSelectionViewModel::class)
    internal abstract fun bindStoreTypeSelectionViewModel(model: EventSelectionViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OrderViewModel::class)
    internal abstract fun bindOrdersByCacViewModel(model: OrderViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LoyaltyDetailsViewModel::class)
    internal abstract fun bindLoyaltyDetailsViewModel(viewModel: LoyaltyDetailsViewModel): ViewModel

    /**
     * Map values are Providers, so EvdeDexAuthViewModel is only constructed when the factory calls
     * get(), not when the map is injected.
     */
    @Binds
    @IntoMap
    @ViewModelKey(EvdeDexAuthViewModel::class)
    internal abstract fun bindsEvdeDexAuthViewModel(viewModel: EvdeDexAuthViewModel): ViewModel

}
