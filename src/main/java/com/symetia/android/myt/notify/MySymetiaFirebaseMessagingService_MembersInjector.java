/*
 * Fills the injected fields of MySymetiaFirebaseMessagingService, each by a direct field write.
 * injectMembers takes one object from each provider and passes it to a static setter. The setters
 * are public, so other code can set a single field with an object it already holds. All of them
 * need the fields to stay visible within the package.
 */
package com.symetia.android.myt.notify;

import android.content.SharedPreferences;

import com.symetia.android.myt.login.LoginViewModel;
import com.symetia.android.myt.messaging.EvdeDexMessagingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MySymetiaFirebaseMessagingService_MembersInjector implements MembersInjector<MySymetiaFirebaseMessagingService> {
  private final Provider<NotificationHandler> notificationHandlerProvider;

  /**
   * The LoginViewModel is injected into the service as a plain object and is not obtained through
   * a ViewModelProvider. Its lifetime therefore follows this provider rather than any lifecycle
   * owner.
   */
  private final Provider<LoginViewModel> loginViewModelProvider;

  private final Provider<NotifyManager> notifyManagerProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * The service and LiveMessagingFragment each take an EvdeDexMessagingManager from a provider of
   * their own. Only the provider's binding decides whether they share one object.
   */
  private final Provider<EvdeDexMessagingManager> evdeDexProvider;

  public MySymetiaFirebaseMessagingService_MembersInjector(
      Provider<NotificationHandler> notificationHandlerProvider,
      Provider<LoginViewModel> loginViewModelProvider, Provider<NotifyManager> notifyManagerProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<EvdeDexMessagingManager> evdeDexProvider) {
    this.notificationHandlerProvider = notificationHandlerProvider;
    this.loginViewModelProvider = loginViewModelProvider;
    this.notifyManagerProvider = notifyManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.evdeDexProvider = evdeDexProvider;
  }

  public static MembersInjector<MySymetiaFirebaseMessagingService> create(
      Provider<NotificationHandler> notificationHandlerProvider,
      Provider<LoginViewModel> loginViewModelProvider,
      Provider<NotifyManager> notifyManagerProvider, Provider<SharedPreferences> preferencesProvider,
      Provider<EvdeDexMessagingManager> evdeDexProvider) {
    return new MySymetiaFirebaseMessagingService_MembersInjector(notificationHandlerProvider,
        loginViewModelProvider, notifyManagerProvider, preferencesProvider,
        evdeDexProvider);
  }

  @Override
  public final void injectMembers(MySymetiaFirebaseMessagingService instance) {
    // Fields are set in constructor-parameter order. If one provider's get() throws, the method
    // stops there and the later fields, including evdeDex, stay unset.
    injectNotificationHandler(instance, notificationHandlerProvider.get());
    injectLoginViewModel(instance, loginViewModelProvider.get());
    injectNotifyManager(instance, notifyManagerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectEvdeDex(instance, evdeDexProvider.get());
  }

  public static void injectNotificationHandler(MySymetiaFirebaseMessagingService instance,
      NotificationHandler notificationHandler) {
    instance.notificationHandler = notificationHandler;
  }

  public static void injectLoginViewModel(MySymetiaFirebaseMessagingService instance,
      LoginViewModel loginViewModel) {
    instance.loginViewModel = loginViewModel;
  }

  public static void injectNotifyManager(MySymetiaFirebaseMessagingService instance,
      NotifyManager notifyManager) {
    instance.notifyManager = notifyManager;
  }

  public static void injectPreferences(MySymetiaFirebaseMessagingService instance,
      SharedPreferences preferences) {
    // The preferences object is stored as given. Injection never reads or writes preferences.
    instance.preferences = preferences;
  }

  /**
   * Like the other setters, it stores the argument without a null check, and it needs the
   * evdeDex field to stay visible within the package.
   */
  public static void injectEvdeDex(MySymetiaFirebaseMessagingService instance,
      EvdeDexMessagingManager evdeDex) {
    instance.evdeDex = evdeDex;
  }
}
