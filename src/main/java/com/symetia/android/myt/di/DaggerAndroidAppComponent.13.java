package com.symetia.android.myt.di;

import android.content.Context;
import android.content.SharedPreferences;
import com.symetia.android.myt.bills.BillsFragment;
import com.symetia.android.myt.bills.BillsPageFragment;
import com.symetia.android.myt.main.BaseFragment_MembersInjector;
import com.symetia.android.myt.main.MySymetiaApp;
import com.symetia.android.myt.messaging.EvdeDexMessagingManager;
import com.symetia.android.myt.orders.OrderFragment;
import com.symetia.android.myt.orders.OrderFragment_MembersInjector;
import com.symetia.android.myt.orders.RescheduleDialogFragment;
import com.symetia.android.myt.serviceplan.internet.InternetServiceDetailFragment;
import com.symetia.android.myt.services.omniture.OmnitureHelper;
import com.symetia.android.myt.services.repository.login.UserAccountManager;
import com.symetia.android.myt.support.BaseSupportFragment_MembersInjector;
import com.symetia.android.myt.support.LegacySupportFragment;
import com.symetia.android.myt.support.SubscriptionSupportFragment;
import com.symetia.android.myt.support.TopTipDetailFragment;
import com.symetia.android.myt.support.TopTipDetailFragment_MembersInjector;
import com.symetia.android.myt.tracking.AppTracker;
import com.symetia.android.myt.util.BottomNavigationViewHelper;
import com.symetia.android.myt.util.EnvironmentManager;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * App-wide component. Its provider fields feed each per-fragment subcomponent below. Every inject
 * path dereferences these fields, so all of them must be non-null before any fragment is injected.
 */
public final class DaggerAndroidAppComponent implements AndroidAppComponent {
  private Provider<AppTracker> appTrackerProvider;

  private Provider<SharedPreferences> providesSharedPreferencesProvider;

  private Provider<Context> providesContextProvider;

  private Provider<UserAccountManager> userAccountManagerProvider;

  private Provider<EnvironmentManager> environmentManagerProvider;

  private Provider<OmnitureHelper> omnitureHelperProvider;

  private Provider<EvdeDexMessagingManager> evdeDexMessagingManagerProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * The MySymetiaApp this component was built around. It is final and handed unchanged to every
   * BaseFragment.
   */
  private final MySymetiaApp seedInstance;

  private final class BillsPageFragmentSubcomponentBuilder extends AndroidModule_BindBillsPageFragment$app_productionRelease.BillsPageFragmentSubcomponent.Builder {
    private BillsPageFragment seedInstance;

    @Override
    public AndroidModule_BindBillsPageFragment$app_productionRelease.BillsPageFragmentSubcomponent build() {
      // Throws IllegalStateException if no fragment was seeded, so a subcomponent is never built
      // without one. The seed is checked here but not kept by the subcomponent.
      Preconditions.checkBuilderRequirement(seedInstance, BillsPageFragment.class);
      return new BillsPageFragmentSubcomponentImpl(seedInstance);
    }
  }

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
  }
}
