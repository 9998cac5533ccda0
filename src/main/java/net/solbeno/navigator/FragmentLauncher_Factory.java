/*
 * Creates FragmentLauncher objects from schedulers, an ActivityProvider and a fragment host id.
 * Each is read from its provider every time get() runs and handed to newInstance in that order.
 */
package net.solbeno.navigator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.core.api.ActivityProvider;
import net.solbeno.core.api.RxSchedulers;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FragmentLauncher_Factory implements Factory<FragmentLauncher> {
  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<ActivityProvider> activityProviderProvider;

  // Holds a boxed Integer, but newInstance takes an int. In DaggerNavComponent this provider
  // returns the fragmentHost given to that component's factory.
  private final Provider<Integer> fragmentHostProvider;

  public FragmentLauncher_Factory(Provider<RxSchedulers> schedulersProvider,
      Provider<ActivityProvider> activityProviderProvider, Provider<Integer> fragmentHostProvider) {
    this.schedulersProvider = schedulersProvider;
    this.activityProviderProvider = activityProviderProvider;
    this.fragmentHostProvider = fragmentHostProvider;
  }

  @Override
  public FragmentLauncher get() {
    // The Integer from fragmentHostProvider is unboxed to int here, so this provider must not
    // return null.
    return newInstance(schedulersProvider.get(), activityProviderProvider.get(), fragmentHostProvider.get());
  }

  public static FragmentLauncher_Factory create(Provider<RxSchedulers> schedulersProvider,
      Provider<ActivityProvider> activityProviderProvider, Provider<Integer> fragmentHostProvider) {
    return new FragmentLauncher_Factory(schedulersProvider, activityProviderProvider, fragmentHostProvider);
  }

  public static FragmentLauncher newInstance(RxSchedulers schedulers,
      ActivityProvider activityProvider, int fragmentHost) {
    return new FragmentLauncher(schedulers, activityProvider, fragmentHost);
  }
}
