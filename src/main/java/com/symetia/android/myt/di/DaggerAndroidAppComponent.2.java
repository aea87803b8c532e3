package com.symetia.android.myt.di;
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

import javax.inject.Provider;

/**
 * Component behind AndroidAppComponent. It holds one Provider per binding and is built only
 * through builder(), because both constructors are non-public. Every Provider field is assigned
 * once during construction and never reassigned afterwards.
 */
public final class DaggerAndroidAppComponent implements AndroidAppComponent {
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
}
