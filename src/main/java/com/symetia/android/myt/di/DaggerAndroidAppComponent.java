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
import android.content.Context;
import android.content.SharedPreferences;
import com.google.gson.Gson;
import com.symetia.android.myt.bills.paymenthistory.PaymentHistoryViewModel;
import com.symetia.android.myt.bills.paymentsettings.PaymentMethodViewModel;
import com.symetia.android.myt.bills.paymentsettings.UpdatePaymentMethodViewModel;
import com.symetia.android.myt.bills.subscription.PaymentViewModel;
import com.symetia.android.myt.bills.subscription.SubscriptionViewModel;
import com.symetia.android.myt.main.MySymetiaApp;
import com.symetia.android.myt.orders.PortInSimViewModel;
import com.symetia.android.myt.orders.RescheduleViewModel;
import com.symetia.android.myt.orders.SlotViewModel;
import com.symetia.android.myt.serviceplan.ServicesViewModel;
import com.symetia.android.myt.services.api.BillingApi;
import com.symetia.android.myt.services.api.CustomerApi;
import com.symetia.android.myt.services.api.CustomerSupportApi;
import com.symetia.android.myt.services.api.GCMLocalityApi;
import com.symetia.android.myt.services.api.NotifyApi;
import com.symetia.android.myt.services.api.OAuthApi;
import com.symetia.android.myt.services.api.OffersApi;
import com.symetia.android.myt.services.api.OrdersApi;
import com.symetia.android.myt.services.api.UsageApi;
import com.symetia.android.myt.services.di.ServicesModule;
import com.symetia.android.myt.services.di.WebServiceModule;
import com.symetia.android.myt.services.model.SimpleLiveDataEventBus;
import com.symetia.android.myt.services.repository.BaseDatabase;
import com.symetia.android.myt.services.repository.ServiceCacheDao;
import com.symetia.android.myt.services.repository.cms.CmsContentsDao;
import com.symetia.android.myt.services.repository.cms.CmsFeatureToggleDao;
import com.symetia.android.myt.services.repository.login.UserAccountDBDataSource;
import com.symetia.android.myt.services.repository.login.UserAccountDao;
import com.symetia.android.myt.services.repository.login.UserAccountManager;
import com.symetia.android.myt.services.repository.login.UserAccountNetworkDataSource;
import com.symetia.android.myt.services.repository.login.UserAccountRepository;
import com.symetia.android.myt.services.repository.support.SupportNetworkDataSource;
import com.symetia.android.myt.services.repository.support.SupportRepository;
import com.symetia.android.myt.services.repository.usage.UsageNetworkDataSource;
import com.symetia.android.myt.services.repository.usage.UsageRepository;
import com.symetia.android.myt.services.usecase.PortInSimUseCase;
import com.symetia.android.myt.services.usecase.PostPaymentUseCase;
import com.symetia.android.myt.services.usecase.PostSlotUseCase;
import com.symetia.android.myt.services.usecase.PostUpdatePaymentMethod;
import com.symetia.android.myt.services.usecase.RefreshTokenUseCase;
import com.symetia.android.myt.services.usecase.SaveUserAccountUseCase;
import com.symetia.android.myt.services.usecase.SwitchUserAccountUseCase;
import com.symetia.android.myt.services.usecase.UpdateForceRefreshStatusUseCase;
import com.symetia.android.myt.services.usecase.notify.RegisterTokenUseCase;
import com.symetia.android.myt.services.usecase.notify.UnLinkUserUseCase;
import com.symetia.android.myt.services.usecase.notify.UpdateTokenUseCase;
import com.symetia.android.myt.util.PropertyUtil;
import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import com.symetia.android.myt.about.AboutMySymetiaFragment;
import com.symetia.android.myt.about.ThirdPartyLibrariesFragment;
import com.symetia.android.myt.bills.BillsFragment;
import com.symetia.android.myt.bills.BillsPageFragment;
import com.symetia.android.myt.bills.SubscriptionPagePagerFragment;
import com.symetia.android.myt.bills.billdetails.BillingAccountsPageFragment;
import com.symetia.android.myt.bills.billhistory.BillHistoryFragment;
import com.symetia.android.myt.bills.digitalreceipt.DigitalReceiptFragment;
import com.symetia.android.myt.bills.paymenthistory.PaymentHistoryFragment;
import com.symetia.android.myt.bills.paymentsettings.PaymentSettingsFragment;
import com.symetia.android.myt.bills.paymentsettings.UpdatePaymentMethodFragment;
import com.symetia.android.myt.bills.subscription.SubscriptionPageFragment;
import com.symetia.android.myt.bills.subscription.SubscriptionPaymentConfirmationFragment;
import com.symetia.android.myt.bills.subscription.SubscriptionPaymentDetailsFragment;
import com.symetia.android.myt.bills.subscription.SubscriptionPaymentMethodFragment;
import com.symetia.android.myt.bills.subscription.SubscriptionPaymentSuccessFragment;
import com.symetia.android.myt.evdedex.EvdeDexOnBoardingFragment;
import com.symetia.android.myt.login.LoginFragment;
import com.symetia.android.myt.login.ManageAccountFragment;
import com.symetia.android.myt.login.ProfileUnAuthFragment;
import com.symetia.android.myt.login.SupportUnAuthFragment;
import com.symetia.android.myt.main.ApplicationUpgradeReceiver;
import com.symetia.android.myt.main.FullScreenActivity;
import com.symetia.android.myt.main.MainActivity;
import com.symetia.android.myt.main.MyAccountWebViewFragment;
import com.symetia.android.myt.main.SplashActivity;
import com.symetia.android.myt.main.devsettings.DeveloperPlaygroundActivity;
import com.symetia.android.myt.main.devsettings.EnvironmentSettingsActivity;
import com.symetia.android.myt.main.devsettings.TestSsoUrlsFragment;
import com.symetia.android.myt.messaging.LiveMessagingActivity;
import com.symetia.android.myt.messaging.LiveMessagingFragment;
import com.symetia.android.myt.notify.MySymetiaFirebaseMessagingService;
import com.symetia.android.myt.offers.OffersFragment;
import com.symetia.android.myt.offers.OffersUnAuthFragment;
import com.symetia.android.myt.onboarding.GuidedOnBoardingFragment;
import com.symetia.android.myt.orders.ActivateSimFragment;
import com.symetia.android.myt.orders.InternationalRoamingDialogFragment;
import com.symetia.android.myt.orders.OrderDetailFragment;
import com.symetia.android.myt.orders.OrderFragment;
import com.symetia.android.myt.orders.OrdersTabFragment;
import com.symetia.android.myt.orders.PortInSimFragment;
import com.symetia.android.myt.orders.PortInSuccessFragment;
import com.symetia.android.myt.orders.RescheduleDialogFragment;
import com.symetia.android.myt.profile.AccountSettingsFragment;
import com.symetia.android.myt.profile.AppSettingFragment;
import com.symetia.android.myt.profile.ChangePasswordOptionFragment;
import com.symetia.android.myt.profile.CommunicationPreferencesFragment;
import com.symetia.android.myt.profile.MailboxManagementFragment;
import com.symetia.android.myt.profile.PasswordChangeSuccessDialogFragment;
import com.symetia.android.myt.profile.PersonalDetailsFragment;
import com.symetia.android.myt.profile.ProfileFragment;
import com.symetia.android.myt.profile.RevokeTokenErrorFragment;
import com.symetia.android.myt.profile.SecurityAndAccessFragment;
import com.symetia.android.myt.profile.SignInDetailsFragment;
import com.symetia.android.myt.profile.UserProfileErrorDialogFragment;
import com.symetia.android.myt.serviceplan.GenericServiceDetailFragment;
import com.symetia.android.myt.serviceplan.ServicesFragment;
import com.symetia.android.myt.serviceplan.addons.AddOnFragment;
import com.symetia.android.myt.serviceplan.addons.FindOutMoreFragment;
import com.symetia.android.myt.serviceplan.addons.ModalWindowBaseFragment;
import com.symetia.android.myt.serviceplan.disconnect.DisconnectReasonsFragment;
import com.symetia.android.myt.serviceplan.internet.InternetServiceDetailFragment;
import com.symetia.android.myt.serviceplan.subscriptionmobile.SubscriptionMobileServiceDetailFragment;
import com.symetia.android.myt.support.FeedbackFragment;
import com.symetia.android.myt.support.GetHelpFindAStoreFragment;
import com.symetia.android.myt.support.GetHelpInternetFragment;
import com.symetia.android.myt.support.GetHelpMobileTabletsFragment;
import com.symetia.android.myt.support.LegacySupportFragment;
import com.symetia.android.myt.support.SubscriptionSupportFragment;
import com.symetia.android.myt.support.TopTipDetailFragment;
import com.symetia.android.myt.support.findus.DataSettingsFragment;
import com.symetia.android.myt.support.findus.FindUsFragment;
import com.symetia.android.myt.support.findus.FindUsListViewFragment;
import com.symetia.android.myt.support.findus.FindUsMapViewFragment;
import com.symetia.android.myt.support.findus.SelectStoreTypeDialogFragment;
import com.symetia.android.myt.support.findus.StoreDetailFragment;
import com.symetia.android.myt.support.findus.StoreInfoDialogFragment;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import java.util.Collections;
import com.symetia.android.myt.login.LoginViewModel_Factory;
import com.symetia.android.myt.services.di.ServicesModule_ProvidesCmsContenttDaoFactory;
import com.symetia.android.myt.services.di.ServicesModule_ProvidesCmsTogglesDaoFactory;
import com.symetia.android.myt.services.di.ServicesModule_ProvidesGsonFactory;
import com.symetia.android.myt.services.di.ServicesModule_ProvidesServicesCacheDaoFactory;
import com.symetia.android.myt.services.di.ServicesModule_ProvidesUserAccountDaoFactory;
import com.symetia.android.myt.services.di.WebServiceModule_ProvidesOAuthApiFactory;
import com.symetia.android.myt.services.model.SimpleLiveDataEventBus_Factory;
import com.symetia.android.myt.services.omniture.OmnitureHelper_Factory;
import com.symetia.android.myt.services.repository.DatabaseDataSource_Factory;
import com.symetia.android.myt.services.repository.OAuthClient_Factory;
import com.symetia.android.myt.services.repository.cms.CmsDBDataSource_Factory;
import com.symetia.android.myt.services.repository.cms.CmsRepository_Factory;
import com.symetia.android.myt.services.repository.login.UserAccountDBDataSource_Factory;
import com.symetia.android.myt.services.repository.login.UserAccountManager_Factory;
import com.symetia.android.myt.services.repository.login.UserAccountRepository_Factory;
import com.symetia.android.myt.tracking.AppTracker_Factory;
import com.symetia.android.myt.util.EncryptionUtil_Factory;
import com.symetia.android.myt.util.EnvironmentManager_Factory;
import com.symetia.android.myt.util.PropertyUtil_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import com.symetia.android.myt.bills.BillsEventViewModel_Factory;
import com.symetia.android.myt.bills.BillsViewModel_Factory;
import com.symetia.android.myt.bills.digitalreceipt.DigitalReceiptViewModel_Factory;
import com.symetia.android.myt.bills.paymenthistory.PaymentHistoryViewModel_Factory;
import com.symetia.android.myt.bills.paymentsettings.ClientTokenViewModel_Factory;
import com.symetia.android.myt.bills.paymentsettings.PaymentMethodViewModel_Factory;
import com.symetia.android.myt.bills.paymentsettings.UpdatePaymentMethodViewModel_Factory;
import com.symetia.android.myt.bills.subscription.PaymentViewModel_Factory;
import com.symetia.android.myt.bills.subscription.SubscriptionViewModel_Factory;
import com.symetia.android.myt.cms.CmsDataViewModel_Factory;
import com.symetia.android.myt.domain.login.LoginManager_Factory;
import com.symetia.android.myt.main.EventSelectionViewModel_Factory;
import com.symetia.android.myt.main.EventsViewModel;
import com.symetia.android.myt.main.EventsViewModel_Factory;
import com.symetia.android.myt.main.MobileToWebViewModel_Factory;
import com.symetia.android.myt.main.devsettings.EnvironmentSettingsViewModel_Factory;
import com.symetia.android.myt.messaging.EvdeDexAuthViewModel_Factory;
import com.symetia.android.myt.notify.NotifyManager_Factory;
import com.symetia.android.myt.offers.AdobeTargetViewModel_Factory;
import com.symetia.android.myt.offers.LoyaltyDetailsViewModel_Factory;
import com.symetia.android.myt.onboarding.GuidedOnBoardingViewModel_Factory;
import com.symetia.android.myt.orders.OrderDetailViewModel_Factory;
import com.symetia.android.myt.orders.OrderViewModel_Factory;
import com.symetia.android.myt.orders.OrdersByAccountUUIDViewModel_Factory;
import com.symetia.android.myt.orders.PortInSimViewModel_Factory;
import com.symetia.android.myt.orders.RescheduleViewModel_Factory;
import com.symetia.android.myt.orders.SlotViewModel_Factory;
import com.symetia.android.myt.profile.AppLockManager_Factory;
import com.symetia.android.myt.serviceplan.AllowableActionsViewModel_Factory;
import com.symetia.android.myt.serviceplan.ServicesViewModel_Factory;
import com.symetia.android.myt.serviceplan.addons.OffersViewModel_Factory;
import com.symetia.android.myt.services.di.WebServiceModule_ProvidesBillingApiFactory;
import com.symetia.android.myt.services.di.WebServiceModule_ProvidesCustomerApiFactory;
import com.symetia.android.myt.services.di.WebServiceModule_ProvidesCustomerSupportApiFactory;
import com.symetia.android.myt.services.di.WebServiceModule_ProvidesGCMLocalityApiFactory;
import com.symetia.android.myt.services.di.WebServiceModule_ProvidesNotifyApiFactory;
import com.symetia.android.myt.services.di.WebServiceModule_ProvidesOffersApiFactory;
import com.symetia.android.myt.services.di.WebServiceModule_ProvidesOrdersApiFactory;
import com.symetia.android.myt.services.di.WebServiceModule_ProvidesUsageApiFactory;
import com.symetia.android.myt.services.repository.GCMLocalityClient_Factory;
import com.symetia.android.myt.services.repository.HttpClient_Factory;
import com.symetia.android.myt.services.repository.billing.BillingNetworkDataSource_Factory;
import com.symetia.android.myt.services.repository.billing.BillingRepository_Factory;
import com.symetia.android.myt.services.repository.customer.CustomerNetworkDataSource_Factory;
import com.symetia.android.myt.services.repository.customer.CustomerRepository_Factory;
import com.symetia.android.myt.services.repository.login.UserAccountNetworkDataSource_Factory;
import com.symetia.android.myt.services.repository.notify.NotifyNetworkDataSource_Factory;
import com.symetia.android.myt.services.repository.notify.NotifyRepository_Factory;
import com.symetia.android.myt.services.repository.support.SupportNetworkDataSource_Factory;
import com.symetia.android.myt.services.repository.support.SupportRepository_Factory;
import com.symetia.android.myt.services.repository.usage.UsageNetworkDataSource_Factory;
import com.symetia.android.myt.services.repository.usage.UsageRepository_Factory;
import com.symetia.android.myt.services.usecase.AllowableActionsUseCase_Factory;
import com.symetia.android.myt.services.usecase.DeleteUserAccountsUseCase_Factory;
import com.symetia.android.myt.services.usecase.EncryptSsoParamUseCase_Factory;
import com.symetia.android.myt.services.usecase.GetAccountUUidOrderUseCase_Factory;
import com.symetia.android.myt.services.usecase.GetActiveUserAccountAndProfilesUseCase_Factory;
import com.symetia.android.myt.services.usecase.GetAllCmsContentUseCase_Factory;
import com.symetia.android.myt.services.usecase.GetBillingUseCase_Factory;
import com.symetia.android.myt.services.usecase.GetClientTokenUseCase_Factory;
import com.symetia.android.myt.services.usecase.GetCmsContentUseCase_Factory;
import com.symetia.android.myt.services.usecase.GetCustomerHoldingsUseCase_Factory;
import com.symetia.android.myt.services.usecase.GetCustomerProfileUseCase_Factory;
import com.symetia.android.myt.services.usecase.GetDigitalReceiptUseCase_Factory;
import com.symetia.android.myt.services.usecase.GetInternetUsageUseCase_Factory;
import com.symetia.android.myt.services.usecase.GetLoyaltyDetailsUseCase_Factory;
import com.symetia.android.myt.services.usecase.GetMobileToWebSsoUseCase_Factory;
import com.symetia.android.myt.services.usecase.GetMobileUsageUseCase_Factory;
import com.symetia.android.myt.services.usecase.GetOrderDetailUseCase_Factory;
import com.symetia.android.myt.services.usecase.GetOrdersByCACUseCase_Factory;
import com.symetia.android.myt.services.usecase.GetPaymentHistoryUseCase_Factory;
import com.symetia.android.myt.services.usecase.GetPaymentMethodUseCase_Factory;
import com.symetia.android.myt.services.usecase.GetSlotsUseCase_Factory;
import com.symetia.android.myt.services.usecase.GetSubscriptionUseCase_Factory;
import com.symetia.android.myt.services.usecase.GetSymetiaLocalityUseCase_Factory;
import com.symetia.android.myt.services.usecase.GetSymetiaStoresLocationsUseCase_Factory;
import com.symetia.android.myt.services.usecase.GetUserAccountUseCase_Factory;
import com.symetia.android.myt.services.usecase.GetUserAccountsUseCase_Factory;
import com.symetia.android.myt.services.usecase.EvdeDexAuthUseCase_Factory;
import com.symetia.android.myt.services.usecase.LogoutUserUseCase_Factory;
import com.symetia.android.myt.services.usecase.PortInSimUseCase_Factory;
import com.symetia.android.myt.services.usecase.PostPaymentUseCase_Factory;
import com.symetia.android.myt.services.usecase.PostSlotUseCase_Factory;
import com.symetia.android.myt.services.usecase.PostUpdatePaymentMethod_Factory;
import com.symetia.android.myt.services.usecase.RefreshTokenUseCase_Factory;
import com.symetia.android.myt.services.usecase.SaveUserAccountUseCase_Factory;
import com.symetia.android.myt.services.usecase.SwitchUserAccountUseCase_Factory;
import com.symetia.android.myt.services.usecase.UpdateForceRefreshStatusUseCase_Factory;
import com.symetia.android.myt.services.usecase.customer.GetMediaOffersUseCase_Factory;
import com.symetia.android.myt.services.usecase.notify.LinkUserUseCase_Factory;
import com.symetia.android.myt.services.usecase.notify.NotificationDeliveryStatusUseCase_Factory;
import com.symetia.android.myt.services.usecase.notify.RegisterTokenUseCase_Factory;
import com.symetia.android.myt.services.usecase.notify.UnLinkUserUseCase_Factory;
import com.symetia.android.myt.services.usecase.notify.UpdateTokenUseCase_Factory;
import com.symetia.android.myt.support.findus.GeoLocationsViewModel_Factory;
import com.symetia.android.myt.support.findus.LocalityViewModel_Factory;
import com.symetia.android.myt.usage.InternetUsageServiceViewModel_Factory;
import com.symetia.android.myt.usage.MobileUsageServiceViewModel_Factory;
import dagger.internal.MapProviderFactory;
import com.symetia.android.myt.login.LoginViewModel_MembersInjector;
import com.symetia.android.myt.main.BaseDialogFragment_MembersInjector;
import com.symetia.android.myt.main.BaseFragment_MembersInjector;
import com.symetia.android.myt.main.ModalBaseFragment_MembersInjector;
import com.symetia.android.myt.main.MySymetiaApp_MembersInjector;
import com.symetia.android.myt.messaging.EvdeDexMessagingManager_Factory;
import com.symetia.android.myt.messaging.EvdeDexNotificationManager_Factory;
import com.symetia.android.myt.notify.NotificationHandler_Factory;
import com.symetia.android.myt.services.repository.Repository_MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;
import com.symetia.android.myt.messaging.LiveMessagingFragment_MembersInjector;
import com.symetia.android.myt.main.ApplicationUpgradeReceiver_MembersInjector;
import com.symetia.android.myt.profile.ChangePasswordService;
import com.symetia.android.myt.main.MyAccountWebViewFragment_MembersInjector;
import com.symetia.android.myt.profile.SignInDetailsFragment_MembersInjector;
import com.symetia.android.myt.support.GetHelpFindAStoreFragment_MembersInjector;
import com.symetia.android.myt.support.GetHelpMobileTabletsFragment_MembersInjector;
import com.symetia.android.myt.login.LoginFragment_MembersInjector;
import com.symetia.android.myt.main.devsettings.TestSsoUrlsFragment_MembersInjector;
import com.symetia.android.myt.orders.PortInSimFragment_MembersInjector;
import com.symetia.android.myt.profile.AppSettingFragment_MembersInjector;
import com.symetia.android.myt.login.ManageAccountFragment_MembersInjector;
import com.symetia.android.myt.orders.ActivateSimFragment_MembersInjector;
import com.symetia.android.myt.support.findus.DataSettingsFragment_MembersInjector;
import com.symetia.android.myt.support.findus.FindUsMapViewFragment_MembersInjector;
import com.symetia.android.myt.orders.OrderFragment_MembersInjector;
import com.symetia.android.myt.support.BaseSupportFragment_MembersInjector;
import com.symetia.android.myt.support.TopTipDetailFragment_MembersInjector;
import com.symetia.android.myt.util.BottomNavigationViewHelper;
import com.symetia.android.myt.login.SupportUnAuthFragment_MembersInjector;
import com.symetia.android.myt.profile.ProfileFragment_MembersInjector;
import com.symetia.android.myt.serviceplan.disconnect.DisconnectReasonsFragment_MembersInjector;
import androidx.lifecycle.ViewModelProvider;
import com.symetia.android.myt.evdedex.EvdeDexOnBoardingFragment_MembersInjector;
import com.symetia.android.myt.main.BaseActivity_MembersInjector;
import com.symetia.android.myt.orders.OrderDetailFragment_MembersInjector;
import com.symetia.android.myt.serviceplan.ServicesFragment_MembersInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import com.symetia.android.myt.main.MainActivity_MembersInjector;
import com.symetia.android.myt.main.SplashActivity_MembersInjector;
import com.symetia.android.myt.main.devsettings.DeveloperPlaygroundActivity_MembersInjector;
import com.symetia.android.myt.main.devsettings.EnvironmentSettingsActivity_MembersInjector;
import com.symetia.android.myt.notify.MySymetiaFirebaseMessagingService_MembersInjector;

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

/**
 * Component behind AndroidAppComponent. It holds one Provider per binding and is built only
 * through builder(), because both constructors are non-public. Every Provider field is assigned
 * once during construction and never reassigned afterwards.
 */

  /**
   * Kept as a field, unlike the ServicesModule and WebServiceModule arguments, which are only
   * handed to the initialize steps and not stored.
   */
  private final AppModule appModule;

  /**
   * The application object given to the builder. It is stored before any initialize step runs, so
   * those steps can read it.
   */
  private final MySymetiaApp seedInstance;

  /**
   * The Provider fields are not final because they are set inside the initialize methods rather
   * than in the constructor body. Until the matching step has run, a field is null. Each get()
   * call returns a new or shared instance, depending on how that binding is scoped.
   */
  private Provider<MySymetiaApp> seedInstanceProvider;

  private Provider<Context> providesContextProvider;

  private Provider<SharedPreferences> providesSharedPreferencesProvider;

  private Provider<Gson> providesGsonProvider;

  /**
   * A plain String binding. Any other unqualified String binding added to this graph would clash
   * with it.
   */
  private Provider<String> providesApiBaseUrlProvider;

  private Provider<OAuthApi> providesOAuthApiProvider;

  private Provider<CustomerApi> providesCustomerApiProvider;

  private Provider<BillingApi> providesBillingApiProvider;

  private Provider<SimpleLiveDataEventBus> simpleLiveDataEventBusProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Each Builder provider here creates a subcomponent for one screen. The builder is then used to
   * inject that fragment or activity with bindings from this component.
   */
  private Provider<AndroidModule_BindSignInDetailsFragment$app_productionRelease.SignInDetailsFragmentSubcomponent.Builder> signInDetailsFragmentSubcomponentBuilderProvider;

  private Provider<AndroidModule_BindSupportUnAuthFragment$app_productionRelease.SupportUnAuthFragmentSubcomponent.Builder> supportUnAuthFragmentSubcomponentBuilderProvider;

  private Provider<CustomerSupportApi> providesCustomerSupportApiProvider;

  private Provider<SupportNetworkDataSource> supportNetworkDataSourceProvider;

  private Provider<SupportRepository> supportRepositoryProvider;

  private Provider<AndroidModule_BindProfileFragment$app_productionRelease.ProfileFragmentSubcomponent.Builder> profileFragmentSubcomponentBuilderProvider;

  /**
   * Database-backed bindings (the DAOs below) are reached through this provider. Their wiring
   * therefore has to be set up after it, within the initialize steps.
   */
  private Provider<BaseDatabase> providesDatabaseProvider;

  private Provider<ServiceCacheDao> providesServicesCacheDaoProvider;

  private Provider<UpdateForceRefreshStatusUseCase> updateForceRefreshStatusUseCaseProvider;

  /**
   * Token refresh sits among the account bindings. Any binding that depends on it must be wired
   * after this field is assigned.
   */
  private Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  private Provider<UserAccountDao> providesUserAccountDaoProvider;

  private Provider<UserAccountDBDataSource> userAccountDBDataSourceProvider;

  private Provider<UserAccountNetworkDataSource> userAccountNetworkDataSourceProvider;

  private Provider<UserAccountRepository> userAccountRepositoryProvider;

  private Provider<SaveUserAccountUseCase> saveUserAccountUseCaseProvider;

  private Provider<UserAccountManager> userAccountManagerProvider;

  private Provider<AndroidModule_BindPersonalDetailsFragment$app_productionRelease.PersonalDetailsFragmentSubcomponent.Builder> personalDetailsFragmentSubcomponentBuilderProvider;

  private Provider<AndroidModule_BindSecurityAndAccessFragment$app_productionRelease.SecurityAndAccessFragmentSubcomponent.Builder> securityAndAccessFragmentSubcomponentBuilderProvider;

  private Provider<UsageApi> providesUsageApiProvider;

  private Provider<OrdersApi> providesOrdersApiProvider;

  private Provider<UsageNetworkDataSource> usageNetworkDataSourceProvider;

  private Provider<UsageRepository> usageRepositoryProvider;

  private Provider<PortInSimViewModel> portInSimViewModelProvider;

  private Provider<RescheduleViewModel> rescheduleViewModelProvider;

  private Provider<SlotViewModel> slotViewModelProvider;

  private Provider<AndroidModule_BindPortInSimFragment$app_productionRelease.PortInSimFragmentSubcomponent.Builder> portInSimFragmentSubcomponentBuilderProvider;

  private Provider<AndroidModule_BindSimRequestedFragemnt$app_productionRelease.PortInSuccessFragmentSubcomponent.Builder> portInSuccessFragmentSubcomponentBuilderProvider;

  private Provider<AndroidModule_BindRescheduleDialogFragment$app_productionRelease.RescheduleDialogFragmentSubcomponent.Builder> rescheduleDialogFragmentSubcomponentBuilderProvider;

  private Provider<OffersApi> providesOffersApiProvider;

  private Provider<GCMLocalityApi> providesGCMLocalityApiProvider;

  private Provider<NotifyApi> providesNotifyApiProvider;

  private Provider<RegisterTokenUseCase> registerTokenUseCaseProvider;

  private Provider<UpdateTokenUseCase> updateTokenUseCaseProvider;

  private Provider<AndroidModule_BindTestSsoUrlFragment$app_productionRelease.TestSsoUrlsFragmentSubcomponent.Builder> testSsoUrlsFragmentSubcomponentBuilderProvider;

  private Provider<AndroidModule_BindSubscriptionPageFragment$app_productionRelease.SubscriptionPageFragmentSubcomponent.Builder> subscriptionPageFragmentSubcomponentBuilderProvider;

  private Provider<AndroidModule_BindProfileUnAuthFragment$app_productionRelease.ProfileUnAuthFragmentSubcomponent.Builder> profileUnAuthFragmentSubcomponentBuilderProvider;

  private Provider<AndroidModule_BindSplashActivity$app_productionRelease.SplashActivitySubcomponent.Builder> splashActivitySubcomponentBuilderProvider;

  private Provider<UnLinkUserUseCase> unLinkUserUseCaseProvider;

  private Provider<AndroidModule_BindModalPaymentHistoryFragment$app_productionRelease.PaymentHistoryFragmentSubcomponent.Builder> paymentHistoryFragmentSubcomponentBuilderProvider;

  private Provider<PaymentHistoryViewModel> paymentHistoryViewModelProvider;

  private Provider<PaymentMethodViewModel> paymentMethodViewModelProvider;

  private Provider<AndroidModule_BindPaymentSettingsFragment$app_productionRelease.PaymentSettingsFragmentSubcomponent.Builder> paymentSettingsFragmentSubcomponentBuilderProvider;

  private Provider<PaymentViewModel> paymentViewModelProvider;

  private Provider<PortInSimUseCase> portInSimUseCaseProvider;

  private Provider<PostPaymentUseCase> postPaymentUseCaseProvider;

  private Provider<PostSlotUseCase> postSlotUseCaseProvider;

  private Provider<PostUpdatePaymentMethod> postUpdatePaymentMethodProvider;

  private Provider<PropertyUtil> propertyUtilProvider;

  private Provider<CmsContentsDao> providesCmsContenttDaoProvider;

  private Provider<CmsFeatureToggleDao> providesCmsTogglesDaoProvider;

  private Provider<AndroidModule_BindRevokeTokenErrorDialogFragment$app_productionRelease.RevokeTokenErrorFragmentSubcomponent.Builder> revokeTokenErrorFragmentSubcomponentBuilderProvider;

  private Provider<AndroidModule_BindSelectStoreTypeDialogFragment$app_productionRelease.SelectStoreTypeDialogFragmentSubcomponent.Builder> selectStoreTypeDialogFragmentSubcomponentBuilderProvider;

  private Provider<AndroidModule_BindServicesFragment$app_productionRelease.ServicesFragmentSubcomponent.Builder> servicesFragmentSubcomponentBuilderProvider;

  private Provider<ServicesViewModel> servicesViewModelProvider;

  private Provider<AndroidModule_BindStoreDetailFragment$app_productionRelease.StoreDetailFragmentSubcomponent.Builder> storeDetailFragmentSubcomponentBuilderProvider;

  private Provider<AndroidModule_BindStoreInfoFragment$app_productionRelease.StoreInfoDialogFragmentSubcomponent.Builder> storeInfoDialogFragmentSubcomponentBuilderProvider;

  private Provider<AndroidModule_BindSubscriptionMobileServiceDetailFragment$app_productionRelease.SubscriptionMobileServiceDetailFragmentSubcomponent.Builder> subscriptionMobileServiceDetailFragmentSubcomponentBuilderProvider;

  private Provider<AndroidModule_BindBillsPagerFragment$app_productionRelease.SubscriptionPagePagerFragmentSubcomponent.Builder> subscriptionPagePagerFragmentSubcomponentBuilderProvider;

  private Provider<AndroidModule_BindSubscriptionPaymentConfirmationFragment$app_productionRelease.SubscriptionPaymentConfirmationFragmentSubcomponent.Builder> subscriptionPaymentConfirmationFragmentSubcomponentBuilderProvider;

  private Provider<AndroidModule_BindSubscriptionPaymentDetailFragment$app_productionRelease.SubscriptionPaymentDetailsFragmentSubcomponent.Builder> subscriptionPaymentDetailsFragmentSubcomponentBuilderProvider;

  private Provider<AndroidModule_BindSubscriptionPaymentMethodFragment$app_productionRelease.SubscriptionPaymentMethodFragmentSubcomponent.Builder> subscriptionPaymentMethodFragmentSubcomponentBuilderProvider;

  private Provider<AndroidModule_BindSubscriptionPaymentSuccessFragment$app_productionRelease.SubscriptionPaymentSuccessFragmentSubcomponent.Builder> subscriptionPaymentSuccessFragmentSubcomponentBuilderProvider;

  private Provider<AndroidModule_BindSubscriptionSupportFragment$app_productionRelease.SubscriptionSupportFragmentSubcomponent.Builder> subscriptionSupportFragmentSubcomponentBuilderProvider;

  private Provider<SubscriptionViewModel> subscriptionViewModelProvider;

  private Provider<SwitchUserAccountUseCase> switchUserAccountUseCaseProvider;

  private Provider<AndroidModule_BindThirdPartyLibrariesFragment$app_productionRelease.ThirdPartyLibrariesFragmentSubcomponent.Builder> thirdPartyLibrariesFragmentSubcomponentBuilderProvider;

  private Provider<AndroidModule_BindTopTipDetailFragment$app_productionRelease.TopTipDetailFragmentSubcomponent.Builder> topTipDetailFragmentSubcomponentBuilderProvider;

  private Provider<AndroidModule_BindPaymentMethodFragment$app_productionRelease.UpdatePaymentMethodFragmentSubcomponent.Builder> updatePaymentMethodFragmentSubcomponentBuilderProvider;

  private Provider<UpdatePaymentMethodViewModel> updatePaymentMethodViewModelProvider;

  private Provider<AndroidModule_BindUserProfileErrorDialog$app_productionRelease.UserProfileErrorDialogFragmentSubcomponent.Builder> userProfileErrorDialogFragmentSubcomponentBuilderProvider;

  // Accessor for the Builder; the byte argument only tells this constructor apart from the private one.
  DaggerAndroidAppComponent(AppModule appModuleParam, ServicesModule servicesModuleParam,
      WebServiceModule webServiceModuleParam, MySymetiaApp seedInstanceParam, byte accessMarker) {
    // Delegates straight to the private constructor. The marker value is not read.
    this(appModuleParam, servicesModuleParam, webServiceModuleParam, seedInstanceParam);
  }

  /**
   * Stores the two retained values first, then runs the three initialize steps in a fixed order. A
   * step can read provider fields assigned by an earlier one. Moving a binding to an earlier step,
   * or reordering these calls, can hand a null Provider to a factory. That failure only surfaces
   * when the binding is first requested.
   */
  private DaggerAndroidAppComponent(AppModule appModuleParam, ServicesModule servicesModuleParam,
      WebServiceModule webServiceModuleParam, MySymetiaApp seedInstanceParam) {
    this.appModule = appModuleParam;
    this.seedInstance = seedInstanceParam;
    // Runs first. It sets up the base bindings, such as the context, preferences, Gson, base URL
    // and APIs, before anything that is built on them.
    initialize(appModuleParam, servicesModuleParam, webServiceModuleParam, seedInstanceParam);
    initialize2(appModuleParam, servicesModuleParam, webServiceModuleParam, seedInstanceParam);
    // Runs last, so it can use every provider assigned by the two earlier steps.
    initialize3(appModuleParam, servicesModuleParam, webServiceModuleParam, seedInstanceParam);
  }

  /**
   * The only public way to obtain this component. The (byte) 0 argument only selects the Builder
   * constructor, in the same way as the marker argument on this class's own accessor constructor.
   * The modules and the seed instance are supplied through the returned builder before build() is
   * called.
   */
  public static AndroidAppComponent.Builder builder() {
    return new DaggerAndroidAppComponent.Builder((byte) 0);
  }

/**
 * Implements AndroidAppComponent by holding one builder provider per injectable Android class. It
 * turns those providers into the class-keyed map used by each typed DispatchingAndroidInjector.
 */

  /**
   * Builds the single map from an injectable class to the provider of its subcomponent builder.
   * Activities, the messaging service, the upgrade receiver and both kinds of fragment all share
   * this one map. A new map is built on every call, so callers that need it repeatedly should keep
   * the result.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    // The first argument is the expected entry count and matches the 77 put calls below. Update it
    // when an entry is added or removed so the map is sized for its real contents. Each class must
    // appear only once: a second put with the same key would leave just one of the two providers
    // in the map.
    return MapBuilder
        .<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(77)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider)
        .put(SplashActivity.class, (Provider) splashActivitySubcomponentBuilderProvider)
        .put(MySymetiaFirebaseMessagingService.class,
            (Provider) mySymetiaFirebaseMessagingServiceSubcomponentBuilderProvider)
        .put(EnvironmentSettingsActivity.class,
            (Provider) environmentSettingsActivitySubcomponentBuilderProvider)
        .put(DeveloperPlaygroundActivity.class,
            (Provider) developerPlaygroundActivitySubcomponentBuilderProvider)
        .put(FullScreenActivity.class, (Provider) fullScreenActivitySubcomponentBuilderProvider)
        .put(LiveMessagingActivity.class,
            (Provider) liveMessagingActivitySubcomponentBuilderProvider)
        .put(AddOnFragment.class, (Provider) addOnFragmentSubcomponentBuilderProvider)
        .put(FindOutMoreFragment.class, (Provider) findOutMoreFragmentSubcomponentBuilderProvider)
        .put(ServicesFragment.class, (Provider) servicesFragmentSubcomponentBuilderProvider)
        .put(GenericServiceDetailFragment.class,
            (Provider) genericServiceDetailFragmentSubcomponentBuilderProvider)
        .put(GuidedOnBoardingFragment.class,
            (Provider) guidedOnBoardingFragmentSubcomponentBuilderProvider)
        .put(EvdeDexOnBoardingFragment.class,
            (Provider) evdeDexOnBoardingFragmentSubcomponentBuilderProvider)
        .put(OrderDetailFragment.class, (Provider) orderDetailFragmentSubcomponentBuilderProvider)
        .put(SubscriptionMobileServiceDetailFragment.class,
            (Provider) subscriptionMobileServiceDetailFragmentSubcomponentBuilderProvider)
        .put(DisconnectReasonsFragment.class,
            (Provider) disconnectReasonsFragmentSubcomponentBuilderProvider)
        .put(LoginFragment.class, (Provider) loginFragmentSubcomponentBuilderProvider)
        .put(ProfileUnAuthFragment.class, (Provider) profileUnAuthFragmentSubcomponentBuilderProvider)
        .put(SupportUnAuthFragment.class, (Provider) supportUnAuthFragmentSubcomponentBuilderProvider)
        .put(ProfileFragment.class, (Provider) profileFragmentSubcomponentBuilderProvider)
        .put(BillsFragment.class, (Provider) billsFragmentSubcomponentBuilderProvider)
        .put(SubscriptionSupportFragment.class,
            (Provider) subscriptionSupportFragmentSubcomponentBuilderProvider)
        .put(LegacySupportFragment.class, (Provider) legacySupportFragmentSubcomponentBuilderProvider)
        .put(TopTipDetailFragment.class, (Provider) topTipDetailFragmentSubcomponentBuilderProvider)
        .put(InternetServiceDetailFragment.class, (Provider) internetServiceDetailFragmentSubcomponentBuilderProvider)
        .put(OrderFragment.class, (Provider) orderFragmentSubcomponentBuilderProvider)
        .put(RescheduleDialogFragment.class, (Provider) rescheduleDialogFragmentSubcomponentBuilderProvider)
        .put(BillsPageFragment.class, (Provider) billsPageFragmentSubcomponentBuilderProvider)
        .put(SubscriptionPageFragment.class, (Provider) subscriptionPageFragmentSubcomponentBuilderProvider)
        .put(OrdersTabFragment.class, (Provider) ordersTabFragmentSubcomponentBuilderProvider)
        .put(BillHistoryFragment.class, (Provider) billHistoryFragmentSubcomponentBuilderProvider)
        .put(PaymentSettingsFragment.class, (Provider) paymentSettingsFragmentSubcomponentBuilderProvider)
        .put(DataSettingsFragment.class, (Provider) dataSettingsFragmentSubcomponentBuilderProvider)
        .put(FindUsFragment.class, (Provider) findUsFragmentSubcomponentBuilderProvider)
        .put(FindUsMapViewFragment.class, (Provider) findUsMapViewFragmentSubcomponentBuilderProvider)
        .put(FindUsListViewFragment.class,
            (Provider) findUsListViewFragmentSubcomponentBuilderProvider)
        .put(ModalWindowBaseFragment.class,
            (Provider) modalWindowBaseFragmentSubcomponentBuilderProvider)
        .put(PaymentHistoryFragment.class, (Provider) paymentHistoryFragmentSubcomponentBuilderProvider)
        .put(DigitalReceiptFragment.class, (Provider) digitalReceiptFragmentSubcomponentBuilderProvider)
        .put(ManageAccountFragment.class, (Provider) manageAccountFragmentSubcomponentBuilderProvider)
        .put(InternationalRoamingDialogFragment.class,
            (Provider) internationalRoamingDialogFragmentSubcomponentBuilderProvider)
        .put(ActivateSimFragment.class, (Provider) activateSimFragmentSubcomponentBuilderProvider)
        .put(PortInSimFragment.class, (Provider) portInSimFragmentSubcomponentBuilderProvider)
        .put(PortInSuccessFragment.class,
            (Provider) portInSuccessFragmentSubcomponentBuilderProvider)
        .put(SelectStoreTypeDialogFragment.class,
            (Provider) selectStoreTypeDialogFragmentSubcomponentBuilderProvider)
        .put(TestSsoUrlsFragment.class,
            (Provider) testSsoUrlsFragmentSubcomponentBuilderProvider)
        .put(OffersFragment.class, (Provider) offersFragmentSubcomponentBuilderProvider)
        .put(OffersUnAuthFragment.class, (Provider) offersUnAuthFragmentSubcomponentBuilderProvider)
        .put(AppSettingFragment.class, (Provider) appSettingFragmentSubcomponentBuilderProvider)
        .put(MyAccountWebViewFragment.class, (Provider) myAccountWebViewFragmentSubcomponentBuilderProvider)
        .put(AccountSettingsFragment.class, (Provider) accountSettingsFragmentSubcomponentBuilderProvider)
        .put(GetHelpInternetFragment.class, (Provider) getHelpInternetFragmentSubcomponentBuilderProvider)
        .put(GetHelpFindAStoreFragment.class, (Provider) getHelpFindAStoreFragmentSubcomponentBuilderProvider)
        .put(GetHelpMobileTabletsFragment.class, (Provider) getHelpMobileTabletsFragmentSubcomponentBuilderProvider)
        .put(PersonalDetailsFragment.class, (Provider) personalDetailsFragmentSubcomponentBuilderProvider)
        .put(SecurityAndAccessFragment.class, (Provider) securityAndAccessFragmentSubcomponentBuilderProvider)
        .put(SignInDetailsFragment.class, (Provider) signInDetailsFragmentSubcomponentBuilderProvider)
        .put(ThirdPartyLibrariesFragment.class, (Provider) thirdPartyLibrariesFragmentSubcomponentBuilderProvider)
        .put(AboutMySymetiaFragment.class, (Provider) aboutMySymetiaFragmentSubcomponentBuilderProvider)
        .put(UpdatePaymentMethodFragment.class,
            (Provider) updatePaymentMethodFragmentSubcomponentBuilderProvider)
        .put(ApplicationUpgradeReceiver.class,
            (Provider) applicationUpgradeReceiverSubcomponentBuilderProvider)
        .put(BillingAccountsPageFragment.class,
            (Provider) billingAccountsPageFragmentSubcomponentBuilderProvider)
        .put(SubscriptionPaymentDetailsFragment.class,
            (Provider) subscriptionPaymentDetailsFragmentSubcomponentBuilderProvider)
        .put(SubscriptionPaymentMethodFragment.class,
            (Provider) subscriptionPaymentMethodFragmentSubcomponentBuilderProvider)
        .put(UserProfileErrorDialogFragment.class,
            (Provider) userProfileErrorDialogFragmentSubcomponentBuilderProvider)
        .put(CommunicationPreferencesFragment.class,
            (Provider) communicationPreferencesFragmentSubcomponentBuilderProvider)
        .put(SubscriptionPaymentConfirmationFragment.class,
            (Provider) subscriptionPaymentConfirmationFragmentSubcomponentBuilderProvider)
        .put(SubscriptionPaymentSuccessFragment.class,
            (Provider) subscriptionPaymentSuccessFragmentSubcomponentBuilderProvider)
        .put(StoreInfoDialogFragment.class, (Provider) storeInfoDialogFragmentSubcomponentBuilderProvider)
        .put(StoreDetailFragment.class, (Provider) storeDetailFragmentSubcomponentBuilderProvider)
        .put(LiveMessagingFragment.class, (Provider) liveMessagingFragmentSubcomponentBuilderProvider)
        .put(MailboxManagementFragment.class, (Provider) mailboxManagementFragmentSubcomponentBuilderProvider)
        .put(SubscriptionPagePagerFragment.class,
            (Provider) subscriptionPagePagerFragmentSubcomponentBuilderProvider)
        .put(ChangePasswordOptionFragment.class,
            (Provider) changePasswordOptionFragmentSubcomponentBuilderProvider)
        .put(PasswordChangeSuccessDialogFragment.class,
            (Provider) passwordChangeSuccessDialogFragmentSubcomponentBuilderProvider)
        .put(RevokeTokenErrorFragment.class,
                (Provider) revokeTokenErrorFragmentSubcomponentBuilderProvider)
        .put(FeedbackFragment.class,
            (Provider) feedbackFragmentSubcomponentBuilderProvider)
        .build();
  }

  /**
   * Every typed injector below gets the same full map, not one filtered to its type. The type
   * parameter only limits what may be passed to inject. An entry is chosen by the runtime class of
   * the instance, so a subclass of a listed class needs its own put above.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    // Only the class-keyed map carries bindings here; the second map is always empty.
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * The only BroadcastReceiver registered in the shared map is ApplicationUpgradeReceiver.
   */
  private DispatchingAndroidInjector<BroadcastReceiver> getDispatchingAndroidInjectorOfBroadcastReceiver() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * Serves android.app.Fragment instances. getDispatchingAndroidInjectorOfFragment2 serves the
   * androidx Fragment type, and both read the same map.
   */
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * The only Service registered in the shared map is MySymetiaFirebaseMessagingService.
   */
  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * No ContentProvider appears in the shared map, so this injector finds no binding for any
   * provider it is given.
   */
  private DispatchingAndroidInjector<ContentProvider> getDispatchingAndroidInjectorOfContentProvider() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * Same map as the platform fragment injector, typed for androidx.fragment.app.Fragment so
   * support-library fragments can be dispatched.
   */
  private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * Builds a new UserAccountDBDataSource on every call; nothing here caches it. Whether the two
   * DAOs are shared across calls depends on how their providers are scoped.
   */
  private UserAccountDBDataSource getUserAccountDBDataSource() {
    // Argument order matters: the user account DAO comes first and the service cache DAO second,
    // as the constructor expects.
    return new UserAccountDBDataSource(providesUserAccountDaoProvider.get(), providesServicesCacheDaoProvider.get());
  }

/**
 * Dagger component for the application. It holds one Provider per binding; initialize assigns them
 * all. Providers wrapped in DoubleCheck yield one instance for the life of this component. The
 * private get methods and the unwrapped providers build a new object each time they are asked.
 */

  /**
   * Builds a new UserAccountRepository on every call; nothing here caches it. Each use case below
   * therefore gets its own repository. The network data source and UserAccountManager come from
   * component fields, and UserAccountManager is the DoubleCheck instance, so repositories differ
   * but the manager they share does not. The new repository is passed through
   * injectUserAccountRepository, and callers receive what that method returns.
   */
  private UserAccountRepository getUserAccountRepository() {
    return injectUserAccountRepository(
        UserAccountRepository_Factory.newUserAccountRepository(
            getUserAccountDBDataSource(),
            userAccountNetworkDataSourceProvider.get(),
            userAccountManagerProvider.get()));
  }

  /**
   * New use case and new repository on each call; nothing is reused between calls.
   */
  private SaveUserAccountUseCase getSaveUserAccountUseCase() {
    return new SaveUserAccountUseCase(getUserAccountRepository());
  }

  /**
   * Takes the shared UserAccountManager, a fresh UserAccountRepository and the customer
   * repository. Only the repository is built new for this use case.
   */
  private GetActiveUserAccountAndProfilesUseCase getGetActiveUserAccountAndProfilesUseCase() {
    return new GetActiveUserAccountAndProfilesUseCase(
        userAccountManagerProvider.get(),
        getUserAccountRepository(),
        customerRepositoryProvider.get());
  }

  private GetUserAccountsUseCase getGetUserAccountsUseCase() {
    return new GetUserAccountsUseCase(getUserAccountRepository());
  }

  private DeleteUserAccountsUseCase getDeleteUserAccountsUseCase() {
    return new DeleteUserAccountsUseCase(getUserAccountRepository());
  }

  private SwitchUserAccountUseCase getSwitchUserAccountUseCase() {
    return new SwitchUserAccountUseCase(getUserAccountRepository());
  }

  private LogoutUserUseCase getLogoutUserUseCase() {
    return new LogoutUserUseCase(getUserAccountRepository());
  }

  private RefreshTokenUseCase getRefreshTokenUseCase() {
    return new RefreshTokenUseCase(getUserAccountRepository());
  }

  /**
   * Does not touch UserAccountRepository, so no repository is built for this use case.
   */
  private GetCustomerProfileUseCase getGetCustomerProfileUseCase() {
    return new GetCustomerProfileUseCase(customerRepositoryProvider.get());
  }

  private GetUserAccountUseCase getGetUserAccountUseCase() {
    return new GetUserAccountUseCase(getUserAccountRepository());
  }

  /**
   * New LoginViewModel on every call. Keeping one instance per screen is the caller's job. The
   * LoginManager and UserAccountManager come from component fields, and the account manager is the
   * shared instance.
   */
  private LoginViewModel getLoginViewModel() {
    return injectLoginViewModel(
        LoginViewModel_Factory.newLoginViewModel(
            loginManagerProvider.get(), userAccountManagerProvider.get()));
  }

  /**
   * New view model per call, built from the component's port-in use case provider.
   */
  private PortInSimViewModel getPortInSimViewModel() {
    return new PortInSimViewModel(
        portInSimUseCaseProvider.get());
  }

  /**
   * New view model per call. It shares the component's UserAccountManager with login and the
   * account use cases.
   */
  private OrderViewModel getOrderViewModel() {
    return new OrderViewModel(
        getOrdersByCACUseCaseProvider.get(), userAccountManagerProvider.get());
  }

  /**
   * Build every provider once, in dependency order. Each create() call captures the current value
   * of the provider fields passed to it. If a field is moved below a factory that reads it, that
   * factory captures null and fails on its first get(), not here. For example,
   * providesContextProvider must be set before the shared-preferences, environment, encryption,
   * database and OAuth client providers, and providesDatabaseProvider must be set before every DAO
   * provider. The unchecked suppression covers the raw Provider cast passed to OAuthClient_Factory
   * below.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final AppModule appModule,
      final ServicesModule servicesModule,
      final WebServiceModule webServiceModule,
      final MySymetiaApp app) {
    // Every builder provider below returns a new builder on each get(). Two screens of the same
    // type never share builder state, and no builder is created until a screen asks for one.
    // Assigning these anonymous providers reads no other field, so their position above the
    // service graph does not affect ordering.
    this.mainActivitySubcomponentBuilderProvider =
        new Provider<AndroidModule_BindMainActivity$app_productionRelease.MainActivitySubcomponent.Builder>() {
          @Override
          public AndroidModule_BindMainActivity$app_productionRelease.MainActivitySubcomponent.Builder get() {
            return new MainActivitySubcomponentBuilder();
          }
        };
    this.splashActivitySubcomponentBuilderProvider =
        new Provider<AndroidModule_BindSplashActivity$app_productionRelease.SplashActivitySubcomponent.Builder>() {
          @Override
          public AndroidModule_BindSplashActivity$app_productionRelease.SplashActivitySubcomponent.Builder get() {
            return new SplashActivitySubcomponentBuilder();
          }
        };
    this.mySymetiaFirebaseMessagingServiceSubcomponentBuilderProvider =
        new Provider<
            AndroidModule_BindMySymetiaFirebaseMessagingService$app_productionRelease.MySymetiaFirebaseMessagingServiceSubcomponent.Builder>() {
          @Override
          public AndroidModule_BindMySymetiaFirebaseMessagingService$app_productionRelease
              .MySymetiaFirebaseMessagingServiceSubcomponent.Builder
              get() {
            return new MySymetiaFirebaseMessagingServiceSubcomponentBuilder();
          }
        };
    this.environmentSettingsActivitySubcomponentBuilderProvider =
        new Provider<
            AndroidModule_BindDeveloperSettingsActivity$app_productionRelease.EnvironmentSettingsActivitySubcomponent
                .Builder>() {
          @Override
          public AndroidModule_BindDeveloperSettingsActivity$app_productionRelease
              .EnvironmentSettingsActivitySubcomponent.Builder
              get() {
            return new EnvironmentSettingsActivitySubcomponentBuilder();
          }
        };
    this.developerPlaygroundActivitySubcomponentBuilderProvider =
        new Provider<
            AndroidModule_BindDDeveloperPlaygroundActivity$app_productionRelease.DeveloperPlaygroundActivitySubcomponent
                .Builder>() {
          @Override
          public AndroidModule_BindDDeveloperPlaygroundActivity$app_productionRelease
              .DeveloperPlaygroundActivitySubcomponent.Builder
              get() {
            return new DeveloperPlaygroundActivitySubcomponentBuilder();
          }
        };
    this.fullScreenActivitySubcomponentBuilderProvider =
        new Provider<AndroidModule_BindFullScreenActivity$app_productionRelease.FullScreenActivitySubcomponent.Builder>() {
          @Override
          public AndroidModule_BindFullScreenActivity$app_productionRelease.FullScreenActivitySubcomponent.Builder get() {
            return new FullScreenActivitySubcomponentBuilder();
          }
        };
    this.liveMessagingActivitySubcomponentBuilderProvider =
        new Provider<AndroidModule_BindLiveMessagingActivity$app_productionRelease.LiveMessagingActivitySubcomponent
            .Builder>() {
          @Override
          public AndroidModule_BindLiveMessagingActivity$app_productionRelease.LiveMessagingActivitySubcomponent.Builder
              get() {
            return new LiveMessagingActivitySubcomponentBuilder();
          }
        };
    this.addOnFragmentSubcomponentBuilderProvider =
        new Provider<AndroidModule_BindAddOnFragment$app_productionRelease.AddOnFragmentSubcomponent.Builder>() {
          @Override
          public AndroidModule_BindAddOnFragment$app_productionRelease.AddOnFragmentSubcomponent.Builder get() {
            return new AddOnFragmentSubcomponentBuilder();
          }
        };
    this.findOutMoreFragmentSubcomponentBuilderProvider =
        new Provider<
            AndroidModule_BindFindOutMoreFragment$app_productionRelease.FindOutMoreFragmentSubcomponent.Builder>() {
          @Override
          public AndroidModule_BindFindOutMoreFragment$app_productionRelease.FindOutMoreFragmentSubcomponent.Builder get() {
            return new FindOutMoreFragmentSubcomponentBuilder();
          }
        };
    this.servicesFragmentSubcomponentBuilderProvider =
        new Provider<AndroidModule_BindServicesFragment$app_productionRelease.ServicesFragmentSubcomponent.Builder>() {
          @Override
          public AndroidModule_BindServicesFragment$app_productionRelease.ServicesFragmentSubcomponent.Builder get() {
            return new ServicesFragmentSubcomponentBuilder();
          }
        };
    this.genericServiceDetailFragmentSubcomponentBuilderProvider =
        new Provider<
            AndroidModule_BindGenericServiceDetailFragment$app_productionRelease.GenericServiceDetailFragmentSubcomponent
                .Builder>() {
          @Override
          public AndroidModule_BindGenericServiceDetailFragment$app_productionRelease
              .GenericServiceDetailFragmentSubcomponent.Builder
              get() {
            return new GenericServiceDetailFragmentSubcomponentBuilder();
          }
        };
    this.guidedOnBoardingFragmentSubcomponentBuilderProvider =
        new Provider<
            AndroidModule_BindGuidedOnBoardingFragment$app_productionRelease.GuidedOnBoardingFragmentSubcomponent
                .Builder>() {
          @Override
          public AndroidModule_BindGuidedOnBoardingFragment$app_productionRelease.GuidedOnBoardingFragmentSubcomponent
                  .Builder
              get() {
            return new GuidedOnBoardingFragmentSubcomponentBuilder();
          }
        };
    this.evdeDexOnBoardingFragmentSubcomponentBuilderProvider =
        new Provider<
            AndroidModule_BindEvdeDexOnBoardingFragment$app_productionRelease.EvdeDexOnBoardingFragmentSubcomponent
                .Builder>() {
          @Override
          public AndroidModule_BindEvdeDexOnBoardingFragment$app_productionRelease
              .EvdeDexOnBoardingFragmentSubcomponent.Builder
              get() {
            return new EvdeDexOnBoardingFragmentSubcomponentBuilder();
          }
        };
    this.orderDetailFragmentSubcomponentBuilderProvider =
        new Provider<
            AndroidModule_BindNbnOrderDetailFragment$app_productionRelease.OrderDetailFragmentSubcomponent.Builder>() {
          @Override
          public AndroidModule_BindNbnOrderDetailFragment$app_productionRelease.OrderDetailFragmentSubcomponent.Builder
              get() {
            return new OrderDetailFragmentSubcomponentBuilder();
          }
        };
    this.subscriptionMobileServiceDetailFragmentSubcomponentBuilderProvider =
        new Provider<
            AndroidModule_BindSubscriptionMobileServiceDetailFragment$app_productionRelease
                .SubscriptionMobileServiceDetailFragmentSubcomponent.Builder>() {
          @Override
          public AndroidModule_BindSubscriptionMobileServiceDetailFragment$app_productionRelease
                  .SubscriptionMobileServiceDetailFragmentSubcomponent.Builder
              get() {
            return new SubscriptionMobileServiceDetailFragmentSubcomponentBuilder();
          }
        };
    this.disconnectReasonsFragmentSubcomponentBuilderProvider =
        new Provider<
            AndroidModule_BindDisconnectServiceFragment$app_productionRelease.DisconnectReasonsFragmentSubcomponent
                .Builder>() {
          @Override
          public AndroidModule_BindDisconnectServiceFragment$app_productionRelease.DisconnectReasonsFragmentSubcomponent
                  .Builder
              get() {
            return new DisconnectReasonsFragmentSubcomponentBuilder();
          }
        };
    this.loginFragmentSubcomponentBuilderProvider =
        new Provider<AndroidModule_BindLoginFragment$app_productionRelease.LoginFragmentSubcomponent.Builder>() {
          @Override
          public AndroidModule_BindLoginFragment$app_productionRelease.LoginFragmentSubcomponent.Builder get() {
            return new LoginFragmentSubcomponentBuilder();
          }
        };
    this.profileUnAuthFragmentSubcomponentBuilderProvider =
        new Provider<
            AndroidModule_BindProfileUnAuthFragment$app_productionRelease.ProfileUnAuthFragmentSubcomponent.Builder>() {
          @Override
          public AndroidModule_BindProfileUnAuthFragment$app_productionRelease.ProfileUnAuthFragmentSubcomponent.Builder
              get() {
            return new ProfileUnAuthFragmentSubcomponentBuilder();
          }
        };
    this.supportUnAuthFragmentSubcomponentBuilderProvider =
        new Provider<
            AndroidModule_BindSupportUnAuthFragment$app_productionRelease.SupportUnAuthFragmentSubcomponent.Builder>() {
          @Override
          public AndroidModule_BindSupportUnAuthFragment$app_productionRelease.SupportUnAuthFragmentSubcomponent.Builder
              get() {
            return new SupportUnAuthFragmentSubcomponentBuilder();
          }
        };
    this.profileFragmentSubcomponentBuilderProvider =
        new Provider<AndroidModule_BindProfileFragment$app_productionRelease.ProfileFragmentSubcomponent.Builder>() {
          @Override
          public AndroidModule_BindProfileFragment$app_productionRelease.ProfileFragmentSubcomponent.Builder get() {
            return new ProfileFragmentSubcomponentBuilder();
          }
        };
    this.billsFragmentSubcomponentBuilderProvider =
        new Provider<AndroidModule_BindBillsFragment$app_productionRelease.BillsFragmentSubcomponent.Builder>() {
          @Override
          public AndroidModule_BindBillsFragment$app_productionRelease.BillsFragmentSubcomponent.Builder get() {
            return new BillsFragmentSubcomponentBuilder();
          }
        };
    this.subscriptionSupportFragmentSubcomponentBuilderProvider =
        new Provider<
            AndroidModule_BindSubscriptionSupportFragment$app_productionRelease.SubscriptionSupportFragmentSubcomponent
                .Builder>() {
          @Override
          public AndroidModule_BindSubscriptionSupportFragment$app_productionRelease
              .SubscriptionSupportFragmentSubcomponent.Builder
              get() {
            return new SubscriptionSupportFragmentSubcomponentBuilder();
          }
        };
    this.legacySupportFragmentSubcomponentBuilderProvider =
        new Provider<
            AndroidModule_BindLegacySupportFragment$app_productionRelease.LegacySupportFragmentSubcomponent.Builder>() {
          @Override
          public AndroidModule_BindLegacySupportFragment$app_productionRelease.LegacySupportFragmentSubcomponent.Builder
              get() {
            return new LegacySupportFragmentSubcomponentBuilder();
          }
        };
    this.topTipDetailFragmentSubcomponentBuilderProvider =
        new Provider<
            AndroidModule_BindTopTipDetailFragment$app_productionRelease.TopTipDetailFragmentSubcomponent.Builder>() {
          @Override
          public AndroidModule_BindTopTipDetailFragment$app_productionRelease.TopTipDetailFragmentSubcomponent.Builder
              get() {
            return new TopTipDetailFragmentSubcomponentBuilder();
          }
        };
    this.internetServiceDetailFragmentSubcomponentBuilderProvider =
        new Provider<
            AndroidModule_BindNbnServiceDetailFragment$app_productionRelease.InternetServiceDetailFragmentSubcomponent
                .Builder>() {
          @Override
          public AndroidModule_BindNbnServiceDetailFragment$app_productionRelease
              .InternetServiceDetailFragmentSubcomponent.Builder
              get() {
            return new InternetServiceDetailFragmentSubcomponentBuilder();
          }
        };
    this.orderFragmentSubcomponentBuilderProvider =
        new Provider<AndroidModule_BindOrdersFragment$app_productionRelease.OrderFragmentSubcomponent.Builder>() {
          @Override
          public AndroidModule_BindOrdersFragment$app_productionRelease.OrderFragmentSubcomponent.Builder get() {
            return new OrderFragmentSubcomponentBuilder();
          }
        };
    this.rescheduleDialogFragmentSubcomponentBuilderProvider =
        new Provider<
            AndroidModule_BindRescheduleDialogFragment$app_productionRelease.RescheduleDialogFragmentSubcomponent
                .Builder>() {
          @Override
          public AndroidModule_BindRescheduleDialogFragment$app_productionRelease.RescheduleDialogFragmentSubcomponent
                  .Builder
              get() {
            return new RescheduleDialogFragmentSubcomponentBuilder();
          }
        };
    this.billsPageFragmentSubcomponentBuilderProvider =
        new Provider<AndroidModule_BindBillsPageFragment$app_productionRelease.BillsPageFragmentSubcomponent.Builder>() {
          @Override
          public AndroidModule_BindBillsPageFragment$app_productionRelease.BillsPageFragmentSubcomponent.Builder get() {
            return new BillsPageFragmentSubcomponentBuilder();
          }
        };
    this.subscriptionPageFragmentSubcomponentBuilderProvider =
        new Provider<
            AndroidModule_BindSubscriptionPageFragment$app_productionRelease.SubscriptionPageFragmentSubcomponent
                .Builder>() {
          @Override
          public AndroidModule_BindSubscriptionPageFragment$app_productionRelease
              .SubscriptionPageFragmentSubcomponent.Builder
              get() {
            return new SubscriptionPageFragmentSubcomponentBuilder();
          }
        };
    this.ordersTabFragmentSubcomponentBuilderProvider =
        new Provider<AndroidModule_BindOrderTabFragment$app_productionRelease.OrdersTabFragmentSubcomponent.Builder>() {
          @Override
          public AndroidModule_BindOrderTabFragment$app_productionRelease.OrdersTabFragmentSubcomponent.Builder get() {
            return new OrdersTabFragmentSubcomponentBuilder();
          }
        };
    this.billHistoryFragmentSubcomponentBuilderProvider =
        new Provider<
            AndroidModule_BindBillHistoryFragment$app_productionRelease.BillHistoryFragmentSubcomponent.Builder>() {
          @Override
          public AndroidModule_BindBillHistoryFragment$app_productionRelease.BillHistoryFragmentSubcomponent.Builder get() {
            return new BillHistoryFragmentSubcomponentBuilder();
          }
        };
    this.paymentSettingsFragmentSubcomponentBuilderProvider =
        new Provider<
            AndroidModule_BindPaymentSettingsFragment$app_productionRelease.PaymentSettingsFragmentSubcomponent.Builder>() {
          @Override
          public AndroidModule_BindPaymentSettingsFragment$app_productionRelease.PaymentSettingsFragmentSubcomponent
                  .Builder
              get() {
            return new PaymentSettingsFragmentSubcomponentBuilder();
          }
        };
    this.dataSettingsFragmentSubcomponentBuilderProvider =
        new Provider<
            AndroidModule_BindDataSettingsFragment$app_productionRelease.DataSettingsFragmentSubcomponent.Builder>() {
          @Override
          public AndroidModule_BindDataSettingsFragment$app_productionRelease.DataSettingsFragmentSubcomponent.Builder
              get() {
            return new DataSettingsFragmentSubcomponentBuilder();
          }
        };
    this.findUsFragmentSubcomponentBuilderProvider =
        new Provider<AndroidModule_BindFindUsFragment$app_productionRelease.FindUsFragmentSubcomponent.Builder>() {
          @Override
          public AndroidModule_BindFindUsFragment$app_productionRelease.FindUsFragmentSubcomponent.Builder get() {
            return new FindUsFragmentSubcomponentBuilder();
          }
        };
    this.findUsMapViewFragmentSubcomponentBuilderProvider =
        new Provider<
            AndroidModule_BindFindUsMapViewFragment$app_productionRelease.FindUsMapViewFragmentSubcomponent.Builder>() {
          @Override
          public AndroidModule_BindFindUsMapViewFragment$app_productionRelease.FindUsMapViewFragmentSubcomponent.Builder
              get() {
            return new FindUsMapViewFragmentSubcomponentBuilder();
          }
        };
    this.findUsListViewFragmentSubcomponentBuilderProvider =
        new Provider<
            AndroidModule_BindFindUsListViewFragment$app_productionRelease.FindUsListViewFragmentSubcomponent.Builder>() {
          @Override
          public AndroidModule_BindFindUsListViewFragment$app_productionRelease.FindUsListViewFragmentSubcomponent.Builder
              get() {
            return new FindUsListViewFragmentSubcomponentBuilder();
          }
        };
    this.modalWindowBaseFragmentSubcomponentBuilderProvider =
        new Provider<
            AndroidModule_BindModalWindowBaseFragment$app_productionRelease.ModalWindowBaseFragmentSubcomponent
                .Builder>() {
          @Override
          public AndroidModule_BindModalWindowBaseFragment$app_productionRelease.ModalWindowBaseFragmentSubcomponent
                  .Builder
              get() {
            return new ModalWindowBaseFragmentSubcomponentBuilder();
          }
        };
    this.paymentHistoryFragmentSubcomponentBuilderProvider =
        new Provider<
            AndroidModule_BindModalPaymentHistoryFragment$app_productionRelease.PaymentHistoryFragmentSubcomponent
                .Builder>() {
          @Override
          public AndroidModule_BindModalPaymentHistoryFragment$app_productionRelease.PaymentHistoryFragmentSubcomponent
                  .Builder
              get() {
            return new PaymentHistoryFragmentSubcomponentBuilder();
          }
        };
    this.digitalReceiptFragmentSubcomponentBuilderProvider =
        new Provider<
            AndroidModule_BindDigitalReceiptFragment$app_productionRelease.DigitalReceiptFragmentSubcomponent.Builder>() {
          @Override
          public AndroidModule_BindDigitalReceiptFragment$app_productionRelease.DigitalReceiptFragmentSubcomponent
                  .Builder
              get() {
            return new DigitalReceiptFragmentSubcomponentBuilder();
          }
        };
    this.manageAccountFragmentSubcomponentBuilderProvider =
        new Provider<
            AndroidModule_BindManageAccountFragment$app_productionRelease.ManageAccountFragmentSubcomponent.Builder>() {
          @Override
          public AndroidModule_BindManageAccountFragment$app_productionRelease.ManageAccountFragmentSubcomponent.Builder
              get() {
            return new ManageAccountFragmentSubcomponentBuilder();
          }
        };
    this.internationalRoamingDialogFragmentSubcomponentBuilderProvider =
        new Provider<
            AndroidModule_BindInternationalRoamingDialogFragment$app_productionRelease
                .InternationalRoamingDialogFragmentSubcomponent.Builder>() {
          @Override
          public AndroidModule_BindInternationalRoamingDialogFragment$app_productionRelease
                  .InternationalRoamingDialogFragmentSubcomponent.Builder
              get() {
            return new InternationalRoamingDialogFragmentSubcomponentBuilder();
          }
        };
    this.activateSimFragmentSubcomponentBuilderProvider =
        new Provider<
            AndroidModule_BindActivateSimFragment$app_productionRelease.ActivateSimFragmentSubcomponent.Builder>() {
          @Override
          public AndroidModule_BindActivateSimFragment$app_productionRelease.ActivateSimFragmentSubcomponent.Builder get() {
            return new ActivateSimFragmentSubcomponentBuilder();
          }
        };
    this.portInSimFragmentSubcomponentBuilderProvider =
        new Provider<AndroidModule_BindPortInSimFragment$app_productionRelease.PortInSimFragmentSubcomponent.Builder>() {
          @Override
          public AndroidModule_BindPortInSimFragment$app_productionRelease.PortInSimFragmentSubcomponent.Builder get() {
            return new PortInSimFragmentSubcomponentBuilder();
          }
        };
    this.portInSuccessFragmentSubcomponentBuilderProvider =
        new Provider<
            AndroidModule_BindSimRequestedFragemnt$app_productionRelease.PortInSuccessFragmentSubcomponent.Builder>() {
          @Override
          public AndroidModule_BindSimRequestedFragemnt$app_productionRelease.PortInSuccessFragmentSubcomponent.Builder
              get() {
            return new PortInSuccessFragmentSubcomponentBuilder();
          }
        };
    this.selectStoreTypeDialogFragmentSubcomponentBuilderProvider =
        new Provider<
            AndroidModule_BindSelectStoreTypeDialogFragment$app_productionRelease.SelectStoreTypeDialogFragmentSubcomponent
                .Builder>() {
          @Override
          public AndroidModule_BindSelectStoreTypeDialogFragment$app_productionRelease
              .SelectStoreTypeDialogFragmentSubcomponent.Builder
              get() {
            return new SelectStoreTypeDialogFragmentSubcomponentBuilder();
          }
        };
    this.testSsoUrlsFragmentSubcomponentBuilderProvider =
        new Provider<
            AndroidModule_BindTestSsoUrlFragment$app_productionRelease.TestSsoUrlsFragmentSubcomponent.Builder>() {
          @Override
          public AndroidModule_BindTestSsoUrlFragment$app_productionRelease.TestSsoUrlsFragmentSubcomponent.Builder get() {
            return new TestSsoUrlsFragmentSubcomponentBuilder();
          }
        };
    this.offersFragmentSubcomponentBuilderProvider =
        new Provider<AndroidModule_BindOffersFragment$app_productionRelease.OffersFragmentSubcomponent.Builder>() {
          @Override
          public AndroidModule_BindOffersFragment$app_productionRelease.OffersFragmentSubcomponent.Builder get() {
            return new OffersFragmentSubcomponentBuilder();
          }
        };
    this.offersUnAuthFragmentSubcomponentBuilderProvider =
        new Provider<
            AndroidModule_BindOffersUnAuthFragment$app_productionRelease.OffersUnAuthFragmentSubcomponent.Builder>() {
          @Override
          public AndroidModule_BindOffersUnAuthFragment$app_productionRelease.OffersUnAuthFragmentSubcomponent.Builder
              get() {
            return new OffersUnAuthFragmentSubcomponentBuilder();
          }
        };
    this.appSettingFragmentSubcomponentBuilderProvider =
        new Provider<
            AndroidModule_BindAppSettingFragment$app_productionRelease.AppSettingFragmentSubcomponent.Builder>() {
          @Override
          public AndroidModule_BindAppSettingFragment$app_productionRelease.AppSettingFragmentSubcomponent.Builder get() {
            return new AppSettingFragmentSubcomponentBuilder();
          }
        };
    this.myAccountWebViewFragmentSubcomponentBuilderProvider =
        new Provider<
            AndroidModule_BindMyAccountWebViewFragment$app_productionRelease.MyAccountWebViewFragmentSubcomponent.Builder>() {
          @Override
          public AndroidModule_BindMyAccountWebViewFragment$app_productionRelease.MyAccountWebViewFragmentSubcomponent
                  .Builder
              get() {
            return new MyAccountWebViewFragmentSubcomponentBuilder();
          }
        };
    this.accountSettingsFragmentSubcomponentBuilderProvider =
        new Provider<
            AndroidModule_BindAccountSettingsFragment$app_productionRelease.AccountSettingsFragmentSubcomponent.Builder>() {
          @Override
          public AndroidModule_BindAccountSettingsFragment$app_productionRelease.AccountSettingsFragmentSubcomponent
                  .Builder
              get() {
            return new AccountSettingsFragmentSubcomponentBuilder();
          }
        };
    this.getHelpInternetFragmentSubcomponentBuilderProvider =
        new Provider<
            AndroidModule_BindGetHelpInternetFragment$app_productionRelease.GetHelpInternetFragmentSubcomponent.Builder>() {
          @Override
          public AndroidModule_BindGetHelpInternetFragment$app_productionRelease.GetHelpInternetFragmentSubcomponent
                  .Builder
              get() {
            return new GetHelpInternetFragmentSubcomponentBuilder();
          }
        };
    this.getHelpFindAStoreFragmentSubcomponentBuilderProvider =
        new Provider<
            AndroidModule_BindGetHelpFindAStoreFragment$app_productionRelease.GetHelpFindAStoreFragmentSubcomponent
                .Builder>() {
          @Override
          public AndroidModule_BindGetHelpFindAStoreFragment$app_productionRelease.GetHelpFindAStoreFragmentSubcomponent
                  .Builder
              get() {
            return new GetHelpFindAStoreFragmentSubcomponentBuilder();
          }
        };
    this.getHelpMobileTabletsFragmentSubcomponentBuilderProvider =
        new Provider<
            AndroidModule_BindGetHelpMobileTabletsFragment$app_productionRelease.GetHelpMobileTabletsFragmentSubcomponent
                .Builder>() {
          @Override
          public AndroidModule_BindGetHelpMobileTabletsFragment$app_productionRelease
              .GetHelpMobileTabletsFragmentSubcomponent.Builder
              get() {
            return new GetHelpMobileTabletsFragmentSubcomponentBuilder();
          }
        };
    this.personalDetailsFragmentSubcomponentBuilderProvider =
        new Provider<
            AndroidModule_BindPersonalDetailsFragment$app_productionRelease.PersonalDetailsFragmentSubcomponent.Builder>() {
          @Override
          public AndroidModule_BindPersonalDetailsFragment$app_productionRelease.PersonalDetailsFragmentSubcomponent
                  .Builder
              get() {
            return new PersonalDetailsFragmentSubcomponentBuilder();
          }
        };
    this.securityAndAccessFragmentSubcomponentBuilderProvider =
        new Provider<
            AndroidModule_BindSecurityAndAccessFragment$app_productionRelease.SecurityAndAccessFragmentSubcomponent
                .Builder>() {
          @Override
          public AndroidModule_BindSecurityAndAccessFragment$app_productionRelease.SecurityAndAccessFragmentSubcomponent
                  .Builder
              get() {
            return new SecurityAndAccessFragmentSubcomponentBuilder();
          }
        };
    this.signInDetailsFragmentSubcomponentBuilderProvider =
        new Provider<
            AndroidModule_BindSignInDetailsFragment$app_productionRelease.SignInDetailsFragmentSubcomponent.Builder>() {
          @Override
          public AndroidModule_BindSignInDetailsFragment$app_productionRelease.SignInDetailsFragmentSubcomponent.Builder
              get() {
            return new SignInDetailsFragmentSubcomponentBuilder();
          }
        };
    this.thirdPartyLibrariesFragmentSubcomponentBuilderProvider =
        new Provider<
            AndroidModule_BindThirdPartyLibrariesFragment$app_productionRelease
                .ThirdPartyLibrariesFragmentSubcomponent.Builder>() {
          @Override
          public AndroidModule_BindThirdPartyLibrariesFragment$app_productionRelease
                  .ThirdPartyLibrariesFragmentSubcomponent.Builder
              get() {
            return new ThirdPartyLibrariesFragmentSubcomponentBuilder();
          }
        };
    this.aboutMySymetiaFragmentSubcomponentBuilderProvider =
        new Provider<
            AndroidModule_BindAboutMySymetiaFragment$app_productionRelease.AboutMySymetiaFragmentSubcomponent.Builder>() {
          @Override
          public AndroidModule_BindAboutMySymetiaFragment$app_productionRelease.AboutMySymetiaFragmentSubcomponent
                  .Builder
              get() {
            return new AboutMySymetiaFragmentSubcomponentBuilder();
          }
        };
    this.updatePaymentMethodFragmentSubcomponentBuilderProvider =
        new Provider<
            AndroidModule_BindPaymentMethodFragment$app_productionRelease.UpdatePaymentMethodFragmentSubcomponent.Builder>() {
          @Override
          public AndroidModule_BindPaymentMethodFragment$app_productionRelease.UpdatePaymentMethodFragmentSubcomponent
                  .Builder
              get() {
            return new UpdatePaymentMethodFragmentSubcomponentBuilder();
          }
        };
    this.applicationUpgradeReceiverSubcomponentBuilderProvider =
        new Provider<
            AndroidModule_BindApplicationUpgradeReceiver$app_productionRelease.ApplicationUpgradeReceiverSubcomponent
                .Builder>() {
          @Override
          public AndroidModule_BindApplicationUpgradeReceiver$app_productionRelease
              .ApplicationUpgradeReceiverSubcomponent.Builder
              get() {
            return new ApplicationUpgradeReceiverSubcomponentBuilder();
          }
        };
    this.billingAccountsPageFragmentSubcomponentBuilderProvider =
        new Provider<
            AndroidModule_BindBillsAccountPageFragment$app_productionRelease.BillingAccountsPageFragmentSubcomponent
                .Builder>() {
          @Override
          public AndroidModule_BindBillsAccountPageFragment$app_productionRelease
              .BillingAccountsPageFragmentSubcomponent.Builder
              get() {
            return new BillingAccountsPageFragmentSubcomponentBuilder();
          }
        };
    this.subscriptionPaymentDetailsFragmentSubcomponentBuilderProvider =
        new Provider<
            AndroidModule_BindSubscriptionPaymentDetailFragment$app_productionRelease
                .SubscriptionPaymentDetailsFragmentSubcomponent.Builder>() {
          @Override
          public AndroidModule_BindSubscriptionPaymentDetailFragment$app_productionRelease
                  .SubscriptionPaymentDetailsFragmentSubcomponent.Builder
              get() {
            return new SubscriptionPaymentDetailsFragmentSubcomponentBuilder();
          }
        };
    this.subscriptionPaymentMethodFragmentSubcomponentBuilderProvider =
        new Provider<
            AndroidModule_BindSubscriptionPaymentMethodFragment$app_productionRelease
                .SubscriptionPaymentMethodFragmentSubcomponent.Builder>() {
          @Override
          public AndroidModule_BindSubscriptionPaymentMethodFragment$app_productionRelease
                  .SubscriptionPaymentMethodFragmentSubcomponent.Builder
              get() {
            return new SubscriptionPaymentMethodFragmentSubcomponentBuilder();
          }
        };
    this.userProfileErrorDialogFragmentSubcomponentBuilderProvider =
        new Provider<
            AndroidModule_BindUserProfileErrorDialog$app_productionRelease.UserProfileErrorDialogFragmentSubcomponent
                .Builder>() {
          @Override
          public AndroidModule_BindUserProfileErrorDialog$app_productionRelease.UserProfileErrorDialogFragmentSubcomponent
                  .Builder
              get() {
            return new UserProfileErrorDialogFragmentSubcomponentBuilder();
          }
        };
    this.communicationPreferencesFragmentSubcomponentBuilderProvider =
        new Provider<
            AndroidModule_BindCommunicationPreferencesFragment$app_productionRelease
                .CommunicationPreferencesFragmentSubcomponent.Builder>() {
          @Override
          public AndroidModule_BindCommunicationPreferencesFragment$app_productionRelease
                  .CommunicationPreferencesFragmentSubcomponent.Builder
              get() {
            return new CommunicationPreferencesFragmentSubcomponentBuilder();
          }
        };
    this.subscriptionPaymentConfirmationFragmentSubcomponentBuilderProvider =
        new Provider<
            AndroidModule_BindSubscriptionPaymentConfirmationFragment$app_productionRelease
                .SubscriptionPaymentConfirmationFragmentSubcomponent.Builder>() {
          @Override
          public AndroidModule_BindSubscriptionPaymentConfirmationFragment$app_productionRelease
                  .SubscriptionPaymentConfirmationFragmentSubcomponent.Builder
              get() {
            return new SubscriptionPaymentConfirmationFragmentSubcomponentBuilder();
          }
        };
    this.subscriptionPaymentSuccessFragmentSubcomponentBuilderProvider =
        new Provider<
            AndroidModule_BindSubscriptionPaymentSuccessFragment$app_productionRelease
                .SubscriptionPaymentSuccessFragmentSubcomponent.Builder>() {
          @Override
          public AndroidModule_BindSubscriptionPaymentSuccessFragment$app_productionRelease
                  .SubscriptionPaymentSuccessFragmentSubcomponent.Builder
              get() {
            return new SubscriptionPaymentSuccessFragmentSubcomponentBuilder();
          }
        };
    this.storeInfoDialogFragmentSubcomponentBuilderProvider =
        new Provider<
            AndroidModule_BindStoreInfoFragment$app_productionRelease.StoreInfoDialogFragmentSubcomponent.Builder>() {
          @Override
          public AndroidModule_BindStoreInfoFragment$app_productionRelease.StoreInfoDialogFragmentSubcomponent.Builder
              get() {
            return new StoreInfoDialogFragmentSubcomponentBuilder();
          }
        };
    this.storeDetailFragmentSubcomponentBuilderProvider =
        new Provider<
            AndroidModule_BindStoreDetailFragment$app_productionRelease.StoreDetailFragmentSubcomponent.Builder>() {
          @Override
          public AndroidModule_BindStoreDetailFragment$app_productionRelease.StoreDetailFragmentSubcomponent.Builder
              get() {
            return new StoreDetailFragmentSubcomponentBuilder();
          }
        };
    this.liveMessagingFragmentSubcomponentBuilderProvider =
        new Provider<
            AndroidModule_BindLiveMessagingFragment$app_productionRelease.LiveMessagingFragmentSubcomponent.Builder>() {
          @Override
          public AndroidModule_BindLiveMessagingFragment$app_productionRelease.LiveMessagingFragmentSubcomponent.Builder
              get() {
            return new LiveMessagingFragmentSubcomponentBuilder();
          }
        };
    this.mailboxManagementFragmentSubcomponentBuilderProvider =
        new Provider<
            AndroidModule_BindMailboxManagementFragment$app_productionRelease.MailboxManagementFragmentSubcomponent.Builder>() {
          @Override
          public AndroidModule_BindMailboxManagementFragment$app_productionRelease.MailboxManagementFragmentSubcomponent
                  .Builder
              get() {
            return new MailboxManagementFragmentSubcomponentBuilder();
          }
        };
    this.subscriptionPagePagerFragmentSubcomponentBuilderProvider =
        new Provider<
            AndroidModule_BindBillsPagerFragment$app_productionRelease.SubscriptionPagePagerFragmentSubcomponent
                .Builder>() {
          @Override
          public AndroidModule_BindBillsPagerFragment$app_productionRelease.SubscriptionPagePagerFragmentSubcomponent
                  .Builder
              get() {
            return new SubscriptionPagePagerFragmentSubcomponentBuilder();
          }
        };
    this.changePasswordOptionFragmentSubcomponentBuilderProvider =
        new Provider<
            AndroidModule_BindChangePasswordOptionFragment$app_productionRelease.ChangePasswordOptionFragmentSubcomponent
                .Builder>() {
          @Override
          public AndroidModule_BindChangePasswordOptionFragment$app_productionRelease
                  .ChangePasswordOptionFragmentSubcomponent.Builder
              get() {
            return new ChangePasswordOptionFragmentSubcomponentBuilder();
          }
        };
    this.passwordChangeSuccessDialogFragmentSubcomponentBuilderProvider =
        new Provider<
            AndroidModule_BindPasswordChangeSuccessDialogFragment$app_productionRelease
                .PasswordChangeSuccessDialogFragmentSubcomponent.Builder>() {
          @Override
          public AndroidModule_BindPasswordChangeSuccessDialogFragment$app_productionRelease
                  .PasswordChangeSuccessDialogFragmentSubcomponent.Builder
              get() {
            return new PasswordChangeSuccessDialogFragmentSubcomponentBuilder();
          }
        };
    this.revokeTokenErrorFragmentSubcomponentBuilderProvider =
        new Provider<
            AndroidModule_BindRevokeTokenErrorDialogFragment$app_productionRelease.RevokeTokenErrorFragmentSubcomponent
                .Builder>() {
          @Override
          public AndroidModule_BindRevokeTokenErrorDialogFragment$app_productionRelease
                  .RevokeTokenErrorFragmentSubcomponent.Builder
              get() {
            return new RevokeTokenErrorFragmentSubcomponentBuilder();
          }
        };
    this.feedbackFragmentSubcomponentBuilderProvider =
        new Provider<AndroidModule_BindFeedbackFragment$app_productionRelease.FeedbackFragmentSubcomponent.Builder>() {
          @Override
          public AndroidModule_BindFeedbackFragment$app_productionRelease.FeedbackFragmentSubcomponent.Builder get() {
            return new FeedbackFragmentSubcomponentBuilder();
          }
        };
    // DoubleCheck.provider makes a provider lazy and single-instance for this component. The first
    // get() runs the wrapped factory under a lock, and every later get(), from any thread, returns
    // that same object. A factory left unwrapped instead creates a new object on every get().
    // AppTracker has no dependencies, so it can be built before anything else.
    this.appTrackerProvider = DoubleCheck.provider(AppTracker_Factory.create());
    // The app object handed to the component is wrapped so every get() returns that same instance.
    // It seeds the context provider, so it must be assigned before providesContextProvider.
    this.seedInstanceProvider = InstanceFactory.create(app);
    // Single context for the component, derived from the seed app instance. Preferences,
    // environment, encryption, database, analytics and OAuth client all read it, so it must be
    // assigned before them.
    this.providesContextProvider =
        DoubleCheck.provider(AppModule_ProvidesContextFactory.create(appModule, seedInstanceProvider));
    // One SharedPreferences for the component, read by the environment manager and the CMS
    // repository.
    this.providesSharedPreferencesProvider =
        DoubleCheck.provider(
            AppModule_ProvidesSharedPreferencesFactory.create(appModule, providesContextProvider));
    // Created once from the shared context and preferences; the property util depends on it, so it
    // must be assigned first.
    this.environmentManagerProvider =
        DoubleCheck.provider(
            EnvironmentManager_Factory.create(providesContextProvider, providesSharedPreferencesProvider));
    // Created once; the database provider needs it, so it must be assigned before the database.
    this.encryptionUtilProvider =
        DoubleCheck.provider(EncryptionUtil_Factory.create(providesContextProvider));
    // One database for the whole component. It needs the encryption util, so
    // encryptionUtilProvider must already be assigned. The user account, services cache and CMS
    // DAO providers all read this provider, so with DoubleCheck they share one database rather
    // than each opening their own.
    this.providesDatabaseProvider =
        DoubleCheck.provider(
            AppModule_ProvidesDatabaseFactory.create(appModule, providesContextProvider, encryptionUtilProvider));
    // Both CMS DAOs are single-instance and drawn from the one database. CmsDBDataSource needs
    // both, so they must be assigned before it.
    this.providesCmsTogglesDaoProvider =
        DoubleCheck.provider(
            ServicesModule_ProvidesCmsTogglesDaoFactory.create(servicesModule, providesDatabaseProvider));
    this.providesCmsContenttDaoProvider =
        DoubleCheck.provider(
            ServicesModule_ProvidesCmsContenttDaoFactory.create(servicesModule, providesDatabaseProvider));
    // Not wrapped in DoubleCheck, so every get() creates a new CmsDBDataSource. Its two DAO
    // providers are single-instance, so the new data sources still work against the same DAOs and
    // database.
    this.cmsDBDataSourceProvider =
        CmsDBDataSource_Factory.create(providesCmsTogglesDaoProvider, providesCmsContenttDaoProvider);
    // Not wrapped in DoubleCheck, so AppModule's base-URL method runs again on each get() instead
    // of once. The CMS repository receives this provider rather than a fixed string.
    this.providesApiBaseUrlProvider =
        AppModule_ProvidesApiBaseUrlFactory.create(appModule);
    // One Gson for the component, shared by the database data source and the OAuth client.
    this.providesGsonProvider =
        DoubleCheck.provider(ServicesModule_ProvidesGsonFactory.create(servicesModule));
    // One UserAccountManager for the component. The database data source, analytics helper, OAuth
    // client, login view model, order view model and active-account use case all receive this same
    // instance. Account state set through one of them is what the others see. Removing DoubleCheck
    // here would give each consumer its own manager.
    this.userAccountManagerProvider = DoubleCheck.provider(UserAccountManager_Factory.create());
    // Created once. It needs Gson, the database and the account manager, so those three
    // assignments must stay above it.
    this.databaseDataSourceProvider =
        DoubleCheck.provider(
            DatabaseDataSource_Factory.create(
                providesGsonProvider, providesDatabaseProvider, userAccountManagerProvider));
    // The CMS repository is created once. It holds the unscoped CMS data source and base-URL
    // providers, the single database data source and the single shared preferences. It must come
    // after all four of those fields are set.
    this.cmsRepositoryProvider =
        DoubleCheck.provider(
            CmsRepository_Factory.create(
                cmsDBDataSourceProvider,
                providesApiBaseUrlProvider,
                databaseDataSourceProvider,
                providesSharedPreferencesProvider));
    // Created once from the shared context and the shared account manager.
    this.omnitureHelperProvider =
        DoubleCheck.provider(OmnitureHelper_Factory.create(providesContextProvider, userAccountManagerProvider));
    // Created once; it depends on the environment manager and is passed on to the OAuth client.
    this.propertyUtilProvider = DoubleCheck.provider(PropertyUtil_Factory.create(environmentManagerProvider));
    // The user account and services cache DAOs are single-instance over the one database.
    // UserAccountDBDataSource needs both, so they precede it.
    this.providesUserAccountDaoProvider =
        DoubleCheck.provider(
            ServicesModule_ProvidesUserAccountDaoFactory.create(servicesModule, providesDatabaseProvider));
    this.providesServicesCacheDaoProvider =
        DoubleCheck.provider(
            ServicesModule_ProvidesServicesCacheDaoFactory.create(servicesModule, providesDatabaseProvider));
    // Unscoped, like the CMS data source: each get() makes a new instance over the shared user
    // account and services cache DAOs.
    this.userAccountDBDataSourceProvider =
        UserAccountDBDataSource_Factory.create(
            providesUserAccountDaoProvider, providesServicesCacheDaoProvider);
    // One event bus for the component; every OAuthClient built from oAuthClientProvider receives
    // this same bus.
    this.simpleLiveDataEventBusProvider = DoubleCheck.provider(SimpleLiveDataEventBus_Factory.create());
    // OAuthClient_Factory is not wrapped in DoubleCheck, so each get() on oAuthClientProvider
    // builds a new OAuthClient. The context, property util, account manager, Gson and event bus
    // passed to it are all DoubleCheck providers, so every OAuthClient shares those same
    // instances. propertyUtilProvider is passed as a raw Provider, which is why initialize
    // suppresses unchecked warnings. If the factory's parameter type and the property util type
    // stop lining up, the mismatch shows up only when the value is used, not at this call.
    this.oAuthClientProvider =
        OAuthClient_Factory.create(
            providesContextProvider,
            (Provider) propertyUtilProvider,
            userAccountManagerProvider,
            providesGsonProvider,
            simpleLiveDataEventBusProvider);
    // The OAuth API is built once, on its first get(). Whatever OAuthClient the OAuth API factory
    // draws from oAuthClientProvider while being built stays with that single API instance. Later
    // calls to oAuthClientProvider.get() elsewhere still produce new clients.
    this.providesOAuthApiProvider =
        DoubleCheck.provider(
            WebServiceModule_ProvidesOAuthApiFactory.create(webServiceModule, oAuthClientProvider));
  }

/**
 * Holds the wiring for every injectable type as a graph of Provider objects. Setting up the graph
 * builds no objects. An instance is made only when get() is called on a provider, either directly
 * or through a provider that depends on it.
 */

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
        this.mapOfClassOfAndProviderOfViewModelProvider = ((MapProviderFactory.Builder) MapProviderFactory.builder(32))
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

/**
 * The application-level component. It holds the providers for app-wide objects and builds one
 * small subcomponent per fragment type. Those subcomponents share these providers, so any object
 * wrapped in DoubleCheck exists once for the whole app.
 */

    /**
     * Last stage of provider setup. It relies on the user account manager, notify manager,
     * force-refresh use case, context and shared-preferences providers from the earlier stages.
     */
    private void initialize3(
            final AppModule appModuleParam,
            final ServicesModule servicesModuleParam,
            final WebServiceModule webServiceModuleParam,
            final MySymetiaApp seedInstanceParam) {
        // The three providers passed to the factory are read from their fields right now, so they
        // must already be assigned when this runs. A field still null here stays null inside the
        // factory, and assigning it later does not reach the factory.
        this.notificationHandlerProvider =
                DoubleCheck.provider(
                        NotificationHandler_Factory.create(
                                userAccountManagerProvider,
                                notifyManagerProvider,
                                updateForceRefreshStatusUseCaseProvider));
        // This provider is not wrapped in DoubleCheck, so each get() builds a new
        // EvdeDexNotificationManager from the context.
        this.evdeDexNotificationManagerProvider =
                EvdeDexNotificationManager_Factory.create(providesContextProvider);
        // DoubleCheck keeps one EvdeDexMessagingManager per component, created on the first
        // get() and reused by every later get(). That instance asks the unwrapped
        // notification-manager provider once, so it keeps the single EvdeDexNotificationManager
        // it was given.
        this.evdeDexMessagingManagerProvider =
                DoubleCheck.provider(
                        EvdeDexMessagingManager_Factory.create(
                                userAccountManagerProvider,
                                evdeDexNotificationManagerProvider,
                                providesSharedPreferencesProvider));
    }

    @Override
    public void inject(MySymetiaApp app) {
        injectMySymetiaApp(app);
    }

    /**
     * Fills the dagger.android injector members first and the app's own members last. Each get()
     * on the tracker, environment manager and CMS repository may create that object here if it
     * does not exist yet.
     */
    private MySymetiaApp injectMySymetiaApp(MySymetiaApp instance) {
        DaggerApplication_MembersInjector.injectActivityInjector(
                instance, getDispatchingAndroidInjectorOfActivity());
        DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(
                instance, getDispatchingAndroidInjectorOfBroadcastReceiver());
        DaggerApplication_MembersInjector.injectFragmentInjector(
                instance, getDispatchingAndroidInjectorOfFragment());
        DaggerApplication_MembersInjector.injectServiceInjector(
                instance, getDispatchingAndroidInjectorOfService());
        DaggerApplication_MembersInjector.injectContentProviderInjector(
                instance, getDispatchingAndroidInjectorOfContentProvider());
        // Records on the application that injection has already run. It comes after the five
        // framework injectors so they are all set before the app counts as injected.
        DaggerApplication_MembersInjector.injectSetInjected(instance);
        // The support-library fragment injector is a separate member from the framework fragment
        // injector set above. Both must be filled for framework and support fragments to be
        // injected.
        dagger.android.support.DaggerApplication_MembersInjector.injectSupportFragmentInjector(
                instance, getDispatchingAndroidInjectorOfFragment2());
        MySymetiaApp_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
        MySymetiaApp_MembersInjector.injectEnvMgr(instance, environmentManagerProvider.get());
        MySymetiaApp_MembersInjector.injectCmsRepo(instance, cmsRepositoryProvider.get());
        return instance;
    }

    private UserAccountRepository injectUserAccountRepository(UserAccountRepository instance) {
        // The API base URL is read from AppModule on every injection rather than held in a
        // provider. It therefore reflects whatever the module returns at the moment the repository
        // is injected.
        Repository_MembersInjector.injectApiBaseUrl(
                instance, AppModule_ProvidesApiBaseUrlFactory.proxyProvidesApiBaseUrl(appModule));
        Repository_MembersInjector.injectDatabaseDS(instance, databaseDataSourceProvider.get());

        return instance;
    }

    /**
     * Each use case comes from its own getter on every call. Only the notify manager and Omniture
     * helper come from component-level providers.
     */
    private LoginViewModel injectLoginViewModel(LoginViewModel instance) {
        LoginViewModel_MembersInjector.injectSaveUserUseCase(
                instance, getSaveUserAccountUseCase());
        LoginViewModel_MembersInjector.injectActiveUserAccountAndProfilesUseCase(
                instance, getGetActiveUserAccountAndProfilesUseCase());
        LoginViewModel_MembersInjector.injectUserAccountsUseCase(
                instance, getGetUserAccountsUseCase());
        LoginViewModel_MembersInjector.injectDeleteUserAccountsUseCase(
                instance, getDeleteUserAccountsUseCase());
        LoginViewModel_MembersInjector.injectSwitchUserAccount(
                instance, getSwitchUserAccountUseCase());
        LoginViewModel_MembersInjector.injectLogoutUseCase(instance, getLogoutUserUseCase());
        LoginViewModel_MembersInjector.injectRefreshTokenUseCase(
                instance, getRefreshTokenUseCase());
        LoginViewModel_MembersInjector.injectGetUserProfile(
                instance, getGetCustomerProfileUseCase());
        LoginViewModel_MembersInjector.injectGetUserAccountUseCase(
                instance, getGetUserAccountUseCase());
        LoginViewModel_MembersInjector.injectNotifyManager(instance, notifyManagerProvider.get());
        LoginViewModel_MembersInjector.injectOmnitureHelper(
                instance, omnitureHelperProvider.get());

        return instance;
    }

    /**
     * Collects the fragment instance before building its subcomponent. build() may only be called
     * after seedInstance().
     */
    private final class RevokeTokenErrorFragmentSubcomponentBuilder
            extends AndroidModule_BindRevokeTokenErrorDialogFragment$app_productionRelease
            .RevokeTokenErrorFragmentSubcomponent.Builder {
        private RevokeTokenErrorFragment seedInstance;

        private RevokeTokenErrorFragmentSubcomponentBuilder() {}

        /**
         * The byte argument is ignored. It only gives the enclosing component a non-private
         * constructor with its own signature, and the private no-argument one does the work.
         */
        RevokeTokenErrorFragmentSubcomponentBuilder(byte unused) {
            this();
        }

        @Override
        public void seedInstance(RevokeTokenErrorFragment instance) {
            // Rejects null at once, so build() only ever sees a fragment or an unset field.
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public AndroidModule_BindRevokeTokenErrorDialogFragment$app_productionRelease
                        .RevokeTokenErrorFragmentSubcomponent
                build() {
            // Throws IllegalStateException naming RevokeTokenErrorFragment if seedInstance() was
            // never called. A null passed to seedInstance() has already failed there with a
            // NullPointerException.
            Preconditions.checkBuilderRequirement(seedInstance, RevokeTokenErrorFragment.class);
            return new RevokeTokenErrorFragmentSubcomponentImpl(seedInstance, (byte) 0);
        }
    }

    private final class FeedbackFragmentSubcomponentBuilder
            extends AndroidModule_BindFeedbackFragment$app_productionRelease
            .FeedbackFragmentSubcomponent.Builder {
        private FeedbackFragment seedInstance;

        private FeedbackFragmentSubcomponentBuilder() {}

        FeedbackFragmentSubcomponentBuilder(byte unused) {
            this();
        }

        @Override
        public void seedInstance(FeedbackFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public AndroidModule_BindFeedbackFragment$app_productionRelease
                        .FeedbackFragmentSubcomponent
                build() {
            Preconditions.checkBuilderRequirement(seedInstance, FeedbackFragment.class);
            return new FeedbackFragmentSubcomponentImpl(seedInstance, (byte) 0);
        }
    }

    private final class SubscriptionPagePagerFragmentSubcomponentBuilder
            extends AndroidModule_BindBillsPagerFragment$app_productionRelease
            .SubscriptionPagePagerFragmentSubcomponent.Builder {
        private SubscriptionPagePagerFragment seedInstance;

        private SubscriptionPagePagerFragmentSubcomponentBuilder() {}

        SubscriptionPagePagerFragmentSubcomponentBuilder(byte unused) {
            this();
        }

        @Override
        public void seedInstance(SubscriptionPagePagerFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public AndroidModule_BindBillsPagerFragment$app_productionRelease
                        .SubscriptionPagePagerFragmentSubcomponent
                build() {
            Preconditions.checkBuilderRequirement(
                    seedInstance, SubscriptionPagePagerFragment.class);
            return new SubscriptionPagePagerFragmentSubcomponentImpl(seedInstance, (byte) 0);
        }
    }

    private final class PasswordChangeSuccessDialogFragmentSubcomponentBuilder
            extends AndroidModule_BindPasswordChangeSuccessDialogFragment$app_productionRelease
            .PasswordChangeSuccessDialogFragmentSubcomponent.Builder {
        private PasswordChangeSuccessDialogFragment seedInstance;

        private PasswordChangeSuccessDialogFragmentSubcomponentBuilder() {}

        PasswordChangeSuccessDialogFragmentSubcomponentBuilder(byte unused) {
            this();
        }

        @Override
        public void seedInstance(PasswordChangeSuccessDialogFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public AndroidModule_BindPasswordChangeSuccessDialogFragment$app_productionRelease
                        .PasswordChangeSuccessDialogFragmentSubcomponent
                build() {
            Preconditions.checkBuilderRequirement(
                    seedInstance, PasswordChangeSuccessDialogFragment.class);
            return new PasswordChangeSuccessDialogFragmentSubcomponentImpl(seedInstance, (byte) 0);
        }
    }

    private final class ChangePasswordOptionFragmentSubcomponentBuilder
            extends AndroidModule_BindChangePasswordOptionFragment$app_productionRelease
            .ChangePasswordOptionFragmentSubcomponent.Builder {
        private ChangePasswordOptionFragment seedInstance;

        private ChangePasswordOptionFragmentSubcomponentBuilder() {}

        ChangePasswordOptionFragmentSubcomponentBuilder(byte unused) {
            this();
        }

        @Override
        public void seedInstance(ChangePasswordOptionFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public AndroidModule_BindChangePasswordOptionFragment$app_productionRelease
                        .ChangePasswordOptionFragmentSubcomponent
                build() {
            Preconditions.checkBuilderRequirement(
                    seedInstance, ChangePasswordOptionFragment.class);
            return new ChangePasswordOptionFragmentSubcomponentImpl(seedInstance, (byte) 0);
        }
    }

    private final class MailboxManagementFragmentSubcomponentImpl
            implements AndroidModule_BindMailboxManagementFragment$app_productionRelease
            .MailboxManagementFragmentSubcomponent {
        /**
         * The fragment argument is not stored. Injection acts only on the fragment later passed to
         * inject(), and every dependency comes from the enclosing component's providers. Scoped
         * objects are therefore shared with every other screen.
         */
        MailboxManagementFragmentSubcomponentImpl(MailboxManagementFragment instance, byte unused) {
            this(instance);
        }

        private MailboxManagementFragmentSubcomponentImpl(MailboxManagementFragment instance) {}

        @Override
        public void inject(MailboxManagementFragment fragment) {
            injectMailboxManagementFragment(fragment);
        }

        private MailboxManagementFragment injectMailboxManagementFragment(
                MailboxManagementFragment instance) {
            DaggerFragment_MembersInjector.injectChildFragmentInjector(
                    instance, getDispatchingAndroidInjectorOfFragment2());
            BaseFragment_MembersInjector.injectUserAccountManager(
                    instance, userAccountManagerProvider.get());
            BaseFragment_MembersInjector.injectViewModelFactory(
                    instance, viewModelFactoryProvider.get());
            // seedInstance here is the component's MySymetiaApp, reached through the enclosing
            // instance; this subcomponent keeps no field of its own. Every BaseFragment injected
            // by this component gets that same application object.
            BaseFragment_MembersInjector.injectApp(instance, seedInstance);
            BaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
            BaseFragment_MembersInjector.injectOmnitureHelper(
                    instance, omnitureHelperProvider.get());
            return instance;
        }
    }

    private final class FeedbackFragmentSubcomponentImpl
            implements AndroidModule_BindFeedbackFragment$app_productionRelease
            .FeedbackFragmentSubcomponent {
        FeedbackFragmentSubcomponentImpl(FeedbackFragment instance, byte unused) {
            this(instance);
        }

        private FeedbackFragmentSubcomponentImpl(FeedbackFragment instance) {}

        @Override
        public void inject(FeedbackFragment fragment) {
            injectFeedbackFragment(fragment);
        }

        /**
         * Modal fragments get only the Omniture helper, the view-model factory and the tracker.
         * Unlike BaseFragment subclasses, they receive no UserAccountManager and no application
         * instance.
         */
        private FeedbackFragment injectFeedbackFragment(FeedbackFragment instance) {
            DaggerAppCompatDialogFragment_MembersInjector.injectChildFragmentInjector(
                    instance, getDispatchingAndroidInjectorOfFragment2());
            ModalBaseFragment_MembersInjector.injectOmnitureHelper(
                    instance, omnitureHelperProvider.get());
            ModalBaseFragment_MembersInjector.injectViewModelFactory(
                    instance, viewModelFactoryProvider.get());
            ModalBaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());

            return instance;
        }
    }

    private final class SubscriptionPagePagerFragmentSubcomponentImpl
            implements AndroidModule_BindBillsPagerFragment$app_productionRelease
            .SubscriptionPagePagerFragmentSubcomponent {
        SubscriptionPagePagerFragmentSubcomponentImpl(
                SubscriptionPagePagerFragment instance, byte unused) {
            this(instance);
        }

        private SubscriptionPagePagerFragmentSubcomponentImpl(
                SubscriptionPagePagerFragment instance) {}

        @Override
        public void inject(SubscriptionPagePagerFragment fragment) {
            injectSubscriptionPagePagerFragment(fragment);
        }

        private SubscriptionPagePagerFragment injectSubscriptionPagePagerFragment(
                SubscriptionPagePagerFragment instance) {
            DaggerAppCompatDialogFragment_MembersInjector.injectChildFragmentInjector(
                    instance, getDispatchingAndroidInjectorOfFragment2());
            ModalBaseFragment_MembersInjector.injectOmnitureHelper(
                    instance, omnitureHelperProvider.get());
            ModalBaseFragment_MembersInjector.injectViewModelFactory(
                    instance, viewModelFactoryProvider.get());
            ModalBaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());

            return instance;
        }
    }

    private final class PasswordChangeSuccessDialogFragmentSubcomponentImpl
            implements AndroidModule_BindPasswordChangeSuccessDialogFragment$app_productionRelease
            .PasswordChangeSuccessDialogFragmentSubcomponent {
        PasswordChangeSuccessDialogFragmentSubcomponentImpl(
                PasswordChangeSuccessDialogFragment instance, byte unused) {
            this(instance);
        }

        private PasswordChangeSuccessDialogFragmentSubcomponentImpl(
                PasswordChangeSuccessDialogFragment instance) {}

        @Override
        public void inject(PasswordChangeSuccessDialogFragment fragment) {
            injectPasswordChangeSuccessDialogFragment(fragment);
        }

        /**
         * This dialog is filled through the BaseDialogFragment members and gets no Omniture
         * helper. Both child-fragment injector members receive the same dispatching injector.
         */
        private PasswordChangeSuccessDialogFragment injectPasswordChangeSuccessDialogFragment(
                PasswordChangeSuccessDialogFragment instance) {
            DaggerAppCompatDialogFragment_MembersInjector.injectChildFragmentInjector(
                    instance, getDispatchingAndroidInjectorOfFragment2());
            BaseDialogFragment_MembersInjector.injectChildFragmentInjector(
                    instance, getDispatchingAndroidInjectorOfFragment2());
            BaseDialogFragment_MembersInjector.injectViewModelFactory(
                    instance, viewModelFactoryProvider.get());
            BaseDialogFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());

            return instance;
        }
    }

    private final class ChangePasswordOptionFragmentSubcomponentImpl
            implements AndroidModule_BindChangePasswordOptionFragment$app_productionRelease
            .ChangePasswordOptionFragmentSubcomponent {
        ChangePasswordOptionFragmentSubcomponentImpl(
                ChangePasswordOptionFragment instance, byte unused) {
            this(instance);
        }

        private ChangePasswordOptionFragmentSubcomponentImpl(
                ChangePasswordOptionFragment instance) {}

        @Override
        public void inject(ChangePasswordOptionFragment fragment) {
            injectChangePasswordOptionFragment(fragment);
        }

        private ChangePasswordOptionFragment injectChangePasswordOptionFragment(
                ChangePasswordOptionFragment instance) {
            DaggerAppCompatDialogFragment_MembersInjector.injectChildFragmentInjector(
                    instance, getDispatchingAndroidInjectorOfFragment2());
            ModalBaseFragment_MembersInjector.injectOmnitureHelper(
                    instance, omnitureHelperProvider.get());
            ModalBaseFragment_MembersInjector.injectViewModelFactory(
                    instance, viewModelFactoryProvider.get());
            ModalBaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());

            return instance;
        }
    }

    private final class RevokeTokenErrorFragmentSubcomponentImpl
            implements AndroidModule_BindRevokeTokenErrorDialogFragment$app_productionRelease
            .RevokeTokenErrorFragmentSubcomponent {
        RevokeTokenErrorFragmentSubcomponentImpl(RevokeTokenErrorFragment instance, byte unused) {
            this(instance);
        }

        private RevokeTokenErrorFragmentSubcomponentImpl(RevokeTokenErrorFragment instance) {}

        @Override
        public void inject(RevokeTokenErrorFragment fragment) {
            injectRevokeTokenErrorFragment(fragment);
        }

        private RevokeTokenErrorFragment injectRevokeTokenErrorFragment(
                RevokeTokenErrorFragment instance) {
            DaggerFragment_MembersInjector.injectChildFragmentInjector(
                    instance, getDispatchingAndroidInjectorOfFragment2());
            BaseFragment_MembersInjector.injectUserAccountManager(
                    instance, userAccountManagerProvider.get());
            BaseFragment_MembersInjector.injectViewModelFactory(
                    instance, viewModelFactoryProvider.get());
            // As in the mailbox fragment, seedInstance is the component's MySymetiaApp, not the
            // fragment passed to the constructor.
            BaseFragment_MembersInjector.injectApp(instance, seedInstance);
            BaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
            BaseFragment_MembersInjector.injectOmnitureHelper(
                    instance, omnitureHelperProvider.get());
            return instance;
        }
    }

  private final class MailboxManagementFragmentSubcomponentBuilder
      extends AndroidModule_BindMailboxManagementFragment$app_productionRelease.MailboxManagementFragmentSubcomponent.Builder {
    /**
     * Holds the fragment only so `build` can verify it was seeded. Calling `seedInstance` again
     * replaces the earlier value.
     */
    private MailboxManagementFragment seedInstance;

    /**
     * Private, so only the enclosing component can create this builder.
     */
    private MailboxManagementFragmentSubcomponentBuilder() {
    }

    @Override
    public void seedInstance(MailboxManagementFragment instance) {
      // Passing null fails here with a NullPointerException instead of being stored.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public AndroidModule_BindMailboxManagementFragment$app_productionRelease.MailboxManagementFragmentSubcomponent build() {
      // Throws IllegalStateException naming MailboxManagementFragment if `seedInstance` was never
      // called. A builder cannot yield a subcomponent without a fragment.
      Preconditions.checkBuilderRequirement(seedInstance, MailboxManagementFragment.class);
      return new MailboxManagementFragmentSubcomponentImpl(seedInstance);
    }
  }

  private final class LiveMessagingFragmentSubcomponentBuilder
      extends AndroidModule_BindLiveMessagingFragment$app_productionRelease.LiveMessagingFragmentSubcomponent.Builder {
    private LiveMessagingFragment seedInstance;

    private LiveMessagingFragmentSubcomponentBuilder() {
    }

    @Override
    public void seedInstance(LiveMessagingFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public AndroidModule_BindLiveMessagingFragment$app_productionRelease.LiveMessagingFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, LiveMessagingFragment.class);
      return new LiveMessagingFragmentSubcomponentImpl(seedInstance);
    }
  }

  private final class LiveMessagingFragmentSubcomponentImpl
      implements AndroidModule_BindLiveMessagingFragment$app_productionRelease.LiveMessagingFragmentSubcomponent {
    /**
     * The fragment argument is ignored. Members are injected into whatever instance is later
     * passed to `inject`, not into the one seeded on the builder.
     */
    private LiveMessagingFragmentSubcomponentImpl(LiveMessagingFragment fragment) {
    }

    @Override
    public void inject(LiveMessagingFragment fragment) {
      injectLiveMessagingFragment(fragment);
    }

    /**
     * Order matters: the child-fragment injector comes first, then the BaseFragment fields, then
     * this fragment's own EvdeDex field. Superclass members are therefore set before the
     * subclass member that may rely on them.
     */
    private LiveMessagingFragment injectLiveMessagingFragment(LiveMessagingFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseFragment_MembersInjector.injectUserAccountManager(instance, userAccountManagerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      // `seedInstance` here is the MySymetiaApp from the enclosing component, not the
      // LiveMessagingFragment.
      BaseFragment_MembersInjector.injectApp(instance, seedInstance);
      BaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
      BaseFragment_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
      // LiveMessagingFragment is the only fragment here that receives a
      // EvdeDexMessagingManager. The other subcomponents never call this provider.
      LiveMessagingFragment_MembersInjector.injectEvdeDex(instance, evdeDexMessagingManagerProvider.get());
      return instance;
    }
  }

  private final class StoreDetailFragmentSubcomponentBuilder
      extends AndroidModule_BindStoreDetailFragment$app_productionRelease.StoreDetailFragmentSubcomponent.Builder {
    private StoreDetailFragment seedInstance;

    private StoreDetailFragmentSubcomponentBuilder() {
    }

    @Override
    public void seedInstance(StoreDetailFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public AndroidModule_BindStoreDetailFragment$app_productionRelease.StoreDetailFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, StoreDetailFragment.class);
      return new StoreDetailFragmentSubcomponentImpl(seedInstance);
    }
  }

  private final class StoreDetailFragmentSubcomponentImpl
      implements AndroidModule_BindStoreDetailFragment$app_productionRelease.StoreDetailFragmentSubcomponent {
    /**
     * The fragment argument is unused. Injection targets the instance passed to `inject`.
     */
    private StoreDetailFragmentSubcomponentImpl(StoreDetailFragment fragment) {
    }

    @Override
    public void inject(StoreDetailFragment fragment) {
      injectStoreDetailFragment(fragment);
    }

    /**
     * Same BaseFragment member set as the subscription and preferences fragments, with no
     * fragment-specific fields.
     */
    private StoreDetailFragment injectStoreDetailFragment(StoreDetailFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseFragment_MembersInjector.injectUserAccountManager(instance, userAccountManagerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectApp(instance, seedInstance);
      BaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
      BaseFragment_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
      return instance;
    }
  }

  private final class StoreInfoDialogFragmentSubcomponentBuilder
      extends AndroidModule_BindStoreInfoFragment$app_productionRelease.StoreInfoDialogFragmentSubcomponent.Builder {
    private StoreInfoDialogFragment seedInstance;

    private StoreInfoDialogFragmentSubcomponentBuilder() {
    }

    @Override
    public void seedInstance(StoreInfoDialogFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public AndroidModule_BindStoreInfoFragment$app_productionRelease.StoreInfoDialogFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, StoreInfoDialogFragment.class);
      return new StoreInfoDialogFragmentSubcomponentImpl(seedInstance);
    }
  }

  private final class StoreInfoDialogFragmentSubcomponentImpl
      implements AndroidModule_BindStoreInfoFragment$app_productionRelease.StoreInfoDialogFragmentSubcomponent {
    private StoreInfoDialogFragmentSubcomponentImpl(StoreInfoDialogFragment fragment) {
    }

    @Override
    public void inject(StoreInfoDialogFragment fragment) {
      injectStoreInfoDialogFragment(fragment);
    }

    /**
     * This dialog goes through ModalBaseFragment, so it receives only the OmnitureHelper,
     * ViewModelFactory and AppTracker. It gets no UserAccountManager and no application instance.
     */
    private StoreInfoDialogFragment injectStoreInfoDialogFragment(
        StoreInfoDialogFragment instance) {
      // The child-fragment injector comes from the dialog-fragment base class, not DaggerFragment.
      // It is set before the ModalBaseFragment fields.
      DaggerAppCompatDialogFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      ModalBaseFragment_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
      ModalBaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      ModalBaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
      return instance;
    }
  }

  private final class SubscriptionPaymentSuccessFragmentSubcomponentBuilder
      extends AndroidModule_BindSubscriptionPaymentSuccessFragment$app_productionRelease.SubscriptionPaymentSuccessFragmentSubcomponent.Builder {
    private SubscriptionPaymentSuccessFragment seedInstance;

    private SubscriptionPaymentSuccessFragmentSubcomponentBuilder() {
    }

    @Override
    public void seedInstance(SubscriptionPaymentSuccessFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public AndroidModule_BindSubscriptionPaymentSuccessFragment$app_productionRelease.SubscriptionPaymentSuccessFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, SubscriptionPaymentSuccessFragment.class);
      // The seeded fragment only satisfies the requirement check. The Impl keeps no reference to
      // it.
      return new SubscriptionPaymentSuccessFragmentSubcomponentImpl(seedInstance);
    }
  }

  private final class SubscriptionPaymentSuccessFragmentSubcomponentImpl
      implements AndroidModule_BindSubscriptionPaymentSuccessFragment$app_productionRelease.SubscriptionPaymentSuccessFragmentSubcomponent {
    private SubscriptionPaymentSuccessFragmentSubcomponentImpl(
        SubscriptionPaymentSuccessFragment fragment) {
    }

    @Override
    public void inject(SubscriptionPaymentSuccessFragment fragment) {
      injectSubscriptionPaymentSuccessFragment(fragment);
    }

    /**
     * Superclass members first, then the BaseFragment fields. There are no members specific to
     * SubscriptionPaymentSuccessFragment.
     */
    private SubscriptionPaymentSuccessFragment injectSubscriptionPaymentSuccessFragment(
        SubscriptionPaymentSuccessFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseFragment_MembersInjector.injectUserAccountManager(instance, userAccountManagerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectApp(instance, seedInstance);
      BaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
      BaseFragment_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
      return instance;
    }
  }

  private final class SubscriptionPaymentConfirmationFragmentSubcomponentBuilder
      extends AndroidModule_BindSubscriptionPaymentConfirmationFragment$app_productionRelease.SubscriptionPaymentConfirmationFragmentSubcomponent.Builder {
    private SubscriptionPaymentConfirmationFragment seedInstance;

    private SubscriptionPaymentConfirmationFragmentSubcomponentBuilder() {
    }

    @Override
    public void seedInstance(SubscriptionPaymentConfirmationFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public AndroidModule_BindSubscriptionPaymentConfirmationFragment$app_productionRelease.SubscriptionPaymentConfirmationFragmentSubcomponent build() {
      // Requires a prior `seedInstance` call. The seeded fragment is then passed to a constructor
      // that discards it.
      Preconditions.checkBuilderRequirement(seedInstance, SubscriptionPaymentConfirmationFragment.class);
      return new SubscriptionPaymentConfirmationFragmentSubcomponentImpl(seedInstance);
    }
  }

  private final class SubscriptionPaymentConfirmationFragmentSubcomponentImpl
      implements AndroidModule_BindSubscriptionPaymentConfirmationFragment$app_productionRelease.SubscriptionPaymentConfirmationFragmentSubcomponent {
    private SubscriptionPaymentConfirmationFragmentSubcomponentImpl(
        SubscriptionPaymentConfirmationFragment fragment) {
    }

    @Override
    public void inject(SubscriptionPaymentConfirmationFragment fragment) {
      injectSubscriptionPaymentConfirmationFragment(fragment);
    }

    /**
     * Same sequence as the success fragment. The application instance is the enclosing component's
     * field.
     */
    private SubscriptionPaymentConfirmationFragment injectSubscriptionPaymentConfirmationFragment(
        SubscriptionPaymentConfirmationFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseFragment_MembersInjector.injectUserAccountManager(instance, userAccountManagerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectApp(instance, seedInstance);
      BaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
      BaseFragment_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
      return instance;
    }
  }

  private final class CommunicationPreferencesFragmentSubcomponentBuilder
      extends AndroidModule_BindCommunicationPreferencesFragment$app_productionRelease.CommunicationPreferencesFragmentSubcomponent.Builder {
    private CommunicationPreferencesFragment seedInstance;

    private CommunicationPreferencesFragmentSubcomponentBuilder() {
    }

    @Override
    public void seedInstance(CommunicationPreferencesFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public AndroidModule_BindCommunicationPreferencesFragment$app_productionRelease.CommunicationPreferencesFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, CommunicationPreferencesFragment.class);
      return new CommunicationPreferencesFragmentSubcomponentImpl(seedInstance);
    }
  }

  private final class CommunicationPreferencesFragmentSubcomponentImpl
      implements AndroidModule_BindCommunicationPreferencesFragment$app_productionRelease.CommunicationPreferencesFragmentSubcomponent {
    private CommunicationPreferencesFragmentSubcomponentImpl(CommunicationPreferencesFragment fragment) {
    }

    @Override
    public void inject(CommunicationPreferencesFragment fragment) {
      injectCommunicationPreferencesFragment(fragment);
    }

    /**
     * BaseFragment members only. `seedInstance` on the next lines resolves to the application, not
     * the preferences fragment.
     */
    private CommunicationPreferencesFragment injectCommunicationPreferencesFragment(
        CommunicationPreferencesFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseFragment_MembersInjector.injectUserAccountManager(instance, userAccountManagerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectApp(instance, seedInstance);
      BaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
      BaseFragment_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
      return instance;
    }
  }

  private final class UserProfileErrorDialogFragmentSubcomponentBuilder
      extends AndroidModule_BindUserProfileErrorDialog$app_productionRelease.UserProfileErrorDialogFragmentSubcomponent.Builder {
    private UserProfileErrorDialogFragment seedInstance;

    private UserProfileErrorDialogFragmentSubcomponentBuilder() {
    }

    @Override
    public void seedInstance(UserProfileErrorDialogFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public AndroidModule_BindUserProfileErrorDialog$app_productionRelease.UserProfileErrorDialogFragmentSubcomponent build() {
      // Fails with IllegalStateException if the dialog fragment was never seeded.
      Preconditions.checkBuilderRequirement(seedInstance, UserProfileErrorDialogFragment.class);
      return new UserProfileErrorDialogFragmentSubcomponentImpl(seedInstance);
    }
  }

  private final class UserProfileErrorDialogFragmentSubcomponentImpl
      implements AndroidModule_BindUserProfileErrorDialog$app_productionRelease.UserProfileErrorDialogFragmentSubcomponent {
    private UserProfileErrorDialogFragmentSubcomponentImpl(UserProfileErrorDialogFragment fragment) {
    }

    @Override
    public void inject(UserProfileErrorDialogFragment fragment) {
      injectUserProfileErrorDialogFragment(fragment);
    }

    /**
     * The child-fragment injector is assigned twice. It goes once through
     * DaggerAppCompatDialogFragment and once through BaseDialogFragment, and each call fetches it
     * separately.
     */
    private UserProfileErrorDialogFragment injectUserProfileErrorDialogFragment(
        UserProfileErrorDialogFragment instance) {
      DaggerAppCompatDialogFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      // BaseDialogFragment receives only the injector, ViewModelFactory and AppTracker. It gets no
      // OmnitureHelper, UserAccountManager or application instance.
      BaseDialogFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseDialogFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
      return instance;
    }
  }

// Dagger-generated component that wires the app's fragments and receivers to their
// subcomponents: the subscription, billing, upgrade, about, third-party libraries and
// sign-in screens are handled here.

    /**
     * Subcomponent for SubscriptionPaymentMethodFragment. It keeps no state: every dependency
     * comes from the outer component's providers at the moment inject runs.
     */
    private final class SubscriptionPaymentMethodFragmentSubcomponentImpl
            implements AndroidModule_BindSubscriptionPaymentMethodFragment$app_productionRelease.SubscriptionPaymentMethodFragmentSubcomponent {

        /**
         * The byte argument is ignored. It only selects this package-private overload, which
         * forwards to the private constructor.
         */
        SubscriptionPaymentMethodFragmentSubcomponentImpl(
                SubscriptionPaymentMethodFragment subscriptionPaymentMethodFragmentArg, byte b) {
            this(subscriptionPaymentMethodFragmentArg);
        }

        /**
         * The fragment argument is not stored. The instance to fill arrives again as the inject
         * argument, so one Impl could inject any fragment of this type.
         */
        private SubscriptionPaymentMethodFragmentSubcomponentImpl(
                SubscriptionPaymentMethodFragment subscriptionPaymentMethodFragmentArg) {}

        @Override
        public void inject(SubscriptionPaymentMethodFragment arg0) {
            injectSubscriptionPaymentMethodFragment(arg0);
        }

        /**
         * Sets the DaggerFragment child injector first, then the BaseFragment members, and returns
         * the same instance it was given. Each provider is asked anew on every call. Whether two
         * fragments share an object depends on that provider's scope, not on this method.
         */
        private SubscriptionPaymentMethodFragment injectSubscriptionPaymentMethodFragment(
                SubscriptionPaymentMethodFragment instance) {
            // Child fragments hosted inside this fragment are injected through this dispatcher.
            DaggerFragment_MembersInjector.injectChildFragmentInjector(
                    instance, getDispatchingAndroidInjectorOfFragment2());
            BaseFragment_MembersInjector.injectUserAccountManager(
                    instance, userAccountManagerProvider.get());
            BaseFragment_MembersInjector.injectViewModelFactory(
                    instance, viewModelFactoryProvider.get());
            // seedInstance here is the outer MySymetiaApp, not the fragment being injected.
            BaseFragment_MembersInjector.injectApp(instance, seedInstance);
            BaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
            BaseFragment_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
            return instance;
        }
    }

    /**
     * Creates the subcomponent for one fragment instance. seedInstance must be called before
     * build.
     */
    private final class SubscriptionPaymentMethodFragmentSubcomponentBuilder
            extends AndroidModule_BindSubscriptionPaymentMethodFragment$app_productionRelease.SubscriptionPaymentMethodFragmentSubcomponent.Builder {

        private SubscriptionPaymentMethodFragment seedInstance;

        private SubscriptionPaymentMethodFragmentSubcomponentBuilder() {}

        SubscriptionPaymentMethodFragmentSubcomponentBuilder(byte b) {
            this();
        }

        @Override
        public void seedInstance(SubscriptionPaymentMethodFragment instance) {
            // A null instance is rejected here with a NullPointerException, before build is
            // reached.
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public AndroidModule_BindSubscriptionPaymentMethodFragment$app_productionRelease.SubscriptionPaymentMethodFragmentSubcomponent build() {
            // Throws IllegalStateException if seedInstance was never called. Calling build again
            // gives a new Impl seeded with the same fragment.
            Preconditions.checkBuilderRequirement(seedInstance, SubscriptionPaymentMethodFragment.class);
            return new SubscriptionPaymentMethodFragmentSubcomponentImpl(
                    seedInstance, (byte) 0);
        }
    }

    /**
     * Same wiring as the subscription payment method subcomponent, applied to
     * SubscriptionPaymentDetailsFragment.
     */
    private final class SubscriptionPaymentDetailsFragmentSubcomponentImpl
            implements AndroidModule_BindSubscriptionPaymentDetailFragment$app_productionRelease.SubscriptionPaymentDetailsFragmentSubcomponent {

        SubscriptionPaymentDetailsFragmentSubcomponentImpl(
                SubscriptionPaymentDetailsFragment subscriptionPaymentDetailsFragmentArg, byte b) {
            this(subscriptionPaymentDetailsFragmentArg);
        }

        private SubscriptionPaymentDetailsFragmentSubcomponentImpl(
                SubscriptionPaymentDetailsFragment subscriptionPaymentDetailsFragmentArg) {}

        @Override
        public void inject(SubscriptionPaymentDetailsFragment arg0) {
            injectSubscriptionPaymentDetailsFragment(arg0);
        }

        private SubscriptionPaymentDetailsFragment injectSubscriptionPaymentDetailsFragment(
                SubscriptionPaymentDetailsFragment instance) {
            DaggerFragment_MembersInjector.injectChildFragmentInjector(
                    instance, getDispatchingAndroidInjectorOfFragment2());
            BaseFragment_MembersInjector.injectUserAccountManager(
                    instance, userAccountManagerProvider.get());
            BaseFragment_MembersInjector.injectViewModelFactory(
                    instance, viewModelFactoryProvider.get());
            // As in the other fragment subcomponents, this passes the outer application instance.
            BaseFragment_MembersInjector.injectApp(instance, seedInstance);
            BaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
            BaseFragment_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
            return instance;
        }
    }

    /**
     * Builder for the details subcomponent. It has the same null and missing-seed rules as the
     * other builders.
     */
    private final class SubscriptionPaymentDetailsFragmentSubcomponentBuilder
            extends AndroidModule_BindSubscriptionPaymentDetailFragment$app_productionRelease.SubscriptionPaymentDetailsFragmentSubcomponent.Builder {

        private SubscriptionPaymentDetailsFragment seedInstance;

        private SubscriptionPaymentDetailsFragmentSubcomponentBuilder() {}

        SubscriptionPaymentDetailsFragmentSubcomponentBuilder(byte b) {
            this();
        }

        @Override
        public void seedInstance(SubscriptionPaymentDetailsFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public AndroidModule_BindSubscriptionPaymentDetailFragment$app_productionRelease.SubscriptionPaymentDetailsFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, SubscriptionPaymentDetailsFragment.class);
            return new SubscriptionPaymentDetailsFragmentSubcomponentImpl(
                    seedInstance, (byte) 0);
        }
    }

    /**
     * Same wiring as the other fragment subcomponents, applied to BillingAccountsPageFragment.
     */
    private final class BillingAccountsPageFragmentSubcomponentImpl
            implements AndroidModule_BindBillsAccountPageFragment$app_productionRelease.BillingAccountsPageFragmentSubcomponent {

        BillingAccountsPageFragmentSubcomponentImpl(
                BillingAccountsPageFragment billingAccountsPageFragmentArg, byte b) {
            this(billingAccountsPageFragmentArg);
        }

        private BillingAccountsPageFragmentSubcomponentImpl(
                BillingAccountsPageFragment billingAccountsPageFragmentArg) {}

        @Override
        public void inject(BillingAccountsPageFragment arg0) {
            injectBillingAccountsPageFragment(arg0);
        }

        private BillingAccountsPageFragment injectBillingAccountsPageFragment(
                BillingAccountsPageFragment instance) {
            DaggerFragment_MembersInjector.injectChildFragmentInjector(
                    instance, getDispatchingAndroidInjectorOfFragment2());
            BaseFragment_MembersInjector.injectUserAccountManager(
                    instance, userAccountManagerProvider.get());
            BaseFragment_MembersInjector.injectViewModelFactory(
                    instance, viewModelFactoryProvider.get());
            BaseFragment_MembersInjector.injectApp(instance, seedInstance);
            BaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
            BaseFragment_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
            return instance;
        }
    }

    /**
     * Builder for the billing page subcomponent. A null seed fails early, and a missing seed fails
     * in build.
     */
    private final class BillingAccountsPageFragmentSubcomponentBuilder
            extends AndroidModule_BindBillsAccountPageFragment$app_productionRelease.BillingAccountsPageFragmentSubcomponent.Builder {

        private BillingAccountsPageFragment seedInstance;

        private BillingAccountsPageFragmentSubcomponentBuilder() {}

        BillingAccountsPageFragmentSubcomponentBuilder(byte b) {
            this();
        }

        @Override
        public void seedInstance(BillingAccountsPageFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public AndroidModule_BindBillsAccountPageFragment$app_productionRelease.BillingAccountsPageFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, BillingAccountsPageFragment.class);
            return new BillingAccountsPageFragmentSubcomponentImpl(seedInstance, (byte) 0);
        }
    }

    /**
     * Unlike the fragment subcomponents, this one injects only the CMS repository. It sets no
     * child injector, no BaseFragment members and no app instance.
     */
    private final class ApplicationUpgradeReceiverSubcomponentImpl
            implements AndroidModule_BindApplicationUpgradeReceiver$app_productionRelease.ApplicationUpgradeReceiverSubcomponent {

        ApplicationUpgradeReceiverSubcomponentImpl(
                ApplicationUpgradeReceiver applicationUpgradeReceiverArg, byte b) {
            this(applicationUpgradeReceiverArg);
        }

        private ApplicationUpgradeReceiverSubcomponentImpl(
                ApplicationUpgradeReceiver applicationUpgradeReceiverArg) {}

        @Override
        public void inject(ApplicationUpgradeReceiver arg0) {
            injectApplicationUpgradeReceiver(arg0);
        }

        private ApplicationUpgradeReceiver injectApplicationUpgradeReceiver(
                ApplicationUpgradeReceiver instance) {
            // The repository is taken from its provider at each injection, so each receiver gets
            // whatever the provider yields at that time.
            ApplicationUpgradeReceiver_MembersInjector.injectCmsRepo(instance, cmsRepositoryProvider.get());
            return instance;
        }
    }

    /**
     * Builder for the receiver subcomponent. A null receiver is rejected in seedInstance.
     */
    private final class ApplicationUpgradeReceiverSubcomponentBuilder
            extends AndroidModule_BindApplicationUpgradeReceiver$app_productionRelease.ApplicationUpgradeReceiverSubcomponent.Builder {

        private ApplicationUpgradeReceiver seedInstance;

        private ApplicationUpgradeReceiverSubcomponentBuilder() {}

        ApplicationUpgradeReceiverSubcomponentBuilder(byte b) {
            this();
        }

        @Override
        public void seedInstance(ApplicationUpgradeReceiver instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public AndroidModule_BindApplicationUpgradeReceiver$app_productionRelease.ApplicationUpgradeReceiverSubcomponent build() {
            // Throws IllegalStateException if no receiver was seeded.
            Preconditions.checkBuilderRequirement(seedInstance, ApplicationUpgradeReceiver.class);
            return new ApplicationUpgradeReceiverSubcomponentImpl(seedInstance, (byte) 0);
        }
    }

    /**
     * Same wiring as the other fragment subcomponents, applied to UpdatePaymentMethodFragment.
     */
    private final class UpdatePaymentMethodFragmentSubcomponentImpl
            implements AndroidModule_BindPaymentMethodFragment$app_productionRelease.UpdatePaymentMethodFragmentSubcomponent {

        UpdatePaymentMethodFragmentSubcomponentImpl(
                UpdatePaymentMethodFragment updatePaymentMethodFragmentArg, byte b) {
            this(updatePaymentMethodFragmentArg);
        }

        private UpdatePaymentMethodFragmentSubcomponentImpl(
                UpdatePaymentMethodFragment updatePaymentMethodFragmentArg) {}

        @Override
        public void inject(UpdatePaymentMethodFragment arg0) {
            injectUpdatePaymentMethodFragment(arg0);
        }

        private UpdatePaymentMethodFragment injectUpdatePaymentMethodFragment(
                UpdatePaymentMethodFragment instance) {
            DaggerFragment_MembersInjector.injectChildFragmentInjector(
                    instance, getDispatchingAndroidInjectorOfFragment2());
            BaseFragment_MembersInjector.injectUserAccountManager(
                    instance, userAccountManagerProvider.get());
            BaseFragment_MembersInjector.injectViewModelFactory(
                    instance, viewModelFactoryProvider.get());
            BaseFragment_MembersInjector.injectApp(instance, seedInstance);
            BaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
            BaseFragment_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
            return instance;
        }
    }

    /**
     * Builder for the payment method update subcomponent. It has the same seed rules as the other
     * builders.
     */
    private final class UpdatePaymentMethodFragmentSubcomponentBuilder
            extends AndroidModule_BindPaymentMethodFragment$app_productionRelease.UpdatePaymentMethodFragmentSubcomponent.Builder {

        private UpdatePaymentMethodFragment seedInstance;

        private UpdatePaymentMethodFragmentSubcomponentBuilder() {}

        UpdatePaymentMethodFragmentSubcomponentBuilder(byte b) {
            this();
        }

        @Override
        public void seedInstance(UpdatePaymentMethodFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public AndroidModule_BindPaymentMethodFragment$app_productionRelease.UpdatePaymentMethodFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, UpdatePaymentMethodFragment.class);
            return new UpdatePaymentMethodFragmentSubcomponentImpl(seedInstance, (byte) 0);
        }
    }

    /**
     * Same wiring as the other fragment subcomponents, applied to AboutMySymetiaFragment.
     */
    private final class AboutMySymetiaFragmentSubcomponentImpl
            implements AndroidModule_BindAboutMySymetiaFragment$app_productionRelease.AboutMySymetiaFragmentSubcomponent {

        AboutMySymetiaFragmentSubcomponentImpl(
                AboutMySymetiaFragment aboutMySymetiaFragmentArg, byte b) {
            this(aboutMySymetiaFragmentArg);
        }

        private AboutMySymetiaFragmentSubcomponentImpl(
                AboutMySymetiaFragment aboutMySymetiaFragmentArg) {}

        @Override
        public void inject(AboutMySymetiaFragment arg0) {
            injectAboutMySymetiaFragment(arg0);
        }

        private AboutMySymetiaFragment injectAboutMySymetiaFragment(
                AboutMySymetiaFragment instance) {
            DaggerFragment_MembersInjector.injectChildFragmentInjector(
                    instance, getDispatchingAndroidInjectorOfFragment2());
            BaseFragment_MembersInjector.injectUserAccountManager(
                    instance, userAccountManagerProvider.get());
            BaseFragment_MembersInjector.injectViewModelFactory(
                    instance, viewModelFactoryProvider.get());
            BaseFragment_MembersInjector.injectApp(instance, seedInstance);
            BaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
            BaseFragment_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
            return instance;
        }
    }

    /**
     * Builder for the about screen subcomponent. It has the same seed rules as the other builders.
     */
    private final class AboutMySymetiaFragmentSubcomponentBuilder
            extends AndroidModule_BindAboutMySymetiaFragment$app_productionRelease.AboutMySymetiaFragmentSubcomponent.Builder {

        private AboutMySymetiaFragment seedInstance;

        private AboutMySymetiaFragmentSubcomponentBuilder() {}

        AboutMySymetiaFragmentSubcomponentBuilder(byte b) {
            this();
        }

        @Override
        public void seedInstance(AboutMySymetiaFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public AndroidModule_BindAboutMySymetiaFragment$app_productionRelease.AboutMySymetiaFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, AboutMySymetiaFragment.class);
            return new AboutMySymetiaFragmentSubcomponentImpl(seedInstance, (byte) 0);
        }
    }

    /**
     * Same wiring as the other fragment subcomponents, applied to ThirdPartyLibrariesFragment.
     */
    private final class ThirdPartyLibrariesFragmentSubcomponentImpl
            implements AndroidModule_BindThirdPartyLibrariesFragment$app_productionRelease.ThirdPartyLibrariesFragmentSubcomponent {

        ThirdPartyLibrariesFragmentSubcomponentImpl(
                ThirdPartyLibrariesFragment thirdPartyLibrariesFragmentArg, byte b) {
            this(thirdPartyLibrariesFragmentArg);
        }

        private ThirdPartyLibrariesFragmentSubcomponentImpl(
                ThirdPartyLibrariesFragment thirdPartyLibrariesFragmentArg) {}

        @Override
        public void inject(ThirdPartyLibrariesFragment arg0) {
            injectThirdPartyLibrariesFragment(arg0);
        }

        private ThirdPartyLibrariesFragment injectThirdPartyLibrariesFragment(
                ThirdPartyLibrariesFragment instance) {
            DaggerFragment_MembersInjector.injectChildFragmentInjector(
                    instance, getDispatchingAndroidInjectorOfFragment2());
            BaseFragment_MembersInjector.injectUserAccountManager(
                    instance, userAccountManagerProvider.get());
            BaseFragment_MembersInjector.injectViewModelFactory(
                    instance, viewModelFactoryProvider.get());
            BaseFragment_MembersInjector.injectApp(instance, seedInstance);
            BaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
            BaseFragment_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
            return instance;
        }
    }

    /**
     * Builder for the third-party libraries subcomponent. It has the same seed rules as the other
     * builders.
     */
    private final class ThirdPartyLibrariesFragmentSubcomponentBuilder
            extends AndroidModule_BindThirdPartyLibrariesFragment$app_productionRelease.ThirdPartyLibrariesFragmentSubcomponent.Builder {

        private ThirdPartyLibrariesFragment seedInstance;

        private ThirdPartyLibrariesFragmentSubcomponentBuilder() {}

        ThirdPartyLibrariesFragmentSubcomponentBuilder(byte b) {
            this();
        }

        @Override
        public void seedInstance(ThirdPartyLibrariesFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public AndroidModule_BindThirdPartyLibrariesFragment$app_productionRelease.ThirdPartyLibrariesFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, ThirdPartyLibrariesFragment.class);
            return new ThirdPartyLibrariesFragmentSubcomponentImpl(seedInstance, (byte) 0);
        }
    }

    /**
     * Subcomponent for SignInDetailsFragment. Besides the members shared by the other fragments,
     * it can build a ChangePasswordService.
     */
    private final class SignInDetailsFragmentSubcomponentImpl
            implements AndroidModule_BindSignInDetailsFragment$app_productionRelease.SignInDetailsFragmentSubcomponent {

    /**
     * The byte argument is never read. This package-private overload only lets the enclosing
     * component reach the private constructor below, and every builder passes (byte) 0.
     */
    SignInDetailsFragmentSubcomponentImpl(SignInDetailsFragment fragment, byte b) {
      this(fragment);
    }

    /**
     * The fragment is accepted but not kept, so the subcomponent holds no reference to it. inject
     * receives its target separately, and that may be a different instance.
     */
    private SignInDetailsFragmentSubcomponentImpl(SignInDetailsFragment fragment) {}

        /**
         * Builds a new ChangePasswordService on every call and caches nothing. Each service takes
         * the Context and PropertyUtil that the providers return at that moment.
         */
        private ChangePasswordService getChangePasswordService() {
            return new ChangePasswordService(
                    providesContextProvider.get(), propertyUtilProvider.get());
        }

        @Override
        public void inject(SignInDetailsFragment arg0) {
            // All member setting for this fragment happens in the delegate. This method returns
            // nothing, so callers keep their own reference to the fragment.
            injectSignInDetailsFragment(arg0);
        }

    /**
     * Fields are set from the most general injector to the most specific: first the child fragment
     * injector, then the BaseFragment members, then the members this fragment declares itself. The
     * method returns the same instance it was given.
     */
    private SignInDetailsFragment injectSignInDetailsFragment(SignInDetailsFragment instance) {
      // getDispatchingAndroidInjectorOfFragment2 supplies the injector this fragment is given for
      // its own child fragments.
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, DaggerAndroidAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      // Each get call runs once per injection. Whether repeated calls across fragments share one
      // object is decided by the provider, not here.
      BaseFragment_MembersInjector.injectUserAccountManager(instance, DaggerAndroidAppComponent.this.userAccountManagerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAndroidAppComponent.this.viewModelFactoryProvider.get());
      // Unlike the other dependencies, the app comes straight from the component's seed field with
      // no get call.
      BaseFragment_MembersInjector.injectApp(instance, DaggerAndroidAppComponent.this.seedInstance);
      BaseFragment_MembersInjector.injectAppTracker(instance, DaggerAndroidAppComponent.this.appTrackerProvider.get());
      BaseFragment_MembersInjector.injectOmnitureHelper(instance, DaggerAndroidAppComponent.this.omnitureHelperProvider.get());
      // Only SignInDetailsFragment receives the change password service. It comes from
      // getChangePasswordService on every injection rather than from a stored provider field.
      SignInDetailsFragment_MembersInjector.injectChangePasswordService(instance, getChangePasswordService());
      return instance;
    }
    }

/**
 * This is the root component, seeded with MySymetiaApp. It keeps the shared providers and, for
 * each bound fragment type, a builder and subcomponent pair that copies those dependencies into
 * the fragment's fields.
 */

  /**
   * Builder for one SignInDetailsFragment subcomponent. seedInstance must be called with a
   * non-null fragment before build. Every builder below follows the same pattern.
   */
  private final class SignInDetailsFragmentSubcomponentBuilder
      extends AndroidModule_BindSignInDetailsFragment$app_productionRelease.SignInDetailsFragmentSubcomponent.Builder {
    private SignInDetailsFragment seedInstance;

    private SignInDetailsFragmentSubcomponentBuilder() {}

    SignInDetailsFragmentSubcomponentBuilder(byte b) {
      this();
    }

    @Override
    public final void seedInstance(SignInDetailsFragment instance) {
      // Null is rejected here, when the fragment is seeded, rather than later in build or inject.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public final AndroidModule_BindSignInDetailsFragment$app_productionRelease.SignInDetailsFragmentSubcomponent build() {
      // This throws IllegalStateException if seedInstance was never called, so build never yields
      // a subcomponent for an unseeded fragment.
      Preconditions.checkBuilderRequirement(seedInstance, SignInDetailsFragment.class);
      // A new subcomponent is created on every build call, and none is cached.
      return new SignInDetailsFragmentSubcomponentImpl(seedInstance, (byte) 0);
    }
  }

  private final class GetHelpFindAStoreFragmentSubcomponentImpl
      implements AndroidModule_BindGetHelpFindAStoreFragment$app_productionRelease.GetHelpFindAStoreFragmentSubcomponent {

    GetHelpFindAStoreFragmentSubcomponentImpl(GetHelpFindAStoreFragment fragment, byte b) {
      this(fragment);
    }

    private GetHelpFindAStoreFragmentSubcomponentImpl(GetHelpFindAStoreFragment fragment) {}

    @Override
    public final void inject(GetHelpFindAStoreFragment fragment) {
      injectGetHelpFindAStoreFragment(fragment);
    }

    /**
     * Dialog-style fragments go through the DaggerAppCompatDialogFragment and ModalBaseFragment
     * injectors. Unlike the BaseFragment screens, they receive no UserAccountManager and no app
     * instance.
     */
    private GetHelpFindAStoreFragment injectGetHelpFindAStoreFragment(GetHelpFindAStoreFragment instance) {
      DaggerAppCompatDialogFragment_MembersInjector.injectChildFragmentInjector(instance, DaggerAndroidAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      ModalBaseFragment_MembersInjector.injectOmnitureHelper(instance, DaggerAndroidAppComponent.this.omnitureHelperProvider.get());
      ModalBaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAndroidAppComponent.this.viewModelFactoryProvider.get());
      ModalBaseFragment_MembersInjector.injectAppTracker(instance, DaggerAndroidAppComponent.this.appTrackerProvider.get());
      // SharedPreferences is injected only into this fragment and GetHelpMobileTabletsFragment.
      GetHelpFindAStoreFragment_MembersInjector.injectPreferences(instance, DaggerAndroidAppComponent.this.providesSharedPreferencesProvider.get());
      return instance;
    }
  }

  private final class GetHelpFindAStoreFragmentSubcomponentBuilder
      extends AndroidModule_BindGetHelpFindAStoreFragment$app_productionRelease.GetHelpFindAStoreFragmentSubcomponent.Builder {
    private GetHelpFindAStoreFragment seedInstance;

    private GetHelpFindAStoreFragmentSubcomponentBuilder() {}

    GetHelpFindAStoreFragmentSubcomponentBuilder(byte b) {
      this();
    }

    @Override
    public final void seedInstance(GetHelpFindAStoreFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public final AndroidModule_BindGetHelpFindAStoreFragment$app_productionRelease.GetHelpFindAStoreFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, GetHelpFindAStoreFragment.class);
      return new GetHelpFindAStoreFragmentSubcomponentImpl(seedInstance, (byte) 0);
    }
  }

  private final class GetHelpInternetFragmentSubcomponentImpl
      implements AndroidModule_BindGetHelpInternetFragment$app_productionRelease.GetHelpInternetFragmentSubcomponent {

    GetHelpInternetFragmentSubcomponentImpl(GetHelpInternetFragment fragment, byte b) {
      this(fragment);
    }

    private GetHelpInternetFragmentSubcomponentImpl(GetHelpInternetFragment fragment) {}

    @Override
    public final void inject(GetHelpInternetFragment fragment) {
      injectGetHelpInternetFragment(fragment);
    }

    /**
     * This fragment gets the child injector plus the three ModalBaseFragment dependencies, and no
     * preferences.
     */
    private GetHelpInternetFragment injectGetHelpInternetFragment(GetHelpInternetFragment instance) {
      DaggerAppCompatDialogFragment_MembersInjector.injectChildFragmentInjector(instance, DaggerAndroidAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      ModalBaseFragment_MembersInjector.injectOmnitureHelper(instance, DaggerAndroidAppComponent.this.omnitureHelperProvider.get());
      ModalBaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAndroidAppComponent.this.viewModelFactoryProvider.get());
      ModalBaseFragment_MembersInjector.injectAppTracker(instance, DaggerAndroidAppComponent.this.appTrackerProvider.get());
      return instance;
    }
  }

  private final class GetHelpInternetFragmentSubcomponentBuilder
      extends AndroidModule_BindGetHelpInternetFragment$app_productionRelease.GetHelpInternetFragmentSubcomponent.Builder {
    private GetHelpInternetFragment seedInstance;

    private GetHelpInternetFragmentSubcomponentBuilder() {}

    GetHelpInternetFragmentSubcomponentBuilder(byte b) {
      this();
    }

    @Override
    public final void seedInstance(GetHelpInternetFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public final AndroidModule_BindGetHelpInternetFragment$app_productionRelease.GetHelpInternetFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, GetHelpInternetFragment.class);
      return new GetHelpInternetFragmentSubcomponentImpl(seedInstance, (byte) 0);
    }
  }

  private final class SecurityAndAccessFragmentSubcomponentImpl
      implements AndroidModule_BindSecurityAndAccessFragment$app_productionRelease.SecurityAndAccessFragmentSubcomponent {

    SecurityAndAccessFragmentSubcomponentImpl(SecurityAndAccessFragment fragment, byte b) {
      this(fragment);
    }

    private SecurityAndAccessFragmentSubcomponentImpl(SecurityAndAccessFragment fragment) {}

    @Override
    public final void inject(SecurityAndAccessFragment fragment) {
      injectSecurityAndAccessFragment(fragment);
    }

    /**
     * SecurityAndAccessFragment, PersonalDetailsFragment and AccountSettingsFragment receive the
     * identical set of BaseFragment members and nothing of their own. A new BaseFragment
     * dependency has to be added to all three inject methods, and to the one for
     * SignInDetailsFragment.
     */
    private SecurityAndAccessFragment injectSecurityAndAccessFragment(SecurityAndAccessFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, DaggerAndroidAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseFragment_MembersInjector.injectUserAccountManager(instance, DaggerAndroidAppComponent.this.userAccountManagerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAndroidAppComponent.this.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectApp(instance, DaggerAndroidAppComponent.this.seedInstance);
      BaseFragment_MembersInjector.injectAppTracker(instance, DaggerAndroidAppComponent.this.appTrackerProvider.get());
      BaseFragment_MembersInjector.injectOmnitureHelper(instance, DaggerAndroidAppComponent.this.omnitureHelperProvider.get());
      return instance;
    }
  }

  private final class SecurityAndAccessFragmentSubcomponentBuilder
      extends AndroidModule_BindSecurityAndAccessFragment$app_productionRelease.SecurityAndAccessFragmentSubcomponent.Builder {
    private SecurityAndAccessFragment seedInstance;

    private SecurityAndAccessFragmentSubcomponentBuilder() {}

    SecurityAndAccessFragmentSubcomponentBuilder(byte b) {
      this();
    }

    @Override
    public final void seedInstance(SecurityAndAccessFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public final AndroidModule_BindSecurityAndAccessFragment$app_productionRelease.SecurityAndAccessFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, SecurityAndAccessFragment.class);
      return new SecurityAndAccessFragmentSubcomponentImpl(seedInstance, (byte) 0);
    }
  }

  private final class PersonalDetailsFragmentSubcomponentImpl
      implements AndroidModule_BindPersonalDetailsFragment$app_productionRelease.PersonalDetailsFragmentSubcomponent {

    PersonalDetailsFragmentSubcomponentImpl(PersonalDetailsFragment fragment, byte b) {
      this(fragment);
    }

    private PersonalDetailsFragmentSubcomponentImpl(PersonalDetailsFragment fragment) {}

    @Override
    public final void inject(PersonalDetailsFragment fragment) {
      injectPersonalDetailsFragment(fragment);
    }

    private PersonalDetailsFragment injectPersonalDetailsFragment(PersonalDetailsFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, DaggerAndroidAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseFragment_MembersInjector.injectUserAccountManager(instance, DaggerAndroidAppComponent.this.userAccountManagerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAndroidAppComponent.this.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectApp(instance, DaggerAndroidAppComponent.this.seedInstance);
      BaseFragment_MembersInjector.injectAppTracker(instance, DaggerAndroidAppComponent.this.appTrackerProvider.get());
      BaseFragment_MembersInjector.injectOmnitureHelper(instance, DaggerAndroidAppComponent.this.omnitureHelperProvider.get());
      return instance;
    }
  }

  private final class PersonalDetailsFragmentSubcomponentBuilder
      extends AndroidModule_BindPersonalDetailsFragment$app_productionRelease.PersonalDetailsFragmentSubcomponent.Builder {
    private PersonalDetailsFragment seedInstance;

    private PersonalDetailsFragmentSubcomponentBuilder() {}

    PersonalDetailsFragmentSubcomponentBuilder(byte b) {
      this();
    }

    @Override
    public final void seedInstance(PersonalDetailsFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public final AndroidModule_BindPersonalDetailsFragment$app_productionRelease.PersonalDetailsFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, PersonalDetailsFragment.class);
      return new PersonalDetailsFragmentSubcomponentImpl(seedInstance, (byte) 0);
    }
  }

  private final class AccountSettingsFragmentSubcomponentImpl
      implements AndroidModule_BindAccountSettingsFragment$app_productionRelease.AccountSettingsFragmentSubcomponent {

    AccountSettingsFragmentSubcomponentImpl(AccountSettingsFragment fragment, byte b) {
      this(fragment);
    }

    private AccountSettingsFragmentSubcomponentImpl(AccountSettingsFragment fragment) {}

    @Override
    public final void inject(AccountSettingsFragment fragment) {
      injectAccountSettingsFragment(fragment);
    }

    private AccountSettingsFragment injectAccountSettingsFragment(AccountSettingsFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, DaggerAndroidAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseFragment_MembersInjector.injectUserAccountManager(instance, DaggerAndroidAppComponent.this.userAccountManagerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAndroidAppComponent.this.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectApp(instance, DaggerAndroidAppComponent.this.seedInstance);
      BaseFragment_MembersInjector.injectAppTracker(instance, DaggerAndroidAppComponent.this.appTrackerProvider.get());
      BaseFragment_MembersInjector.injectOmnitureHelper(instance, DaggerAndroidAppComponent.this.omnitureHelperProvider.get());
      return instance;
    }
  }

  private final class AccountSettingsFragmentSubcomponentBuilder
      extends AndroidModule_BindAccountSettingsFragment$app_productionRelease.AccountSettingsFragmentSubcomponent.Builder {
    private AccountSettingsFragment seedInstance;

    private AccountSettingsFragmentSubcomponentBuilder() {}

    AccountSettingsFragmentSubcomponentBuilder(byte b) {
      this();
    }

    @Override
    public final void seedInstance(AccountSettingsFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public final AndroidModule_BindAccountSettingsFragment$app_productionRelease.AccountSettingsFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, AccountSettingsFragment.class);
      return new AccountSettingsFragmentSubcomponentImpl(seedInstance, (byte) 0);
    }
  }

  private final class GetHelpMobileTabletsFragmentSubcomponentImpl
      implements AndroidModule_BindGetHelpMobileTabletsFragment$app_productionRelease.GetHelpMobileTabletsFragmentSubcomponent {

    GetHelpMobileTabletsFragmentSubcomponentImpl(GetHelpMobileTabletsFragment fragment, byte b) {
      this(fragment);
    }

    private GetHelpMobileTabletsFragmentSubcomponentImpl(GetHelpMobileTabletsFragment fragment) {}

    @Override
    public final void inject(GetHelpMobileTabletsFragment fragment) {
      injectGetHelpMobileTabletsFragment(fragment);
    }

    private GetHelpMobileTabletsFragment injectGetHelpMobileTabletsFragment(GetHelpMobileTabletsFragment instance) {
      DaggerAppCompatDialogFragment_MembersInjector.injectChildFragmentInjector(instance, DaggerAndroidAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      ModalBaseFragment_MembersInjector.injectOmnitureHelper(instance, DaggerAndroidAppComponent.this.omnitureHelperProvider.get());
      ModalBaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAndroidAppComponent.this.viewModelFactoryProvider.get());
      ModalBaseFragment_MembersInjector.injectAppTracker(instance, DaggerAndroidAppComponent.this.appTrackerProvider.get());
      GetHelpMobileTabletsFragment_MembersInjector.injectPreferences(instance, DaggerAndroidAppComponent.this.providesSharedPreferencesProvider.get());
      return instance;
    }
  }

  private final class GetHelpMobileTabletsFragmentSubcomponentBuilder
      extends AndroidModule_BindGetHelpMobileTabletsFragment$app_productionRelease.GetHelpMobileTabletsFragmentSubcomponent.Builder {
    private GetHelpMobileTabletsFragment seedInstance;

    private GetHelpMobileTabletsFragmentSubcomponentBuilder() {}

    GetHelpMobileTabletsFragmentSubcomponentBuilder(byte b) {
      this();
    }

    @Override
    public final void seedInstance(GetHelpMobileTabletsFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public final AndroidModule_BindGetHelpMobileTabletsFragment$app_productionRelease.GetHelpMobileTabletsFragmentSubcomponent build(
        ) {
      Preconditions.checkBuilderRequirement(seedInstance, GetHelpMobileTabletsFragment.class);
      return new GetHelpMobileTabletsFragmentSubcomponentImpl(seedInstance, (byte) 0);
    }
  }

  private final class MyAccountWebViewFragmentSubcomponentImpl
      implements AndroidModule_BindMyAccountWebViewFragment$app_productionRelease.MyAccountWebViewFragmentSubcomponent {

    MyAccountWebViewFragmentSubcomponentImpl(MyAccountWebViewFragment fragment, byte b) {
      this(fragment);
    }

    private MyAccountWebViewFragmentSubcomponentImpl(MyAccountWebViewFragment fragment) {}

    @Override
    public final void inject(MyAccountWebViewFragment fragment) {
      injectMyAccountWebViewFragment(fragment);
    }

    /**
     * This fragment gets neither the BaseFragment nor the ModalBaseFragment members. It receives
     * only the child fragment injector and its own view model factory.
     */
    private MyAccountWebViewFragment injectMyAccountWebViewFragment(MyAccountWebViewFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, DaggerAndroidAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      MyAccountWebViewFragment_MembersInjector.injectViewModelFactory(instance, DaggerAndroidAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Each builder needs seedInstance called with a non-null fragment before build(). A null seed
   * fails at once, and a missing seed fails at build time.
   */
  private final class MyAccountWebViewFragmentSubcomponentBuilder
      extends AndroidModule_BindMyAccountWebViewFragment$app_productionRelease.MyAccountWebViewFragmentSubcomponent.Builder {
    /**
     * Shadows the outer application seed inside this builder only.
     */
    private MyAccountWebViewFragment seedInstance;

    private MyAccountWebViewFragmentSubcomponentBuilder() {}

    MyAccountWebViewFragmentSubcomponentBuilder(byte b) {
      this();
    }

    @Override
    public void seedInstance(MyAccountWebViewFragment fragment) {
      // Null is rejected here with a NullPointerException, not deferred to build().
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }

    @Override
    public AndroidModule_BindMyAccountWebViewFragment$app_productionRelease.MyAccountWebViewFragmentSubcomponent build() {
      // Throws IllegalStateException if seedInstance was never called. Calling build() again
      // returns a new impl for the same seed.
      Preconditions.checkBuilderRequirement(seedInstance, MyAccountWebViewFragment.class);
      return new MyAccountWebViewFragmentSubcomponentImpl(seedInstance);
    }
  }

/**
 * Root component seeded with the application. It holds one provider per shared dependency, and
 * each fragment type gets a builder and impl pair that fills that fragment's fields.
 */

  private final class AppSettingFragmentSubcomponentBuilder extends AndroidModule_BindAppSettingFragment$app_productionRelease.AppSettingFragmentSubcomponent.Builder {
    private AppSettingFragment seedInstance;

    /**
     * Private, so builders are created only from within the outer component.
     */
    private AppSettingFragmentSubcomponentBuilder() {
    }

    @Override
    public AndroidModule_BindAppSettingFragment$app_productionRelease.AppSettingFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, AppSettingFragment.class);
      return new AppSettingFragmentSubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(AppSettingFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  private final class TestSsoUrlsFragmentSubcomponentBuilder extends AndroidModule_BindTestSsoUrlFragment$app_productionRelease.TestSsoUrlsFragmentSubcomponent.Builder {
    private TestSsoUrlsFragment seedInstance;

    private TestSsoUrlsFragmentSubcomponentBuilder() {
    }

    @Override
    public AndroidModule_BindTestSsoUrlFragment$app_productionRelease.TestSsoUrlsFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, TestSsoUrlsFragment.class);
      return new TestSsoUrlsFragmentSubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(TestSsoUrlsFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  private final class OffersFragmentSubcomponentBuilder extends AndroidModule_BindOffersFragment$app_productionRelease.OffersFragmentSubcomponent.Builder {
    private OffersFragment seedInstance;

    private OffersFragmentSubcomponentBuilder() {
    }

    @Override
    public AndroidModule_BindOffersFragment$app_productionRelease.OffersFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, OffersFragment.class);
      return new OffersFragmentSubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(OffersFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  private final class OffersUnAuthFragmentSubcomponentBuilder extends AndroidModule_BindOffersUnAuthFragment$app_productionRelease.OffersUnAuthFragmentSubcomponent.Builder {
    private OffersUnAuthFragment seedInstance;

    private OffersUnAuthFragmentSubcomponentBuilder() {
    }

    @Override
    public AndroidModule_BindOffersUnAuthFragment$app_productionRelease.OffersUnAuthFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, OffersUnAuthFragment.class);
      return new OffersUnAuthFragmentSubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(OffersUnAuthFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  private final class SelectStoreTypeDialogFragmentSubcomponentBuilder extends AndroidModule_BindSelectStoreTypeDialogFragment$app_productionRelease.SelectStoreTypeDialogFragmentSubcomponent.Builder {
    private SelectStoreTypeDialogFragment seedInstance;

    private SelectStoreTypeDialogFragmentSubcomponentBuilder() {
    }

    @Override
    public AndroidModule_BindSelectStoreTypeDialogFragment$app_productionRelease.SelectStoreTypeDialogFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, SelectStoreTypeDialogFragment.class);
      return new SelectStoreTypeDialogFragmentSubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(SelectStoreTypeDialogFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  private final class PortInSuccessFragmentSubcomponentBuilder extends AndroidModule_BindSimRequestedFragemnt$app_productionRelease.PortInSuccessFragmentSubcomponent.Builder {
    private PortInSuccessFragment seedInstance;

    private PortInSuccessFragmentSubcomponentBuilder() {
    }

    @Override
    public AndroidModule_BindSimRequestedFragemnt$app_productionRelease.PortInSuccessFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, PortInSuccessFragment.class);
      return new PortInSuccessFragmentSubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(PortInSuccessFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  private final class PortInSimFragmentSubcomponentBuilder extends AndroidModule_BindPortInSimFragment$app_productionRelease.PortInSimFragmentSubcomponent.Builder {
    private PortInSimFragment seedInstance;

    private PortInSimFragmentSubcomponentBuilder() {
    }

    @Override
    public AndroidModule_BindPortInSimFragment$app_productionRelease.PortInSimFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, PortInSimFragment.class);
      return new PortInSimFragmentSubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(PortInSimFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * The impl constructors ignore their fragment argument. Fields are filled only through inject,
   * using the outer component's providers and application.
   */
  private final class TestSsoUrlsFragmentSubcomponentImpl implements AndroidModule_BindTestSsoUrlFragment$app_productionRelease.TestSsoUrlsFragmentSubcomponent {
    private TestSsoUrlsFragmentSubcomponentImpl(TestSsoUrlsFragment fragment) {

    }

    @Override
    public void inject(TestSsoUrlsFragment fragment) {
      injectTestSsoUrlsFragment(fragment);
    }

    /**
     * Members go in from base type to subtype: first the child fragment injector, then the
     * BaseFragment set, then this fragment's own fields. Fields of a subtype are therefore set
     * last.
     */
    private TestSsoUrlsFragment injectTestSsoUrlsFragment(TestSsoUrlsFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseFragment_MembersInjector.injectUserAccountManager(instance, userAccountManagerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      // This seedInstance is the outer component's application, not a fragment.
      BaseFragment_MembersInjector.injectApp(instance, seedInstance);
      BaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
      BaseFragment_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
      // Of the fragments here, only this one receives PropertyUtil.
      TestSsoUrlsFragment_MembersInjector.injectServiceProperties(instance, propertyUtilProvider.get());
      return instance;
    }
  }

  private final class PortInSimFragmentSubcomponentImpl implements AndroidModule_BindPortInSimFragment$app_productionRelease.PortInSimFragmentSubcomponent {
    private PortInSimFragmentSubcomponentImpl(PortInSimFragment fragment) {

    }

    @Override
    public void inject(PortInSimFragment fragment) {
      injectPortInSimFragment(fragment);
    }

    /**
     * Dialog-style fragments get the child injector through DaggerAppCompatDialogFragment and then
     * the ModalBaseFragment set. That set has no user account manager and no application.
     */
    private PortInSimFragment injectPortInSimFragment(PortInSimFragment instance) {
      DaggerAppCompatDialogFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      ModalBaseFragment_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
      ModalBaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      ModalBaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
      // The port-in view model comes from getPortInSimViewModel, not from the view model factory.
      // It is set after the modal base members.
      PortInSimFragment_MembersInjector.injectPortViewModel(instance, getPortInSimViewModel());
      return instance;
    }
  }

  private final class PortInSuccessFragmentSubcomponentImpl implements AndroidModule_BindSimRequestedFragemnt$app_productionRelease.PortInSuccessFragmentSubcomponent {
    private PortInSuccessFragmentSubcomponentImpl(PortInSuccessFragment fragment) {

    }

    @Override
    public void inject(PortInSuccessFragment fragment) {
      injectPortInSuccessFragment(fragment);
    }

    /**
     * Receives only the modal base members, with nothing of its own.
     */
    private PortInSuccessFragment injectPortInSuccessFragment(PortInSuccessFragment instance) {
      DaggerAppCompatDialogFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      ModalBaseFragment_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
      ModalBaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      ModalBaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
      return instance;
    }
  }

  private final class SelectStoreTypeDialogFragmentSubcomponentImpl implements AndroidModule_BindSelectStoreTypeDialogFragment$app_productionRelease.SelectStoreTypeDialogFragmentSubcomponent {
    private SelectStoreTypeDialogFragmentSubcomponentImpl(SelectStoreTypeDialogFragment fragment) {

    }

    @Override
    public void inject(SelectStoreTypeDialogFragment fragment) {
      injectSelectStoreTypeDialogFragment(fragment);
    }

    /**
     * Same modal base set as the port-in success fragment, with nothing of its own.
     */
    private SelectStoreTypeDialogFragment injectSelectStoreTypeDialogFragment(SelectStoreTypeDialogFragment instance) {
      DaggerAppCompatDialogFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      ModalBaseFragment_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
      ModalBaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      ModalBaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
      return instance;
    }
  }

  private final class OffersFragmentSubcomponentImpl implements AndroidModule_BindOffersFragment$app_productionRelease.OffersFragmentSubcomponent {
    private OffersFragmentSubcomponentImpl(OffersFragment fragment) {

    }

    @Override
    public void inject(OffersFragment fragment) {
      injectOffersFragment(fragment);
    }

    /**
     * Receives only the BaseFragment set, with no fields of its own.
     */
    private OffersFragment injectOffersFragment(OffersFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseFragment_MembersInjector.injectUserAccountManager(instance, userAccountManagerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectApp(instance, seedInstance);
      BaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
      BaseFragment_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
      return instance;
    }
  }

  private final class OffersUnAuthFragmentSubcomponentImpl implements AndroidModule_BindOffersUnAuthFragment$app_productionRelease.OffersUnAuthFragmentSubcomponent {
    private OffersUnAuthFragmentSubcomponentImpl(OffersUnAuthFragment fragment) {

    }

    @Override
    public void inject(OffersUnAuthFragment fragment) {
      injectOffersUnAuthFragment(fragment);
    }

    /**
     * After the BaseFragment set, the login fragment injector adds shared preferences and the
     * EvdeDex manager. This fragment's type must carry those login fields.
     */
    private OffersUnAuthFragment injectOffersUnAuthFragment(OffersUnAuthFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseFragment_MembersInjector.injectUserAccountManager(instance, userAccountManagerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectApp(instance, seedInstance);
      BaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
      BaseFragment_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
      LoginFragment_MembersInjector.injectSharedPreferences(instance, providesSharedPreferencesProvider.get());
      LoginFragment_MembersInjector.injectEvdeDex(instance, evdeDexMessagingManagerProvider.get());
      return instance;
    }
  }

  private final class AppSettingFragmentSubcomponentImpl implements AndroidModule_BindAppSettingFragment$app_productionRelease.AppSettingFragmentSubcomponent {
    private AppSettingFragmentSubcomponentImpl(AppSettingFragment fragment) {

    }

    @Override
    public void inject(AppSettingFragment fragment) {
      injectAppSettingFragment(fragment);
    }

    /**
     * After the BaseFragment set, this fragment's own shared preferences and AppLockManager are
     * set last.
     */
    private AppSettingFragment injectAppSettingFragment(AppSettingFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseFragment_MembersInjector.injectUserAccountManager(instance, userAccountManagerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectApp(instance, seedInstance);
      BaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
      BaseFragment_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
      AppSettingFragment_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      AppSettingFragment_MembersInjector.injectAppLockManager(instance, appLockManagerProvider.get());
      return instance;
    }
  }

  private final class ActivateSimFragmentSubcomponentImpl implements AndroidModule_BindActivateSimFragment$app_productionRelease.ActivateSimFragmentSubcomponent {
    // Accessor constructor used by the builder; the byte only tells it apart.
    ActivateSimFragmentSubcomponentImpl(ActivateSimFragment fragment, byte b) {
      this(fragment);
    }

    /**
     * The fragment argument is dropped and the Impl keeps no reference to its seed. So inject()
     * must be handed the fragment it is to populate.
     */
    private ActivateSimFragmentSubcomponentImpl(ActivateSimFragment fragment) {}

    @Override
    public void inject(ActivateSimFragment fragment) {
      injectActivateSimFragment(fragment);
    }

    /**
     * Calls follow the class hierarchy: the DaggerAppCompatDialogFragment child injector first,
     * then the ModalBaseFragment fields, then ActivateSimFragment's own UserAccountManager. A new
     * field declared on ActivateSimFragment belongs after the base-class calls. Every get() runs
     * at inject time, so injecting the same fragment twice refills it with whatever the providers
     * return then.
     */
    private ActivateSimFragment injectActivateSimFragment(ActivateSimFragment instance) {
      // The child-fragment injector comes from the enclosing component, so fragments nested in
      // this one are injected from the same graph.
      DaggerAppCompatDialogFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      ModalBaseFragment_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
      ModalBaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      ModalBaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
      ActivateSimFragment_MembersInjector.injectUserAccountManager(instance, userAccountManagerProvider.get());
      return instance;
    }
  }

  private final class ActivateSimFragmentSubcomponentBuilder extends AndroidModule_BindActivateSimFragment$app_productionRelease.ActivateSimFragmentSubcomponent.Builder {
    private ActivateSimFragment seedInstance;

    private ActivateSimFragmentSubcomponentBuilder() {}

    ActivateSimFragmentSubcomponentBuilder(byte b) {
      this();
    }

    @Override
    public void seedInstance(ActivateSimFragment instance) {
      // Null is rejected here with a NullPointerException, so a missing fragment fails at the
      // seeding call rather than later in build().
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public AndroidModule_BindActivateSimFragment$app_productionRelease.ActivateSimFragmentSubcomponent build() {
      // Throws IllegalStateException if seedInstance was never called. Calling build() again on
      // the same builder returns a new Impl with the same seed.
      Preconditions.checkBuilderRequirement(seedInstance, ActivateSimFragment.class);
      return new ActivateSimFragmentSubcomponentImpl(seedInstance, (byte) 0);
    }

  }

  private final class InternationalRoamingDialogFragmentSubcomponentImpl implements AndroidModule_BindInternationalRoamingDialogFragment$app_productionRelease.InternationalRoamingDialogFragmentSubcomponent {
    InternationalRoamingDialogFragmentSubcomponentImpl(InternationalRoamingDialogFragment fragment, byte b) {
      this(fragment);
    }

    private InternationalRoamingDialogFragmentSubcomponentImpl(InternationalRoamingDialogFragment fragment) {}

    @Override
    public void inject(InternationalRoamingDialogFragment fragment) {
      injectInternationalRoamingDialogFragment(fragment);
    }

    /**
     * The steps match the other modal fragments. InternationalRoamingDialogFragment declares no
     * members of its own, so nothing follows the ModalBaseFragment fields.
     */
    private InternationalRoamingDialogFragment injectInternationalRoamingDialogFragment(
        InternationalRoamingDialogFragment instance) {
      DaggerAppCompatDialogFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      ModalBaseFragment_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
      ModalBaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      ModalBaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
      return instance;
    }
  }

  private final class InternationalRoamingDialogFragmentSubcomponentBuilder extends AndroidModule_BindInternationalRoamingDialogFragment$app_productionRelease.InternationalRoamingDialogFragmentSubcomponent.Builder {
    private InternationalRoamingDialogFragment seedInstance;

    private InternationalRoamingDialogFragmentSubcomponentBuilder() {}

    InternationalRoamingDialogFragmentSubcomponentBuilder(byte b) {
      this();
    }

    @Override
    public void seedInstance(InternationalRoamingDialogFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public AndroidModule_BindInternationalRoamingDialogFragment$app_productionRelease.InternationalRoamingDialogFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, InternationalRoamingDialogFragment.class);
      return new InternationalRoamingDialogFragmentSubcomponentImpl(seedInstance, (byte) 0);
    }

  }

  private final class ManageAccountFragmentSubcomponentImpl implements AndroidModule_BindManageAccountFragment$app_productionRelease.ManageAccountFragmentSubcomponent {
    ManageAccountFragmentSubcomponentImpl(ManageAccountFragment fragment, byte b) {
      this(fragment);
    }

    private ManageAccountFragmentSubcomponentImpl(ManageAccountFragment fragment) {}

    @Override
    public void inject(ManageAccountFragment manageAccountFragment) {
      injectManageAccountFragment(manageAccountFragment);
    }

    /**
     * After the ModalBaseFragment fields, ManageAccountFragment's own NotifyManager and EvdeDex
     * fields are set. These are the only two extra members it takes.
     */
    private ManageAccountFragment injectManageAccountFragment(ManageAccountFragment instance) {
      DaggerAppCompatDialogFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      ModalBaseFragment_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
      ModalBaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      ModalBaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
      ManageAccountFragment_MembersInjector.injectNotifyManager(instance, notifyManagerProvider.get());
      ManageAccountFragment_MembersInjector.injectEvdeDex(instance, evdeDexMessagingManagerProvider.get());
      return instance;
    }
  }

  private final class ManageAccountFragmentSubcomponentBuilder extends AndroidModule_BindManageAccountFragment$app_productionRelease.ManageAccountFragmentSubcomponent.Builder {
    private ManageAccountFragment seedInstance;

    private ManageAccountFragmentSubcomponentBuilder() {}

    ManageAccountFragmentSubcomponentBuilder(byte b) {
      this();
    }

    @Override
    public void seedInstance(ManageAccountFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public AndroidModule_BindManageAccountFragment$app_productionRelease.ManageAccountFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ManageAccountFragment.class);
      return new ManageAccountFragmentSubcomponentImpl(seedInstance, (byte) 0);
    }

  }

  private final class DigitalReceiptFragmentSubcomponentImpl implements AndroidModule_BindDigitalReceiptFragment$app_productionRelease.DigitalReceiptFragmentSubcomponent {
    DigitalReceiptFragmentSubcomponentImpl(DigitalReceiptFragment fragment, byte b) {
      this(fragment);
    }

    private DigitalReceiptFragmentSubcomponentImpl(DigitalReceiptFragment fragment) {}

    @Override
    public void inject(DigitalReceiptFragment digitalReceiptFragment) {
      injectDigitalReceiptFragment(digitalReceiptFragment);
    }

    /**
     * Non-modal fragments use the DaggerFragment and BaseFragment injectors instead of the dialog
     * ones. BaseFragment takes five members, against three on the modal base, including a
     * UserAccountManager and the application.
     */
    private DigitalReceiptFragment injectDigitalReceiptFragment(DigitalReceiptFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseFragment_MembersInjector.injectUserAccountManager(instance, userAccountManagerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      // The application is passed directly, so every BaseFragment gets the same MySymetiaApp
      // object the component was seeded with.
      BaseFragment_MembersInjector.injectApp(instance, DaggerAndroidAppComponent.this.seedInstance);
      BaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
      BaseFragment_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
      return instance;
    }
  }

  private final class DigitalReceiptFragmentSubcomponentBuilder extends AndroidModule_BindDigitalReceiptFragment$app_productionRelease.DigitalReceiptFragmentSubcomponent.Builder {
    private DigitalReceiptFragment seedInstance;

    private DigitalReceiptFragmentSubcomponentBuilder() {}

    DigitalReceiptFragmentSubcomponentBuilder(byte b) {
      this();
    }

    @Override
    public void seedInstance(DigitalReceiptFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public AndroidModule_BindDigitalReceiptFragment$app_productionRelease.DigitalReceiptFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, DigitalReceiptFragment.class);
      return new DigitalReceiptFragmentSubcomponentImpl(seedInstance, (byte) 0);
    }

  }

  private final class PaymentHistoryFragmentSubcomponentImpl implements AndroidModule_BindModalPaymentHistoryFragment$app_productionRelease.PaymentHistoryFragmentSubcomponent {
    PaymentHistoryFragmentSubcomponentImpl(PaymentHistoryFragment fragment, byte b) {
      this(fragment);
    }

    private PaymentHistoryFragmentSubcomponentImpl(PaymentHistoryFragment fragment) {}

    @Override
    public void inject(PaymentHistoryFragment paymentHistoryFragment) {
      injectPaymentHistoryFragment(paymentHistoryFragment);
    }

    /**
     * Although it is bound through BindModalPaymentHistoryFragment, this fragment is filled with
     * the BaseFragment injectors, not the ModalBaseFragment ones. Its members therefore match
     * DigitalReceiptFragment's.
     */
    private PaymentHistoryFragment injectPaymentHistoryFragment(PaymentHistoryFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseFragment_MembersInjector.injectUserAccountManager(instance, userAccountManagerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectApp(instance, DaggerAndroidAppComponent.this.seedInstance);
      BaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
      BaseFragment_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
      return instance;
    }
  }

  private final class PaymentHistoryFragmentSubcomponentBuilder extends AndroidModule_BindModalPaymentHistoryFragment$app_productionRelease.PaymentHistoryFragmentSubcomponent.Builder {
    private PaymentHistoryFragment seedInstance;

    private PaymentHistoryFragmentSubcomponentBuilder() {}

    PaymentHistoryFragmentSubcomponentBuilder(byte b) {
      this();
    }

    @Override
    public void seedInstance(PaymentHistoryFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public AndroidModule_BindModalPaymentHistoryFragment$app_productionRelease.PaymentHistoryFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, PaymentHistoryFragment.class);
      return new PaymentHistoryFragmentSubcomponentImpl(seedInstance, (byte) 0);
    }

  }

  private final class ModalWindowBaseFragmentSubcomponentImpl implements AndroidModule_BindModalWindowBaseFragment$app_productionRelease.ModalWindowBaseFragmentSubcomponent {
    ModalWindowBaseFragmentSubcomponentImpl(ModalWindowBaseFragment fragment, byte b) {
      this(fragment);
    }

    private ModalWindowBaseFragmentSubcomponentImpl(ModalWindowBaseFragment fragment) {}

    @Override
    public void inject(ModalWindowBaseFragment fragment) {
      injectModalWindowBaseFragment(fragment);
    }

    /**
     * ModalWindowBaseFragment receives only the three modal base members plus the child injector,
     * with nothing type-specific after them.
     */
    private ModalWindowBaseFragment injectModalWindowBaseFragment(ModalWindowBaseFragment instance) {
      DaggerAppCompatDialogFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      ModalBaseFragment_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
      ModalBaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      ModalBaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
      return instance;
    }
  }

  private final class ModalWindowBaseFragmentSubcomponentBuilder extends AndroidModule_BindModalWindowBaseFragment$app_productionRelease.ModalWindowBaseFragmentSubcomponent.Builder {
    private ModalWindowBaseFragment seedInstance;

    private ModalWindowBaseFragmentSubcomponentBuilder() {}

    ModalWindowBaseFragmentSubcomponentBuilder(byte b) {
      this();
    }

    @Override
    public void seedInstance(ModalWindowBaseFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public AndroidModule_BindModalWindowBaseFragment$app_productionRelease.ModalWindowBaseFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ModalWindowBaseFragment.class);
      return new ModalWindowBaseFragmentSubcomponentImpl(seedInstance, (byte) 0);
    }

  }

  private final class FindUsListViewFragmentSubcomponentImpl implements AndroidModule_BindFindUsListViewFragment$app_productionRelease.FindUsListViewFragmentSubcomponent {
    FindUsListViewFragmentSubcomponentImpl(FindUsListViewFragment fragment, byte b) {
      this(fragment);
    }

    private FindUsListViewFragmentSubcomponentImpl(FindUsListViewFragment fragment) {}

    @Override
    public void inject(FindUsListViewFragment findUsListViewFragment) {
      injectFindUsListViewFragment(findUsListViewFragment);
    }

    /**
     * FindUsListViewFragment is a plain BaseFragment with no extra members. It follows the same
     * five-step order as DigitalReceiptFragment.
     */
    private FindUsListViewFragment injectFindUsListViewFragment(FindUsListViewFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseFragment_MembersInjector.injectUserAccountManager(instance, userAccountManagerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectApp(instance, DaggerAndroidAppComponent.this.seedInstance);
      BaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
      BaseFragment_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
      return instance;
    }
  }

  private final class FindUsListViewFragmentSubcomponentBuilder extends AndroidModule_BindFindUsListViewFragment$app_productionRelease.FindUsListViewFragmentSubcomponent.Builder {
    private FindUsListViewFragment seedInstance;

    private FindUsListViewFragmentSubcomponentBuilder() {}

    FindUsListViewFragmentSubcomponentBuilder(byte b) {
      this();
    }

    @Override
    public void seedInstance(FindUsListViewFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public AndroidModule_BindFindUsListViewFragment$app_productionRelease.FindUsListViewFragmentSubcomponent build(
        ) {
      // The same seed rule applies as in the other builders: build() fails with
      // IllegalStateException until seedInstance has been given a non-null fragment.
      Preconditions.checkBuilderRequirement(seedInstance, FindUsListViewFragment.class);
      return new FindUsListViewFragmentSubcomponentImpl(seedInstance, (byte) 0);
    }
  }

  /**
   * Injector for FindUsMapViewFragment. It sets the base fragment members plus SharedPreferences.
   */
  private final class FindUsMapViewFragmentSubcomponentImpl implements AndroidModule_BindFindUsMapViewFragment$app_productionRelease.FindUsMapViewFragmentSubcomponent {
    FindUsMapViewFragmentSubcomponentImpl(FindUsMapViewFragment fragment, byte b) {
      // The byte argument is ignored. This package-visible constructor only forwards to the
      // private one.
      this(fragment);
    }

    /**
     * The fragment argument is dropped. The subcomponent keeps no reference to it, so inject works
     * on whatever fragment is passed to it, not necessarily the one the builder was seeded with.
     */
    private FindUsMapViewFragmentSubcomponentImpl(FindUsMapViewFragment fragment) {
    }

    @Override
    public final void inject(FindUsMapViewFragment fragment) {
      // The returned instance is discarded, since the caller already holds the fragment.
      injectFindUsMapViewFragment(fragment);
    }

    /**
     * Members are set from the base type down: the DaggerFragment child injector first, then the
     * BaseFragment fields, then the prefs field that only this fragment declares. Each get() is
     * called per injection, so whether two fragments share an object depends on how that provider
     * is scoped.
     */
    private FindUsMapViewFragment injectFindUsMapViewFragment(FindUsMapViewFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseFragment_MembersInjector.injectUserAccountManager(instance, userAccountManagerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      // Inside the subcomponent classes seedInstance resolves to the outer MySymetiaApp field,
      // because these classes declare none of their own. The fragment handed to the constructor is
      // never stored.
      BaseFragment_MembersInjector.injectApp(instance, seedInstance);
      BaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
      BaseFragment_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
      // Only the find-us map and data-settings fragments receive SharedPreferences. The other
      // fragments here stop after the BaseFragment members.
      FindUsMapViewFragment_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      return instance;
    }
  }

// Wires up the injectors for the fragment subcomponents.

  /**
   * Builder for the map-view subcomponent. seedInstance must be called with a non-null fragment
   * before build.
   */
  private final class FindUsMapViewFragmentSubcomponentBuilder extends AndroidModule_BindFindUsMapViewFragment$app_productionRelease.FindUsMapViewFragmentSubcomponent.Builder {
    private FindUsMapViewFragment seedInstance;

    private FindUsMapViewFragmentSubcomponentBuilder() {
    }

    /**
     * The byte argument is ignored. It forwards to the private no-arg constructor.
     */
    FindUsMapViewFragmentSubcomponentBuilder(byte b) {
      this();
    }

    @Override
    public final void seedInstance(FindUsMapViewFragment fragment) {
      // A null fragment fails here with NullPointerException, at seeding time rather than at
      // build. Calling it again replaces the earlier seed.
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }

    @Override
    public final AndroidModule_BindFindUsMapViewFragment$app_productionRelease.FindUsMapViewFragmentSubcomponent build(
        ) {
      // Throws IllegalStateException naming FindUsMapViewFragment if seedInstance was never
      // called. The seed is only validated here, not passed on to the subcomponent.
      Preconditions.checkBuilderRequirement(seedInstance, FindUsMapViewFragment.class);
      // Every build returns a new subcomponent, so one builder can be built more than once.
      return new FindUsMapViewFragmentSubcomponentImpl(seedInstance, (byte) 0);
    }
  }

  /**
   * Injector for FindUsFragment. It sets only the DaggerFragment and BaseFragment members.
   */
  private final class FindUsFragmentSubcomponentImpl implements AndroidModule_BindFindUsFragment$app_productionRelease.FindUsFragmentSubcomponent {
    FindUsFragmentSubcomponentImpl(FindUsFragment fragment, byte b) {
      this(fragment);
    }

    private FindUsFragmentSubcomponentImpl(FindUsFragment fragment) {
    }

    @Override
    public final void inject(FindUsFragment fragment) {
      injectFindUsFragment(fragment);
    }

    /**
     * Same member order as the map-view injector, without the preferences step.
     */
    private FindUsFragment injectFindUsFragment(FindUsFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseFragment_MembersInjector.injectUserAccountManager(instance, userAccountManagerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectApp(instance, seedInstance);
      BaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
      BaseFragment_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
      return instance;
    }
  }

  private final class FindUsFragmentSubcomponentBuilder extends AndroidModule_BindFindUsFragment$app_productionRelease.FindUsFragmentSubcomponent.Builder {
    private FindUsFragment seedInstance;

    private FindUsFragmentSubcomponentBuilder() {
    }

    FindUsFragmentSubcomponentBuilder(byte b) {
      this();
    }

    @Override
    public final void seedInstance(FindUsFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }

    @Override
    public final AndroidModule_BindFindUsFragment$app_productionRelease.FindUsFragmentSubcomponent build(
        ) {
      // Throws IllegalStateException if no FindUsFragment was seeded.
      Preconditions.checkBuilderRequirement(seedInstance, FindUsFragment.class);
      return new FindUsFragmentSubcomponentImpl(seedInstance, (byte) 0);
    }
  }

  /**
   * Injector for DataSettingsFragment. It sets the base fragment members plus SharedPreferences.
   */
  private final class DataSettingsFragmentSubcomponentImpl implements AndroidModule_BindDataSettingsFragment$app_productionRelease.DataSettingsFragmentSubcomponent {
    DataSettingsFragmentSubcomponentImpl(DataSettingsFragment fragment, byte b) {
      this(fragment);
    }

    private DataSettingsFragmentSubcomponentImpl(DataSettingsFragment fragment) {
    }

    @Override
    public final void inject(DataSettingsFragment fragment) {
      injectDataSettingsFragment(fragment);
    }

    private DataSettingsFragment injectDataSettingsFragment(DataSettingsFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseFragment_MembersInjector.injectUserAccountManager(instance, userAccountManagerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectApp(instance, seedInstance);
      BaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
      BaseFragment_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
      // Set last, after all BaseFragment members.
      DataSettingsFragment_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      return instance;
    }
  }

  private final class DataSettingsFragmentSubcomponentBuilder extends AndroidModule_BindDataSettingsFragment$app_productionRelease.DataSettingsFragmentSubcomponent.Builder {
    private DataSettingsFragment seedInstance;

    private DataSettingsFragmentSubcomponentBuilder() {
    }

    DataSettingsFragmentSubcomponentBuilder(byte b) {
      this();
    }

    @Override
    public final void seedInstance(DataSettingsFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }

    @Override
    public final AndroidModule_BindDataSettingsFragment$app_productionRelease.DataSettingsFragmentSubcomponent build(
        ) {
      // Throws IllegalStateException if no DataSettingsFragment was seeded.
      Preconditions.checkBuilderRequirement(seedInstance, DataSettingsFragment.class);
      return new DataSettingsFragmentSubcomponentImpl(seedInstance, (byte) 0);
    }
  }

  /**
   * Injector for PaymentSettingsFragment. It sets only the base fragment members.
   */
  private final class PaymentSettingsFragmentSubcomponentImpl implements AndroidModule_BindPaymentSettingsFragment$app_productionRelease.PaymentSettingsFragmentSubcomponent {
    PaymentSettingsFragmentSubcomponentImpl(PaymentSettingsFragment fragment, byte b) {
      this(fragment);
    }

    private PaymentSettingsFragmentSubcomponentImpl(PaymentSettingsFragment fragment) {
    }

    @Override
    public final void inject(PaymentSettingsFragment fragment) {
      injectPaymentSettingsFragment(fragment);
    }

    private PaymentSettingsFragment injectPaymentSettingsFragment(PaymentSettingsFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseFragment_MembersInjector.injectUserAccountManager(instance, userAccountManagerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectApp(instance, seedInstance);
      BaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
      BaseFragment_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
      return instance;
    }
  }

  private final class PaymentSettingsFragmentSubcomponentBuilder extends AndroidModule_BindPaymentSettingsFragment$app_productionRelease.PaymentSettingsFragmentSubcomponent.Builder {
    private PaymentSettingsFragment seedInstance;

    private PaymentSettingsFragmentSubcomponentBuilder() {
    }

    PaymentSettingsFragmentSubcomponentBuilder(byte b) {
      this();
    }

    @Override
    public final void seedInstance(PaymentSettingsFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }

    @Override
    public final AndroidModule_BindPaymentSettingsFragment$app_productionRelease.PaymentSettingsFragmentSubcomponent build(
        ) {
      // Throws IllegalStateException if no PaymentSettingsFragment was seeded.
      Preconditions.checkBuilderRequirement(seedInstance, PaymentSettingsFragment.class);
      return new PaymentSettingsFragmentSubcomponentImpl(seedInstance, (byte) 0);
    }
  }

  /**
   * Injector for BillHistoryFragment. It sets only the base fragment members.
   */
  private final class BillHistoryFragmentSubcomponentImpl implements AndroidModule_BindBillHistoryFragment$app_productionRelease.BillHistoryFragmentSubcomponent {
    BillHistoryFragmentSubcomponentImpl(BillHistoryFragment fragment, byte b) {
      this(fragment);
    }

    private BillHistoryFragmentSubcomponentImpl(BillHistoryFragment fragment) {
    }

    @Override
    public final void inject(BillHistoryFragment fragment) {
      injectBillHistoryFragment(fragment);
    }

    private BillHistoryFragment injectBillHistoryFragment(BillHistoryFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseFragment_MembersInjector.injectUserAccountManager(instance, userAccountManagerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectApp(instance, seedInstance);
      BaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
      BaseFragment_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
      return instance;
    }
  }

  private final class BillHistoryFragmentSubcomponentBuilder extends AndroidModule_BindBillHistoryFragment$app_productionRelease.BillHistoryFragmentSubcomponent.Builder {
    private BillHistoryFragment seedInstance;

    private BillHistoryFragmentSubcomponentBuilder() {
    }

    BillHistoryFragmentSubcomponentBuilder(byte b) {
      this();
    }

    @Override
    public final void seedInstance(BillHistoryFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }

    @Override
    public final AndroidModule_BindBillHistoryFragment$app_productionRelease.BillHistoryFragmentSubcomponent build(
        ) {
      // Throws IllegalStateException if no BillHistoryFragment was seeded.
      Preconditions.checkBuilderRequirement(seedInstance, BillHistoryFragment.class);
      return new BillHistoryFragmentSubcomponentImpl(seedInstance, (byte) 0);
    }
  }

  /**
   * Injector for OrdersTabFragment. It sets only the base fragment members.
   */
  private final class OrdersTabFragmentSubcomponentImpl implements AndroidModule_BindOrderTabFragment$app_productionRelease.OrdersTabFragmentSubcomponent {
    OrdersTabFragmentSubcomponentImpl(OrdersTabFragment fragment, byte b) {
      this(fragment);
    }

    private OrdersTabFragmentSubcomponentImpl(OrdersTabFragment fragment) {
    }

    @Override
    public final void inject(OrdersTabFragment fragment) {
      injectOrdersTabFragment(fragment);
    }

    private OrdersTabFragment injectOrdersTabFragment(OrdersTabFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseFragment_MembersInjector.injectUserAccountManager(instance, userAccountManagerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectApp(instance, seedInstance);
      BaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
      BaseFragment_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
      return instance;
    }
  }

  private final class OrdersTabFragmentSubcomponentBuilder extends AndroidModule_BindOrderTabFragment$app_productionRelease.OrdersTabFragmentSubcomponent.Builder {
    private OrdersTabFragment seedInstance;

    private OrdersTabFragmentSubcomponentBuilder() {
    }

    OrdersTabFragmentSubcomponentBuilder(byte b) {
      this();
    }

    @Override
    public final void seedInstance(OrdersTabFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }

    @Override
    public final AndroidModule_BindOrderTabFragment$app_productionRelease.OrdersTabFragmentSubcomponent build(
        ) {
      // Throws IllegalStateException if no OrdersTabFragment was seeded.
      Preconditions.checkBuilderRequirement(seedInstance, OrdersTabFragment.class);
      return new OrdersTabFragmentSubcomponentImpl(seedInstance, (byte) 0);
    }
  }

  /**
   * Injector for SubscriptionPageFragment. It sets only the base fragment members.
   */
  private final class SubscriptionPageFragmentSubcomponentImpl implements AndroidModule_BindSubscriptionPageFragment$app_productionRelease.SubscriptionPageFragmentSubcomponent {
    SubscriptionPageFragmentSubcomponentImpl(SubscriptionPageFragment fragment, byte b) {
      this(fragment);
    }

    private SubscriptionPageFragmentSubcomponentImpl(SubscriptionPageFragment fragment) {
    }

    @Override
    public final void inject(SubscriptionPageFragment fragment) {
      injectSubscriptionPageFragment(fragment);
    }

    private SubscriptionPageFragment injectSubscriptionPageFragment(SubscriptionPageFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseFragment_MembersInjector.injectUserAccountManager(instance, userAccountManagerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectApp(instance, seedInstance);
      BaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
      BaseFragment_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
      return instance;
    }
  }

  private final class SubscriptionPageFragmentSubcomponentBuilder extends AndroidModule_BindSubscriptionPageFragment$app_productionRelease.SubscriptionPageFragmentSubcomponent.Builder {
    private SubscriptionPageFragment seedInstance;

    private SubscriptionPageFragmentSubcomponentBuilder() {
    }

    SubscriptionPageFragmentSubcomponentBuilder(byte b) {
      this();
    }

    @Override
    public final void seedInstance(SubscriptionPageFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }

    @Override
    public final AndroidModule_BindSubscriptionPageFragment$app_productionRelease.SubscriptionPageFragmentSubcomponent build(
        ) {
      // Throws IllegalStateException if no SubscriptionPageFragment was seeded.
      Preconditions.checkBuilderRequirement(seedInstance, SubscriptionPageFragment.class);
      return new SubscriptionPageFragmentSubcomponentImpl(seedInstance, (byte) 0);
    }
  }

  /**
   * Injector for BillsPageFragment. It sets only the base fragment members.
   */
  private final class BillsPageFragmentSubcomponentImpl implements AndroidModule_BindBillsPageFragment$app_productionRelease.BillsPageFragmentSubcomponent {
    BillsPageFragmentSubcomponentImpl(BillsPageFragment fragment, byte b) {
      this(fragment);
    }

    private BillsPageFragmentSubcomponentImpl(BillsPageFragment fragment) {
    }

    @Override
    public final void inject(BillsPageFragment fragment) {
      injectBillsPageFragment(fragment);
    }

    private BillsPageFragment injectBillsPageFragment(BillsPageFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseFragment_MembersInjector.injectUserAccountManager(instance, userAccountManagerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectApp(instance, seedInstance);
      BaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
      BaseFragment_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
      return instance;
    }
  }

  private final class BillsPageFragmentSubcomponentBuilder extends AndroidModule_BindBillsPageFragment$app_productionRelease.BillsPageFragmentSubcomponent.Builder {
    private BillsPageFragment seedInstance;

    private BillsPageFragmentSubcomponentBuilder() {
    }

    BillsPageFragmentSubcomponentBuilder(byte b) {
      this();
    }

    @Override
    public final void seedInstance(BillsPageFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }

    @Override
    public AndroidModule_BindBillsPageFragment$app_productionRelease.BillsPageFragmentSubcomponent build() {
      // Throws IllegalStateException if no fragment was seeded, so a subcomponent is never built
      // without one. The seed is checked here but not kept by the subcomponent.
      Preconditions.checkBuilderRequirement(seedInstance, BillsPageFragment.class);
      return new BillsPageFragmentSubcomponentImpl(seedInstance);
    }
  }

/**
 * App-wide component. Its provider fields feed each per-fragment subcomponent below. Every inject
 * path dereferences these fields, so all of them must be non-null before any fragment is injected.
 */

  private final class RescheduleDialogFragmentSubcomponentImpl implements AndroidModule_BindRescheduleDialogFragment$app_productionRelease.RescheduleDialogFragmentSubcomponent {
    /**
     * The seed is accepted but not stored. inject() fills whichever fragment it is given, which
     * need not be the seeded one.
     */
    private RescheduleDialogFragmentSubcomponentImpl(RescheduleDialogFragment seedInstance) {
    }

    @Override
    public void inject(RescheduleDialogFragment fragment) {
      injectRescheduleDialogFragment(fragment);
    }

    private RescheduleDialogFragment injectRescheduleDialogFragment(RescheduleDialogFragment instance) {
      // A dialog fragment receives only the child-fragment injector. None of the BaseFragment
      // members are set on it, so it must not rely on them.
      DaggerAppCompatDialogFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      return instance;
    }
  }

  private final class RescheduleDialogFragmentSubcomponentBuilder extends AndroidModule_BindRescheduleDialogFragment$app_productionRelease.RescheduleDialogFragmentSubcomponent.Builder {
    private RescheduleDialogFragment seedInstance;

    private RescheduleDialogFragmentSubcomponentBuilder() {
    }

    @Override
    public AndroidModule_BindRescheduleDialogFragment$app_productionRelease.RescheduleDialogFragmentSubcomponent build() {
      // Fails with IllegalStateException unless seedInstance() was called first. seedInstance()
      // must come before build().
      Preconditions.checkBuilderRequirement(seedInstance, RescheduleDialogFragment.class);
      return new RescheduleDialogFragmentSubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(RescheduleDialogFragment instance) {
      // A null fragment throws NullPointerException here rather than at build(). A second call
      // replaces the first seed.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class OrderFragmentSubcomponentImpl implements AndroidModule_BindOrdersFragment$app_productionRelease.OrderFragmentSubcomponent {
    private OrderFragmentSubcomponentImpl(OrderFragment seedInstance) {
    }

    @Override
    public void inject(OrderFragment fragment) {
      injectOrderFragment(fragment);
    }

    /**
     * Fills the BaseFragment members first and the order view model last. Each provider is read at
     * injection time, so every one must already be assigned.
     */
    private OrderFragment injectOrderFragment(OrderFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseFragment_MembersInjector.injectUserAccountManager(instance, DaggerAndroidAppComponent.this.userAccountManagerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAndroidAppComponent.this.viewModelFactoryProvider.get());
      // The app object is passed as is, not through a provider. Every injected fragment gets the
      // same MySymetiaApp instance.
      BaseFragment_MembersInjector.injectApp(instance, DaggerAndroidAppComponent.this.seedInstance);
      BaseFragment_MembersInjector.injectAppTracker(instance, DaggerAndroidAppComponent.this.appTrackerProvider.get());
      BaseFragment_MembersInjector.injectOmnitureHelper(instance, DaggerAndroidAppComponent.this.omnitureHelperProvider.get());
      // The view model comes straight from the outer component's getOrderViewModel(), not from the
      // viewModelFactory injected just above.
      OrderFragment_MembersInjector.injectOrderViewModel(instance, DaggerAndroidAppComponent.this.getOrderViewModel());
      return instance;
    }
  }

  private final class OrderFragmentSubcomponentBuilder extends AndroidModule_BindOrdersFragment$app_productionRelease.OrderFragmentSubcomponent.Builder {
    private OrderFragment seedInstance;

    private OrderFragmentSubcomponentBuilder() {
    }

    @Override
    public AndroidModule_BindOrdersFragment$app_productionRelease.OrderFragmentSubcomponent build() {
      // Fails with IllegalStateException unless seedInstance() was called first. seedInstance()
      // must come before build().
      Preconditions.checkBuilderRequirement(seedInstance, OrderFragment.class);
      return new OrderFragmentSubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(OrderFragment instance) {
      // Null is rejected at once. The last non-null fragment passed in is the one build() checks.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class InternetServiceDetailFragmentSubcomponentImpl implements AndroidModule_BindNbnServiceDetailFragment$app_productionRelease.InternetServiceDetailFragmentSubcomponent {
    private InternetServiceDetailFragmentSubcomponentImpl(InternetServiceDetailFragment seedInstance) {
    }

    @Override
    public void inject(InternetServiceDetailFragment fragment) {
      injectInternetServiceDetailFragment(fragment);
    }

    /**
     * Only the BaseFragment members and the child-fragment injector are set here. No extra fields
     * are injected for this fragment.
     */
    private InternetServiceDetailFragment injectInternetServiceDetailFragment(
        InternetServiceDetailFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseFragment_MembersInjector.injectUserAccountManager(instance, DaggerAndroidAppComponent.this.userAccountManagerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAndroidAppComponent.this.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectApp(instance, DaggerAndroidAppComponent.this.seedInstance);
      BaseFragment_MembersInjector.injectAppTracker(instance, DaggerAndroidAppComponent.this.appTrackerProvider.get());
      BaseFragment_MembersInjector.injectOmnitureHelper(instance, DaggerAndroidAppComponent.this.omnitureHelperProvider.get());
      return instance;
    }
  }

  private final class InternetServiceDetailFragmentSubcomponentBuilder extends AndroidModule_BindNbnServiceDetailFragment$app_productionRelease.InternetServiceDetailFragmentSubcomponent.Builder {
    private InternetServiceDetailFragment seedInstance;

    private InternetServiceDetailFragmentSubcomponentBuilder() {
    }

    @Override
    public AndroidModule_BindNbnServiceDetailFragment$app_productionRelease.InternetServiceDetailFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, InternetServiceDetailFragment.class);
      return new InternetServiceDetailFragmentSubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(InternetServiceDetailFragment instance) {
      // Null is rejected immediately. build() then throws IllegalStateException only if this was
      // never called.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class TopTipDetailFragmentSubcomponentImpl implements AndroidModule_BindTopTipDetailFragment$app_productionRelease.TopTipDetailFragmentSubcomponent {
    private TopTipDetailFragmentSubcomponentImpl(TopTipDetailFragment seedInstance) {
    }

    @Override
    public void inject(TopTipDetailFragment fragment) {
      injectTopTipDetailFragment(fragment);
    }

    /**
     * Injects the BaseFragment members plus the preferences field. The preferences provider must
     * be assigned before this runs.
     */
    private TopTipDetailFragment injectTopTipDetailFragment(TopTipDetailFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseFragment_MembersInjector.injectUserAccountManager(instance, DaggerAndroidAppComponent.this.userAccountManagerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAndroidAppComponent.this.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectApp(instance, DaggerAndroidAppComponent.this.seedInstance);
      BaseFragment_MembersInjector.injectAppTracker(instance, DaggerAndroidAppComponent.this.appTrackerProvider.get());
      BaseFragment_MembersInjector.injectOmnitureHelper(instance, DaggerAndroidAppComponent.this.omnitureHelperProvider.get());
      // This fragment reads SharedPreferences through its own field as well as the BaseFragment
      // members.
      TopTipDetailFragment_MembersInjector.injectPreferences(instance, DaggerAndroidAppComponent.this.providesSharedPreferencesProvider.get());
      return instance;
    }
  }

  private final class TopTipDetailFragmentSubcomponentBuilder extends AndroidModule_BindTopTipDetailFragment$app_productionRelease.TopTipDetailFragmentSubcomponent.Builder {
    private TopTipDetailFragment seedInstance;

    private TopTipDetailFragmentSubcomponentBuilder() {
    }

    @Override
    public AndroidModule_BindTopTipDetailFragment$app_productionRelease.TopTipDetailFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, TopTipDetailFragment.class);
      return new TopTipDetailFragmentSubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(TopTipDetailFragment instance) {
      // Null is rejected immediately. build() then throws IllegalStateException only if this was
      // never called.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class LegacySupportFragmentSubcomponentImpl implements AndroidModule_BindLegacySupportFragment$app_productionRelease.LegacySupportFragmentSubcomponent {
    private LegacySupportFragmentSubcomponentImpl(LegacySupportFragment seedInstance) {
    }

    /**
     * Builds a new helper on every call from the provided Context. Each injected fragment gets its
     * own instance, not a shared one.
     */
    private BottomNavigationViewHelper getBottomNavigationViewHelper() {
      return new BottomNavigationViewHelper(DaggerAndroidAppComponent.this.providesContextProvider.get());
    }

    @Override
    public void inject(LegacySupportFragment fragment) {
      injectLegacySupportFragment(fragment);
    }

    /**
     * BaseFragment members go in first, then the BaseSupportFragment ones. This sequence matches
     * the subscription support fragment path, and the two should be changed together.
     */
    private LegacySupportFragment injectLegacySupportFragment(LegacySupportFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseFragment_MembersInjector.injectUserAccountManager(instance, DaggerAndroidAppComponent.this.userAccountManagerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAndroidAppComponent.this.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectApp(instance, DaggerAndroidAppComponent.this.seedInstance);
      BaseFragment_MembersInjector.injectAppTracker(instance, DaggerAndroidAppComponent.this.appTrackerProvider.get());
      BaseFragment_MembersInjector.injectOmnitureHelper(instance, DaggerAndroidAppComponent.this.omnitureHelperProvider.get());
      BaseSupportFragment_MembersInjector.injectPreferences(instance, DaggerAndroidAppComponent.this.providesSharedPreferencesProvider.get());
      // Calls the local factory, so this fragment never shares its helper with another injected
      // fragment.
      BaseSupportFragment_MembersInjector.injectBottomNavHelper(instance, getBottomNavigationViewHelper());
      BaseSupportFragment_MembersInjector.injectEvdeDex(instance, DaggerAndroidAppComponent.this.evdeDexMessagingManagerProvider.get());
      BaseSupportFragment_MembersInjector.injectEnvironmentManager(instance, DaggerAndroidAppComponent.this.environmentManagerProvider.get());
      return instance;
    }
  }

  private final class LegacySupportFragmentSubcomponentBuilder extends AndroidModule_BindLegacySupportFragment$app_productionRelease.LegacySupportFragmentSubcomponent.Builder {
    private LegacySupportFragment seedInstance;

    private LegacySupportFragmentSubcomponentBuilder() {
    }

    @Override
    public AndroidModule_BindLegacySupportFragment$app_productionRelease.LegacySupportFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, LegacySupportFragment.class);
      return new LegacySupportFragmentSubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(LegacySupportFragment instance) {
      // Null is rejected immediately. build() then throws IllegalStateException only if this was
      // never called.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class SubscriptionSupportFragmentSubcomponentImpl implements AndroidModule_BindSubscriptionSupportFragment$app_productionRelease.SubscriptionSupportFragmentSubcomponent {
    private SubscriptionSupportFragmentSubcomponentImpl(SubscriptionSupportFragment seedInstance) {
    }

    /**
     * Builds a new helper on every call from the provided Context. Each injected fragment gets its
     * own instance, not a shared one.
     */
    private BottomNavigationViewHelper getBottomNavigationViewHelper() {
      return new BottomNavigationViewHelper(DaggerAndroidAppComponent.this.providesContextProvider.get());
    }

    @Override
    public void inject(SubscriptionSupportFragment fragment) {
      injectSubscriptionSupportFragment(fragment);
    }

    /**
     * Same sequence as the legacy support fragment path. A member added to BaseSupportFragment
     * needs a line in both.
     */
    private SubscriptionSupportFragment injectSubscriptionSupportFragment(
        SubscriptionSupportFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseFragment_MembersInjector.injectUserAccountManager(instance, DaggerAndroidAppComponent.this.userAccountManagerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAndroidAppComponent.this.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectApp(instance, DaggerAndroidAppComponent.this.seedInstance);
      BaseFragment_MembersInjector.injectAppTracker(instance, DaggerAndroidAppComponent.this.appTrackerProvider.get());
      BaseFragment_MembersInjector.injectOmnitureHelper(instance, DaggerAndroidAppComponent.this.omnitureHelperProvider.get());
      BaseSupportFragment_MembersInjector.injectPreferences(instance, DaggerAndroidAppComponent.this.providesSharedPreferencesProvider.get());
      // A new helper is made for each injection, as in the legacy path.
      BaseSupportFragment_MembersInjector.injectBottomNavHelper(instance, getBottomNavigationViewHelper());
      BaseSupportFragment_MembersInjector.injectEvdeDex(instance, DaggerAndroidAppComponent.this.evdeDexMessagingManagerProvider.get());
      BaseSupportFragment_MembersInjector.injectEnvironmentManager(instance, DaggerAndroidAppComponent.this.environmentManagerProvider.get());
      return instance;
    }
  }

  private final class SubscriptionSupportFragmentSubcomponentBuilder extends AndroidModule_BindSubscriptionSupportFragment$app_productionRelease.SubscriptionSupportFragmentSubcomponent.Builder {
    private SubscriptionSupportFragment seedInstance;

    private SubscriptionSupportFragmentSubcomponentBuilder() {
    }

    @Override
    public AndroidModule_BindSubscriptionSupportFragment$app_productionRelease.SubscriptionSupportFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, SubscriptionSupportFragment.class);
      return new SubscriptionSupportFragmentSubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(SubscriptionSupportFragment instance) {
      // Null is rejected immediately. build() then throws IllegalStateException only if this was
      // never called.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class BillsFragmentSubcomponentImpl implements AndroidModule_BindBillsFragment$app_productionRelease.BillsFragmentSubcomponent {
    private BillsFragmentSubcomponentImpl(BillsFragment seedInstance) {
    }

    @Override
    public void inject(BillsFragment fragment) {
      injectBillsFragment(fragment);
    }

    /**
     * Only the BaseFragment members and the child-fragment injector are set, as for the internet
     * service detail fragment.
     */
    private BillsFragment injectBillsFragment(BillsFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseFragment_MembersInjector.injectUserAccountManager(instance, DaggerAndroidAppComponent.this.userAccountManagerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAndroidAppComponent.this.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectApp(instance, DaggerAndroidAppComponent.this.seedInstance);
      BaseFragment_MembersInjector.injectAppTracker(instance, DaggerAndroidAppComponent.this.appTrackerProvider.get());
      BaseFragment_MembersInjector.injectOmnitureHelper(instance, DaggerAndroidAppComponent.this.omnitureHelperProvider.get());
      return instance;
    }
  }

  private final class BillsFragmentSubcomponentBuilder extends AndroidModule_BindBillsFragment$app_productionRelease.BillsFragmentSubcomponent.Builder {
    private BillsFragment seedInstance;

    private BillsFragmentSubcomponentBuilder() {
    }

    @Override
    public void seedInstance(BillsFragment instance) {
      // Stores the fragment after a null check. Null throws NullPointerException and leaves any
      // earlier seed in place.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

        @Override
        public AndroidModule_BindBillsFragment$app_productionRelease.BillsFragmentSubcomponent build() {
            // The fragment must be seeded before build(). If it was not, this throws
            // IllegalStateException naming BillsFragment, so no subcomponent is ever created
            // without its fragment.
            Preconditions.checkBuilderRequirement(seedInstance, BillsFragment.class);
            return new BillsFragmentSubcomponentImpl(seedInstance);
        }
  }

/**
 * Root component that holds the app-wide providers and, for each fragment type, a builder and
 * subcomponent pair that fills that fragment's injected fields. Every provider field must be
 * assigned before any fragment is injected; a null provider makes the first inject call fail with
 * NullPointerException.
 */

    /**
     * Injects ProfileFragment. It gets the shared base-fragment fields plus the EvdeDex
     * messaging manager.
     */
    private final class ProfileFragmentSubcomponentImpl implements AndroidModule_BindProfileFragment$app_productionRelease.ProfileFragmentSubcomponent {
        @Override
        public void inject(ProfileFragment fragment) {
            injectProfileFragment(fragment);
        }

        /**
         * Fields are set in class-hierarchy order: the DaggerFragment child injector first, then
         * the BaseFragment fields, then the ProfileFragment-specific field. The same instance is
         * returned so the call can be chained, and inject ignores it.
         */
        private ProfileFragment injectProfileFragment(ProfileFragment instance) {
            DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
            // Each get() call asks the provider again. Whether the result is a shared or a new
            // object depends on how that provider is bound, not on this method.
            BaseFragment_MembersInjector.injectUserAccountManager(instance, DaggerAndroidAppComponent.this.userAccountManagerProvider.get());
            BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAndroidAppComponent.this.viewModelFactoryProvider.get());
            BaseFragment_MembersInjector.injectApp(instance, DaggerAndroidAppComponent.this.seedInstance);
            BaseFragment_MembersInjector.injectAppTracker(instance, DaggerAndroidAppComponent.this.appTrackerProvider.get());
            BaseFragment_MembersInjector.injectOmnitureHelper(instance, DaggerAndroidAppComponent.this.omnitureHelperProvider.get());
            ProfileFragment_MembersInjector.injectEvdeDex(instance, DaggerAndroidAppComponent.this.evdeDexMessagingManagerProvider.get());
            return instance;
        }

        /**
         * The fragment argument is not stored. Members are written only in inject, onto whatever
         * instance is passed there.
         */
        private ProfileFragmentSubcomponentImpl(ProfileFragment fragment) {
        }

    }

    /**
     * Two-step builder: seedInstance must be called with the fragment, then build(). Calling
     * seedInstance twice keeps only the last fragment.
     */
    private final class ProfileFragmentSubcomponentBuilder extends AndroidModule_BindProfileFragment$app_productionRelease.ProfileFragmentSubcomponent.Builder {
        private ProfileFragment seedInstance;

        private ProfileFragmentSubcomponentBuilder() {
        }

        @Override
        public AndroidModule_BindProfileFragment$app_productionRelease.ProfileFragmentSubcomponent build() {
            // Throws IllegalStateException if seedInstance was never called.
            Preconditions.checkBuilderRequirement(seedInstance, ProfileFragment.class);
            return new ProfileFragmentSubcomponentImpl(seedInstance);
        }

        @Override
        public void seedInstance(ProfileFragment instance) {
            // A null fragment is rejected here with NullPointerException. A null therefore fails
            // at the seeding call rather than later in build().
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

    }

    /**
     * Injects SupportUnAuthFragment. It receives the LoginFragment injections (shared preferences
     * and EvdeDex) as well as its own preferences field.
     */
    private final class SupportUnAuthFragmentSubcomponentImpl implements AndroidModule_BindSupportUnAuthFragment$app_productionRelease.SupportUnAuthFragmentSubcomponent {
        @Override
        public void inject(SupportUnAuthFragment fragment) {
            injectSupportUnAuthFragment(fragment);
        }

        private SupportUnAuthFragment injectSupportUnAuthFragment(SupportUnAuthFragment instance) {
            DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
            BaseFragment_MembersInjector.injectUserAccountManager(instance, DaggerAndroidAppComponent.this.userAccountManagerProvider.get());
            BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAndroidAppComponent.this.viewModelFactoryProvider.get());
            BaseFragment_MembersInjector.injectApp(instance, DaggerAndroidAppComponent.this.seedInstance);
            BaseFragment_MembersInjector.injectAppTracker(instance, DaggerAndroidAppComponent.this.appTrackerProvider.get());
            BaseFragment_MembersInjector.injectOmnitureHelper(instance, DaggerAndroidAppComponent.this.omnitureHelperProvider.get());
            // This LoginFragment-level preferences field and the SupportUnAuthFragment-level one
            // below are both filled from the same preferences provider.
            LoginFragment_MembersInjector.injectSharedPreferences(instance,DaggerAndroidAppComponent.this.providesSharedPreferencesProvider.get());
            LoginFragment_MembersInjector.injectEvdeDex(instance, DaggerAndroidAppComponent.this.evdeDexMessagingManagerProvider.get());
            // The SupportUnAuthFragment-specific preferences field is set last, after all
            // inherited fields.
            SupportUnAuthFragment_MembersInjector.injectPreferences(instance, DaggerAndroidAppComponent.this.providesSharedPreferencesProvider.get());
            return instance;
        }

        private SupportUnAuthFragmentSubcomponentImpl(SupportUnAuthFragment fragment) {
        }

    }

    /**
     * Same seeding contract as the other builders: a non-null fragment is required before build().
     */
    private final class SupportUnAuthFragmentSubcomponentBuilder extends AndroidModule_BindSupportUnAuthFragment$app_productionRelease.SupportUnAuthFragmentSubcomponent.Builder {
        private SupportUnAuthFragment seedInstance;

        private SupportUnAuthFragmentSubcomponentBuilder() {
        }

        @Override
        public AndroidModule_BindSupportUnAuthFragment$app_productionRelease.SupportUnAuthFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, SupportUnAuthFragment.class);
            return new SupportUnAuthFragmentSubcomponentImpl(seedInstance);
        }

        @Override
        public void seedInstance(SupportUnAuthFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

    }

    /**
     * Injects ProfileUnAuthFragment. It receives the base-fragment fields plus the LoginFragment
     * preferences and EvdeDex fields, with no fields of its own.
     */
    private final class ProfileUnAuthFragmentSubcomponentImpl implements AndroidModule_BindProfileUnAuthFragment$app_productionRelease.ProfileUnAuthFragmentSubcomponent {
        @Override
        public void inject(ProfileUnAuthFragment fragment) {
            injectProfileUnAuthFragment(fragment);
        }

        /**
         * Same order as the other injectors: DaggerFragment, then BaseFragment, then the
         * LoginFragment-level fields.
         */
        private ProfileUnAuthFragment injectProfileUnAuthFragment(ProfileUnAuthFragment instance) {
            DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
            BaseFragment_MembersInjector.injectUserAccountManager(instance, DaggerAndroidAppComponent.this.userAccountManagerProvider.get());
            BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAndroidAppComponent.this.viewModelFactoryProvider.get());
            BaseFragment_MembersInjector.injectApp(instance, DaggerAndroidAppComponent.this.seedInstance);
            BaseFragment_MembersInjector.injectAppTracker(instance, DaggerAndroidAppComponent.this.appTrackerProvider.get());
            BaseFragment_MembersInjector.injectOmnitureHelper(instance, DaggerAndroidAppComponent.this.omnitureHelperProvider.get());
            LoginFragment_MembersInjector.injectSharedPreferences(instance, DaggerAndroidAppComponent.this.providesSharedPreferencesProvider.get());
            LoginFragment_MembersInjector.injectEvdeDex(instance, DaggerAndroidAppComponent.this.evdeDexMessagingManagerProvider.get());
            return instance;
        }

        private ProfileUnAuthFragmentSubcomponentImpl(ProfileUnAuthFragment fragment) {
        }

    }

    /**
     * Builder for ProfileUnAuthFragment. build() throws IllegalStateException until seedInstance
     * has received a non-null fragment.
     */
    private final class ProfileUnAuthFragmentSubcomponentBuilder extends AndroidModule_BindProfileUnAuthFragment$app_productionRelease.ProfileUnAuthFragmentSubcomponent.Builder {
        private ProfileUnAuthFragment seedInstance;

        private ProfileUnAuthFragmentSubcomponentBuilder() {
        }

        @Override
        public AndroidModule_BindProfileUnAuthFragment$app_productionRelease.ProfileUnAuthFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, ProfileUnAuthFragment.class);
            return new ProfileUnAuthFragmentSubcomponentImpl(seedInstance);
        }

        @Override
        public void seedInstance(ProfileUnAuthFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

    }

    /**
     * Injects LoginFragment. It gets the base-fragment fields plus shared preferences and the
     * EvdeDex messaging manager.
     */
    private final class LoginFragmentSubcomponentImpl implements AndroidModule_BindLoginFragment$app_productionRelease.LoginFragmentSubcomponent {
        @Override
        public void inject(LoginFragment fragment) {
            injectLoginFragment(fragment);
        }

        private LoginFragment injectLoginFragment(LoginFragment instance) {
            DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
            BaseFragment_MembersInjector.injectUserAccountManager(instance, DaggerAndroidAppComponent.this.userAccountManagerProvider.get());
            BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAndroidAppComponent.this.viewModelFactoryProvider.get());
            BaseFragment_MembersInjector.injectApp(instance, DaggerAndroidAppComponent.this.seedInstance);
            BaseFragment_MembersInjector.injectAppTracker(instance, DaggerAndroidAppComponent.this.appTrackerProvider.get());
            BaseFragment_MembersInjector.injectOmnitureHelper(instance, DaggerAndroidAppComponent.this.omnitureHelperProvider.get());
            LoginFragment_MembersInjector.injectSharedPreferences(instance, DaggerAndroidAppComponent.this.providesSharedPreferencesProvider.get());
            LoginFragment_MembersInjector.injectEvdeDex(instance, DaggerAndroidAppComponent.this.evdeDexMessagingManagerProvider.get());
            return instance;
        }

        private LoginFragmentSubcomponentImpl(LoginFragment fragment) {
        }

    }

    /**
     * Builder for LoginFragment. The seeded fragment is checked for null on set and for presence
     * on build.
     */
    private final class LoginFragmentSubcomponentBuilder extends AndroidModule_BindLoginFragment$app_productionRelease.LoginFragmentSubcomponent.Builder {
        private LoginFragment seedInstance;

        private LoginFragmentSubcomponentBuilder() {
        }

        @Override
        public AndroidModule_BindLoginFragment$app_productionRelease.LoginFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, LoginFragment.class);
            return new LoginFragmentSubcomponentImpl(seedInstance);
        }

        @Override
        public void seedInstance(LoginFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

    }

    /**
     * Injects DisconnectReasonsFragment. It gets the base-fragment fields plus its own preferences
     * field, with no EvdeDex dependency.
     */
    private final class DisconnectReasonsFragmentSubcomponentImpl implements AndroidModule_BindDisconnectServiceFragment$app_productionRelease.DisconnectReasonsFragmentSubcomponent {
        @Override
        public void inject(DisconnectReasonsFragment fragment) {
            injectDisconnectReasonsFragment(fragment);
        }

        /**
         * The preferences field is the only DisconnectReasonsFragment-specific member, and it is
         * written after the inherited ones.
         */
        private DisconnectReasonsFragment injectDisconnectReasonsFragment(DisconnectReasonsFragment instance) {
            DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
            BaseFragment_MembersInjector.injectUserAccountManager(instance, DaggerAndroidAppComponent.this.userAccountManagerProvider.get());
            BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAndroidAppComponent.this.viewModelFactoryProvider.get());
            BaseFragment_MembersInjector.injectApp(instance, DaggerAndroidAppComponent.this.seedInstance);
            BaseFragment_MembersInjector.injectAppTracker(instance, DaggerAndroidAppComponent.this.appTrackerProvider.get());
            BaseFragment_MembersInjector.injectOmnitureHelper(instance, DaggerAndroidAppComponent.this.omnitureHelperProvider.get());
            DisconnectReasonsFragment_MembersInjector.injectPreferences(instance, DaggerAndroidAppComponent.this.providesSharedPreferencesProvider.get());
            return instance;
        }

        private DisconnectReasonsFragmentSubcomponentImpl(DisconnectReasonsFragment fragment) {
        }

    }

    /**
     * Builder for DisconnectReasonsFragment. It follows the same seed-then-build contract as the
     * others.
     */
    private final class DisconnectReasonsFragmentSubcomponentBuilder extends AndroidModule_BindDisconnectServiceFragment$app_productionRelease.DisconnectReasonsFragmentSubcomponent.Builder {
        private DisconnectReasonsFragment seedInstance;

        private DisconnectReasonsFragmentSubcomponentBuilder() {
        }

        @Override
        public AndroidModule_BindDisconnectServiceFragment$app_productionRelease.DisconnectReasonsFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, DisconnectReasonsFragment.class);
            return new DisconnectReasonsFragmentSubcomponentImpl(seedInstance);
        }

        @Override
        public void seedInstance(DisconnectReasonsFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

    }

    /**
     * Injects SubscriptionMobileServiceDetailFragment. It gets only the DaggerFragment and
     * BaseFragment fields, with no type-specific members.
     */
    private final class SubscriptionMobileServiceDetailFragmentSubcomponentImpl implements AndroidModule_BindSubscriptionMobileServiceDetailFragment$app_productionRelease.SubscriptionMobileServiceDetailFragmentSubcomponent {
        @Override
        public void inject(SubscriptionMobileServiceDetailFragment fragment) {
            injectSubscriptionMobileServiceDetailFragment(fragment);
        }

        /**
         * Only inherited fields are written here. A field added to this fragment type would stay
         * unset unless a matching injector call is added.
         */
        private SubscriptionMobileServiceDetailFragment injectSubscriptionMobileServiceDetailFragment(SubscriptionMobileServiceDetailFragment instance) {
            DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
            BaseFragment_MembersInjector.injectUserAccountManager(instance, DaggerAndroidAppComponent.this.userAccountManagerProvider.get());
            BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAndroidAppComponent.this.viewModelFactoryProvider.get());
            BaseFragment_MembersInjector.injectApp(instance, DaggerAndroidAppComponent.this.seedInstance);
            BaseFragment_MembersInjector.injectAppTracker(instance, DaggerAndroidAppComponent.this.appTrackerProvider.get());
            BaseFragment_MembersInjector.injectOmnitureHelper(instance, DaggerAndroidAppComponent.this.omnitureHelperProvider.get());
            return instance;
        }

        private SubscriptionMobileServiceDetailFragmentSubcomponentImpl(SubscriptionMobileServiceDetailFragment fragment) {
        }

    }

    /**
     * Builder for SubscriptionMobileServiceDetailFragment. build() requires a prior non-null
     * seedInstance call.
     */
    private final class SubscriptionMobileServiceDetailFragmentSubcomponentBuilder extends AndroidModule_BindSubscriptionMobileServiceDetailFragment$app_productionRelease.SubscriptionMobileServiceDetailFragmentSubcomponent.Builder {
        private SubscriptionMobileServiceDetailFragment seedInstance;

        private SubscriptionMobileServiceDetailFragmentSubcomponentBuilder() {
        }

        @Override
        public AndroidModule_BindSubscriptionMobileServiceDetailFragment$app_productionRelease.SubscriptionMobileServiceDetailFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, SubscriptionMobileServiceDetailFragment.class);
            return new SubscriptionMobileServiceDetailFragmentSubcomponentImpl(seedInstance);
        }

        @Override
        public void seedInstance(SubscriptionMobileServiceDetailFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

    }

    /**
     * Subcomponent for OrderDetailFragment. inject delegates all member injection to
     * injectOrderDetailFragment.
     */
  /**
   * Holds no state of its own. Every inject call reads fresh values from the outer component's
   * providers, so whether two fragments share an object depends on how those providers are scoped.
   */
    private final class OrderDetailFragmentSubcomponentImpl implements AndroidModule_BindNbnOrderDetailFragment$app_productionRelease.OrderDetailFragmentSubcomponent {
    /**
     * Fills fields on the passed fragment in place. Calling it twice on one fragment simply sets
     * every field again with values read from the providers once more.
     */
    @Override
    public final void inject(OrderDetailFragment fragment) {
      injectOrderDetailFragment(fragment);
    }

    /**
     * The seed fragment is not stored. Injection works only on the instance passed to inject, so
     * seeding one fragment and injecting another goes unchecked here.
     */
    private OrderDetailFragmentSubcomponentImpl(OrderDetailFragment seedInstance) {}

    OrderDetailFragmentSubcomponentImpl(OrderDetailFragment seedInstance, byte b) {
      this(seedInstance);
    }

    private OrderDetailFragment injectOrderDetailFragment(OrderDetailFragment instance) {
      // The child fragment injector is set first, then the BaseFragment fields, then the fields
      // declared on OrderDetailFragment itself. The same order is used for the other BaseFragment
      // screens below.
      DaggerFragment_MembersInjector.injectChildFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseFragment_MembersInjector.injectUserAccountManager(
          instance, (UserAccountManager) userAccountManagerProvider.get());
      // The field holds a ViewModelFactory, and the setter is typed to ViewModelProvider.Factory.
      // Changing what this provider supplies must keep it usable as that interface.
      BaseFragment_MembersInjector.injectViewModelFactory(
          instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectApp(instance, DaggerAndroidAppComponent.this.seedInstance);
      BaseFragment_MembersInjector.injectAppTracker(instance, (AppTracker) appTrackerProvider.get());
      BaseFragment_MembersInjector.injectOmnitureHelper(
          instance, (OmnitureHelper) omnitureHelperProvider.get());
      // OrderDetailFragment is the only screen here that receives both SharedPreferences and the
      // port view model on top of the BaseFragment fields.
      OrderDetailFragment_MembersInjector.injectSharedPreferences(
          instance, (SharedPreferences) providesSharedPreferencesProvider.get());
      // The port view model comes from a method on the outer component, not from a provider field.
      // It is asked for again on every inject.
      OrderDetailFragment_MembersInjector.injectPortViewModel(
          instance, DaggerAndroidAppComponent.this.getPortInSimViewModel());
      return instance;
    }

    }

/**
 * Root component that owns the providers shared by every screen below. Each fragment or activity
 * gets its fields set through a small per-instance subcomponent whose inject method reads from
 * these outer providers.
 */

  private final class OrderDetailFragmentSubcomponentBuilder
      extends AndroidModule_BindNbnOrderDetailFragment$app_productionRelease
          .OrderDetailFragmentSubcomponent.Builder {
    private OrderDetailFragment seedInstance;

    private OrderDetailFragmentSubcomponentBuilder() {}

    /**
     * The byte argument is ignored and callers pass (byte) 0. This constructor only delegates to
     * the private no-arg one so the outer class can create the builder.
     */
    OrderDetailFragmentSubcomponentBuilder(byte b) {
      this();
    }

    @Override
    public final void seedInstance(OrderDetailFragment instance) {
      // A null fragment is rejected here, when it is seeded, so the failure shows at the call site
      // rather than partway through injection.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public final AndroidModule_BindNbnOrderDetailFragment$app_productionRelease
        .OrderDetailFragmentSubcomponent
        build() {
      // Throws if build() is called before seedInstance(), so a subcomponent can never be created
      // without its fragment.
      Preconditions.checkBuilderRequirement(seedInstance, OrderDetailFragment.class);
      return new OrderDetailFragmentSubcomponentImpl(seedInstance, (byte) 0);
    }
  }

  private final class EvdeDexOnBoardingFragmentSubcomponentBuilder
      extends AndroidModule_BindEvdeDexOnBoardingFragment$app_productionRelease
          .EvdeDexOnBoardingFragmentSubcomponent.Builder {
    private EvdeDexOnBoardingFragment seedInstance;

    private EvdeDexOnBoardingFragmentSubcomponentBuilder() {}

    EvdeDexOnBoardingFragmentSubcomponentBuilder(byte b) {
      this();
    }

    @Override
    public final void seedInstance(EvdeDexOnBoardingFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public final AndroidModule_BindEvdeDexOnBoardingFragment$app_productionRelease
        .EvdeDexOnBoardingFragmentSubcomponent
        build() {
      Preconditions.checkBuilderRequirement(seedInstance, EvdeDexOnBoardingFragment.class);
      return new EvdeDexOnBoardingFragmentSubcomponentImpl(seedInstance, (byte) 0);
    }
  }

  private final class EvdeDexOnBoardingFragmentSubcomponentImpl
      implements AndroidModule_BindEvdeDexOnBoardingFragment$app_productionRelease
          .EvdeDexOnBoardingFragmentSubcomponent {
    EvdeDexOnBoardingFragmentSubcomponentImpl(EvdeDexOnBoardingFragment seedInstance, byte b) {
      this(seedInstance);
    }

    private EvdeDexOnBoardingFragmentSubcomponentImpl(EvdeDexOnBoardingFragment
        seedInstance) {}

    private EvdeDexOnBoardingFragment injectEvdeDexOnBoardingFragment(
        EvdeDexOnBoardingFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseFragment_MembersInjector.injectUserAccountManager(
          instance, (UserAccountManager) userAccountManagerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(
          instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectApp(instance, DaggerAndroidAppComponent.this.seedInstance);
      BaseFragment_MembersInjector.injectAppTracker(instance, (AppTracker) appTrackerProvider.get());
      BaseFragment_MembersInjector.injectOmnitureHelper(
          instance, (OmnitureHelper) omnitureHelperProvider.get());
      // Of the fragments in this component, only this one receives a NotificationHandler.
      EvdeDexOnBoardingFragment_MembersInjector.injectNotificationHandler(
          instance, notificationHandlerProvider.get());
      EvdeDexOnBoardingFragment_MembersInjector.injectSharedPreferences(
          instance, (SharedPreferences) providesSharedPreferencesProvider.get());
      return instance;
    }

    @Override
    public final void inject(EvdeDexOnBoardingFragment fragment) {
      injectEvdeDexOnBoardingFragment(fragment);
    }
  }

  private final class GuidedOnBoardingFragmentSubcomponentBuilder
      extends AndroidModule_BindGuidedOnBoardingFragment$app_productionRelease
          .GuidedOnBoardingFragmentSubcomponent.Builder {
    private GuidedOnBoardingFragment seedInstance;

    private GuidedOnBoardingFragmentSubcomponentBuilder() {}

    GuidedOnBoardingFragmentSubcomponentBuilder(byte b) {
      this();
    }

    @Override
    public final void seedInstance(GuidedOnBoardingFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public final AndroidModule_BindGuidedOnBoardingFragment$app_productionRelease
        .GuidedOnBoardingFragmentSubcomponent
        build() {
      Preconditions.checkBuilderRequirement(seedInstance, GuidedOnBoardingFragment.class);
      return new GuidedOnBoardingFragmentSubcomponentImpl(seedInstance, (byte) 0);
    }
  }

  private final class GuidedOnBoardingFragmentSubcomponentImpl
      implements AndroidModule_BindGuidedOnBoardingFragment$app_productionRelease
          .GuidedOnBoardingFragmentSubcomponent {
    GuidedOnBoardingFragmentSubcomponentImpl(GuidedOnBoardingFragment seedInstance, byte b) {
      this(seedInstance);
    }

    private GuidedOnBoardingFragmentSubcomponentImpl(GuidedOnBoardingFragment seedInstance) {}

    /**
     * Receives only the BaseFragment fields and nothing specific to GuidedOnBoardingFragment. A
     * new injected field on that class would need a matching call here.
     */
    private GuidedOnBoardingFragment injectGuidedOnBoardingFragment(
        GuidedOnBoardingFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseFragment_MembersInjector.injectUserAccountManager(
          instance, (UserAccountManager) userAccountManagerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(
          instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectApp(instance, DaggerAndroidAppComponent.this.seedInstance);
      BaseFragment_MembersInjector.injectAppTracker(instance, (AppTracker) appTrackerProvider.get());
      BaseFragment_MembersInjector.injectOmnitureHelper(
          instance, (OmnitureHelper) omnitureHelperProvider.get());
      return instance;
    }

    @Override
    public final void inject(GuidedOnBoardingFragment fragment) {
      injectGuidedOnBoardingFragment(fragment);
    }
  }

  private final class GenericServiceDetailFragmentSubcomponentBuilder
      extends AndroidModule_BindGenericServiceDetailFragment$app_productionRelease
          .GenericServiceDetailFragmentSubcomponent.Builder {
    private GenericServiceDetailFragment seedInstance;

    private GenericServiceDetailFragmentSubcomponentBuilder() {}

    GenericServiceDetailFragmentSubcomponentBuilder(byte b) {
      this();
    }

    @Override
    public final void seedInstance(GenericServiceDetailFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public final AndroidModule_BindGenericServiceDetailFragment$app_productionRelease
        .GenericServiceDetailFragmentSubcomponent
        build() {
      Preconditions.checkBuilderRequirement(seedInstance, GenericServiceDetailFragment.class);
      return new GenericServiceDetailFragmentSubcomponentImpl(seedInstance, (byte) 0);
    }
  }

  private final class GenericServiceDetailFragmentSubcomponentImpl
      implements AndroidModule_BindGenericServiceDetailFragment$app_productionRelease
          .GenericServiceDetailFragmentSubcomponent {
    GenericServiceDetailFragmentSubcomponentImpl(GenericServiceDetailFragment seedInstance, byte b) {
      this(seedInstance);
    }

    private GenericServiceDetailFragmentSubcomponentImpl(GenericServiceDetailFragment
        seedInstance) {}

    /**
     * Same as the guided onboarding screen: only the BaseFragment fields are set.
     */
    private GenericServiceDetailFragment injectGenericServiceDetailFragment(
        GenericServiceDetailFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseFragment_MembersInjector.injectUserAccountManager(
          instance, (UserAccountManager) userAccountManagerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(
          instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectApp(instance, DaggerAndroidAppComponent.this.seedInstance);
      BaseFragment_MembersInjector.injectAppTracker(instance, (AppTracker) appTrackerProvider.get());
      BaseFragment_MembersInjector.injectOmnitureHelper(
          instance, (OmnitureHelper) omnitureHelperProvider.get());
      return instance;
    }

    @Override
    public final void inject(GenericServiceDetailFragment fragment) {
      injectGenericServiceDetailFragment(fragment);
    }
  }

  private final class ServicesFragmentSubcomponentBuilder
      extends AndroidModule_BindServicesFragment$app_productionRelease
          .ServicesFragmentSubcomponent.Builder {
    private ServicesFragment seedInstance;

    private ServicesFragmentSubcomponentBuilder() {}

    ServicesFragmentSubcomponentBuilder(byte b) {
      this();
    }

    @Override
    public final void seedInstance(ServicesFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public final AndroidModule_BindServicesFragment$app_productionRelease.ServicesFragmentSubcomponent
        build() {
      Preconditions.checkBuilderRequirement(seedInstance, ServicesFragment.class);
      return new ServicesFragmentSubcomponentImpl(seedInstance, (byte) 0);
    }
  }

  private final class ServicesFragmentSubcomponentImpl
      implements AndroidModule_BindServicesFragment$app_productionRelease
          .ServicesFragmentSubcomponent {
    ServicesFragmentSubcomponentImpl(ServicesFragment seedInstance, byte b) {
      this(seedInstance);
    }

    private ServicesFragmentSubcomponentImpl(ServicesFragment seedInstance) {}

    private ServicesFragment injectServicesFragment(ServicesFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseFragment_MembersInjector.injectUserAccountManager(
          instance, (UserAccountManager) userAccountManagerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(
          instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectApp(instance, DaggerAndroidAppComponent.this.seedInstance);
      BaseFragment_MembersInjector.injectAppTracker(instance, (AppTracker) appTrackerProvider.get());
      BaseFragment_MembersInjector.injectOmnitureHelper(
          instance, (OmnitureHelper) omnitureHelperProvider.get());
      // The setter is named injectPreferences, not injectSharedPreferences as on the other
      // fragments, but it takes the same preferences provider.
      ServicesFragment_MembersInjector.injectPreferences(
          instance, (SharedPreferences) providesSharedPreferencesProvider.get());
      return instance;
    }

    @Override
    public final void inject(ServicesFragment fragment) {
      injectServicesFragment(fragment);
    }
  }

  private final class FindOutMoreFragmentSubcomponentBuilder
      extends AndroidModule_BindFindOutMoreFragment$app_productionRelease
          .FindOutMoreFragmentSubcomponent.Builder {
    private FindOutMoreFragment seedInstance;

    private FindOutMoreFragmentSubcomponentBuilder() {}

    FindOutMoreFragmentSubcomponentBuilder(byte b) {
      this();
    }

    @Override
    public final void seedInstance(FindOutMoreFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public final AndroidModule_BindFindOutMoreFragment$app_productionRelease.FindOutMoreFragmentSubcomponent
        build() {
      Preconditions.checkBuilderRequirement(seedInstance, FindOutMoreFragment.class);
      return new FindOutMoreFragmentSubcomponentImpl(seedInstance, (byte) 0);
    }
  }

  private final class FindOutMoreFragmentSubcomponentImpl
      implements AndroidModule_BindFindOutMoreFragment$app_productionRelease
          .FindOutMoreFragmentSubcomponent {
    FindOutMoreFragmentSubcomponentImpl(FindOutMoreFragment seedInstance, byte b) {
      this(seedInstance);
    }

    private FindOutMoreFragmentSubcomponentImpl(FindOutMoreFragment seedInstance) {}

    private FindOutMoreFragment injectFindOutMoreFragment(FindOutMoreFragment instance) {
      // FindOutMoreFragment goes through the dialog-fragment and ModalBaseFragment injectors, not
      // the BaseFragment ones. It gets no UserAccountManager, application or SharedPreferences.
      DaggerAppCompatDialogFragment_MembersInjector.injectChildFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      ModalBaseFragment_MembersInjector.injectOmnitureHelper(
          instance, (OmnitureHelper) omnitureHelperProvider.get());
      ModalBaseFragment_MembersInjector.injectViewModelFactory(
          instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
      ModalBaseFragment_MembersInjector.injectAppTracker(
          instance, (AppTracker) appTrackerProvider.get());
      return instance;
    }

    @Override
    public final void inject(FindOutMoreFragment fragment) {
      injectFindOutMoreFragment(fragment);
    }
  }

  private final class AddOnFragmentSubcomponentBuilder
      extends AndroidModule_BindAddOnFragment$app_productionRelease.AddOnFragmentSubcomponent
          .Builder {
    private AddOnFragment seedInstance;

    private AddOnFragmentSubcomponentBuilder() {}

    AddOnFragmentSubcomponentBuilder(byte b) {
      this();
    }

    @Override
    public final void seedInstance(AddOnFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public final AndroidModule_BindAddOnFragment$app_productionRelease.AddOnFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, AddOnFragment.class);
      return new AddOnFragmentSubcomponentImpl(seedInstance, (byte) 0);
    }
  }

  private final class AddOnFragmentSubcomponentImpl
      implements AndroidModule_BindAddOnFragment$app_productionRelease.AddOnFragmentSubcomponent {
    AddOnFragmentSubcomponentImpl(AddOnFragment seedInstance, byte b) {
      this(seedInstance);
    }

    private AddOnFragmentSubcomponentImpl(AddOnFragment seedInstance) {}

    /**
     * Same modal injection as FindOutMoreFragment: child fragment injector, OmnitureHelper, view
     * model factory and AppTracker only.
     */
    private AddOnFragment injectAddOnFragment(AddOnFragment instance) {
      DaggerAppCompatDialogFragment_MembersInjector.injectChildFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      ModalBaseFragment_MembersInjector.injectOmnitureHelper(
          instance, (OmnitureHelper) omnitureHelperProvider.get());
      ModalBaseFragment_MembersInjector.injectViewModelFactory(
          instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
      ModalBaseFragment_MembersInjector.injectAppTracker(
          instance, (AppTracker) appTrackerProvider.get());
      return instance;
    }

    @Override
    public final void inject(AddOnFragment fragment) {
      injectAddOnFragment(fragment);
    }
  }

  private final class LiveMessagingActivitySubcomponentImpl
      implements AndroidModule_BindLiveMessagingActivity$app_productionRelease
          .LiveMessagingActivitySubcomponent {
    LiveMessagingActivitySubcomponentImpl(LiveMessagingActivity seedInstance, byte b) {
      this(seedInstance);
    }

    private LiveMessagingActivitySubcomponentImpl(LiveMessagingActivity seedInstance) {}

    private LiveMessagingActivity injectLiveMessagingActivity(LiveMessagingActivity instance) {
      // An activity needs two fragment injectors. The support one is fed from
      // getDispatchingAndroidInjectorOfFragment2 and the framework one from
      // getDispatchingAndroidInjectorOfFragment. Swapping them would attach the wrong injector for
      // each fragment type.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      // The activity receives only the tracking fields from BaseActivity, with no view model
      // factory or account manager.
      BaseActivity_MembersInjector.injectOmnitureHelper(
          instance, (OmnitureHelper) omnitureHelperProvider.get());
      BaseActivity_MembersInjector.injectAppTracker(instance, (AppTracker) appTrackerProvider.get());
      return instance;
    }

    @Override
    public final void inject(LiveMessagingActivity activity) {
      injectLiveMessagingActivity(activity);
    }
  }

/**
 * Application-wide component seeded with the MySymetiaApp instance. It keeps one Provider per
 * shared dependency. For each activity or service it pairs a Builder that takes the instance with
 * an Impl that fills its fields from those providers.
 */

  /**
   * Needs exactly one non-null activity before build(); a second seedInstance call replaces the
   * first.
   */
  private final class LiveMessagingActivitySubcomponentBuilder extends AndroidModule_BindLiveMessagingActivity$app_productionRelease.LiveMessagingActivitySubcomponent.Builder {
    private LiveMessagingActivity seedInstance;

    private LiveMessagingActivitySubcomponentBuilder() {
    }

    /**
     * The byte argument is ignored. This constructor only opens the private no-argument one to the
     * enclosing class, and every nested builder and Impl repeats the pattern.
     */
    LiveMessagingActivitySubcomponentBuilder(byte b) {
      this();
    }

    @Override
    public void seedInstance(LiveMessagingActivity activity) {
      // checkNotNull throws NullPointerException at once, so a null activity is rejected here
      // rather than at build().
      this.seedInstance = Preconditions.checkNotNull(activity);
    }

    @Override
    public AndroidModule_BindLiveMessagingActivity$app_productionRelease.LiveMessagingActivitySubcomponent build() {
      // Throws IllegalStateException naming the type if seedInstance was never called. build()
      // does not clear the seed, so a second build() yields another subcomponent for the same
      // activity.
      Preconditions.checkBuilderRequirement(seedInstance, LiveMessagingActivity.class);
      return new LiveMessagingActivitySubcomponentImpl(seedInstance, (byte) 0);
    }
  }

  private final class FullScreenActivitySubcomponentImpl implements AndroidModule_BindFullScreenActivity$app_productionRelease.FullScreenActivitySubcomponent {
    FullScreenActivitySubcomponentImpl(FullScreenActivity activity, byte b) {
      this(activity);
    }

    /**
     * The activity is not kept. inject() works on whatever instance it is given, so this Impl
     * could inject any FullScreenActivity, not just the seed.
     */
    private FullScreenActivitySubcomponentImpl(FullScreenActivity activity) {
    }

    @Override
    public void inject(FullScreenActivity activity) {
      injectFullScreenActivity(activity);
    }

    /**
     * Fields are set from the top of the class hierarchy down: the DaggerAppCompatActivity
     * fragment injectors first, then the BaseActivity fields. Every get() runs at injection time,
     * so the activity receives what each provider yields at that moment.
     */
    private FullScreenActivity injectFullScreenActivity(FullScreenActivity instance) {
      // The "2" variant feeds the support fragment injector and the plain one feeds the framework
      // injector. Keep them paired this way in every inject method.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, DaggerAndroidAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAndroidAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectOmnitureHelper(instance, DaggerAndroidAppComponent.this.omnitureHelperProvider.get());
      BaseActivity_MembersInjector.injectAppTracker(instance, DaggerAndroidAppComponent.this.appTrackerProvider.get());
      return instance;
    }
  }

  private final class FullScreenActivitySubcomponentBuilder extends AndroidModule_BindFullScreenActivity$app_productionRelease.FullScreenActivitySubcomponent.Builder {
    private FullScreenActivity seedInstance;

    private FullScreenActivitySubcomponentBuilder() {
    }

    FullScreenActivitySubcomponentBuilder(byte b) {
      this();
    }

    @Override
    public void seedInstance(FullScreenActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }

    @Override
    public AndroidModule_BindFullScreenActivity$app_productionRelease.FullScreenActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, FullScreenActivity.class);
      return new FullScreenActivitySubcomponentImpl(seedInstance, (byte) 0);
    }
  }

  private final class DeveloperPlaygroundActivitySubcomponentImpl implements AndroidModule_BindDDeveloperPlaygroundActivity$app_productionRelease.DeveloperPlaygroundActivitySubcomponent {
    DeveloperPlaygroundActivitySubcomponentImpl(DeveloperPlaygroundActivity activity, byte b) {
      this(activity);
    }

    private DeveloperPlaygroundActivitySubcomponentImpl(DeveloperPlaygroundActivity activity) {
    }

    @Override
    public void inject(DeveloperPlaygroundActivity activity) {
      injectDeveloperPlaygroundActivity(activity);
    }

    private DeveloperPlaygroundActivity injectDeveloperPlaygroundActivity(
        DeveloperPlaygroundActivity instance) {
      // Only the fragment injectors and this activity's own preferences and CMS repository are set
      // here; no BaseActivity fields are injected.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, DaggerAndroidAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAndroidAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      DeveloperPlaygroundActivity_MembersInjector.injectPreferences(instance, DaggerAndroidAppComponent.this.providesSharedPreferencesProvider.get());
      DeveloperPlaygroundActivity_MembersInjector.injectCmsRepo(instance, DaggerAndroidAppComponent.this.cmsRepositoryProvider.get());
      return instance;
    }
  }

  private final class DeveloperPlaygroundActivitySubcomponentBuilder extends AndroidModule_BindDDeveloperPlaygroundActivity$app_productionRelease.DeveloperPlaygroundActivitySubcomponent.Builder {
    private DeveloperPlaygroundActivity seedInstance;

    private DeveloperPlaygroundActivitySubcomponentBuilder() {
    }

    DeveloperPlaygroundActivitySubcomponentBuilder(byte b) {
      this();
    }

    @Override
    public void seedInstance(DeveloperPlaygroundActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }

    @Override
    public AndroidModule_BindDDeveloperPlaygroundActivity$app_productionRelease.DeveloperPlaygroundActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, DeveloperPlaygroundActivity.class);
      return new DeveloperPlaygroundActivitySubcomponentImpl(seedInstance, (byte) 0);
    }
  }

  private final class EnvironmentSettingsActivitySubcomponentImpl implements AndroidModule_BindDeveloperSettingsActivity$app_productionRelease.EnvironmentSettingsActivitySubcomponent {
    EnvironmentSettingsActivitySubcomponentImpl(EnvironmentSettingsActivity activity, byte b) {
      this(activity);
    }

    private EnvironmentSettingsActivitySubcomponentImpl(EnvironmentSettingsActivity activity) {
    }

    @Override
    public void inject(EnvironmentSettingsActivity activity) {
      injectEnvironmentSettingsActivity(activity);
    }

    private EnvironmentSettingsActivity injectEnvironmentSettingsActivity(
        EnvironmentSettingsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, DaggerAndroidAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAndroidAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      EnvironmentSettingsActivity_MembersInjector.injectPropertyUtil(instance, DaggerAndroidAppComponent.this.propertyUtilProvider.get());
      EnvironmentSettingsActivity_MembersInjector.injectPreferences(instance, DaggerAndroidAppComponent.this.providesSharedPreferencesProvider.get());
      EnvironmentSettingsActivity_MembersInjector.injectEnvironmentManager(instance, DaggerAndroidAppComponent.this.environmentManagerProvider.get());
      EnvironmentSettingsActivity_MembersInjector.injectViewModelFactory(instance, DaggerAndroidAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class EnvironmentSettingsActivitySubcomponentBuilder extends AndroidModule_BindDeveloperSettingsActivity$app_productionRelease.EnvironmentSettingsActivitySubcomponent.Builder {
    private EnvironmentSettingsActivity seedInstance;

    private EnvironmentSettingsActivitySubcomponentBuilder() {
    }

    EnvironmentSettingsActivitySubcomponentBuilder(byte b) {
      this();
    }

    @Override
    public void seedInstance(EnvironmentSettingsActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }

    @Override
    public AndroidModule_BindDeveloperSettingsActivity$app_productionRelease.EnvironmentSettingsActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, EnvironmentSettingsActivity.class);
      return new EnvironmentSettingsActivitySubcomponentImpl(seedInstance, (byte) 0);
    }
  }

  private final class MySymetiaFirebaseMessagingServiceSubcomponentImpl implements AndroidModule_BindMySymetiaFirebaseMessagingService$app_productionRelease.MySymetiaFirebaseMessagingServiceSubcomponent {
    MySymetiaFirebaseMessagingServiceSubcomponentImpl(MySymetiaFirebaseMessagingService service, byte b) {
      this(service);
    }

    private MySymetiaFirebaseMessagingServiceSubcomponentImpl(MySymetiaFirebaseMessagingService service) {
    }

    @Override
    public void inject(MySymetiaFirebaseMessagingService service) {
      injectMySymetiaFirebaseMessagingService(service);
    }

    private MySymetiaFirebaseMessagingService injectMySymetiaFirebaseMessagingService(
        MySymetiaFirebaseMessagingService instance) {
      // The service gets no fragment injectors, only these five fields. getLoginViewModel() is
      // called anew for each injection rather than read from a stored provider.
      MySymetiaFirebaseMessagingService_MembersInjector.injectNotificationHandler(instance, DaggerAndroidAppComponent.this.notificationHandlerProvider.get());
      MySymetiaFirebaseMessagingService_MembersInjector.injectLoginViewModel(instance, DaggerAndroidAppComponent.this.getLoginViewModel());
      MySymetiaFirebaseMessagingService_MembersInjector.injectNotifyManager(instance, DaggerAndroidAppComponent.this.notifyManagerProvider.get());
      MySymetiaFirebaseMessagingService_MembersInjector.injectPreferences(instance, DaggerAndroidAppComponent.this.providesSharedPreferencesProvider.get());
      MySymetiaFirebaseMessagingService_MembersInjector.injectEvdeDex(instance, DaggerAndroidAppComponent.this.evdeDexMessagingManagerProvider.get());
      return instance;
    }
  }

  private final class MySymetiaFirebaseMessagingServiceSubcomponentBuilder extends AndroidModule_BindMySymetiaFirebaseMessagingService$app_productionRelease.MySymetiaFirebaseMessagingServiceSubcomponent.Builder {
    private MySymetiaFirebaseMessagingService seedInstance;

    private MySymetiaFirebaseMessagingServiceSubcomponentBuilder() {
    }

    MySymetiaFirebaseMessagingServiceSubcomponentBuilder(byte b) {
      this();
    }

    @Override
    public void seedInstance(MySymetiaFirebaseMessagingService service) {
      this.seedInstance = Preconditions.checkNotNull(service);
    }

    @Override
    public AndroidModule_BindMySymetiaFirebaseMessagingService$app_productionRelease.MySymetiaFirebaseMessagingServiceSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, MySymetiaFirebaseMessagingService.class);
      return new MySymetiaFirebaseMessagingServiceSubcomponentImpl(seedInstance, (byte) 0);
    }
  }

  private final class SplashActivitySubcomponentImpl implements AndroidModule_BindSplashActivity$app_productionRelease.SplashActivitySubcomponent {
    SplashActivitySubcomponentImpl(SplashActivity activity, byte b) {
      this(activity);
    }

    private SplashActivitySubcomponentImpl(SplashActivity activity) {
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    private SplashActivity injectSplashActivity(SplashActivity instance) {
      // Unqualified calls here resolve to the enclosing component, exactly as the
      // DaggerAndroidAppComponent.this calls do in the other Impl classes.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
      BaseActivity_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
      SplashActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      SplashActivity_MembersInjector.injectCmsRepo(instance, cmsRepositoryProvider.get());
      SplashActivity_MembersInjector.injectUserAccountManager(instance, userAccountManagerProvider.get());
      return instance;
    }
  }

  private final class SplashActivitySubcomponentBuilder extends AndroidModule_BindSplashActivity$app_productionRelease.SplashActivitySubcomponent.Builder {
    private SplashActivity seedInstance;

    private SplashActivitySubcomponentBuilder() {
    }

    SplashActivitySubcomponentBuilder(byte b) {
      this();
    }

    @Override
    public void seedInstance(SplashActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }

    @Override
    public AndroidModule_BindSplashActivity$app_productionRelease.SplashActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, SplashActivity.class);
      return new SplashActivitySubcomponentImpl(seedInstance, (byte) 0);
    }
  }

  private final class MainActivitySubcomponentImpl implements AndroidModule_BindMainActivity$app_productionRelease.MainActivitySubcomponent {
    MainActivitySubcomponentImpl(MainActivity activity, byte b) {
      this(activity);
    }

    private MainActivitySubcomponentImpl(MainActivity activity) {
    }

    /**
     * This builds a new helper on every call rather than going through a provider. Each
     * MainActivity injection therefore gets its own BottomNavigationViewHelper, built on the
     * Context from providesContextProvider.
     */
    private BottomNavigationViewHelper getBottomNavigationViewHelper() {
      return new BottomNavigationViewHelper(DaggerAndroidAppComponent.this.providesContextProvider.get());
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Same order as the other activities: fragment injectors, then BaseActivity fields, then
     * MainActivity's own. The bottom-navigation helper is the only value created here instead of
     * taken from a component provider.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
      BaseActivity_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
      MainActivity_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      MainActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      MainActivity_MembersInjector.injectUserAccountManager(instance, userAccountManagerProvider.get());
      MainActivity_MembersInjector.injectCmsRepo(instance, cmsRepositoryProvider.get());
      MainActivity_MembersInjector.injectAppLockManager(instance, appLockManagerProvider.get());
      MainActivity_MembersInjector.injectNotificationHandler(instance, notificationHandlerProvider.get());
      MainActivity_MembersInjector.injectNotifyManager(instance, notifyManagerProvider.get());
      MainActivity_MembersInjector.injectEventSelectionBus(instance, simpleLiveDataEventBusProvider.get());
      MainActivity_MembersInjector.injectBottomNavHelper(instance, getBottomNavigationViewHelper());
      MainActivity_MembersInjector.injectEvdeDex(instance, evdeDexMessagingManagerProvider.get());
      return instance;
    }
  }

  private final class MainActivitySubcomponentBuilder extends AndroidModule_BindMainActivity$app_productionRelease.MainActivitySubcomponent.Builder {
    private MainActivity seedInstance;

    private MainActivitySubcomponentBuilder() {
    }

    MainActivitySubcomponentBuilder(byte b) {
      this();
    }

    @Override
    public void seedInstance(MainActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }

    @Override
    public AndroidModule_BindMainActivity$app_productionRelease.MainActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, MainActivity.class);
      return new MainActivitySubcomponentImpl(seedInstance, (byte) 0);
    }
  }

  /**
   * Root builder. Only the application seed is required; all three modules fall back to defaults
   * in build().
   */
  private static final class Builder extends AndroidAppComponent.Builder {
    private MySymetiaApp seedInstance;

    private AppModule appModule;

    private ServicesModule servicesModule;

    private WebServiceModule webServiceModule;

    private Builder() {
    }

    Builder(byte b) {
      this();
    }

    @Override
    public void seedInstance(MySymetiaApp seedInstance) {
      // A null application is rejected here with NullPointerException, so the only way to reach
      // build() without a seed is never calling this.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }

    @Override
    public AndroidAppComponent build() {
      // Each module left unset is replaced by a fresh instance from its no-argument constructor,
      // so the component is always built with three non-null modules.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (servicesModule == null) {
        this.servicesModule = new ServicesModule();
      }
      if (webServiceModule == null) {
        this.webServiceModule = new WebServiceModule();
      }
      // This check runs after the defaults above, so a missing seed throws IllegalStateException
      // only once the modules exist. Nothing else happens before the throw.
      Preconditions.checkBuilderRequirement(seedInstance, MySymetiaApp.class);
      // The trailing byte carries no value; it only selects the constructor that is reachable from
      // this nested class.
      return new DaggerAndroidAppComponent(appModule, servicesModule, webServiceModule, seedInstance, (byte) 0);
    }
  }
}
