package com.symetia.android.myt.di;

import android.content.SharedPreferences;
import com.symetia.android.myt.bills.BillsPageFragment;
import com.symetia.android.myt.bills.billhistory.BillHistoryFragment;
import com.symetia.android.myt.bills.paymentsettings.PaymentSettingsFragment;
import com.symetia.android.myt.bills.subscription.SubscriptionPageFragment;
import com.symetia.android.myt.main.BaseFragment_MembersInjector;
import com.symetia.android.myt.main.MySymetiaApp;
import com.symetia.android.myt.orders.OrdersTabFragment;
import com.symetia.android.myt.services.omniture.OmnitureHelper;
import com.symetia.android.myt.services.repository.login.UserAccountManager;
import com.symetia.android.myt.support.findus.DataSettingsFragment;
import com.symetia.android.myt.support.findus.DataSettingsFragment_MembersInjector;
import com.symetia.android.myt.support.findus.FindUsFragment;
import com.symetia.android.myt.support.findus.FindUsMapViewFragment;
import com.symetia.android.myt.support.findus.FindUsMapViewFragment_MembersInjector;
import com.symetia.android.myt.tracking.AppTracker;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

// Wires up the injectors for the fragment subcomponents.
public final class DaggerAndroidAppComponent implements AndroidAppComponent {
  /**
   * The application object given to every fragment through BaseFragment's app member. It is
   * shared, not fetched per injection.
   */
  private final MySymetiaApp seedInstance;

  private Provider<UserAccountManager> userAccountManagerProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private Provider<AppTracker> appTrackerProvider;

  private Provider<OmnitureHelper> omnitureHelperProvider;

  private Provider<SharedPreferences> providesSharedPreferencesProvider;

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
    public final AndroidModule_BindBillsPageFragment$app_productionRelease.BillsPageFragmentSubcomponent build(
        ) {
      // Throws IllegalStateException if no BillsPageFragment was seeded.
      Preconditions.checkBuilderRequirement(seedInstance, BillsPageFragment.class);
      return new BillsPageFragmentSubcomponentImpl(seedInstance, (byte) 0);
    }
  }
}
