/*
 * Sets the two injectable fields of a MyAccountWebViewFragment. DaggerFragment's child fragment
 * injector is set through that library class's injector, and the fragment's own viewModelFactory
 * is set by the static setter here. Both providers are stored by the constructor or create and are
 * only read in injectMembers.
 */
package com.symetia.android.myt.main;

import androidx.fragment.app.Fragment;

import com.symetia.android.myt.di.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class MyAccountWebViewFragment_MembersInjector implements MembersInjector<MyAccountWebViewFragment> {
    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

    private final Provider<ViewModelFactory> viewModelFactoryProvider;

    public MyAccountWebViewFragment_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
            Provider<ViewModelFactory> viewModelFactoryProvider) {
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<MyAccountWebViewFragment> create(
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
            Provider<ViewModelFactory> viewModelFactoryProvider) {
        return new MyAccountWebViewFragment_MembersInjector(childFragmentInjectorProvider, viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(MyAccountWebViewFragment instance) {
        // The inherited field is set first, then the fragment's own field. Each provider is read
        // again on every call.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(MyAccountWebViewFragment instance,
                                              ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
