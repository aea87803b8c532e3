package com.symetia.android.myt.onboarding;

import com.symetia.android.myt.main.MySymetiaApp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GuidedOnBoardingViewModel_Factory implements Factory<GuidedOnBoardingViewModel> {
  private final Provider<MySymetiaApp> applicationProvider;

  public GuidedOnBoardingViewModel_Factory(Provider<MySymetiaApp> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GuidedOnBoardingViewModel get() {
    // This asks for the concrete MySymetiaApp, not the IMySymetiaApp interface the fragments
    // receive, so the graph must bind the concrete type.
    return newGuidedOnBoardingViewModel(applicationProvider.get());
  }

  public static GuidedOnBoardingViewModel_Factory create(
      Provider<MySymetiaApp> applicationProvider) {
    return new GuidedOnBoardingViewModel_Factory(applicationProvider);
  }

  public static GuidedOnBoardingViewModel newGuidedOnBoardingViewModel(MySymetiaApp application) {
    return new GuidedOnBoardingViewModel(application);
  }
}
