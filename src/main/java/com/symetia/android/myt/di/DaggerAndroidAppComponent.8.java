package com.symetia.android.myt.di;

import android.content.Context;
import com.symetia.android.myt.about.AboutMySymetiaFragment;
import com.symetia.android.myt.about.ThirdPartyLibrariesFragment;
import com.symetia.android.myt.bills.billdetails.BillingAccountsPageFragment;
import com.symetia.android.myt.bills.paymentsettings.UpdatePaymentMethodFragment;
import com.symetia.android.myt.bills.subscription.SubscriptionPaymentDetailsFragment;
import com.symetia.android.myt.bills.subscription.SubscriptionPaymentMethodFragment;
import com.symetia.android.myt.main.ApplicationUpgradeReceiver;
import com.symetia.android.myt.main.ApplicationUpgradeReceiver_MembersInjector;
import com.symetia.android.myt.main.BaseFragment_MembersInjector;
import com.symetia.android.myt.main.MySymetiaApp;
import com.symetia.android.myt.profile.ChangePasswordService;
import com.symetia.android.myt.profile.SignInDetailsFragment;
import com.symetia.android.myt.services.omniture.OmnitureHelper;
import com.symetia.android.myt.services.repository.cms.CmsRepository;
import com.symetia.android.myt.services.repository.login.UserAccountManager;
import com.symetia.android.myt.tracking.AppTracker;
import com.symetia.android.myt.util.PropertyUtil;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

// Dagger-generated component that wires the app's fragments and receivers to their
// subcomponents: the subscription, billing, upgrade, about, third-party libraries and
// sign-in screens are handled here.
public final class DaggerAndroidAppComponent implements AndroidAppComponent {

    /**
     * These providers are not final and are not assigned in any constructor here. Each must be set
     * before the first inject call, or calling get() on it throws a NullPointerException.
     */
    private Provider<Context> providesContextProvider;

    private Provider<CmsRepository> cmsRepositoryProvider;

    private Provider<UserAccountManager> userAccountManagerProvider;

    private Provider<PropertyUtil> propertyUtilProvider;

    private Provider<ViewModelFactory> viewModelFactoryProvider;

    private Provider<OmnitureHelper> omnitureHelperProvider;

    private Provider<AppTracker> appTrackerProvider;

    /**
     * The application instance this component was built for. The fragment Impl classes have no
     * seedInstance field of their own, so the name resolves to this field inside them. The Builder
     * classes do have one, and there it means the fragment.
     */
    private final MySymetiaApp seedInstance;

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

        SignInDetailsFragmentSubcomponentImpl(
                SignInDetailsFragment signInDetailsFragmentArg, byte b) {
            this(signInDetailsFragmentArg);
        }

        /**
         * The fragment argument is not stored; inject receives the instance to fill.
         */
        private SignInDetailsFragmentSubcomponentImpl(
                SignInDetailsFragment signInDetailsFragmentArg) {}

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
    }
}
