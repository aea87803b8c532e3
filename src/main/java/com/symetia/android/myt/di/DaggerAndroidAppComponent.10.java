package com.symetia.android.myt.di;

import android.content.SharedPreferences;
import com.symetia.android.myt.login.LoginFragment_MembersInjector;
import com.symetia.android.myt.main.BaseFragment_MembersInjector;
import com.symetia.android.myt.main.ModalBaseFragment_MembersInjector;
import com.symetia.android.myt.main.MyAccountWebViewFragment;
import com.symetia.android.myt.main.MySymetiaApp;
import com.symetia.android.myt.main.devsettings.TestSsoUrlsFragment;
import com.symetia.android.myt.main.devsettings.TestSsoUrlsFragment_MembersInjector;
import com.symetia.android.myt.messaging.EvdeDexMessagingManager;
import com.symetia.android.myt.offers.OffersFragment;
import com.symetia.android.myt.offers.OffersUnAuthFragment;
import com.symetia.android.myt.orders.PortInSimFragment;
import com.symetia.android.myt.orders.PortInSimFragment_MembersInjector;
import com.symetia.android.myt.orders.PortInSuccessFragment;
import com.symetia.android.myt.profile.AppLockManager;
import com.symetia.android.myt.profile.AppSettingFragment;
import com.symetia.android.myt.profile.AppSettingFragment_MembersInjector;
import com.symetia.android.myt.services.omniture.OmnitureHelper;
import com.symetia.android.myt.services.repository.login.UserAccountManager;
import com.symetia.android.myt.support.findus.SelectStoreTypeDialogFragment;
import com.symetia.android.myt.tracking.AppTracker;
import com.symetia.android.myt.util.PropertyUtil;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component seeded with the application. It holds one provider per shared dependency, and
 * each fragment type gets a builder and impl pair that fills that fragment's fields.
 */
public final class DaggerAndroidAppComponent implements AndroidAppComponent {
  /**
   * The application given when this component was built. Subcomponent impls read this field
   * directly for injectApp, because they keep no seed of their own.
   */
  private final MySymetiaApp seedInstance;

  /**
   * Every injection calls get() on these providers again. Whether that returns a shared object
   * depends on how each provider was set up.
   */
  private Provider<PropertyUtil> propertyUtilProvider;

  private Provider<SharedPreferences> providesSharedPreferencesProvider;

  private Provider<EvdeDexMessagingManager> evdeDexMessagingManagerProvider;

  private Provider<UserAccountManager> userAccountManagerProvider;

  private Provider<AppTracker> appTrackerProvider;

  private Provider<OmnitureHelper> omnitureHelperProvider;

  private Provider<AppLockManager> appLockManagerProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Each builder needs seedInstance called with a non-null fragment before build(). A null seed
   * fails at once, and a missing seed fails at build time.
   */
  private final class MyAccountWebViewFragmentSubcomponentBuilder extends AndroidModule_BindMyAccountWebViewFragment$app_productionRelease.MyAccountWebViewFragmentSubcomponent.Builder {
    /**
     * Shadows the outer application seed inside this builder only.
     */
    private MyAccountWebViewFragment seedInstance;

    @Override
    public AndroidModule_BindMyAccountWebViewFragment$app_productionRelease.MyAccountWebViewFragmentSubcomponent build() {
      // Throws IllegalStateException if seedInstance was never called. Calling build() again
      // returns a new impl for the same seed.
      Preconditions.checkBuilderRequirement(seedInstance, MyAccountWebViewFragment.class);
      return new MyAccountWebViewFragmentSubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(MyAccountWebViewFragment fragment) {
      // Null is rejected here with a NullPointerException, not deferred to build().
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  private final class AppSettingFragmentSubcomponentBuilder extends AndroidModule_BindAppSettingFragment$app_productionRelease.AppSettingFragmentSubcomponent.Builder {
    private AppSettingFragment seedInstance;

    /**
     * Private, so builders are created only from within the outer component.
     */
    private AppSettingFragmentSubcomponentBuilder() {
    }

    @Override
    public AndroidModule_BindAppSettingFragment$app_productionRelease.AppSettingFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, AppSettingFragment.class);
      return new AppSettingFragmentSubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(AppSettingFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  private final class TestSsoUrlsFragmentSubcomponentBuilder extends AndroidModule_BindTestSsoUrlFragment$app_productionRelease.TestSsoUrlsFragmentSubcomponent.Builder {
    private TestSsoUrlsFragment seedInstance;

    private TestSsoUrlsFragmentSubcomponentBuilder() {
    }

    @Override
    public AndroidModule_BindTestSsoUrlFragment$app_productionRelease.TestSsoUrlsFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, TestSsoUrlsFragment.class);
      return new TestSsoUrlsFragmentSubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(TestSsoUrlsFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  private final class OffersFragmentSubcomponentBuilder extends AndroidModule_BindOffersFragment$app_productionRelease.OffersFragmentSubcomponent.Builder {
    private OffersFragment seedInstance;

    private OffersFragmentSubcomponentBuilder() {
    }

    @Override
    public AndroidModule_BindOffersFragment$app_productionRelease.OffersFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, OffersFragment.class);
      return new OffersFragmentSubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(OffersFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  private final class OffersUnAuthFragmentSubcomponentBuilder extends AndroidModule_BindOffersUnAuthFragment$app_productionRelease.OffersUnAuthFragmentSubcomponent.Builder {
    private OffersUnAuthFragment seedInstance;

    private OffersUnAuthFragmentSubcomponentBuilder() {
    }

    @Override
    public AndroidModule_BindOffersUnAuthFragment$app_productionRelease.OffersUnAuthFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, OffersUnAuthFragment.class);
      return new OffersUnAuthFragmentSubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(OffersUnAuthFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  private final class SelectStoreTypeDialogFragmentSubcomponentBuilder extends AndroidModule_BindSelectStoreTypeDialogFragment$app_productionRelease.SelectStoreTypeDialogFragmentSubcomponent.Builder {
    private SelectStoreTypeDialogFragment seedInstance;

    private SelectStoreTypeDialogFragmentSubcomponentBuilder() {
    }

    @Override
    public AndroidModule_BindSelectStoreTypeDialogFragment$app_productionRelease.SelectStoreTypeDialogFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, SelectStoreTypeDialogFragment.class);
      return new SelectStoreTypeDialogFragmentSubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(SelectStoreTypeDialogFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  private final class PortInSuccessFragmentSubcomponentBuilder extends AndroidModule_BindSimRequestedFragemnt$app_productionRelease.PortInSuccessFragmentSubcomponent.Builder {
    private PortInSuccessFragment seedInstance;

    private PortInSuccessFragmentSubcomponentBuilder() {
    }

    @Override
    public AndroidModule_BindSimRequestedFragemnt$app_productionRelease.PortInSuccessFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, PortInSuccessFragment.class);
      return new PortInSuccessFragmentSubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(PortInSuccessFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  private final class PortInSimFragmentSubcomponentBuilder extends AndroidModule_BindPortInSimFragment$app_productionRelease.PortInSimFragmentSubcomponent.Builder {
    private PortInSimFragment seedInstance;

    private PortInSimFragmentSubcomponentBuilder() {
    }

    @Override
    public AndroidModule_BindPortInSimFragment$app_productionRelease.PortInSimFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, PortInSimFragment.class);
      return new PortInSimFragmentSubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(PortInSimFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * The impl constructors ignore their fragment argument. Fields are filled only through inject,
   * using the outer component's providers and application.
   */
  private final class TestSsoUrlsFragmentSubcomponentImpl implements AndroidModule_BindTestSsoUrlFragment$app_productionRelease.TestSsoUrlsFragmentSubcomponent {
    private TestSsoUrlsFragmentSubcomponentImpl(TestSsoUrlsFragment fragment) {

    }

    @Override
    public void inject(TestSsoUrlsFragment fragment) {
      injectTestSsoUrlsFragment(fragment);
    }

    /**
     * Members go in from base type to subtype: first the child fragment injector, then the
     * BaseFragment set, then this fragment's own fields. Fields of a subtype are therefore set
     * last.
     */
    private TestSsoUrlsFragment injectTestSsoUrlsFragment(TestSsoUrlsFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseFragment_MembersInjector.injectUserAccountManager(instance, userAccountManagerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      // This seedInstance is the outer component's application, not a fragment.
      BaseFragment_MembersInjector.injectApp(instance, seedInstance);
      BaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
      BaseFragment_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
      // Of the fragments here, only this one receives PropertyUtil.
      TestSsoUrlsFragment_MembersInjector.injectServiceProperties(instance, propertyUtilProvider.get());
      return instance;
    }
  }

  private final class PortInSimFragmentSubcomponentImpl implements AndroidModule_BindPortInSimFragment$app_productionRelease.PortInSimFragmentSubcomponent {
    private PortInSimFragmentSubcomponentImpl(PortInSimFragment fragment) {

    }

    @Override
    public void inject(PortInSimFragment fragment) {
      injectPortInSimFragment(fragment);
    }

    /**
     * Dialog-style fragments get the child injector through DaggerAppCompatDialogFragment and then
     * the ModalBaseFragment set. That set has no user account manager and no application.
     */
    private PortInSimFragment injectPortInSimFragment(PortInSimFragment instance) {
      DaggerAppCompatDialogFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      ModalBaseFragment_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
      ModalBaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      ModalBaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
      // The port-in view model comes from getPortInSimViewModel, not from the view model factory.
      // It is set after the modal base members.
      PortInSimFragment_MembersInjector.injectPortViewModel(instance, getPortInSimViewModel());
      return instance;
    }
  }

  private final class PortInSuccessFragmentSubcomponentImpl implements AndroidModule_BindSimRequestedFragemnt$app_productionRelease.PortInSuccessFragmentSubcomponent {
    private PortInSuccessFragmentSubcomponentImpl(PortInSuccessFragment fragment) {

    }

    @Override
    public void inject(PortInSuccessFragment fragment) {
      injectPortInSuccessFragment(fragment);
    }

    /**
     * Receives only the modal base members, with nothing of its own.
     */
    private PortInSuccessFragment injectPortInSuccessFragment(PortInSuccessFragment instance) {
      DaggerAppCompatDialogFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      ModalBaseFragment_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
      ModalBaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      ModalBaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
      return instance;
    }
  }

  private final class SelectStoreTypeDialogFragmentSubcomponentImpl implements AndroidModule_BindSelectStoreTypeDialogFragment$app_productionRelease.SelectStoreTypeDialogFragmentSubcomponent {
    private SelectStoreTypeDialogFragmentSubcomponentImpl(SelectStoreTypeDialogFragment fragment) {

    }

    @Override
    public void inject(SelectStoreTypeDialogFragment fragment) {
      injectSelectStoreTypeDialogFragment(fragment);
    }

    /**
     * Same modal base set as the port-in success fragment, with nothing of its own.
     */
    private SelectStoreTypeDialogFragment injectSelectStoreTypeDialogFragment(SelectStoreTypeDialogFragment instance) {
      DaggerAppCompatDialogFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      ModalBaseFragment_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
      ModalBaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      ModalBaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
      return instance;
    }
  }

  private final class OffersFragmentSubcomponentImpl implements AndroidModule_BindOffersFragment$app_productionRelease.OffersFragmentSubcomponent {
    private OffersFragmentSubcomponentImpl(OffersFragment fragment) {

    }

    @Override
    public void inject(OffersFragment fragment) {
      injectOffersFragment(fragment);
    }

    /**
     * Receives only the BaseFragment set, with no fields of its own.
     */
    private OffersFragment injectOffersFragment(OffersFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseFragment_MembersInjector.injectUserAccountManager(instance, userAccountManagerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectApp(instance, seedInstance);
      BaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
      BaseFragment_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
      return instance;
    }
  }

  private final class OffersUnAuthFragmentSubcomponentImpl implements AndroidModule_BindOffersUnAuthFragment$app_productionRelease.OffersUnAuthFragmentSubcomponent {
    private OffersUnAuthFragmentSubcomponentImpl(OffersUnAuthFragment fragment) {

    }

    @Override
    public void inject(OffersUnAuthFragment fragment) {
      injectOffersUnAuthFragment(fragment);
    }

    /**
     * After the BaseFragment set, the login fragment injector adds shared preferences and the
     * EvdeDex manager. This fragment's type must carry those login fields.
     */
    private OffersUnAuthFragment injectOffersUnAuthFragment(OffersUnAuthFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseFragment_MembersInjector.injectUserAccountManager(instance, userAccountManagerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectApp(instance, seedInstance);
      BaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
      BaseFragment_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
      LoginFragment_MembersInjector.injectSharedPreferences(instance, providesSharedPreferencesProvider.get());
      LoginFragment_MembersInjector.injectEvdeDex(instance, evdeDexMessagingManagerProvider.get());
      return instance;
    }
  }

  private final class AppSettingFragmentSubcomponentImpl implements AndroidModule_BindAppSettingFragment$app_productionRelease.AppSettingFragmentSubcomponent {
    private AppSettingFragmentSubcomponentImpl(AppSettingFragment fragment) {

    }

    @Override
    public void inject(AppSettingFragment fragment) {
      injectAppSettingFragment(fragment);
    }

    /**
     * After the BaseFragment set, this fragment's own shared preferences and AppLockManager are
     * set last.
     */
    private AppSettingFragment injectAppSettingFragment(AppSettingFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseFragment_MembersInjector.injectUserAccountManager(instance, userAccountManagerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectApp(instance, seedInstance);
      BaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
      BaseFragment_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
      AppSettingFragment_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      AppSettingFragment_MembersInjector.injectAppLockManager(instance, appLockManagerProvider.get());
      return instance;
    }
  }
}
