package com.symetia.android.myt.di;

import android.content.Context;
import android.content.SharedPreferences;
import com.symetia.android.myt.bills.SubscriptionPagePagerFragment;
import com.symetia.android.myt.login.LoginViewModel;
import com.symetia.android.myt.login.LoginViewModel_MembersInjector;
import com.symetia.android.myt.main.BaseDialogFragment_MembersInjector;
import com.symetia.android.myt.main.BaseFragment_MembersInjector;
import com.symetia.android.myt.main.ModalBaseFragment_MembersInjector;
import com.symetia.android.myt.main.MySymetiaApp;
import com.symetia.android.myt.main.MySymetiaApp_MembersInjector;
import com.symetia.android.myt.messaging.EvdeDexMessagingManager;
import com.symetia.android.myt.messaging.EvdeDexMessagingManager_Factory;
import com.symetia.android.myt.messaging.EvdeDexNotificationManager;
import com.symetia.android.myt.messaging.EvdeDexNotificationManager_Factory;
import com.symetia.android.myt.notify.NotificationHandler;
import com.symetia.android.myt.notify.NotificationHandler_Factory;
import com.symetia.android.myt.notify.NotifyManager;
import com.symetia.android.myt.profile.ChangePasswordOptionFragment;
import com.symetia.android.myt.profile.MailboxManagementFragment;
import com.symetia.android.myt.profile.PasswordChangeSuccessDialogFragment;
import com.symetia.android.myt.profile.RevokeTokenErrorFragment;
import com.symetia.android.myt.services.di.ServicesModule;
import com.symetia.android.myt.services.di.WebServiceModule;
import com.symetia.android.myt.services.omniture.OmnitureHelper;
import com.symetia.android.myt.services.repository.DatabaseDataSource;
import com.symetia.android.myt.services.repository.Repository_MembersInjector;
import com.symetia.android.myt.services.repository.cms.CmsRepository;
import com.symetia.android.myt.services.repository.login.UserAccountManager;
import com.symetia.android.myt.services.repository.login.UserAccountRepository;
import com.symetia.android.myt.services.usecase.UpdateForceRefreshStatusUseCase;
import com.symetia.android.myt.support.FeedbackFragment;
import com.symetia.android.myt.tracking.AppTracker;
import com.symetia.android.myt.util.EnvironmentManager;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The application-level component. It holds the providers for app-wide objects and builds one
 * small subcomponent per fragment type. Those subcomponents share these providers, so any object
 * wrapped in DoubleCheck exists once for the whole app.
 */
public final class DaggerAndroidAppComponent implements AndroidAppComponent {
    /**
     * The application this component was built for. It is injected into the app itself and handed
     * to BaseFragment subclasses.
     */
    private final MySymetiaApp seedInstance;

    private final AppModule appModule;

    /**
     * Provider fields are assigned in the initialize methods, in dependency order. Until then they
     * are null, and a get() before that would fail.
     */
    private Provider<Context> providesContextProvider;

    private Provider<SharedPreferences> providesSharedPreferencesProvider;

    private Provider<DatabaseDataSource> databaseDataSourceProvider;

    private Provider<CmsRepository> cmsRepositoryProvider;

    private Provider<EnvironmentManager> environmentManagerProvider;

    private Provider<NotifyManager> notifyManagerProvider;

    private Provider<OmnitureHelper> omnitureHelperProvider;

    private Provider<ViewModelFactory> viewModelFactoryProvider;

    private Provider<UserAccountManager> userAccountManagerProvider;

    private Provider<AppTracker> appTrackerProvider;

    private Provider<NotificationHandler> notificationHandlerProvider;

    private Provider<EvdeDexNotificationManager> evdeDexNotificationManagerProvider;

    private Provider<UpdateForceRefreshStatusUseCase> updateForceRefreshStatusUseCaseProvider;

    private Provider<EvdeDexMessagingManager> evdeDexMessagingManagerProvider;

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
}
