package com.symetia.android.myt.di;

import com.symetia.android.myt.bills.digitalreceipt.DigitalReceiptFragment;
import com.symetia.android.myt.bills.paymenthistory.PaymentHistoryFragment;
import com.symetia.android.myt.login.ManageAccountFragment;
import com.symetia.android.myt.login.ManageAccountFragment_MembersInjector;
import com.symetia.android.myt.main.BaseFragment_MembersInjector;
import com.symetia.android.myt.main.ModalBaseFragment_MembersInjector;
import com.symetia.android.myt.main.MySymetiaApp;
import com.symetia.android.myt.messaging.EvdeDexMessagingManager;
import com.symetia.android.myt.notify.NotifyManager;
import com.symetia.android.myt.orders.ActivateSimFragment;
import com.symetia.android.myt.orders.ActivateSimFragment_MembersInjector;
import com.symetia.android.myt.orders.InternationalRoamingDialogFragment;
import com.symetia.android.myt.serviceplan.addons.ModalWindowBaseFragment;
import com.symetia.android.myt.services.omniture.OmnitureHelper;
import com.symetia.android.myt.services.repository.login.UserAccountManager;
import com.symetia.android.myt.support.findus.FindUsListViewFragment;
import com.symetia.android.myt.support.findus.FindUsMapViewFragment;
import com.symetia.android.myt.tracking.AppTracker;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAndroidAppComponent implements AndroidAppComponent {
  /**
   * The application this component was built for. BaseFragment subclasses receive this exact
   * reference through injectApp, not through a provider.
   */
  private final MySymetiaApp seedInstance;

  /**
   * Callers here never cache what get() returns. Whether a call hands back a shared instance or a
   * fresh one depends on the binding's scope.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private Provider<OmnitureHelper> omnitureHelperProvider;

  private Provider<AppTracker> appTrackerProvider;

  private Provider<UserAccountManager> userAccountManagerProvider;

  private Provider<NotifyManager> notifyManagerProvider;

  private Provider<EvdeDexMessagingManager> evdeDexMessagingManagerProvider;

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

  private final class FindUsMapViewFragmentSubcomponentImpl implements AndroidModule_BindFindUsMapViewFragment$app_productionRelease.FindUsMapViewFragmentSubcomponent {
    FindUsMapViewFragmentSubcomponentImpl(FindUsMapViewFragment fragment, byte b) {
      this(fragment);
    }

    private FindUsMapViewFragmentSubcomponentImpl(FindUsMapViewFragment fragment) {}

    @Override
    public void inject(FindUsMapViewFragment findUsMapViewFragment) {
      injectFindUsMapViewFragment(findUsMapViewFragment);
    }
  }
}
