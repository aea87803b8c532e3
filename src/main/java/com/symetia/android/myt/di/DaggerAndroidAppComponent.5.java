package com.symetia.android.myt.di;
import com.symetia.android.myt.bills.BillsEventViewModel;
import com.symetia.android.myt.bills.BillsEventViewModel_Factory;
import com.symetia.android.myt.bills.BillsViewModel;
import com.symetia.android.myt.bills.BillsViewModel_Factory;
import com.symetia.android.myt.bills.digitalreceipt.DigitalReceiptViewModel;
import com.symetia.android.myt.bills.digitalreceipt.DigitalReceiptViewModel_Factory;
import com.symetia.android.myt.bills.paymenthistory.PaymentHistoryViewModel;
import com.symetia.android.myt.bills.paymenthistory.PaymentHistoryViewModel_Factory;
import com.symetia.android.myt.bills.paymentsettings.ClientTokenViewModel;
import com.symetia.android.myt.bills.paymentsettings.ClientTokenViewModel_Factory;
import com.symetia.android.myt.bills.paymentsettings.PaymentMethodViewModel;
import com.symetia.android.myt.bills.paymentsettings.PaymentMethodViewModel_Factory;
import com.symetia.android.myt.bills.paymentsettings.UpdatePaymentMethodViewModel;
import com.symetia.android.myt.bills.paymentsettings.UpdatePaymentMethodViewModel_Factory;
import com.symetia.android.myt.bills.subscription.PaymentViewModel;
import com.symetia.android.myt.bills.subscription.PaymentViewModel_Factory;
import com.symetia.android.myt.bills.subscription.SubscriptionViewModel;
import com.symetia.android.myt.bills.subscription.SubscriptionViewModel_Factory;
import com.symetia.android.myt.cms.CmsDataViewModel;
import com.symetia.android.myt.cms.CmsDataViewModel_Factory;
import com.symetia.android.myt.domain.login.LoginManager;
import com.symetia.android.myt.domain.login.LoginManager_Factory;
import com.symetia.android.myt.login.LoginViewModel;
import com.symetia.android.myt.login.LoginViewModel_Factory;
import com.symetia.android.myt.main.EventSelectionViewModel;
import com.symetia.android.myt.main.EventSelectionViewModel_Factory;
import com.symetia.android.myt.main.EventsViewModel;
import com.symetia.android.myt.main.EventsViewModel_Factory;
import com.symetia.android.myt.main.MobileToWebViewModel;
import com.symetia.android.myt.main.MobileToWebViewModel_Factory;
import com.symetia.android.myt.main.MySymetiaApp;
import com.symetia.android.myt.main.devsettings.EnvironmentSettingsViewModel;
import com.symetia.android.myt.main.devsettings.EnvironmentSettingsViewModel_Factory;
import com.symetia.android.myt.messaging.EvdeDexAuthViewModel;
import com.symetia.android.myt.messaging.EvdeDexAuthViewModel_Factory;
import com.symetia.android.myt.notify.NotifyManager_Factory;
import com.symetia.android.myt.offers.AdobeTargetViewModel;
import com.symetia.android.myt.offers.AdobeTargetViewModel_Factory;
import com.symetia.android.myt.offers.LoyaltyDetailsViewModel;
import com.symetia.android.myt.offers.LoyaltyDetailsViewModel_Factory;
import com.symetia.android.myt.onboarding.GuidedOnBoardingViewModel;
import com.symetia.android.myt.onboarding.GuidedOnBoardingViewModel_Factory;
import com.symetia.android.myt.orders.OrderDetailViewModel;
import com.symetia.android.myt.orders.OrderDetailViewModel_Factory;
import com.symetia.android.myt.orders.OrderViewModel;
import com.symetia.android.myt.orders.OrderViewModel_Factory;
import com.symetia.android.myt.orders.OrdersByAccountUUIDViewModel;
import com.symetia.android.myt.orders.OrdersByAccountUUIDViewModel_Factory;
import com.symetia.android.myt.orders.PortInSimViewModel;
import com.symetia.android.myt.orders.PortInSimViewModel_Factory;
import com.symetia.android.myt.orders.RescheduleViewModel;
import com.symetia.android.myt.orders.RescheduleViewModel_Factory;
import com.symetia.android.myt.orders.SlotViewModel;
import com.symetia.android.myt.orders.SlotViewModel_Factory;
import com.symetia.android.myt.profile.AppLockManager;
import com.symetia.android.myt.profile.AppLockManager_Factory;
import com.symetia.android.myt.serviceplan.AllowableActionsViewModel;
import com.symetia.android.myt.serviceplan.AllowableActionsViewModel_Factory;
import com.symetia.android.myt.serviceplan.ServicesViewModel;
import com.symetia.android.myt.serviceplan.ServicesViewModel_Factory;
import com.symetia.android.myt.serviceplan.addons.OffersViewModel;
import com.symetia.android.myt.serviceplan.addons.OffersViewModel_Factory;
import com.symetia.android.myt.services.di.ServicesModule;
import com.symetia.android.myt.services.di.WebServiceModule;
import com.symetia.android.myt.services.di.WebServiceModule_ProvidesBillingApiFactory;
import com.symetia.android.myt.services.di.WebServiceModule_ProvidesCustomerApiFactory;
import com.symetia.android.myt.services.di.WebServiceModule_ProvidesCustomerSupportApiFactory;
import com.symetia.android.myt.services.di.WebServiceModule_ProvidesGCMLocalityApiFactory;
import com.symetia.android.myt.services.di.WebServiceModule_ProvidesNotifyApiFactory;
import com.symetia.android.myt.services.di.WebServiceModule_ProvidesOffersApiFactory;
import com.symetia.android.myt.services.di.WebServiceModule_ProvidesOrdersApiFactory;
import com.symetia.android.myt.services.di.WebServiceModule_ProvidesUsageApiFactory;
import com.symetia.android.myt.services.repository.DatabaseDataSource;
import com.symetia.android.myt.services.repository.GCMLocalityClient;
import com.symetia.android.myt.services.repository.GCMLocalityClient_Factory;
import com.symetia.android.myt.services.repository.HttpClient;
import com.symetia.android.myt.services.repository.HttpClient_Factory;
import com.symetia.android.myt.services.repository.billing.BillingNetworkDataSource;
import com.symetia.android.myt.services.repository.billing.BillingNetworkDataSource_Factory;
import com.symetia.android.myt.services.repository.billing.BillingRepository;
import com.symetia.android.myt.services.repository.billing.BillingRepository_Factory;
import com.symetia.android.myt.services.repository.cms.CmsRepository;
import com.symetia.android.myt.services.repository.customer.CustomerNetworkDataSource;
import com.symetia.android.myt.services.repository.customer.CustomerNetworkDataSource_Factory;
import com.symetia.android.myt.services.repository.customer.CustomerRepository;
import com.symetia.android.myt.services.repository.customer.CustomerRepository_Factory;
import com.symetia.android.myt.services.repository.login.UserAccountNetworkDataSource_Factory;
import com.symetia.android.myt.services.repository.login.UserAccountRepository_Factory;
import com.symetia.android.myt.services.repository.notify.NotifyNetworkDataSource_Factory;
import com.symetia.android.myt.services.repository.notify.NotifyRepository_Factory;
import com.symetia.android.myt.services.repository.support.SupportNetworkDataSource_Factory;
import com.symetia.android.myt.services.repository.support.SupportRepository_Factory;
import com.symetia.android.myt.services.repository.usage.UsageNetworkDataSource_Factory;
import com.symetia.android.myt.services.repository.usage.UsageRepository_Factory;
import com.symetia.android.myt.services.usecase.AllowableActionsUseCase;
import com.symetia.android.myt.services.usecase.AllowableActionsUseCase_Factory;
import com.symetia.android.myt.services.usecase.DeleteUserAccountsUseCase;
import com.symetia.android.myt.services.usecase.DeleteUserAccountsUseCase_Factory;
import com.symetia.android.myt.services.usecase.EncryptSsoParamUseCase;
import com.symetia.android.myt.services.usecase.EncryptSsoParamUseCase_Factory;
import com.symetia.android.myt.services.usecase.GetAccountUUidOrderUseCase;
import com.symetia.android.myt.services.usecase.GetAccountUUidOrderUseCase_Factory;
import com.symetia.android.myt.services.usecase.GetActiveUserAccountAndProfilesUseCase;
import com.symetia.android.myt.services.usecase.GetActiveUserAccountAndProfilesUseCase_Factory;
import com.symetia.android.myt.services.usecase.GetAllCmsContentUseCase;
import com.symetia.android.myt.services.usecase.GetAllCmsContentUseCase_Factory;
import com.symetia.android.myt.services.usecase.GetBillingUseCase;
import com.symetia.android.myt.services.usecase.GetBillingUseCase_Factory;
import com.symetia.android.myt.services.usecase.GetClientTokenUseCase;
import com.symetia.android.myt.services.usecase.GetClientTokenUseCase_Factory;
import com.symetia.android.myt.services.usecase.GetCmsContentUseCase;
import com.symetia.android.myt.services.usecase.GetCmsContentUseCase_Factory;
import com.symetia.android.myt.services.usecase.GetCustomerHoldingsUseCase;
import com.symetia.android.myt.services.usecase.GetCustomerHoldingsUseCase_Factory;
import com.symetia.android.myt.services.usecase.GetCustomerProfileUseCase;
import com.symetia.android.myt.services.usecase.GetCustomerProfileUseCase_Factory;
import com.symetia.android.myt.services.usecase.GetDigitalReceiptUseCase;
import com.symetia.android.myt.services.usecase.GetDigitalReceiptUseCase_Factory;
import com.symetia.android.myt.services.usecase.GetInternetUsageUseCase;
import com.symetia.android.myt.services.usecase.GetInternetUsageUseCase_Factory;
import com.symetia.android.myt.services.usecase.GetLoyaltyDetailsUseCase;
import com.symetia.android.myt.services.usecase.GetLoyaltyDetailsUseCase_Factory;
import com.symetia.android.myt.services.usecase.GetMobileToWebSsoUseCase;
import com.symetia.android.myt.services.usecase.GetMobileToWebSsoUseCase_Factory;
import com.symetia.android.myt.services.usecase.GetMobileUsageUseCase;
import com.symetia.android.myt.services.usecase.GetMobileUsageUseCase_Factory;
import com.symetia.android.myt.services.usecase.GetOrderDetailUseCase;
import com.symetia.android.myt.services.usecase.GetOrderDetailUseCase_Factory;
import com.symetia.android.myt.services.usecase.GetOrdersByCACUseCase;
import com.symetia.android.myt.services.usecase.GetOrdersByCACUseCase_Factory;
import com.symetia.android.myt.services.usecase.GetPaymentHistoryUseCase;
import com.symetia.android.myt.services.usecase.GetPaymentHistoryUseCase_Factory;
import com.symetia.android.myt.services.usecase.GetPaymentMethodUseCase;
import com.symetia.android.myt.services.usecase.GetPaymentMethodUseCase_Factory;
import com.symetia.android.myt.services.usecase.GetSlotsUseCase;
import com.symetia.android.myt.services.usecase.GetSlotsUseCase_Factory;
import com.symetia.android.myt.services.usecase.GetSubscriptionUseCase;
import com.symetia.android.myt.services.usecase.GetSubscriptionUseCase_Factory;
import com.symetia.android.myt.services.usecase.GetSymetiaLocalityUseCase;
import com.symetia.android.myt.services.usecase.GetSymetiaLocalityUseCase_Factory;
import com.symetia.android.myt.services.usecase.GetSymetiaStoresLocationsUseCase;
import com.symetia.android.myt.services.usecase.GetSymetiaStoresLocationsUseCase_Factory;
import com.symetia.android.myt.services.usecase.GetUserAccountUseCase;
import com.symetia.android.myt.services.usecase.GetUserAccountUseCase_Factory;
import com.symetia.android.myt.services.usecase.GetUserAccountsUseCase;
import com.symetia.android.myt.services.usecase.GetUserAccountsUseCase_Factory;
import com.symetia.android.myt.services.usecase.EvdeDexAuthUseCase;
import com.symetia.android.myt.services.usecase.EvdeDexAuthUseCase_Factory;
import com.symetia.android.myt.services.usecase.LogoutUserUseCase;
import com.symetia.android.myt.services.usecase.LogoutUserUseCase_Factory;
import com.symetia.android.myt.services.usecase.PortInSimUseCase_Factory;
import com.symetia.android.myt.services.usecase.PostPaymentUseCase_Factory;
import com.symetia.android.myt.services.usecase.PostSlotUseCase_Factory;
import com.symetia.android.myt.services.usecase.PostUpdatePaymentMethod_Factory;
import com.symetia.android.myt.services.usecase.RefreshTokenUseCase_Factory;
import com.symetia.android.myt.services.usecase.SaveUserAccountUseCase_Factory;
import com.symetia.android.myt.services.usecase.SwitchUserAccountUseCase_Factory;
import com.symetia.android.myt.services.usecase.UpdateForceRefreshStatusUseCase_Factory;
import com.symetia.android.myt.services.usecase.customer.GetMediaOffersUseCase;
import com.symetia.android.myt.services.usecase.customer.GetMediaOffersUseCase_Factory;
import com.symetia.android.myt.services.usecase.notify.LinkUserUseCase;
import com.symetia.android.myt.services.usecase.notify.LinkUserUseCase_Factory;
import com.symetia.android.myt.services.usecase.notify.NotificationDeliveryStatusUseCase_Factory;
import com.symetia.android.myt.services.usecase.notify.RegisterTokenUseCase_Factory;
import com.symetia.android.myt.services.usecase.notify.UnLinkUserUseCase_Factory;
import com.symetia.android.myt.services.usecase.notify.UpdateTokenUseCase_Factory;
import com.symetia.android.myt.support.findus.GeoLocationsViewModel;
import com.symetia.android.myt.support.findus.GeoLocationsViewModel_Factory;
import com.symetia.android.myt.support.findus.LocalityViewModel;
import com.symetia.android.myt.support.findus.LocalityViewModel_Factory;
import com.symetia.android.myt.usage.InternetUsageServiceViewModel;
import com.symetia.android.myt.usage.InternetUsageServiceViewModel_Factory;
import com.symetia.android.myt.usage.MobileUsageServiceViewModel;
import com.symetia.android.myt.usage.MobileUsageServiceViewModel_Factory;
import com.symetia.android.myt.util.EncryptionUtil;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;

import javax.inject.Provider;

/**
 * Holds the wiring for every injectable type as a graph of Provider objects. Setting up the graph
 * builds no objects. An instance is made only when get() is called on a provider, either directly
 * or through a provider that depends on it.
 */
public final class DaggerAndroidAppComponent implements AndroidAppComponent {
    /**
     * Each field holds a provider, not the object itself. Fields are assigned once, during setup,
     * and then read by the factories that capture them.
     */
    private Provider<AdobeTargetViewModel> adobeTargetViewModelProvider;

    private Provider<AllowableActionsUseCase> allowableActionsUseCaseProvider;

    private Provider<AllowableActionsViewModel> allowableActionsViewModelProvider;

    private Provider<AppLockManager> appLockManagerProvider;

    private Provider<BillingNetworkDataSource> billingNetworkDataSourceProvider;

    private Provider<BillingRepository> billingRepositoryProvider;

    private Provider<BillsEventViewModel> billsEventViewModelProvider;

    private Provider<BillsViewModel> billsViewModelProvider;

    private Provider<ClientTokenViewModel> clientTokenViewModelProvider;

    private Provider<CmsDataViewModel> cmsDataViewModelProvider;

    private Provider<CmsRepository> cmsRepositoryProvider;

    private Provider<CustomerNetworkDataSource> customerNetworkDataSourceProvider;

    private Provider<CustomerRepository> customerRepositoryProvider;

    private Provider<DatabaseDataSource> databaseDataSourceProvider;

    private Provider<DeleteUserAccountsUseCase> deleteUserAccountsUseCaseProvider;

    private Provider<DigitalReceiptViewModel> digitalReceiptViewModelProvider;

    private Provider<EncryptSsoParamUseCase> encryptSsoParamUseCaseProvider;

    private Provider<EncryptionUtil> encryptionUtilProvider;

    private Provider<EnvironmentSettingsViewModel> environmentSettingsViewModelProvider;

    private Provider<EventSelectionViewModel> eventSelectionViewModelProvider;

    private Provider<GCMLocalityClient> gCMLocalityClientProvider;

    private Provider<GeoLocationsViewModel> geoLocationsViewModelProvider;

    private Provider<GetAccountUUidOrderUseCase> getAccountUUidOrderUseCaseProvider;

    private Provider<GetActiveUserAccountAndProfilesUseCase> getActiveUserAccountAndProfilesUseCaseProvider;

    private Provider<GetAllCmsContentUseCase> getAllCmsContentUseCaseProvider;

    private Provider<GetBillingUseCase> getBillingUseCaseProvider;

    private Provider<GetClientTokenUseCase> getClientTokenUseCaseProvider;

    private Provider<GetCmsContentUseCase> getCmsContentUseCaseProvider;

    private Provider<GetCustomerHoldingsUseCase> getCustomerHoldingsUseCaseProvider;

    private Provider<GetCustomerProfileUseCase> getCustomerProfileUseCaseProvider;

    private Provider<GetDigitalReceiptUseCase> getDigitalReceiptUseCaseProvider;

    private Provider<GetInternetUsageUseCase> getInternetUsageUseCaseProvider;

    private Provider<GetLoyaltyDetailsUseCase> getLoyaltyDetailsUseCaseProvider;

    private Provider<GetMediaOffersUseCase> getMediaOffersUseCaseProvider;

    private Provider<GetMobileToWebSsoUseCase> getMobileToWebSsoUseCaseProvider;

    private Provider<GetMobileUsageUseCase> getMobileUsageUseCaseProvider;

    private Provider<GetOrderDetailUseCase> getOrderDetailUseCaseProvider;

    private Provider<GetOrdersByCACUseCase> getOrdersByCACUseCaseProvider;

    private Provider<GetPaymentHistoryUseCase> getPaymentHistoryUseCaseProvider;

    private Provider<GetPaymentMethodUseCase> getPaymentMethodUseCaseProvider;

    private Provider<GetSlotsUseCase> getSlotsUseCaseProvider;

    private Provider<GetSubscriptionUseCase> getSubscriptionUseCaseProvider;

    private Provider<GetSymetiaLocalityUseCase> getSymetiaLocalityUseCaseProvider;

    private Provider<GetSymetiaStoresLocationsUseCase> getSymetiaStoresLocationsUseCaseProvider;

    private Provider<GetUserAccountUseCase> getUserAccountUseCaseProvider;

    private Provider<GetUserAccountsUseCase> getUserAccountsUseCaseProvider;

    private Provider<GuidedOnBoardingViewModel> guidedOnBoardingViewModelProvider;

    private Provider<HttpClient> httpClientProvider;

    private Provider<InternetUsageServiceViewModel> internetUsageServiceViewModelProvider;

    private Provider<LinkUserUseCase> linkUserUseCaseProvider;

    private Provider<EvdeDexAuthUseCase> evdeDexAuthUseCaseProvider;

    private Provider<EvdeDexAuthViewModel> evdeDexAuthViewModelProvider;

    private Provider<LocalityViewModel> localityViewModelProvider;

    private Provider<LoginManager> loginManagerProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<LogoutUserUseCase> logoutUserUseCaseProvider;

    private Provider<LoyaltyDetailsViewModel> loyaltyDetailsViewModelProvider;

    private Provider<MobileToWebViewModel> mobileToWebViewModelProvider;

    /**
     * Second stage of the provider setup. It reads several fields that it never assigns, such as
     * providesContextProvider, userAccountManagerProvider, propertyUtilProvider,
     * databaseDataSourceProvider and cmsRepositoryProvider. Those must already be set when this
     * runs. Within the method, every field is assigned before any factory receives it, because
     * create() keeps the reference it is handed at that moment. If a field were still null at that
     * point, the factory would keep the null and fail only later, at get().
     */
    private void initialize2(final AppModule appModule, final ServicesModule servicesModule, final WebServiceModule webServiceModule, final MySymetiaApp mySymetiaApp) {
        // DoubleCheck makes this a single shared instance. It is built lazily on the first get()
        // and guarded for concurrent callers, and every later get() returns the same object.
        this.userAccountNetworkDataSourceProvider = DoubleCheck.provider(UserAccountNetworkDataSource_Factory.create(providesOAuthApiProvider, providesContextProvider));
        // Not wrapped in DoubleCheck, so each get() constructs a new UserAccountRepository. Every
        // use case built from this provider receives its own repository. Its network data source
        // is assigned on the line above.
        this.userAccountRepositoryProvider = UserAccountRepository_Factory.create(userAccountDBDataSourceProvider, userAccountNetworkDataSourceProvider, userAccountManagerProvider, providesApiBaseUrlProvider, databaseDataSourceProvider);
        // Must be assigned before the HttpClient line, which takes this provider as an argument.
        this.refreshTokenUseCaseProvider = RefreshTokenUseCase_Factory.create(userAccountRepositoryProvider);
        // One HttpClient is shared by every API built from it below: customer, orders, offers,
        // notify, billing, usage and customer support. Moving this line below any of them would
        // hand that API a null provider.
        this.httpClientProvider = DoubleCheck.provider(HttpClient_Factory.create(providesContextProvider, (Provider) propertyUtilProvider, userAccountManagerProvider, refreshTokenUseCaseProvider, providesGsonProvider, simpleLiveDataEventBusProvider));
        // The API objects are scoped, so each is created once from the shared client and reused by
        // every data source that asks for it.
        this.providesCustomerApiProvider = DoubleCheck.provider(WebServiceModule_ProvidesCustomerApiFactory.create(webServiceModule, httpClientProvider));
        this.providesOrdersApiProvider = DoubleCheck.provider(WebServiceModule_ProvidesOrdersApiFactory.create(webServiceModule, httpClientProvider));
        this.providesOffersApiProvider = DoubleCheck.provider(WebServiceModule_ProvidesOffersApiFactory.create(webServiceModule, httpClientProvider));
        // All three APIs passed here must be assigned above this line.
        this.customerNetworkDataSourceProvider = DoubleCheck.provider(CustomerNetworkDataSource_Factory.create(providesCustomerApiProvider, providesOrdersApiProvider, providesOffersApiProvider, providesContextProvider));
        // The repository is scoped. Every unscoped use case below that takes
        // customerRepositoryProvider therefore works against this one CustomerRepository, even
        // though the use case objects themselves are new on each request.
        this.customerRepositoryProvider = DoubleCheck.provider(CustomerRepository_Factory.create(customerNetworkDataSourceProvider, providesApiBaseUrlProvider, databaseDataSourceProvider));
        // Unscoped, so every ServicesViewModel built gets a fresh use case. They all wrap the same
        // repository.
        this.getCustomerHoldingsUseCaseProvider = GetCustomerHoldingsUseCase_Factory.create(customerRepositoryProvider);
        this.servicesViewModelProvider = ServicesViewModel_Factory.create(getCustomerHoldingsUseCaseProvider, userAccountManagerProvider);
        this.allowableActionsUseCaseProvider = AllowableActionsUseCase_Factory.create(customerRepositoryProvider);
        this.allowableActionsViewModelProvider = AllowableActionsViewModel_Factory.create(allowableActionsUseCaseProvider);
        // This use case is scoped while OrderViewModel is not. Every OrderViewModel instance
        // shares a single GetOrdersByCACUseCase object. The same pattern applies to the order
        // detail, post slot, mobile usage, loyalty details and port-in SIM use cases below.
        this.getOrdersByCACUseCaseProvider = DoubleCheck.provider(GetOrdersByCACUseCase_Factory.create(customerRepositoryProvider));
        this.orderViewModelProvider = OrderViewModel_Factory.create(getOrdersByCACUseCaseProvider, userAccountManagerProvider);
        this.getAccountUUidOrderUseCaseProvider = GetAccountUUidOrderUseCase_Factory.create(customerRepositoryProvider);
        this.ordersByAccountUUIDViewModelProvider = OrdersByAccountUUIDViewModel_Factory.create(getAccountUUidOrderUseCaseProvider, userAccountManagerProvider);
        // Scoped like the orders-by-CAC use case, so one instance is shared by every
        // OrderDetailViewModel.
        this.getOrderDetailUseCaseProvider = DoubleCheck.provider(GetOrderDetailUseCase_Factory.create(customerRepositoryProvider));
        this.orderDetailViewModelProvider = OrderDetailViewModel_Factory.create(getOrderDetailUseCaseProvider, seedInstanceProvider);
        this.getSlotsUseCaseProvider = GetSlotsUseCase_Factory.create(customerRepositoryProvider);
        this.slotViewModelProvider = SlotViewModel_Factory.create(getSlotsUseCaseProvider);
        // Scoped, so every RescheduleViewModel posts through the same use case instance.
        this.postSlotUseCaseProvider = DoubleCheck.provider(PostSlotUseCase_Factory.create(customerRepositoryProvider));
        this.rescheduleViewModelProvider = RescheduleViewModel_Factory.create(postSlotUseCaseProvider);
        this.guidedOnBoardingViewModelProvider = GuidedOnBoardingViewModel_Factory.create(seedInstanceProvider);
        // One LoginManager for the component. It depends only on the context and propertyUtil,
        // both set before this method runs.
        this.loginManagerProvider = DoubleCheck.provider(LoginManager_Factory.create(providesContextProvider, (Provider) propertyUtilProvider));
        this.saveUserAccountUseCaseProvider = SaveUserAccountUseCase_Factory.create(userAccountRepositoryProvider);
        this.getActiveUserAccountAndProfilesUseCaseProvider = GetActiveUserAccountAndProfilesUseCase_Factory.create(userAccountManagerProvider, userAccountRepositoryProvider, customerRepositoryProvider);
        this.getUserAccountsUseCaseProvider = GetUserAccountsUseCase_Factory.create(userAccountRepositoryProvider);
        this.deleteUserAccountsUseCaseProvider = DeleteUserAccountsUseCase_Factory.create(userAccountRepositoryProvider);
        this.switchUserAccountUseCaseProvider = SwitchUserAccountUseCase_Factory.create(userAccountRepositoryProvider);
        this.logoutUserUseCaseProvider = LogoutUserUseCase_Factory.create(userAccountRepositoryProvider);
        this.getCustomerProfileUseCaseProvider = GetCustomerProfileUseCase_Factory.create(customerRepositoryProvider);
        this.getUserAccountUseCaseProvider = GetUserAccountUseCase_Factory.create(userAccountRepositoryProvider);
        this.providesNotifyApiProvider = DoubleCheck.provider(WebServiceModule_ProvidesNotifyApiFactory.create(webServiceModule, httpClientProvider));
        this.notifyNetworkDataSourceProvider = NotifyNetworkDataSource_Factory.create(providesNotifyApiProvider, providesContextProvider);
        this.notifyRepositoryProvider = NotifyRepository_Factory.create(notifyNetworkDataSourceProvider);
        this.registerTokenUseCaseProvider = RegisterTokenUseCase_Factory.create(notifyRepositoryProvider);
        this.updateTokenUseCaseProvider = UpdateTokenUseCase_Factory.create(notifyRepositoryProvider);
        this.linkUserUseCaseProvider = LinkUserUseCase_Factory.create(notifyRepositoryProvider);
        this.unLinkUserUseCaseProvider = UnLinkUserUseCase_Factory.create(notifyRepositoryProvider);
        this.getMobileToWebSsoUseCaseProvider = GetMobileToWebSsoUseCase_Factory.create(userAccountRepositoryProvider);
        this.notificationDeliveryStatusUseCaseProvider = NotificationDeliveryStatusUseCase_Factory.create(notifyRepositoryProvider);
        // NotifyManager is scoped. Its dependencies are unscoped, but they are resolved once, when
        // the manager is first built, so the whole notify chain behind it is effectively created a
        // single time. It must be assigned before loginViewModelProvider, which takes it.
        this.notifyManagerProvider = DoubleCheck.provider(NotifyManager_Factory.create(registerTokenUseCaseProvider, updateTokenUseCaseProvider, linkUserUseCaseProvider, unLinkUserUseCaseProvider, providesSharedPreferencesProvider, encryptionUtilProvider, getMobileToWebSsoUseCaseProvider, notificationDeliveryStatusUseCaseProvider, userAccountManagerProvider));
        // LoginViewModel takes thirteen providers, and they are matched by position to the
        // factory's create() parameters. Reordering them would pass a provider to the wrong
        // parameter, and where two share a type the mismatch would not be caught by the types.
        // Each argument is assigned above this line or before this method runs.
        this.loginViewModelProvider = LoginViewModel_Factory.create(loginManagerProvider, userAccountManagerProvider, saveUserAccountUseCaseProvider, getActiveUserAccountAndProfilesUseCaseProvider, getUserAccountsUseCaseProvider, deleteUserAccountsUseCaseProvider, switchUserAccountUseCaseProvider, logoutUserUseCaseProvider, refreshTokenUseCaseProvider, getCustomerProfileUseCaseProvider, getUserAccountUseCaseProvider, notifyManagerProvider, omnitureHelperProvider);
        // cmsRepositoryProvider is not assigned in this method, so it must be set before it is
        // passed here.
        this.getCmsContentUseCaseProvider = GetCmsContentUseCase_Factory.create(cmsRepositoryProvider);
        this.getAllCmsContentUseCaseProvider = GetAllCmsContentUseCase_Factory.create(cmsRepositoryProvider);
        // The view model receives the repository provider directly, in addition to the two use
        // cases built from it.
        this.cmsDataViewModelProvider = CmsDataViewModel_Factory.create(getCmsContentUseCaseProvider, getAllCmsContentUseCaseProvider, cmsRepositoryProvider);
        this.encryptSsoParamUseCaseProvider = EncryptSsoParamUseCase_Factory.create(customerRepositoryProvider);
        // This shares getMobileToWebSsoUseCaseProvider with NotifyManager. Because that provider
        // is unscoped, each consumer gets its own use case instance.
        this.mobileToWebViewModelProvider = MobileToWebViewModel_Factory.create(getMobileToWebSsoUseCaseProvider, encryptSsoParamUseCaseProvider);
        // Billing follows the same order as customer: scoped API, then scoped data source, then
        // scoped repository. Each step needs the one before it to be assigned.
        this.providesBillingApiProvider = DoubleCheck.provider(WebServiceModule_ProvidesBillingApiFactory.create(webServiceModule, httpClientProvider));
        this.billingNetworkDataSourceProvider = DoubleCheck.provider(BillingNetworkDataSource_Factory.create(providesBillingApiProvider, providesContextProvider));
        // One BillingRepository backs every billing, payment history, digital receipt,
        // subscription, payment method, client token and payment use case below.
        this.billingRepositoryProvider = DoubleCheck.provider(BillingRepository_Factory.create(billingNetworkDataSourceProvider, providesApiBaseUrlProvider, databaseDataSourceProvider));
        this.getBillingUseCaseProvider = GetBillingUseCase_Factory.create(billingRepositoryProvider);
        this.billsViewModelProvider = BillsViewModel_Factory.create(getBillingUseCaseProvider);
        // This view model depends on the database provider directly and on no repository.
        this.environmentSettingsViewModelProvider = EnvironmentSettingsViewModel_Factory.create(providesDatabaseProvider);
        this.getPaymentHistoryUseCaseProvider = GetPaymentHistoryUseCase_Factory.create(billingRepositoryProvider);
        this.paymentHistoryViewModelProvider = PaymentHistoryViewModel_Factory.create(getPaymentHistoryUseCaseProvider, userAccountManagerProvider);
        // Usage follows the same API, data source and repository order as billing.
        this.providesUsageApiProvider = DoubleCheck.provider(WebServiceModule_ProvidesUsageApiFactory.create(webServiceModule, httpClientProvider));
        this.usageNetworkDataSourceProvider = DoubleCheck.provider(UsageNetworkDataSource_Factory.create(providesUsageApiProvider, providesContextProvider));
        this.usageRepositoryProvider = DoubleCheck.provider(UsageRepository_Factory.create(usageNetworkDataSourceProvider, providesApiBaseUrlProvider, databaseDataSourceProvider));
        this.getInternetUsageUseCaseProvider = GetInternetUsageUseCase_Factory.create(usageRepositoryProvider);
        this.internetUsageServiceViewModelProvider = InternetUsageServiceViewModel_Factory.create(getInternetUsageUseCaseProvider);
        this.getDigitalReceiptUseCaseProvider = GetDigitalReceiptUseCase_Factory.create(billingRepositoryProvider);
        this.digitalReceiptViewModelProvider = DigitalReceiptViewModel_Factory.create(getDigitalReceiptUseCaseProvider, userAccountManagerProvider);
        this.providesCustomerSupportApiProvider = DoubleCheck.provider(WebServiceModule_ProvidesCustomerSupportApiFactory.create(webServiceModule, httpClientProvider));
        // This client is built without refreshTokenUseCaseProvider, unlike HttpClient. The
        // locality API therefore does not use the shared HttpClient. The provider is unscoped, but
        // its only consumer is the scoped API on the next line, so at most one client is built.
        this.gCMLocalityClientProvider = GCMLocalityClient_Factory.create(providesContextProvider, (Provider) propertyUtilProvider, userAccountManagerProvider, providesGsonProvider, simpleLiveDataEventBusProvider);
        this.providesGCMLocalityApiProvider = DoubleCheck.provider(WebServiceModule_ProvidesGCMLocalityApiFactory.create(webServiceModule, gCMLocalityClientProvider));
        // Needs both the customer support API and the locality API assigned above.
        this.supportNetworkDataSourceProvider = DoubleCheck.provider(SupportNetworkDataSource_Factory.create(providesCustomerSupportApiProvider, providesGCMLocalityApiProvider, providesContextProvider));
        // One SupportRepository serves both the store locations use case and the locality use
        // case.
        this.supportRepositoryProvider = DoubleCheck.provider(SupportRepository_Factory.create(supportNetworkDataSourceProvider, providesApiBaseUrlProvider, databaseDataSourceProvider));
        this.getSymetiaStoresLocationsUseCaseProvider = GetSymetiaStoresLocationsUseCase_Factory.create(supportRepositoryProvider);
        this.geoLocationsViewModelProvider = GeoLocationsViewModel_Factory.create(getSymetiaStoresLocationsUseCaseProvider);
        this.getSymetiaLocalityUseCaseProvider = GetSymetiaLocalityUseCase_Factory.create(supportRepositoryProvider);
        this.localityViewModelProvider = LocalityViewModel_Factory.create(getSymetiaLocalityUseCaseProvider);
        this.getSubscriptionUseCaseProvider = GetSubscriptionUseCase_Factory.create(billingRepositoryProvider);
        this.subscriptionViewModelProvider = SubscriptionViewModel_Factory.create(getSubscriptionUseCaseProvider, userAccountManagerProvider);
        // Scoped, so the map returns the same EventSelectionViewModel to every requester. Every
        // place that obtains it through the factory shares its state.
        this.eventSelectionViewModelProvider = DoubleCheck.provider(EventSelectionViewModel_Factory.create());
        // Scoped use case, so every MobileUsageServiceViewModel shares it.
        this.getMobileUsageUseCaseProvider = DoubleCheck.provider(GetMobileUsageUseCase_Factory.create(usageRepositoryProvider));
        this.mobileUsageServiceViewModelProvider = MobileUsageServiceViewModel_Factory.create(getMobileUsageUseCaseProvider);
        this.getPaymentMethodUseCaseProvider = GetPaymentMethodUseCase_Factory.create(billingRepositoryProvider);
        this.paymentMethodViewModelProvider = PaymentMethodViewModel_Factory.create(getPaymentMethodUseCaseProvider);
        this.getMediaOffersUseCaseProvider = GetMediaOffersUseCase_Factory.create(customerRepositoryProvider);
        this.offersViewModelProvider = OffersViewModel_Factory.create(getMediaOffersUseCaseProvider);
        this.getClientTokenUseCaseProvider = GetClientTokenUseCase_Factory.create(billingRepositoryProvider);
        this.clientTokenViewModelProvider = ClientTokenViewModel_Factory.create(getClientTokenUseCaseProvider);
        this.postUpdatePaymentMethodProvider = PostUpdatePaymentMethod_Factory.create(billingRepositoryProvider);
        this.updatePaymentMethodViewModelProvider = UpdatePaymentMethodViewModel_Factory.create(postUpdatePaymentMethodProvider);
        this.postPaymentUseCaseProvider = PostPaymentUseCase_Factory.create(billingRepositoryProvider);
        this.paymentViewModelProvider = PaymentViewModel_Factory.create(postPaymentUseCaseProvider);
        // Scoped, so every LoyaltyDetailsViewModel shares this single use case.
        this.getLoyaltyDetailsUseCaseProvider = DoubleCheck.provider(GetLoyaltyDetailsUseCase_Factory.create(customerRepositoryProvider));
        this.loyaltyDetailsViewModelProvider = LoyaltyDetailsViewModel_Factory.create(getLoyaltyDetailsUseCaseProvider);
        // Scoped like EventSelectionViewModel, so one BillsEventViewModel instance is handed out
        // for every request through the map.
        this.billsEventViewModelProvider = DoubleCheck.provider(BillsEventViewModel_Factory.create());
        // Scoped, so a single AdobeTargetViewModel is shared by all requesters. It depends only on
        // omnitureHelperProvider, which is set before this method runs.
        this.adobeTargetViewModelProvider = DoubleCheck.provider(AdobeTargetViewModel_Factory.create(omnitureHelperProvider));
        // Scoped use case. Every PortInSimViewModel shares it.
        this.portInSimUseCaseProvider = DoubleCheck.provider(PortInSimUseCase_Factory.create(customerRepositoryProvider));
        this.portInSimViewModelProvider = PortInSimViewModel_Factory.create(portInSimUseCaseProvider);
        this.evdeDexAuthUseCaseProvider = EvdeDexAuthUseCase_Factory.create(customerRepositoryProvider);
        this.evdeDexAuthViewModelProvider = EvdeDexAuthViewModel_Factory.create(evdeDexAuthUseCaseProvider);
        // The capacity of 32 matches the 32 put calls below, so keep it in step when adding or
        // removing entries. Entries are keyed by exact class, and only the classes listed here
        // have a provider in the map. Every value provider must be assigned above this line.
        // EventsViewModel is the only entry whose factory is created inline with no field and no
        // scoping, so each request builds a new one.
        this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.builder(32)
            .put(ServicesViewModel.class, servicesViewModelProvider)
            .put(AllowableActionsViewModel.class, allowableActionsViewModelProvider)
            .put(OrderViewModel.class, orderViewModelProvider)
            .put(OrdersByAccountUUIDViewModel.class, ordersByAccountUUIDViewModelProvider)
            .put(OrderDetailViewModel.class, orderDetailViewModelProvider)
            .put(SlotViewModel.class, slotViewModelProvider)
            .put(RescheduleViewModel.class, rescheduleViewModelProvider)
            .put(GuidedOnBoardingViewModel.class, guidedOnBoardingViewModelProvider)
            .put(LoginViewModel.class, loginViewModelProvider)
            .put(CmsDataViewModel.class, cmsDataViewModelProvider)
            .put(MobileToWebViewModel.class, mobileToWebViewModelProvider)
            .put(BillsViewModel.class, billsViewModelProvider)
            .put(EnvironmentSettingsViewModel.class, environmentSettingsViewModelProvider)
            .put(PaymentHistoryViewModel.class, paymentHistoryViewModelProvider)
            .put(InternetUsageServiceViewModel.class, internetUsageServiceViewModelProvider)
            .put(DigitalReceiptViewModel.class, digitalReceiptViewModelProvider)
            .put(GeoLocationsViewModel.class, geoLocationsViewModelProvider)
            .put(LocalityViewModel.class, localityViewModelProvider)
            .put(SubscriptionViewModel.class, subscriptionViewModelProvider)
            .put(EventSelectionViewModel.class, eventSelectionViewModelProvider)
            .put(MobileUsageServiceViewModel.class, mobileUsageServiceViewModelProvider)
            .put(PaymentMethodViewModel.class, paymentMethodViewModelProvider)
            .put(OffersViewModel.class, offersViewModelProvider)
            .put(ClientTokenViewModel.class, clientTokenViewModelProvider)
            .put(UpdatePaymentMethodViewModel.class, updatePaymentMethodViewModelProvider)
            .put(EventsViewModel.class, EventsViewModel_Factory.create())
            .put(PaymentViewModel.class, paymentViewModelProvider)
            .put(LoyaltyDetailsViewModel.class, loyaltyDetailsViewModelProvider)
            .put(BillsEventViewModel.class, billsEventViewModelProvider)
            .put(AdobeTargetViewModel.class, adobeTargetViewModelProvider)
            .put(PortInSimViewModel.class, portInSimViewModelProvider)
            .put(EvdeDexAuthViewModel.class, evdeDexAuthViewModelProvider)
            .build();
        // Scoped, so one factory and one map serve the whole component. It must follow the map
        // assignment, since it captures that provider.
        this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
        // AppLockManager depends only on the context, so its place in this sequence does not
        // matter as long as that provider is already set.
        this.appLockManagerProvider = DoubleCheck.provider(AppLockManager_Factory.create(providesContextProvider));
        // Unscoped, so each get() returns a new use case. All of them share the scoped
        // CustomerRepository.
        this.updateForceRefreshStatusUseCaseProvider = UpdateForceRefreshStatusUseCase_Factory.create(customerRepositoryProvider);
    }
}
