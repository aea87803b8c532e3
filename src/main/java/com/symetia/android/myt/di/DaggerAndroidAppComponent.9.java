package com.symetia.android.myt.di;

import android.content.SharedPreferences;
import com.symetia.android.myt.main.BaseFragment_MembersInjector;
import com.symetia.android.myt.main.ModalBaseFragment_MembersInjector;
import com.symetia.android.myt.main.MyAccountWebViewFragment;
import com.symetia.android.myt.main.MyAccountWebViewFragment_MembersInjector;
import com.symetia.android.myt.main.MySymetiaApp;
import com.symetia.android.myt.profile.AccountSettingsFragment;
import com.symetia.android.myt.profile.PersonalDetailsFragment;
import com.symetia.android.myt.profile.SecurityAndAccessFragment;
import com.symetia.android.myt.profile.SignInDetailsFragment;
import com.symetia.android.myt.profile.SignInDetailsFragment_MembersInjector;
import com.symetia.android.myt.services.omniture.OmnitureHelper;
import com.symetia.android.myt.services.repository.login.UserAccountManager;
import com.symetia.android.myt.support.GetHelpFindAStoreFragment;
import com.symetia.android.myt.support.GetHelpFindAStoreFragment_MembersInjector;
import com.symetia.android.myt.support.GetHelpInternetFragment;
import com.symetia.android.myt.support.GetHelpMobileTabletsFragment;
import com.symetia.android.myt.support.GetHelpMobileTabletsFragment_MembersInjector;
import com.symetia.android.myt.tracking.AppTracker;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * This is the root component, seeded with MySymetiaApp. It keeps the shared providers and, for
 * each bound fragment type, a builder and subcomponent pair that copies those dependencies into
 * the fragment's fields.
 */
public final class DaggerAndroidAppComponent implements AndroidAppComponent {
  /**
   * These provider fields are not final. Each must be assigned before any subcomponent's inject
   * runs, because every inject method calls get on them, and a null field throws
   * NullPointerException there.
   */
  private Provider<AppTracker> appTrackerProvider;

  private Provider<OmnitureHelper> omnitureHelperProvider;

  private Provider<SharedPreferences> providesSharedPreferencesProvider;

  private Provider<UserAccountManager> userAccountManagerProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * The application instance is handed to fragments directly, not through a provider. Every
   * fragment injected by this component therefore receives this same object.
   */
  private final MySymetiaApp seedInstance;

  private final class SignInDetailsFragmentSubcomponentImpl
      implements AndroidModule_BindSignInDetailsFragment$app_productionRelease.SignInDetailsFragmentSubcomponent {

    /**
     * The byte argument is never read. This package-private overload only lets the enclosing
     * component reach the private constructor below, and every builder passes (byte) 0.
     */
    SignInDetailsFragmentSubcomponentImpl(SignInDetailsFragment fragment, byte b) {
      this(fragment);
    }

    /**
     * The fragment is accepted but not kept, so the subcomponent holds no reference to it. inject
     * receives its target separately, and that may be a different instance.
     */
    private SignInDetailsFragmentSubcomponentImpl(SignInDetailsFragment fragment) {}

    @Override
    public final void inject(SignInDetailsFragment fragment) {
      injectSignInDetailsFragment(fragment);
    }

    /**
     * Fields are set from the most general injector to the most specific: first the child fragment
     * injector, then the BaseFragment members, then the members this fragment declares itself. The
     * method returns the same instance it was given.
     */
    private SignInDetailsFragment injectSignInDetailsFragment(SignInDetailsFragment instance) {
      // getDispatchingAndroidInjectorOfFragment2 supplies the injector this fragment is given for
      // its own child fragments.
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, DaggerAndroidAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      // Each get call runs once per injection. Whether repeated calls across fragments share one
      // object is decided by the provider, not here.
      BaseFragment_MembersInjector.injectUserAccountManager(instance, DaggerAndroidAppComponent.this.userAccountManagerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAndroidAppComponent.this.viewModelFactoryProvider.get());
      // Unlike the other dependencies, the app comes straight from the component's seed field with
      // no get call.
      BaseFragment_MembersInjector.injectApp(instance, DaggerAndroidAppComponent.this.seedInstance);
      BaseFragment_MembersInjector.injectAppTracker(instance, DaggerAndroidAppComponent.this.appTrackerProvider.get());
      BaseFragment_MembersInjector.injectOmnitureHelper(instance, DaggerAndroidAppComponent.this.omnitureHelperProvider.get());
      // Only SignInDetailsFragment receives the change password service. It comes from
      // getChangePasswordService on every injection rather than from a stored provider field.
      SignInDetailsFragment_MembersInjector.injectChangePasswordService(instance, com.symetia.android.myt.di.DaggerAndroidAppComponent.this.getChangePasswordService());
      return instance;
    }
  }

  /**
   * Builder for one SignInDetailsFragment subcomponent. seedInstance must be called with a
   * non-null fragment before build. Every builder below follows the same pattern.
   */
  private final class SignInDetailsFragmentSubcomponentBuilder
      extends AndroidModule_BindSignInDetailsFragment$app_productionRelease.SignInDetailsFragmentSubcomponent.Builder {
    private SignInDetailsFragment seedInstance;

    private SignInDetailsFragmentSubcomponentBuilder() {}

    SignInDetailsFragmentSubcomponentBuilder(byte b) {
      this();
    }

    @Override
    public final void seedInstance(SignInDetailsFragment instance) {
      // Null is rejected here, when the fragment is seeded, rather than later in build or inject.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public final AndroidModule_BindSignInDetailsFragment$app_productionRelease.SignInDetailsFragmentSubcomponent build() {
      // This throws IllegalStateException if seedInstance was never called, so build never yields
      // a subcomponent for an unseeded fragment.
      Preconditions.checkBuilderRequirement(seedInstance, SignInDetailsFragment.class);
      // A new subcomponent is created on every build call, and none is cached.
      return new SignInDetailsFragmentSubcomponentImpl(seedInstance, (byte) 0);
    }
  }

  private final class GetHelpFindAStoreFragmentSubcomponentImpl
      implements AndroidModule_BindGetHelpFindAStoreFragment$app_productionRelease.GetHelpFindAStoreFragmentSubcomponent {

    GetHelpFindAStoreFragmentSubcomponentImpl(GetHelpFindAStoreFragment fragment, byte b) {
      this(fragment);
    }

    private GetHelpFindAStoreFragmentSubcomponentImpl(GetHelpFindAStoreFragment fragment) {}

    @Override
    public final void inject(GetHelpFindAStoreFragment fragment) {
      injectGetHelpFindAStoreFragment(fragment);
    }

    /**
     * Dialog-style fragments go through the DaggerAppCompatDialogFragment and ModalBaseFragment
     * injectors. Unlike the BaseFragment screens, they receive no UserAccountManager and no app
     * instance.
     */
    private GetHelpFindAStoreFragment injectGetHelpFindAStoreFragment(GetHelpFindAStoreFragment instance) {
      DaggerAppCompatDialogFragment_MembersInjector.injectChildFragmentInjector(instance, DaggerAndroidAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      ModalBaseFragment_MembersInjector.injectOmnitureHelper(instance, DaggerAndroidAppComponent.this.omnitureHelperProvider.get());
      ModalBaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAndroidAppComponent.this.viewModelFactoryProvider.get());
      ModalBaseFragment_MembersInjector.injectAppTracker(instance, DaggerAndroidAppComponent.this.appTrackerProvider.get());
      // SharedPreferences is injected only into this fragment and GetHelpMobileTabletsFragment.
      GetHelpFindAStoreFragment_MembersInjector.injectPreferences(instance, DaggerAndroidAppComponent.this.providesSharedPreferencesProvider.get());
      return instance;
    }
  }

  private final class GetHelpFindAStoreFragmentSubcomponentBuilder
      extends AndroidModule_BindGetHelpFindAStoreFragment$app_productionRelease.GetHelpFindAStoreFragmentSubcomponent.Builder {
    private GetHelpFindAStoreFragment seedInstance;

    private GetHelpFindAStoreFragmentSubcomponentBuilder() {}

    GetHelpFindAStoreFragmentSubcomponentBuilder(byte b) {
      this();
    }

    @Override
    public final void seedInstance(GetHelpFindAStoreFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public final AndroidModule_BindGetHelpFindAStoreFragment$app_productionRelease.GetHelpFindAStoreFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, GetHelpFindAStoreFragment.class);
      return new GetHelpFindAStoreFragmentSubcomponentImpl(seedInstance, (byte) 0);
    }
  }

  private final class GetHelpInternetFragmentSubcomponentImpl
      implements AndroidModule_BindGetHelpInternetFragment$app_productionRelease.GetHelpInternetFragmentSubcomponent {

    GetHelpInternetFragmentSubcomponentImpl(GetHelpInternetFragment fragment, byte b) {
      this(fragment);
    }

    private GetHelpInternetFragmentSubcomponentImpl(GetHelpInternetFragment fragment) {}

    @Override
    public final void inject(GetHelpInternetFragment fragment) {
      injectGetHelpInternetFragment(fragment);
    }

    /**
     * This fragment gets the child injector plus the three ModalBaseFragment dependencies, and no
     * preferences.
     */
    private GetHelpInternetFragment injectGetHelpInternetFragment(GetHelpInternetFragment instance) {
      DaggerAppCompatDialogFragment_MembersInjector.injectChildFragmentInjector(instance, DaggerAndroidAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      ModalBaseFragment_MembersInjector.injectOmnitureHelper(instance, DaggerAndroidAppComponent.this.omnitureHelperProvider.get());
      ModalBaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAndroidAppComponent.this.viewModelFactoryProvider.get());
      ModalBaseFragment_MembersInjector.injectAppTracker(instance, DaggerAndroidAppComponent.this.appTrackerProvider.get());
      return instance;
    }
  }

  private final class GetHelpInternetFragmentSubcomponentBuilder
      extends AndroidModule_BindGetHelpInternetFragment$app_productionRelease.GetHelpInternetFragmentSubcomponent.Builder {
    private GetHelpInternetFragment seedInstance;

    private GetHelpInternetFragmentSubcomponentBuilder() {}

    GetHelpInternetFragmentSubcomponentBuilder(byte b) {
      this();
    }

    @Override
    public final void seedInstance(GetHelpInternetFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public final AndroidModule_BindGetHelpInternetFragment$app_productionRelease.GetHelpInternetFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, GetHelpInternetFragment.class);
      return new GetHelpInternetFragmentSubcomponentImpl(seedInstance, (byte) 0);
    }
  }

  private final class SecurityAndAccessFragmentSubcomponentImpl
      implements AndroidModule_BindSecurityAndAccessFragment$app_productionRelease.SecurityAndAccessFragmentSubcomponent {

    SecurityAndAccessFragmentSubcomponentImpl(SecurityAndAccessFragment fragment, byte b) {
      this(fragment);
    }

    private SecurityAndAccessFragmentSubcomponentImpl(SecurityAndAccessFragment fragment) {}

    @Override
    public final void inject(SecurityAndAccessFragment fragment) {
      injectSecurityAndAccessFragment(fragment);
    }

    /**
     * SecurityAndAccessFragment, PersonalDetailsFragment and AccountSettingsFragment receive the
     * identical set of BaseFragment members and nothing of their own. A new BaseFragment
     * dependency has to be added to all three inject methods, and to the one for
     * SignInDetailsFragment.
     */
    private SecurityAndAccessFragment injectSecurityAndAccessFragment(SecurityAndAccessFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, DaggerAndroidAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseFragment_MembersInjector.injectUserAccountManager(instance, DaggerAndroidAppComponent.this.userAccountManagerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAndroidAppComponent.this.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectApp(instance, DaggerAndroidAppComponent.this.seedInstance);
      BaseFragment_MembersInjector.injectAppTracker(instance, DaggerAndroidAppComponent.this.appTrackerProvider.get());
      BaseFragment_MembersInjector.injectOmnitureHelper(instance, DaggerAndroidAppComponent.this.omnitureHelperProvider.get());
      return instance;
    }
  }

  private final class SecurityAndAccessFragmentSubcomponentBuilder
      extends AndroidModule_BindSecurityAndAccessFragment$app_productionRelease.SecurityAndAccessFragmentSubcomponent.Builder {
    private SecurityAndAccessFragment seedInstance;

    private SecurityAndAccessFragmentSubcomponentBuilder() {}

    SecurityAndAccessFragmentSubcomponentBuilder(byte b) {
      this();
    }

    @Override
    public final void seedInstance(SecurityAndAccessFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public final AndroidModule_BindSecurityAndAccessFragment$app_productionRelease.SecurityAndAccessFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, SecurityAndAccessFragment.class);
      return new SecurityAndAccessFragmentSubcomponentImpl(seedInstance, (byte) 0);
    }
  }

  private final class PersonalDetailsFragmentSubcomponentImpl
      implements AndroidModule_BindPersonalDetailsFragment$app_productionRelease.PersonalDetailsFragmentSubcomponent {

    PersonalDetailsFragmentSubcomponentImpl(PersonalDetailsFragment fragment, byte b) {
      this(fragment);
    }

    private PersonalDetailsFragmentSubcomponentImpl(PersonalDetailsFragment fragment) {}

    @Override
    public final void inject(PersonalDetailsFragment fragment) {
      injectPersonalDetailsFragment(fragment);
    }

    private PersonalDetailsFragment injectPersonalDetailsFragment(PersonalDetailsFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, DaggerAndroidAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseFragment_MembersInjector.injectUserAccountManager(instance, DaggerAndroidAppComponent.this.userAccountManagerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAndroidAppComponent.this.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectApp(instance, DaggerAndroidAppComponent.this.seedInstance);
      BaseFragment_MembersInjector.injectAppTracker(instance, DaggerAndroidAppComponent.this.appTrackerProvider.get());
      BaseFragment_MembersInjector.injectOmnitureHelper(instance, DaggerAndroidAppComponent.this.omnitureHelperProvider.get());
      return instance;
    }
  }

  private final class PersonalDetailsFragmentSubcomponentBuilder
      extends AndroidModule_BindPersonalDetailsFragment$app_productionRelease.PersonalDetailsFragmentSubcomponent.Builder {
    private PersonalDetailsFragment seedInstance;

    private PersonalDetailsFragmentSubcomponentBuilder() {}

    PersonalDetailsFragmentSubcomponentBuilder(byte b) {
      this();
    }

    @Override
    public final void seedInstance(PersonalDetailsFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public final AndroidModule_BindPersonalDetailsFragment$app_productionRelease.PersonalDetailsFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, PersonalDetailsFragment.class);
      return new PersonalDetailsFragmentSubcomponentImpl(seedInstance, (byte) 0);
    }
  }

  private final class AccountSettingsFragmentSubcomponentImpl
      implements AndroidModule_BindAccountSettingsFragment$app_productionRelease.AccountSettingsFragmentSubcomponent {

    AccountSettingsFragmentSubcomponentImpl(AccountSettingsFragment fragment, byte b) {
      this(fragment);
    }

    private AccountSettingsFragmentSubcomponentImpl(AccountSettingsFragment fragment) {}

    @Override
    public final void inject(AccountSettingsFragment fragment) {
      injectAccountSettingsFragment(fragment);
    }

    private AccountSettingsFragment injectAccountSettingsFragment(AccountSettingsFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, DaggerAndroidAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseFragment_MembersInjector.injectUserAccountManager(instance, DaggerAndroidAppComponent.this.userAccountManagerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAndroidAppComponent.this.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectApp(instance, DaggerAndroidAppComponent.this.seedInstance);
      BaseFragment_MembersInjector.injectAppTracker(instance, DaggerAndroidAppComponent.this.appTrackerProvider.get());
      BaseFragment_MembersInjector.injectOmnitureHelper(instance, DaggerAndroidAppComponent.this.omnitureHelperProvider.get());
      return instance;
    }
  }

  private final class AccountSettingsFragmentSubcomponentBuilder
      extends AndroidModule_BindAccountSettingsFragment$app_productionRelease.AccountSettingsFragmentSubcomponent.Builder {
    private AccountSettingsFragment seedInstance;

    private AccountSettingsFragmentSubcomponentBuilder() {}

    AccountSettingsFragmentSubcomponentBuilder(byte b) {
      this();
    }

    @Override
    public final void seedInstance(AccountSettingsFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public final AndroidModule_BindAccountSettingsFragment$app_productionRelease.AccountSettingsFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, AccountSettingsFragment.class);
      return new AccountSettingsFragmentSubcomponentImpl(seedInstance, (byte) 0);
    }
  }

  private final class GetHelpMobileTabletsFragmentSubcomponentImpl
      implements AndroidModule_BindGetHelpMobileTabletsFragment$app_productionRelease.GetHelpMobileTabletsFragmentSubcomponent {

    GetHelpMobileTabletsFragmentSubcomponentImpl(GetHelpMobileTabletsFragment fragment, byte b) {
      this(fragment);
    }

    private GetHelpMobileTabletsFragmentSubcomponentImpl(GetHelpMobileTabletsFragment fragment) {}

    @Override
    public final void inject(GetHelpMobileTabletsFragment fragment) {
      injectGetHelpMobileTabletsFragment(fragment);
    }

    private GetHelpMobileTabletsFragment injectGetHelpMobileTabletsFragment(GetHelpMobileTabletsFragment instance) {
      DaggerAppCompatDialogFragment_MembersInjector.injectChildFragmentInjector(instance, DaggerAndroidAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      ModalBaseFragment_MembersInjector.injectOmnitureHelper(instance, DaggerAndroidAppComponent.this.omnitureHelperProvider.get());
      ModalBaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAndroidAppComponent.this.viewModelFactoryProvider.get());
      ModalBaseFragment_MembersInjector.injectAppTracker(instance, DaggerAndroidAppComponent.this.appTrackerProvider.get());
      GetHelpMobileTabletsFragment_MembersInjector.injectPreferences(instance, DaggerAndroidAppComponent.this.providesSharedPreferencesProvider.get());
      return instance;
    }
  }

  private final class GetHelpMobileTabletsFragmentSubcomponentBuilder
      extends AndroidModule_BindGetHelpMobileTabletsFragment$app_productionRelease.GetHelpMobileTabletsFragmentSubcomponent.Builder {
    private GetHelpMobileTabletsFragment seedInstance;

    private GetHelpMobileTabletsFragmentSubcomponentBuilder() {}

    GetHelpMobileTabletsFragmentSubcomponentBuilder(byte b) {
      this();
    }

    @Override
    public final void seedInstance(GetHelpMobileTabletsFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public final AndroidModule_BindGetHelpMobileTabletsFragment$app_productionRelease.GetHelpMobileTabletsFragmentSubcomponent build(
        ) {
      Preconditions.checkBuilderRequirement(seedInstance, GetHelpMobileTabletsFragment.class);
      return new GetHelpMobileTabletsFragmentSubcomponentImpl(seedInstance, (byte) 0);
    }
  }

  private final class MyAccountWebViewFragmentSubcomponentImpl
      implements AndroidModule_BindMyAccountWebViewFragment$app_productionRelease.MyAccountWebViewFragmentSubcomponent {

    MyAccountWebViewFragmentSubcomponentImpl(MyAccountWebViewFragment fragment, byte b) {
      this(fragment);
    }

    private MyAccountWebViewFragmentSubcomponentImpl(MyAccountWebViewFragment fragment) {}

    @Override
    public final void inject(MyAccountWebViewFragment fragment) {
      injectMyAccountWebViewFragment(fragment);
    }

    /**
     * This fragment gets neither the BaseFragment nor the ModalBaseFragment members. It receives
     * only the child fragment injector and its own view model factory.
     */
    private MyAccountWebViewFragment injectMyAccountWebViewFragment(MyAccountWebViewFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, DaggerAndroidAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      MyAccountWebViewFragment_MembersInjector.injectViewModelFactory(instance, DaggerAndroidAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class MyAccountWebViewFragmentSubcomponentBuilder
      extends AndroidModule_BindMyAccountWebViewFragment$app_productionRelease.MyAccountWebViewFragmentSubcomponent.Builder {
    private MyAccountWebViewFragment seedInstance;

    private MyAccountWebViewFragmentSubcomponentBuilder() {}

    MyAccountWebViewFragmentSubcomponentBuilder(byte b) {
      this();
    }

    @Override
    public final void seedInstance(MyAccountWebViewFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public final AndroidModule_BindMyAccountWebViewFragment$app_productionRelease.MyAccountWebViewFragmentSubcomponent build(
        ) {
      Preconditions.checkBuilderRequirement(seedInstance, MyAccountWebViewFragment.class);
      return new MyAccountWebViewFragmentSubcomponentImpl(seedInstance, (byte) 0);
    }
  }
}
