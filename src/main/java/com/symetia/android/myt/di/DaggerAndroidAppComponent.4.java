package com.symetia.android.myt.di;
import com.symetia.android.myt.domain.login.LoginManager;
import com.symetia.android.myt.login.LoginViewModel;
import com.symetia.android.myt.login.LoginViewModel_Factory;
import com.symetia.android.myt.main.MySymetiaApp;
import com.symetia.android.myt.orders.OrderViewModel;
import com.symetia.android.myt.orders.PortInSimViewModel;
import com.symetia.android.myt.services.di.ServicesModule;
import com.symetia.android.myt.services.di.ServicesModule_ProvidesCmsContenttDaoFactory;
import com.symetia.android.myt.services.di.ServicesModule_ProvidesCmsTogglesDaoFactory;
import com.symetia.android.myt.services.di.ServicesModule_ProvidesGsonFactory;
import com.symetia.android.myt.services.di.ServicesModule_ProvidesServicesCacheDaoFactory;
import com.symetia.android.myt.services.di.ServicesModule_ProvidesUserAccountDaoFactory;
import com.symetia.android.myt.services.di.WebServiceModule;
import com.symetia.android.myt.services.di.WebServiceModule_ProvidesOAuthApiFactory;
import com.symetia.android.myt.services.model.SimpleLiveDataEventBus_Factory;
import com.symetia.android.myt.services.omniture.OmnitureHelper_Factory;
import com.symetia.android.myt.services.repository.DatabaseDataSource;
import com.symetia.android.myt.services.repository.DatabaseDataSource_Factory;
import com.symetia.android.myt.services.repository.OAuthClient;
import com.symetia.android.myt.services.repository.OAuthClient_Factory;
import com.symetia.android.myt.services.repository.cms.CmsDBDataSource;
import com.symetia.android.myt.services.repository.cms.CmsDBDataSource_Factory;
import com.symetia.android.myt.services.repository.cms.CmsRepository;
import com.symetia.android.myt.services.repository.cms.CmsRepository_Factory;
import com.symetia.android.myt.services.repository.customer.CustomerRepository;
import com.symetia.android.myt.services.repository.login.UserAccountDBDataSource_Factory;
import com.symetia.android.myt.services.repository.login.UserAccountManager;
import com.symetia.android.myt.services.repository.login.UserAccountManager_Factory;
import com.symetia.android.myt.services.repository.login.UserAccountNetworkDataSource;
import com.symetia.android.myt.services.repository.login.UserAccountRepository;
import com.symetia.android.myt.services.repository.login.UserAccountRepository_Factory;
import com.symetia.android.myt.services.usecase.DeleteUserAccountsUseCase;
import com.symetia.android.myt.services.usecase.GetActiveUserAccountAndProfilesUseCase;
import com.symetia.android.myt.services.usecase.GetCustomerProfileUseCase;
import com.symetia.android.myt.services.usecase.GetOrdersByCACUseCase;
import com.symetia.android.myt.services.usecase.GetUserAccountUseCase;
import com.symetia.android.myt.services.usecase.GetUserAccountsUseCase;
import com.symetia.android.myt.services.usecase.LogoutUserUseCase;
import com.symetia.android.myt.services.usecase.PortInSimUseCase;
import com.symetia.android.myt.services.usecase.RefreshTokenUseCase;
import com.symetia.android.myt.services.usecase.SaveUserAccountUseCase;
import com.symetia.android.myt.services.usecase.SwitchUserAccountUseCase;
import com.symetia.android.myt.tracking.AppTracker;
import com.symetia.android.myt.tracking.AppTracker_Factory;
import com.symetia.android.myt.util.EncryptionUtil;
import com.symetia.android.myt.util.EncryptionUtil_Factory;
import com.symetia.android.myt.util.EnvironmentManager;
import com.symetia.android.myt.util.EnvironmentManager_Factory;
import com.symetia.android.myt.util.PropertyUtil_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Dagger component for the application. It holds one Provider per binding; initialize assigns them
 * all. Providers wrapped in DoubleCheck yield one instance for the life of this component. The
 * private get methods and the unwrapped providers build a new object each time they are asked.
 */
public final class DaggerAndroidAppComponent implements AndroidAppComponent {
  /**
   * Unscoped: every get() calls AppModule again instead of returning a stored URL.
   */
  private Provider<String> providesApiBaseUrlProvider;

  /**
   * Each subcomponent builder provider hands out a new builder per request; see initialize.
   */
  private Provider<AndroidModule_BindDeveloperSettingsActivity$app_productionRelease.EnvironmentSettingsActivitySubcomponent.Builder>
      environmentSettingsActivitySubcomponentBuilderProvider;

  private Provider<AndroidModule_BindDDeveloperPlaygroundActivity$app_productionRelease.DeveloperPlaygroundActivitySubcomponent.Builder>
      developerPlaygroundActivitySubcomponentBuilderProvider;

  private Provider<AndroidModule_BindAddOnFragment$app_productionRelease.AddOnFragmentSubcomponent.Builder>
      addOnFragmentSubcomponentBuilderProvider;

  private Provider<AndroidModule_BindFindOutMoreFragment$app_productionRelease.FindOutMoreFragmentSubcomponent.Builder>
      findOutMoreFragmentSubcomponentBuilderProvider;

  private Provider<AndroidModule_BindDisconnectServiceFragment$app_productionRelease.DisconnectReasonsFragmentSubcomponent.Builder>
      disconnectReasonsFragmentSubcomponentBuilderProvider;

  private Provider<AndroidModule_BindBillsFragment$app_productionRelease.BillsFragmentSubcomponent.Builder>
      billsFragmentSubcomponentBuilderProvider;

  private Provider<AndroidModule_BindBillsPageFragment$app_productionRelease.BillsPageFragmentSubcomponent.Builder>
      billsPageFragmentSubcomponentBuilderProvider;

  private Provider<AndroidModule_BindBillHistoryFragment$app_productionRelease.BillHistoryFragmentSubcomponent.Builder>
      billHistoryFragmentSubcomponentBuilderProvider;

  private Provider<AndroidModule_BindDataSettingsFragment$app_productionRelease.DataSettingsFragmentSubcomponent.Builder>
      dataSettingsFragmentSubcomponentBuilderProvider;

  private Provider<AndroidModule_BindFindUsFragment$app_productionRelease.FindUsFragmentSubcomponent.Builder>
      findUsFragmentSubcomponentBuilderProvider;

  private Provider<AndroidModule_BindFindUsMapViewFragment$app_productionRelease.FindUsMapViewFragmentSubcomponent.Builder>
      findUsMapViewFragmentSubcomponentBuilderProvider;

  private Provider<AndroidModule_BindFindUsListViewFragment$app_productionRelease.FindUsListViewFragmentSubcomponent.Builder>
      findUsListViewFragmentSubcomponentBuilderProvider;

  private Provider<AndroidModule_BindDigitalReceiptFragment$app_productionRelease.DigitalReceiptFragmentSubcomponent.Builder>
      digitalReceiptFragmentSubcomponentBuilderProvider;

  private Provider<AndroidModule_BindActivateSimFragment$app_productionRelease.ActivateSimFragmentSubcomponent.Builder>
      activateSimFragmentSubcomponentBuilderProvider;

  private Provider<AndroidModule_BindAppSettingFragment$app_productionRelease.AppSettingFragmentSubcomponent.Builder>
      appSettingFragmentSubcomponentBuilderProvider;

  private Provider<AndroidModule_BindAccountSettingsFragment$app_productionRelease.AccountSettingsFragmentSubcomponent.Builder>
      accountSettingsFragmentSubcomponentBuilderProvider;

  private Provider<AndroidModule_BindAboutMySymetiaFragment$app_productionRelease.AboutMySymetiaFragmentSubcomponent.Builder>
      aboutMySymetiaFragmentSubcomponentBuilderProvider;

  private Provider<AndroidModule_BindApplicationUpgradeReceiver$app_productionRelease.ApplicationUpgradeReceiverSubcomponent.Builder>
      applicationUpgradeReceiverSubcomponentBuilderProvider;

  private Provider<AndroidModule_BindBillsAccountPageFragment$app_productionRelease.BillingAccountsPageFragmentSubcomponent.Builder>
      billingAccountsPageFragmentSubcomponentBuilderProvider;

  private Provider<AndroidModule_BindCommunicationPreferencesFragment$app_productionRelease.CommunicationPreferencesFragmentSubcomponent.Builder>
      communicationPreferencesFragmentSubcomponentBuilderProvider;

  private Provider<AndroidModule_BindChangePasswordOptionFragment$app_productionRelease.ChangePasswordOptionFragmentSubcomponent.Builder>
      changePasswordOptionFragmentSubcomponentBuilderProvider;

  private Provider<AndroidModule_BindFeedbackFragment$app_productionRelease.FeedbackFragmentSubcomponent.Builder>
      feedbackFragmentSubcomponentBuilderProvider;

  /**
   * Single instance once initialized; it depends on nothing, so it is assigned first.
   */
  private Provider<AppTracker> appTrackerProvider;

  private Provider<EnvironmentManager> environmentManagerProvider;

  private Provider<EncryptionUtil> encryptionUtilProvider;

  /**
   * Unscoped; each get() yields a new data source.
   */
  private Provider<CmsDBDataSource> cmsDBDataSourceProvider;

  /**
   * Single instance shared by every consumer in this component.
   */
  private Provider<UserAccountManager> userAccountManagerProvider;

  private Provider<DatabaseDataSource> databaseDataSourceProvider;

  private Provider<CmsRepository> cmsRepositoryProvider;

  private Provider<CustomerRepository> customerRepositoryProvider;

  /**
   * Unscoped; each get() yields a new OAuthClient.
   */
  private Provider<OAuthClient> oAuthClientProvider;

  private Provider<UserAccountNetworkDataSource> userAccountNetworkDataSourceProvider;

  private Provider<LoginManager> loginManagerProvider;

  private Provider<PortInSimUseCase> portInSimUseCaseProvider;

  private Provider<GetOrdersByCACUseCase> getOrdersByCACUseCaseProvider;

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

}
