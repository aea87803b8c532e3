package com.symetia.android.myt.di;

import com.symetia.android.myt.bills.subscription.SubscriptionPaymentConfirmationFragment;
import com.symetia.android.myt.bills.subscription.SubscriptionPaymentSuccessFragment;
import com.symetia.android.myt.main.BaseDialogFragment_MembersInjector;
import com.symetia.android.myt.main.BaseFragment_MembersInjector;
import com.symetia.android.myt.main.ModalBaseFragment_MembersInjector;
import com.symetia.android.myt.main.MySymetiaApp;
import com.symetia.android.myt.messaging.LiveMessagingFragment;
import com.symetia.android.myt.messaging.LiveMessagingFragment_MembersInjector;
import com.symetia.android.myt.messaging.EvdeDexMessagingManager;
import com.symetia.android.myt.profile.CommunicationPreferencesFragment;
import com.symetia.android.myt.profile.MailboxManagementFragment;
import com.symetia.android.myt.profile.UserProfileErrorDialogFragment;
import com.symetia.android.myt.services.omniture.OmnitureHelper;
import com.symetia.android.myt.services.repository.login.UserAccountManager;
import com.symetia.android.myt.support.findus.StoreDetailFragment;
import com.symetia.android.myt.support.findus.StoreInfoDialogFragment;
import com.symetia.android.myt.tracking.AppTracker;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAndroidAppComponent implements AndroidAppComponent {
  /**
   * These providers must be assigned before any subcomponent injects a fragment. Otherwise the
   * first `get()` throws a NullPointerException. Each injection calls `get()` again, so whether
   * fragments share an instance depends on how the provider is bound.
   */
  private Provider<AppTracker> appTrackerProvider;

  private Provider<EvdeDexMessagingManager> evdeDexMessagingManagerProvider;

  private Provider<OmnitureHelper> omnitureHelperProvider;

  private Provider<UserAccountManager> userAccountManagerProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * The application instance handed to every BaseFragment through injectApp. The Impl classes have
   * no field of their own with this name, so `seedInstance` inside them always means this field,
   * never the fragment held by a builder.
   */
  private final MySymetiaApp seedInstance;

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

}
