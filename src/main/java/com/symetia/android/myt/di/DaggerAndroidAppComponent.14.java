package com.symetia.android.myt.di;
import android.content.SharedPreferences;
import com.symetia.android.myt.bills.BillsFragment;
import com.symetia.android.myt.login.LoginFragment;
import com.symetia.android.myt.login.LoginFragment_MembersInjector;
import com.symetia.android.myt.login.ProfileUnAuthFragment;
import com.symetia.android.myt.login.SupportUnAuthFragment;
import com.symetia.android.myt.login.SupportUnAuthFragment_MembersInjector;
import com.symetia.android.myt.main.BaseFragment_MembersInjector;
import com.symetia.android.myt.main.MySymetiaApp;
import com.symetia.android.myt.messaging.EvdeDexMessagingManager;
import com.symetia.android.myt.orders.OrderDetailFragment;
import com.symetia.android.myt.profile.ProfileFragment;
import com.symetia.android.myt.profile.ProfileFragment_MembersInjector;
import com.symetia.android.myt.serviceplan.disconnect.DisconnectReasonsFragment;
import com.symetia.android.myt.serviceplan.disconnect.DisconnectReasonsFragment_MembersInjector;
import com.symetia.android.myt.serviceplan.subscriptionmobile.SubscriptionMobileServiceDetailFragment;
import com.symetia.android.myt.services.omniture.OmnitureHelper;
import com.symetia.android.myt.services.repository.login.UserAccountManager;
import com.symetia.android.myt.tracking.AppTracker;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component that holds the app-wide providers and, for each fragment type, a builder and
 * subcomponent pair that fills that fragment's injected fields. Every provider field must be
 * assigned before any fragment is injected; a null provider makes the first inject call fail with
 * NullPointerException.
 */
public final class DaggerAndroidAppComponent implements AndroidAppComponent {
    private Provider<EvdeDexMessagingManager> evdeDexMessagingManagerProvider;

    private Provider<AppTracker> appTrackerProvider;

    private Provider<ViewModelFactory> viewModelFactoryProvider;

    private Provider<SharedPreferences> providesSharedPreferencesProvider;

    private Provider<OmnitureHelper> omnitureHelperProvider;

    private Provider<UserAccountManager> userAccountManagerProvider;

    /**
     * The application instance this component was built with. Every fragment receives this same
     * object as its App, not a fresh one per injection.
     */
    private final MySymetiaApp seedInstance;

    private final class BillsFragmentSubcomponentBuilder extends AndroidModule_BindBillsFragment$app_productionRelease.BillsFragmentSubcomponent.Builder {
        private BillsFragment seedInstance;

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
    private final class OrderDetailFragmentSubcomponentImpl implements AndroidModule_BindNbnOrderDetailFragment$app_productionRelease.OrderDetailFragmentSubcomponent {
        @Override
        public void inject(OrderDetailFragment fragment) {
            injectOrderDetailFragment(fragment);
        }

        private OrderDetailFragmentSubcomponentImpl(OrderDetailFragment fragment) {
        }

    }

}
