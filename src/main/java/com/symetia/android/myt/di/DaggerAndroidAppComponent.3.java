package com.symetia.android.myt.di;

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
import com.symetia.android.myt.services.repository.ServiceCacheDao;
import com.symetia.android.myt.services.repository.login.UserAccountDBDataSource;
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
import java.util.Map;

import javax.inject.Provider;

/**
 * Implements AndroidAppComponent by holding one builder provider per injectable Android class. It
 * turns those providers into the class-keyed map used by each typed DispatchingAndroidInjector.
 */
public final class DaggerAndroidAppComponent implements AndroidAppComponent {
  /**
   * Each builder provider field must be matched by a put in getMapOfClassOfAndProviderOfFactoryOf;
   * otherwise its class gets no injector from the dispatching injectors. The map key follows the
   * subcomponent type, not the bind method name. Here EnvironmentSettingsActivity is the key, even
   * though the module type is named BindDeveloperSettingsActivity.
   */
  private Provider<AndroidModule_BindDeveloperSettingsActivity$app_productionRelease.EnvironmentSettingsActivitySubcomponent.Builder> environmentSettingsActivitySubcomponentBuilderProvider;

  private Provider<AndroidModule_BindDDeveloperPlaygroundActivity$app_productionRelease.DeveloperPlaygroundActivitySubcomponent.Builder> developerPlaygroundActivitySubcomponentBuilderProvider;

  private Provider<AndroidModule_BindFullScreenActivity$app_productionRelease.FullScreenActivitySubcomponent.Builder> fullScreenActivitySubcomponentBuilderProvider;

  private Provider<AndroidModule_BindAddOnFragment$app_productionRelease.AddOnFragmentSubcomponent.Builder> addOnFragmentSubcomponentBuilderProvider;

  private Provider<AndroidModule_BindFindOutMoreFragment$app_productionRelease.FindOutMoreFragmentSubcomponent.Builder> findOutMoreFragmentSubcomponentBuilderProvider;

  private Provider<AndroidModule_BindGenericServiceDetailFragment$app_productionRelease.GenericServiceDetailFragmentSubcomponent.Builder> genericServiceDetailFragmentSubcomponentBuilderProvider;

  /**
   * Keyed in the map by DisconnectReasonsFragment.class, the subcomponent's type, not by the
   * BindDisconnectServiceFragment name.
   */
  private Provider<AndroidModule_BindDisconnectServiceFragment$app_productionRelease.DisconnectReasonsFragmentSubcomponent.Builder> disconnectReasonsFragmentSubcomponentBuilderProvider;

  private Provider<AndroidModule_BindBillsFragment$app_productionRelease.BillsFragmentSubcomponent.Builder> billsFragmentSubcomponentBuilderProvider;

  private Provider<AndroidModule_BindBillsPageFragment$app_productionRelease.BillsPageFragmentSubcomponent.Builder> billsPageFragmentSubcomponentBuilderProvider;

  private Provider<AndroidModule_BindBillHistoryFragment$app_productionRelease.BillHistoryFragmentSubcomponent.Builder> billHistoryFragmentSubcomponentBuilderProvider;

  private Provider<AndroidModule_BindDataSettingsFragment$app_productionRelease.DataSettingsFragmentSubcomponent.Builder> dataSettingsFragmentSubcomponentBuilderProvider;

  private Provider<AndroidModule_BindFindUsFragment$app_productionRelease.FindUsFragmentSubcomponent.Builder> findUsFragmentSubcomponentBuilderProvider;

  private Provider<AndroidModule_BindFindUsMapViewFragment$app_productionRelease.FindUsMapViewFragmentSubcomponent.Builder> findUsMapViewFragmentSubcomponentBuilderProvider;

  private Provider<AndroidModule_BindFindUsListViewFragment$app_productionRelease.FindUsListViewFragmentSubcomponent.Builder> findUsListViewFragmentSubcomponentBuilderProvider;

  private Provider<AndroidModule_BindDigitalReceiptFragment$app_productionRelease.DigitalReceiptFragmentSubcomponent.Builder> digitalReceiptFragmentSubcomponentBuilderProvider;

  private Provider<AndroidModule_BindActivateSimFragment$app_productionRelease.ActivateSimFragmentSubcomponent.Builder> activateSimFragmentSubcomponentBuilderProvider;

  private Provider<AndroidModule_BindAppSettingFragment$app_productionRelease.AppSettingFragmentSubcomponent.Builder> appSettingFragmentSubcomponentBuilderProvider;

  private Provider<AndroidModule_BindAccountSettingsFragment$app_productionRelease.AccountSettingsFragmentSubcomponent.Builder> accountSettingsFragmentSubcomponentBuilderProvider;

  private Provider<AndroidModule_BindAboutMySymetiaFragment$app_productionRelease.AboutMySymetiaFragmentSubcomponent.Builder> aboutMySymetiaFragmentSubcomponentBuilderProvider;

  /**
   * The only builder here for a BroadcastReceiver; it backs
   * getDispatchingAndroidInjectorOfBroadcastReceiver.
   */
  private Provider<AndroidModule_BindApplicationUpgradeReceiver$app_productionRelease.ApplicationUpgradeReceiverSubcomponent.Builder> applicationUpgradeReceiverSubcomponentBuilderProvider;

  /**
   * Keyed in the map by BillingAccountsPageFragment.class, although the module type is named
   * BindBillsAccountPageFragment.
   */
  private Provider<AndroidModule_BindBillsAccountPageFragment$app_productionRelease.BillingAccountsPageFragmentSubcomponent.Builder> billingAccountsPageFragmentSubcomponentBuilderProvider;

  private Provider<AndroidModule_BindCommunicationPreferencesFragment$app_productionRelease.CommunicationPreferencesFragmentSubcomponent.Builder> communicationPreferencesFragmentSubcomponentBuilderProvider;

  private Provider<AndroidModule_BindChangePasswordOptionFragment$app_productionRelease.ChangePasswordOptionFragmentSubcomponent.Builder> changePasswordOptionFragmentSubcomponentBuilderProvider;

  private Provider<AndroidModule_BindFeedbackFragment$app_productionRelease.FeedbackFragmentSubcomponent.Builder> feedbackFragmentSubcomponentBuilderProvider;

  /**
   * Read by getUserAccountDBDataSource as the second constructor argument.
   */
  private Provider<ServiceCacheDao> providesServicesCacheDaoProvider;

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
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * The only BroadcastReceiver registered in the shared map is ApplicationUpgradeReceiver.
   */
  private DispatchingAndroidInjector<BroadcastReceiver> getDispatchingAndroidInjectorOfBroadcastReceiver() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * Serves android.app.Fragment instances. getDispatchingAndroidInjectorOfFragment2 serves the
   * androidx Fragment type, and both read the same map.
   */
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * The only Service registered in the shared map is MySymetiaFirebaseMessagingService.
   */
  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * No ContentProvider appears in the shared map, so this injector finds no binding for any
   * provider it is given.
   */
  private DispatchingAndroidInjector<ContentProvider> getDispatchingAndroidInjectorOfContentProvider() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * Same map as the platform fragment injector, typed for androidx.fragment.app.Fragment so
   * support-library fragments can be dispatched.
   */
  private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMap());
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
}
