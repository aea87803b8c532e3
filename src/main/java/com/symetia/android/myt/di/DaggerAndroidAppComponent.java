package com.symetia.android.myt.di;

import androidx.lifecycle.ViewModel;
import com.symetia.android.myt.bills.BillsEventViewModel;
import com.symetia.android.myt.bills.BillsViewModel;
import com.symetia.android.myt.bills.digitalreceipt.DigitalReceiptViewModel;
import com.symetia.android.myt.bills.paymentsettings.ClientTokenViewModel;
import com.symetia.android.myt.cms.CmsDataViewModel;
import com.symetia.android.myt.domain.login.LoginManager;
import com.symetia.android.myt.login.LoginViewModel;
import com.symetia.android.myt.main.EventSelectionViewModel;
import com.symetia.android.myt.main.MobileToWebViewModel;
import com.symetia.android.myt.main.devsettings.EnvironmentSettingsViewModel;
import com.symetia.android.myt.messaging.EvdeDexAuthViewModel;
import com.symetia.android.myt.messaging.EvdeDexMessagingManager;
import com.symetia.android.myt.messaging.EvdeDexNotificationManager;
import com.symetia.android.myt.notify.NotificationHandler;
import com.symetia.android.myt.notify.NotifyManager;
import com.symetia.android.myt.offers.AdobeTargetViewModel;
import com.symetia.android.myt.offers.LoyaltyDetailsViewModel;
import com.symetia.android.myt.onboarding.GuidedOnBoardingViewModel;
import com.symetia.android.myt.orders.OrderDetailViewModel;
import com.symetia.android.myt.orders.OrderViewModel;
import com.symetia.android.myt.orders.OrdersByAccountUUIDViewModel;
import com.symetia.android.myt.profile.AppLockManager;
import com.symetia.android.myt.serviceplan.AllowableActionsViewModel;
import com.symetia.android.myt.serviceplan.addons.OffersViewModel;
import com.symetia.android.myt.services.omniture.OmnitureHelper;
import com.symetia.android.myt.services.repository.DatabaseDataSource;
import com.symetia.android.myt.services.repository.GCMLocalityClient;
import com.symetia.android.myt.services.repository.HttpClient;
import com.symetia.android.myt.services.repository.OAuthClient;
import com.symetia.android.myt.services.repository.billing.BillingNetworkDataSource;
import com.symetia.android.myt.services.repository.billing.BillingRepository;
import com.symetia.android.myt.services.repository.cms.CmsDBDataSource;
import com.symetia.android.myt.services.repository.cms.CmsRepository;
import com.symetia.android.myt.services.repository.customer.CustomerNetworkDataSource;
import com.symetia.android.myt.services.repository.customer.CustomerRepository;
import com.symetia.android.myt.services.repository.notify.NotifyNetworkDataSource;
import com.symetia.android.myt.services.repository.notify.NotifyRepository;
import com.symetia.android.myt.services.usecase.AllowableActionsUseCase;
import com.symetia.android.myt.services.usecase.DeleteUserAccountsUseCase;
import com.symetia.android.myt.services.usecase.EncryptSsoParamUseCase;
import com.symetia.android.myt.services.usecase.GetAccountUUidOrderUseCase;
import com.symetia.android.myt.services.usecase.GetActiveUserAccountAndProfilesUseCase;
import com.symetia.android.myt.services.usecase.GetAllCmsContentUseCase;
import com.symetia.android.myt.services.usecase.GetBillingUseCase;
import com.symetia.android.myt.services.usecase.GetClientTokenUseCase;
import com.symetia.android.myt.services.usecase.GetCmsContentUseCase;
import com.symetia.android.myt.services.usecase.GetCustomerHoldingsUseCase;
import com.symetia.android.myt.services.usecase.GetCustomerProfileUseCase;
import com.symetia.android.myt.services.usecase.GetDigitalReceiptUseCase;
import com.symetia.android.myt.services.usecase.GetInternetUsageUseCase;
import com.symetia.android.myt.services.usecase.GetLoyaltyDetailsUseCase;
import com.symetia.android.myt.services.usecase.GetMobileToWebSsoUseCase;
import com.symetia.android.myt.services.usecase.GetMobileUsageUseCase;
import com.symetia.android.myt.services.usecase.GetOrderDetailUseCase;
import com.symetia.android.myt.services.usecase.GetOrdersByCACUseCase;
import com.symetia.android.myt.services.usecase.GetPaymentHistoryUseCase;
import com.symetia.android.myt.services.usecase.GetPaymentMethodUseCase;
import com.symetia.android.myt.services.usecase.GetSlotsUseCase;
import com.symetia.android.myt.services.usecase.GetSubscriptionUseCase;
import com.symetia.android.myt.services.usecase.GetSymetiaLocalityUseCase;
import com.symetia.android.myt.services.usecase.GetSymetiaStoresLocationsUseCase;
import com.symetia.android.myt.services.usecase.GetUserAccountUseCase;
import com.symetia.android.myt.services.usecase.GetUserAccountsUseCase;
import com.symetia.android.myt.services.usecase.EvdeDexAuthUseCase;
import com.symetia.android.myt.services.usecase.LogoutUserUseCase;
import com.symetia.android.myt.services.usecase.customer.GetMediaOffersUseCase;
import com.symetia.android.myt.services.usecase.notify.LinkUserUseCase;
import com.symetia.android.myt.services.usecase.notify.NotificationDeliveryStatusUseCase;
import com.symetia.android.myt.support.findus.GeoLocationsViewModel;
import com.symetia.android.myt.support.findus.LocalityViewModel;
import com.symetia.android.myt.tracking.AppTracker;
import com.symetia.android.myt.usage.InternetUsageServiceViewModel;
import com.symetia.android.myt.usage.MobileUsageServiceViewModel;
import com.symetia.android.myt.util.EncryptionUtil;
import com.symetia.android.myt.util.EnvironmentManager;
import java.util.Map;

import javax.inject.Provider;

/*
 * Provider and subcomponent builder fields that hold the app's view models, use cases,
 * repositories, managers and fragment or activity subcomponent builders.
 */
public final class DaggerAndroidAppComponent implements AndroidAppComponent {
    /**
     * Every field here is private, non-final and has no initializer, so each stays null until the
     * component assigns it. Reading one before that assignment yields null rather than a provider.
     * Declaration order carries no meaning. What matters is the order of assignment, wherever one
     * provider is built from another.
     */
    private Provider<GetDigitalReceiptUseCase> getDigitalReceiptUseCaseProvider;
    private Provider<GetClientTokenUseCase> getClientTokenUseCaseProvider;
    private Provider<LinkUserUseCase> linkUserUseCaseProvider;
    private Provider<GetBillingUseCase> getBillingUseCaseProvider;
    private Provider<AllowableActionsUseCase> allowableActionsUseCaseProvider;
    private Provider<NotificationDeliveryStatusUseCase> notificationDeliveryStatusUseCaseProvider;
    private Provider<GetMediaOffersUseCase> getMediaOffersUseCaseProvider;
    private Provider<GetLoyaltyDetailsUseCase> getLoyaltyDetailsUseCaseProvider;
    private Provider<LogoutUserUseCase> logoutUserUseCaseProvider;
    private Provider<GetPaymentHistoryUseCase> getPaymentHistoryUseCaseProvider;
    private Provider<GetPaymentMethodUseCase> getPaymentMethodUseCaseProvider;
    private Provider<EvdeDexAuthUseCase> evdeDexAuthUseCaseProvider;
    private Provider<EncryptionUtil> encryptionUtilProvider;
    private Provider<BillingRepository> billingRepositoryProvider;
    private Provider<GetCustomerHoldingsUseCase> getCustomerHoldingsUseCaseProvider;
    private Provider<GetSymetiaLocalityUseCase> getSymetiaLocalityUseCaseProvider;
    private Provider<NotifyNetworkDataSource> notifyNetworkDataSourceProvider;
    private Provider<BillingNetworkDataSource> billingNetworkDataSourceProvider;
    private Provider<CmsDBDataSource> cmsDBDataSourceProvider;
    private Provider<EncryptSsoParamUseCase> encryptSsoParamUseCaseProvider;
    private Provider<GetAccountUUidOrderUseCase> getAccountUUidOrderUseCaseProvider;
    private Provider<DeleteUserAccountsUseCase> deleteUserAccountsUseCaseProvider;
    private Provider<GetInternetUsageUseCase> getInternetUsageUseCaseProvider;
    private Provider<GetActiveUserAccountAndProfilesUseCase> getActiveUserAccountAndProfilesUseCaseProvider;
    private Provider<GetOrdersByCACUseCase> getOrdersByCACUseCaseProvider;
    private Provider<GetMobileUsageUseCase> getMobileUsageUseCaseProvider;
    private Provider<GetOrderDetailUseCase> getOrderDetailUseCaseProvider;
    private Provider<GetSlotsUseCase> getSlotsUseCaseProvider;
    private Provider<GetUserAccountUseCase> getUserAccountUseCaseProvider;
    private Provider<GetUserAccountsUseCase> getUserAccountsUseCaseProvider;
    private Provider<GetSubscriptionUseCase> getSubscriptionUseCaseProvider;
    private Provider<NotifyRepository> notifyRepositoryProvider;
    private Provider<GetSymetiaStoresLocationsUseCase> getSymetiaStoresLocationsUseCaseProvider;
    private Provider<CmsRepository> cmsRepositoryProvider;
    private Provider<CustomerNetworkDataSource> customerNetworkDataSourceProvider;
    private Provider<EvdeDexAuthViewModel> evdeDexAuthViewModelProvider;
    private Provider<EvdeDexMessagingManager> evdeDexMessagingManagerProvider;
    private Provider<EvdeDexNotificationManager> evdeDexNotificationManagerProvider;
    private Provider<DatabaseDataSource> databaseDataSourceProvider;
    private Provider<GetMobileToWebSsoUseCase> getMobileToWebSsoUseCaseProvider;
    private Provider<AppTracker> appTrackerProvider;
    private Provider<AppLockManager> appLockManagerProvider;
    private Provider<EventSelectionViewModel> eventSelectionViewModelProvider;
    private Provider<LocalityViewModel> localityViewModelProvider;
    private Provider<MobileToWebViewModel> mobileToWebViewModelProvider;
    private Provider<InternetUsageServiceViewModel> internetUsageServiceViewModelProvider;
    private Provider<GetCustomerProfileUseCase> getCustomerProfileUseCaseProvider;
    private Provider<MobileUsageServiceViewModel> mobileUsageServiceViewModelProvider;
    private Provider<EnvironmentManager> environmentManagerProvider;
    private Provider<EnvironmentSettingsViewModel> environmentSettingsViewModelProvider;
    private Provider<LoyaltyDetailsViewModel> loyaltyDetailsViewModelProvider;
    private Provider<OmnitureHelper> omnitureHelperProvider;
    private Provider<CustomerRepository> customerRepositoryProvider;
    private Provider<OAuthClient> oAuthClientProvider;
    private Provider<LoginManager> loginManagerProvider;
    private Provider<HttpClient> httpClientProvider;
    private Provider<GCMLocalityClient> gCMLocalityClientProvider;
    private Provider<AllowableActionsViewModel> allowableActionsViewModelProvider;
    private Provider<GetAllCmsContentUseCase> getAllCmsContentUseCaseProvider;
    private Provider<OrderViewModel> orderViewModelProvider;
    private Provider<OrderDetailViewModel> orderDetailViewModelProvider;
    private Provider<OrdersByAccountUUIDViewModel> ordersByAccountUUIDViewModelProvider;
    private Provider<GetCmsContentUseCase> getCmsContentUseCaseProvider;
    private Provider<LoginViewModel> loginViewModelProvider;
    private Provider<AdobeTargetViewModel> adobeTargetViewModelProvider;
    private Provider<OffersViewModel> offersViewModelProvider;
    private Provider<DigitalReceiptViewModel> digitalReceiptViewModelProvider;
    private Provider<BillsEventViewModel> billsEventViewModelProvider;
    private Provider<BillsViewModel> billsViewModelProvider;
    private Provider<CmsDataViewModel> cmsDataViewModelProvider;
    private Provider<NotifyManager> notifyManagerProvider;
    private Provider<NotificationHandler> notificationHandlerProvider;
    private Provider<ClientTokenViewModel> clientTokenViewModelProvider;
    private Provider<GuidedOnBoardingViewModel> guidedOnBoardingViewModelProvider;
    private Provider<GeoLocationsViewModel> geoLocationsViewModelProvider;
    /**
     * This map is keyed by the exact Class object of each view model. Class keys compare by
     * identity, so a lookup with an unmapped class gets null from Map.get. That includes a
     * subclass or superclass of a mapped class. Values are typed Provider<ViewModel>, so a caller
     * that needs the concrete view model type has to cast what get() returns. The field itself is
     * a Provider of the whole map, so the map is obtained through get() like any other binding
     * here.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;
    /**
     * From here on, each field yields a subcomponent Builder for one fragment, activity, service
     * or receiver type, rather than an object of that type. The nested type names carry the
     * $app_productionRelease suffix and must be written exactly as declared on their
     * AndroidModule_Bind holder classes. A holder referenced without the suffix is a different
     * name.
     */
    private Provider<AndroidModule_BindAboutMySymetiaFragment$app_productionRelease.AboutMySymetiaFragmentSubcomponent.Builder> aboutMySymetiaFragmentSubcomponentBuilderProvider;
    private Provider<AndroidModule_BindAccountSettingsFragment$app_productionRelease.AccountSettingsFragmentSubcomponent.Builder> accountSettingsFragmentSubcomponentBuilderProvider;
    private Provider<AndroidModule_BindActivateSimFragment$app_productionRelease.ActivateSimFragmentSubcomponent.Builder> activateSimFragmentSubcomponentBuilderProvider;
    private Provider<AndroidModule_BindAddOnFragment$app_productionRelease.AddOnFragmentSubcomponent.Builder> addOnFragmentSubcomponentBuilderProvider;
    private Provider<AndroidModule_BindAppSettingFragment$app_productionRelease.AppSettingFragmentSubcomponent.Builder> appSettingFragmentSubcomponentBuilderProvider;
    /**
     * Not every entry is a fragment. Receiver, service and activity subcomponents share this list
     * with the fragment ones, and each still needs its own builder provider.
     */
    private Provider<AndroidModule_BindApplicationUpgradeReceiver$app_productionRelease.ApplicationUpgradeReceiverSubcomponent.Builder> applicationUpgradeReceiverSubcomponentBuilderProvider;
    private Provider<AndroidModule_BindBillHistoryFragment$app_productionRelease.BillHistoryFragmentSubcomponent.Builder> billHistoryFragmentSubcomponentBuilderProvider;
    /**
     * The holder is named BillsAccountPage, but the subcomponent and this field are named
     * BillingAccountsPage.
     */
    private Provider<AndroidModule_BindBillsAccountPageFragment$app_productionRelease.BillingAccountsPageFragmentSubcomponent.Builder> billingAccountsPageFragmentSubcomponentBuilderProvider;
    private Provider<AndroidModule_BindBillsFragment$app_productionRelease.BillsFragmentSubcomponent.Builder> billsFragmentSubcomponentBuilderProvider;
    private Provider<AndroidModule_BindBillsPageFragment$app_productionRelease.BillsPageFragmentSubcomponent.Builder> billsPageFragmentSubcomponentBuilderProvider;
    private Provider<AndroidModule_BindChangePasswordOptionFragment$app_productionRelease.ChangePasswordOptionFragmentSubcomponent.Builder> changePasswordOptionFragmentSubcomponentBuilderProvider;
    private Provider<AndroidModule_BindCommunicationPreferencesFragment$app_productionRelease.CommunicationPreferencesFragmentSubcomponent.Builder> communicationPreferencesFragmentSubcomponentBuilderProvider;
    private Provider<AndroidModule_BindDataSettingsFragment$app_productionRelease.DataSettingsFragmentSubcomponent.Builder> dataSettingsFragmentSubcomponentBuilderProvider;
    /**
     * The holder name is spelled with a doubled DD. Any reference to it has to match that spelling
     * exactly.
     */
    private Provider<AndroidModule_BindDDeveloperPlaygroundActivity$app_productionRelease.DeveloperPlaygroundActivitySubcomponent.Builder> developerPlaygroundActivitySubcomponentBuilderProvider;
    private Provider<AndroidModule_BindDigitalReceiptFragment$app_productionRelease.DigitalReceiptFragmentSubcomponent.Builder> digitalReceiptFragmentSubcomponentBuilderProvider;
    /**
     * The holder is named DisconnectService, but the subcomponent and this field are named
     * DisconnectReasons.
     */
    private Provider<AndroidModule_BindDisconnectServiceFragment$app_productionRelease.DisconnectReasonsFragmentSubcomponent.Builder> disconnectReasonsFragmentSubcomponentBuilderProvider;
    /**
     * The holder is named DeveloperSettingsActivity, but the subcomponent and this field are named
     * EnvironmentSettingsActivity.
     */
    private Provider<AndroidModule_BindDeveloperSettingsActivity$app_productionRelease.EnvironmentSettingsActivitySubcomponent.Builder> environmentSettingsActivitySubcomponentBuilderProvider;
    private Provider<AndroidModule_BindFeedbackFragment$app_productionRelease.FeedbackFragmentSubcomponent.Builder> feedbackFragmentSubcomponentBuilderProvider;
    private Provider<AndroidModule_BindFindOutMoreFragment$app_productionRelease.FindOutMoreFragmentSubcomponent.Builder> findOutMoreFragmentSubcomponentBuilderProvider;
    private Provider<AndroidModule_BindFindUsFragment$app_productionRelease.FindUsFragmentSubcomponent.Builder> findUsFragmentSubcomponentBuilderProvider;
    private Provider<AndroidModule_BindFindUsListViewFragment$app_productionRelease.FindUsListViewFragmentSubcomponent.Builder> findUsListViewFragmentSubcomponentBuilderProvider;
    private Provider<AndroidModule_BindFindUsMapViewFragment$app_productionRelease.FindUsMapViewFragmentSubcomponent.Builder> findUsMapViewFragmentSubcomponentBuilderProvider;
    private Provider<AndroidModule_BindFullScreenActivity$app_productionRelease.FullScreenActivitySubcomponent.Builder> fullScreenActivitySubcomponentBuilderProvider;
    private Provider<AndroidModule_BindGenericServiceDetailFragment$app_productionRelease.GenericServiceDetailFragmentSubcomponent.Builder> genericServiceDetailFragmentSubcomponentBuilderProvider;
    private Provider<AndroidModule_BindGetHelpFindAStoreFragment$app_productionRelease.GetHelpFindAStoreFragmentSubcomponent.Builder> getHelpFindAStoreFragmentSubcomponentBuilderProvider;
    private Provider<AndroidModule_BindGetHelpInternetFragment$app_productionRelease.GetHelpInternetFragmentSubcomponent.Builder> getHelpInternetFragmentSubcomponentBuilderProvider;
    private Provider<AndroidModule_BindGetHelpMobileTabletsFragment$app_productionRelease.GetHelpMobileTabletsFragmentSubcomponent.Builder> getHelpMobileTabletsFragmentSubcomponentBuilderProvider;
    private Provider<AndroidModule_BindGuidedOnBoardingFragment$app_productionRelease.GuidedOnBoardingFragmentSubcomponent.Builder> guidedOnBoardingFragmentSubcomponentBuilderProvider;
    private Provider<AndroidModule_BindInternationalRoamingDialogFragment$app_productionRelease.InternationalRoamingDialogFragmentSubcomponent.Builder> internationalRoamingDialogFragmentSubcomponentBuilderProvider;
    /**
     * The holder is named NbnServiceDetail, but the subcomponent and this field are named
     * InternetServiceDetail.
     */
    private Provider<AndroidModule_BindNbnServiceDetailFragment$app_productionRelease.InternetServiceDetailFragmentSubcomponent.Builder> internetServiceDetailFragmentSubcomponentBuilderProvider;
    private Provider<AndroidModule_BindLegacySupportFragment$app_productionRelease.LegacySupportFragmentSubcomponent.Builder> legacySupportFragmentSubcomponentBuilderProvider;
    private Provider<AndroidModule_BindLiveMessagingActivity$app_productionRelease.LiveMessagingActivitySubcomponent.Builder> liveMessagingActivitySubcomponentBuilderProvider;
    private Provider<AndroidModule_BindLiveMessagingFragment$app_productionRelease.LiveMessagingFragmentSubcomponent.Builder> liveMessagingFragmentSubcomponentBuilderProvider;
    private Provider<AndroidModule_BindEvdeDexOnBoardingFragment$app_productionRelease.EvdeDexOnBoardingFragmentSubcomponent.Builder> evdeDexOnBoardingFragmentSubcomponentBuilderProvider;
    private Provider<AndroidModule_BindLoginFragment$app_productionRelease.LoginFragmentSubcomponent.Builder> loginFragmentSubcomponentBuilderProvider;
    private Provider<AndroidModule_BindMailboxManagementFragment$app_productionRelease.MailboxManagementFragmentSubcomponent.Builder> mailboxManagementFragmentSubcomponentBuilderProvider;
    private Provider<AndroidModule_BindMainActivity$app_productionRelease.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;
    private Provider<AndroidModule_BindManageAccountFragment$app_productionRelease.ManageAccountFragmentSubcomponent.Builder> manageAccountFragmentSubcomponentBuilderProvider;
    private Provider<AndroidModule_BindModalWindowBaseFragment$app_productionRelease.ModalWindowBaseFragmentSubcomponent.Builder> modalWindowBaseFragmentSubcomponentBuilderProvider;
    private Provider<AndroidModule_BindMyAccountWebViewFragment$app_productionRelease.MyAccountWebViewFragmentSubcomponent.Builder> myAccountWebViewFragmentSubcomponentBuilderProvider;
    /**
     * This builder serves a messaging service type, not a fragment or activity. It sits
     * alphabetically among the fragment builders only because the list is ordered by subcomponent
     * name.
     */
    private Provider<AndroidModule_BindMySymetiaFirebaseMessagingService$app_productionRelease.MySymetiaFirebaseMessagingServiceSubcomponent.Builder> mySymetiaFirebaseMessagingServiceSubcomponentBuilderProvider;
    private Provider<AndroidModule_BindOffersFragment$app_productionRelease.OffersFragmentSubcomponent.Builder> offersFragmentSubcomponentBuilderProvider;
    private Provider<AndroidModule_BindOffersUnAuthFragment$app_productionRelease.OffersUnAuthFragmentSubcomponent.Builder> offersUnAuthFragmentSubcomponentBuilderProvider;
    /**
     * The holder is named NbnOrderDetail, but the subcomponent and this field are named
     * OrderDetail.
     */
    private Provider<AndroidModule_BindNbnOrderDetailFragment$app_productionRelease.OrderDetailFragmentSubcomponent.Builder> orderDetailFragmentSubcomponentBuilderProvider;
    /**
     * The holder says Orders and the subcomponent says Order. Pluralisation differs between the
     * two names here.
     */
    private Provider<AndroidModule_BindOrdersFragment$app_productionRelease.OrderFragmentSubcomponent.Builder> orderFragmentSubcomponentBuilderProvider;
    /**
     * The holder says OrderTab and the subcomponent says OrdersTab. This is the reverse
     * pluralisation of the entry above, so neither name can be derived from the other.
     */
    private Provider<AndroidModule_BindOrderTabFragment$app_productionRelease.OrdersTabFragmentSubcomponent.Builder> ordersTabFragmentSubcomponentBuilderProvider;
    private Provider<AndroidModule_BindPasswordChangeSuccessDialogFragment$app_productionRelease.PasswordChangeSuccessDialogFragmentSubcomponent.Builder> passwordChangeSuccessDialogFragmentSubcomponentBuilderProvider;
}
