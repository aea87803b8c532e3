package com.symetia.android.myt.di;

import android.content.SharedPreferences;
import androidx.lifecycle.ViewModelProvider;
import com.symetia.android.myt.evdedex.EvdeDexOnBoardingFragment;
import com.symetia.android.myt.evdedex.EvdeDexOnBoardingFragment_MembersInjector;
import com.symetia.android.myt.main.BaseActivity_MembersInjector;
import com.symetia.android.myt.main.BaseFragment_MembersInjector;
import com.symetia.android.myt.main.ModalBaseFragment_MembersInjector;
import com.symetia.android.myt.main.MySymetiaApp;
import com.symetia.android.myt.messaging.LiveMessagingActivity;
import com.symetia.android.myt.notify.NotificationHandler;
import com.symetia.android.myt.onboarding.GuidedOnBoardingFragment;
import com.symetia.android.myt.orders.OrderDetailFragment;
import com.symetia.android.myt.orders.OrderDetailFragment_MembersInjector;
import com.symetia.android.myt.serviceplan.GenericServiceDetailFragment;
import com.symetia.android.myt.serviceplan.ServicesFragment;
import com.symetia.android.myt.serviceplan.ServicesFragment_MembersInjector;
import com.symetia.android.myt.serviceplan.addons.AddOnFragment;
import com.symetia.android.myt.serviceplan.addons.FindOutMoreFragment;
import com.symetia.android.myt.services.omniture.OmnitureHelper;
import com.symetia.android.myt.services.repository.login.UserAccountManager;
import com.symetia.android.myt.tracking.AppTracker;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component that owns the providers shared by every screen below. Each fragment or activity
 * gets its fields set through a small per-instance subcomponent whose inject method reads from
 * these outer providers.
 */
public final class DaggerAndroidAppComponent implements AndroidAppComponent {
  private Provider<AppTracker> appTrackerProvider;

  private Provider<NotificationHandler> notificationHandlerProvider;

  private Provider<OmnitureHelper> omnitureHelperProvider;

  private Provider<SharedPreferences> providesSharedPreferencesProvider;

  private Provider<UserAccountManager> userAccountManagerProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * The application object this component was built for. It is handed to fragments as is through
   * injectApp, not through a provider, so every fragment receives this same instance.
   */
  private final MySymetiaApp seedInstance;

  private final class OrderDetailFragmentSubcomponentBuilder
      extends AndroidModule_BindNbnOrderDetailFragment$app_productionRelease
          .OrderDetailFragmentSubcomponent.Builder {
    private OrderDetailFragment seedInstance;

    private OrderDetailFragmentSubcomponentBuilder() {}

    /**
     * The byte argument is ignored and callers pass (byte) 0. This constructor only delegates to
     * the private no-arg one so the outer class can create the builder.
     */
    OrderDetailFragmentSubcomponentBuilder(byte b) {
      this();
    }

    @Override
    public final void seedInstance(OrderDetailFragment instance) {
      // A null fragment is rejected here, when it is seeded, so the failure shows at the call site
      // rather than partway through injection.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public final AndroidModule_BindNbnOrderDetailFragment$app_productionRelease
        .OrderDetailFragmentSubcomponent
        build() {
      // Throws if build() is called before seedInstance(), so a subcomponent can never be created
      // without its fragment.
      Preconditions.checkBuilderRequirement(seedInstance, OrderDetailFragment.class);
      return new OrderDetailFragmentSubcomponentImpl(seedInstance, (byte) 0);
    }
  }

  /**
   * Holds no state of its own. Every inject call reads fresh values from the outer component's
   * providers, so whether two fragments share an object depends on how those providers are scoped.
   */
  private final class OrderDetailFragmentSubcomponentImpl
      implements AndroidModule_BindNbnOrderDetailFragment$app_productionRelease
          .OrderDetailFragmentSubcomponent {
    OrderDetailFragmentSubcomponentImpl(OrderDetailFragment seedInstance, byte b) {
      this(seedInstance);
    }

    /**
     * The seed fragment is not stored. Injection works only on the instance passed to inject, so
     * seeding one fragment and injecting another goes unchecked here.
     */
    private OrderDetailFragmentSubcomponentImpl(OrderDetailFragment seedInstance) {}

    private OrderDetailFragment injectOrderDetailFragment(OrderDetailFragment instance) {
      // The child fragment injector is set first, then the BaseFragment fields, then the fields
      // declared on OrderDetailFragment itself. The same order is used for the other BaseFragment
      // screens below.
      DaggerFragment_MembersInjector.injectChildFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseFragment_MembersInjector.injectUserAccountManager(
          instance, (UserAccountManager) userAccountManagerProvider.get());
      // The field holds a ViewModelFactory, and the setter is typed to ViewModelProvider.Factory.
      // Changing what this provider supplies must keep it usable as that interface.
      BaseFragment_MembersInjector.injectViewModelFactory(
          instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectApp(instance, DaggerAndroidAppComponent.this.seedInstance);
      BaseFragment_MembersInjector.injectAppTracker(instance, (AppTracker) appTrackerProvider.get());
      BaseFragment_MembersInjector.injectOmnitureHelper(
          instance, (OmnitureHelper) omnitureHelperProvider.get());
      // OrderDetailFragment is the only screen here that receives both SharedPreferences and the
      // port view model on top of the BaseFragment fields.
      OrderDetailFragment_MembersInjector.injectSharedPreferences(
          instance, (SharedPreferences) providesSharedPreferencesProvider.get());
      // The port view model comes from a method on the outer component, not from a provider field.
      // It is asked for again on every inject.
      OrderDetailFragment_MembersInjector.injectPortViewModel(
          instance, DaggerAndroidAppComponent.this.getPortInSimViewModel());
      return instance;
    }

    /**
     * Fills fields on the passed fragment in place. Calling it twice on one fragment simply sets
     * every field again with values read from the providers once more.
     */
    @Override
    public final void inject(OrderDetailFragment fragment) {
      injectOrderDetailFragment(fragment);
    }
  }

  private final class EvdeDexOnBoardingFragmentSubcomponentBuilder
      extends AndroidModule_BindEvdeDexOnBoardingFragment$app_productionRelease
          .EvdeDexOnBoardingFragmentSubcomponent.Builder {
    private EvdeDexOnBoardingFragment seedInstance;

    private EvdeDexOnBoardingFragmentSubcomponentBuilder() {}

    EvdeDexOnBoardingFragmentSubcomponentBuilder(byte b) {
      this();
    }

    @Override
    public final void seedInstance(EvdeDexOnBoardingFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public final AndroidModule_BindEvdeDexOnBoardingFragment$app_productionRelease
        .EvdeDexOnBoardingFragmentSubcomponent
        build() {
      Preconditions.checkBuilderRequirement(seedInstance, EvdeDexOnBoardingFragment.class);
      return new EvdeDexOnBoardingFragmentSubcomponentImpl(seedInstance, (byte) 0);
    }
  }

  private final class EvdeDexOnBoardingFragmentSubcomponentImpl
      implements AndroidModule_BindEvdeDexOnBoardingFragment$app_productionRelease
          .EvdeDexOnBoardingFragmentSubcomponent {
    EvdeDexOnBoardingFragmentSubcomponentImpl(EvdeDexOnBoardingFragment seedInstance, byte b) {
      this(seedInstance);
    }

    private EvdeDexOnBoardingFragmentSubcomponentImpl(EvdeDexOnBoardingFragment
        seedInstance) {}

    private EvdeDexOnBoardingFragment injectEvdeDexOnBoardingFragment(
        EvdeDexOnBoardingFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseFragment_MembersInjector.injectUserAccountManager(
          instance, (UserAccountManager) userAccountManagerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(
          instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectApp(instance, DaggerAndroidAppComponent.this.seedInstance);
      BaseFragment_MembersInjector.injectAppTracker(instance, (AppTracker) appTrackerProvider.get());
      BaseFragment_MembersInjector.injectOmnitureHelper(
          instance, (OmnitureHelper) omnitureHelperProvider.get());
      // Of the fragments in this component, only this one receives a NotificationHandler.
      EvdeDexOnBoardingFragment_MembersInjector.injectNotificationHandler(
          instance, notificationHandlerProvider.get());
      EvdeDexOnBoardingFragment_MembersInjector.injectSharedPreferences(
          instance, (SharedPreferences) providesSharedPreferencesProvider.get());
      return instance;
    }

    @Override
    public final void inject(EvdeDexOnBoardingFragment fragment) {
      injectEvdeDexOnBoardingFragment(fragment);
    }
  }

  private final class GuidedOnBoardingFragmentSubcomponentBuilder
      extends AndroidModule_BindGuidedOnBoardingFragment$app_productionRelease
          .GuidedOnBoardingFragmentSubcomponent.Builder {
    private GuidedOnBoardingFragment seedInstance;

    private GuidedOnBoardingFragmentSubcomponentBuilder() {}

    GuidedOnBoardingFragmentSubcomponentBuilder(byte b) {
      this();
    }

    @Override
    public final void seedInstance(GuidedOnBoardingFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public final AndroidModule_BindGuidedOnBoardingFragment$app_productionRelease
        .GuidedOnBoardingFragmentSubcomponent
        build() {
      Preconditions.checkBuilderRequirement(seedInstance, GuidedOnBoardingFragment.class);
      return new GuidedOnBoardingFragmentSubcomponentImpl(seedInstance, (byte) 0);
    }
  }

  private final class GuidedOnBoardingFragmentSubcomponentImpl
      implements AndroidModule_BindGuidedOnBoardingFragment$app_productionRelease
          .GuidedOnBoardingFragmentSubcomponent {
    GuidedOnBoardingFragmentSubcomponentImpl(GuidedOnBoardingFragment seedInstance, byte b) {
      this(seedInstance);
    }

    private GuidedOnBoardingFragmentSubcomponentImpl(GuidedOnBoardingFragment seedInstance) {}

    /**
     * Receives only the BaseFragment fields and nothing specific to GuidedOnBoardingFragment. A
     * new injected field on that class would need a matching call here.
     */
    private GuidedOnBoardingFragment injectGuidedOnBoardingFragment(
        GuidedOnBoardingFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseFragment_MembersInjector.injectUserAccountManager(
          instance, (UserAccountManager) userAccountManagerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(
          instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectApp(instance, DaggerAndroidAppComponent.this.seedInstance);
      BaseFragment_MembersInjector.injectAppTracker(instance, (AppTracker) appTrackerProvider.get());
      BaseFragment_MembersInjector.injectOmnitureHelper(
          instance, (OmnitureHelper) omnitureHelperProvider.get());
      return instance;
    }

    @Override
    public final void inject(GuidedOnBoardingFragment fragment) {
      injectGuidedOnBoardingFragment(fragment);
    }
  }

  private final class GenericServiceDetailFragmentSubcomponentBuilder
      extends AndroidModule_BindGenericServiceDetailFragment$app_productionRelease
          .GenericServiceDetailFragmentSubcomponent.Builder {
    private GenericServiceDetailFragment seedInstance;

    private GenericServiceDetailFragmentSubcomponentBuilder() {}

    GenericServiceDetailFragmentSubcomponentBuilder(byte b) {
      this();
    }

    @Override
    public final void seedInstance(GenericServiceDetailFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public final AndroidModule_BindGenericServiceDetailFragment$app_productionRelease
        .GenericServiceDetailFragmentSubcomponent
        build() {
      Preconditions.checkBuilderRequirement(seedInstance, GenericServiceDetailFragment.class);
      return new GenericServiceDetailFragmentSubcomponentImpl(seedInstance, (byte) 0);
    }
  }

  private final class GenericServiceDetailFragmentSubcomponentImpl
      implements AndroidModule_BindGenericServiceDetailFragment$app_productionRelease
          .GenericServiceDetailFragmentSubcomponent {
    GenericServiceDetailFragmentSubcomponentImpl(GenericServiceDetailFragment seedInstance, byte b) {
      this(seedInstance);
    }

    private GenericServiceDetailFragmentSubcomponentImpl(GenericServiceDetailFragment
        seedInstance) {}

    /**
     * Same as the guided onboarding screen: only the BaseFragment fields are set.
     */
    private GenericServiceDetailFragment injectGenericServiceDetailFragment(
        GenericServiceDetailFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseFragment_MembersInjector.injectUserAccountManager(
          instance, (UserAccountManager) userAccountManagerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(
          instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectApp(instance, DaggerAndroidAppComponent.this.seedInstance);
      BaseFragment_MembersInjector.injectAppTracker(instance, (AppTracker) appTrackerProvider.get());
      BaseFragment_MembersInjector.injectOmnitureHelper(
          instance, (OmnitureHelper) omnitureHelperProvider.get());
      return instance;
    }

    @Override
    public final void inject(GenericServiceDetailFragment fragment) {
      injectGenericServiceDetailFragment(fragment);
    }
  }

  private final class ServicesFragmentSubcomponentBuilder
      extends AndroidModule_BindServicesFragment$app_productionRelease
          .ServicesFragmentSubcomponent.Builder {
    private ServicesFragment seedInstance;

    private ServicesFragmentSubcomponentBuilder() {}

    ServicesFragmentSubcomponentBuilder(byte b) {
      this();
    }

    @Override
    public final void seedInstance(ServicesFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public final AndroidModule_BindServicesFragment$app_productionRelease.ServicesFragmentSubcomponent
        build() {
      Preconditions.checkBuilderRequirement(seedInstance, ServicesFragment.class);
      return new ServicesFragmentSubcomponentImpl(seedInstance, (byte) 0);
    }
  }

  private final class ServicesFragmentSubcomponentImpl
      implements AndroidModule_BindServicesFragment$app_productionRelease
          .ServicesFragmentSubcomponent {
    ServicesFragmentSubcomponentImpl(ServicesFragment seedInstance, byte b) {
      this(seedInstance);
    }

    private ServicesFragmentSubcomponentImpl(ServicesFragment seedInstance) {}

    private ServicesFragment injectServicesFragment(ServicesFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseFragment_MembersInjector.injectUserAccountManager(
          instance, (UserAccountManager) userAccountManagerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(
          instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectApp(instance, DaggerAndroidAppComponent.this.seedInstance);
      BaseFragment_MembersInjector.injectAppTracker(instance, (AppTracker) appTrackerProvider.get());
      BaseFragment_MembersInjector.injectOmnitureHelper(
          instance, (OmnitureHelper) omnitureHelperProvider.get());
      // The setter is named injectPreferences, not injectSharedPreferences as on the other
      // fragments, but it takes the same preferences provider.
      ServicesFragment_MembersInjector.injectPreferences(
          instance, (SharedPreferences) providesSharedPreferencesProvider.get());
      return instance;
    }

    @Override
    public final void inject(ServicesFragment fragment) {
      injectServicesFragment(fragment);
    }
  }

  private final class FindOutMoreFragmentSubcomponentBuilder
      extends AndroidModule_BindFindOutMoreFragment$app_productionRelease
          .FindOutMoreFragmentSubcomponent.Builder {
    private FindOutMoreFragment seedInstance;

    private FindOutMoreFragmentSubcomponentBuilder() {}

    FindOutMoreFragmentSubcomponentBuilder(byte b) {
      this();
    }

    @Override
    public final void seedInstance(FindOutMoreFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public final AndroidModule_BindFindOutMoreFragment$app_productionRelease.FindOutMoreFragmentSubcomponent
        build() {
      Preconditions.checkBuilderRequirement(seedInstance, FindOutMoreFragment.class);
      return new FindOutMoreFragmentSubcomponentImpl(seedInstance, (byte) 0);
    }
  }

  private final class FindOutMoreFragmentSubcomponentImpl
      implements AndroidModule_BindFindOutMoreFragment$app_productionRelease
          .FindOutMoreFragmentSubcomponent {
    FindOutMoreFragmentSubcomponentImpl(FindOutMoreFragment seedInstance, byte b) {
      this(seedInstance);
    }

    private FindOutMoreFragmentSubcomponentImpl(FindOutMoreFragment seedInstance) {}

    private FindOutMoreFragment injectFindOutMoreFragment(FindOutMoreFragment instance) {
      // FindOutMoreFragment goes through the dialog-fragment and ModalBaseFragment injectors, not
      // the BaseFragment ones. It gets no UserAccountManager, application or SharedPreferences.
      DaggerAppCompatDialogFragment_MembersInjector.injectChildFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      ModalBaseFragment_MembersInjector.injectOmnitureHelper(
          instance, (OmnitureHelper) omnitureHelperProvider.get());
      ModalBaseFragment_MembersInjector.injectViewModelFactory(
          instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
      ModalBaseFragment_MembersInjector.injectAppTracker(
          instance, (AppTracker) appTrackerProvider.get());
      return instance;
    }

    @Override
    public final void inject(FindOutMoreFragment fragment) {
      injectFindOutMoreFragment(fragment);
    }
  }

  private final class AddOnFragmentSubcomponentBuilder
      extends AndroidModule_BindAddOnFragment$app_productionRelease.AddOnFragmentSubcomponent
          .Builder {
    private AddOnFragment seedInstance;

    private AddOnFragmentSubcomponentBuilder() {}

    AddOnFragmentSubcomponentBuilder(byte b) {
      this();
    }

    @Override
    public final void seedInstance(AddOnFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public final AndroidModule_BindAddOnFragment$app_productionRelease.AddOnFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, AddOnFragment.class);
      return new AddOnFragmentSubcomponentImpl(seedInstance, (byte) 0);
    }
  }

  private final class AddOnFragmentSubcomponentImpl
      implements AndroidModule_BindAddOnFragment$app_productionRelease.AddOnFragmentSubcomponent {
    AddOnFragmentSubcomponentImpl(AddOnFragment seedInstance, byte b) {
      this(seedInstance);
    }

    private AddOnFragmentSubcomponentImpl(AddOnFragment seedInstance) {}

    /**
     * Same modal injection as FindOutMoreFragment: child fragment injector, OmnitureHelper, view
     * model factory and AppTracker only.
     */
    private AddOnFragment injectAddOnFragment(AddOnFragment instance) {
      DaggerAppCompatDialogFragment_MembersInjector.injectChildFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      ModalBaseFragment_MembersInjector.injectOmnitureHelper(
          instance, (OmnitureHelper) omnitureHelperProvider.get());
      ModalBaseFragment_MembersInjector.injectViewModelFactory(
          instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
      ModalBaseFragment_MembersInjector.injectAppTracker(
          instance, (AppTracker) appTrackerProvider.get());
      return instance;
    }

    @Override
    public final void inject(AddOnFragment fragment) {
      injectAddOnFragment(fragment);
    }
  }

  private final class LiveMessagingActivitySubcomponentImpl
      implements AndroidModule_BindLiveMessagingActivity$app_productionRelease
          .LiveMessagingActivitySubcomponent {
    LiveMessagingActivitySubcomponentImpl(LiveMessagingActivity seedInstance, byte b) {
      this(seedInstance);
    }

    private LiveMessagingActivitySubcomponentImpl(LiveMessagingActivity seedInstance) {}

    private LiveMessagingActivity injectLiveMessagingActivity(LiveMessagingActivity instance) {
      // An activity needs two fragment injectors. The support one is fed from
      // getDispatchingAndroidInjectorOfFragment2 and the framework one from
      // getDispatchingAndroidInjectorOfFragment. Swapping them would attach the wrong injector for
      // each fragment type.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      // The activity receives only the tracking fields from BaseActivity, with no view model
      // factory or account manager.
      BaseActivity_MembersInjector.injectOmnitureHelper(
          instance, (OmnitureHelper) omnitureHelperProvider.get());
      BaseActivity_MembersInjector.injectAppTracker(instance, (AppTracker) appTrackerProvider.get());
      return instance;
    }

    @Override
    public final void inject(LiveMessagingActivity activity) {
      injectLiveMessagingActivity(activity);
    }
  }
}
