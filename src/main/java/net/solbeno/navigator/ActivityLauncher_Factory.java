/*
 * Builds ActivityLauncher objects for dependency injection. Each get() takes an ActivityProvider
 * and an RxSchedulers from the two stored providers and passes them to newInstance, so any reuse
 * of objects comes from how those providers, or this factory, are wrapped.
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
public final class ActivityLauncher_Factory implements Factory<ActivityLauncher> {
  private final Provider<ActivityProvider> activityProviderProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public ActivityLauncher_Factory(Provider<ActivityProvider> activityProviderProvider,
      Provider<RxSchedulers> schedulersProvider) {
    this.activityProviderProvider = activityProviderProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ActivityLauncher get() {
    // The activity provider comes first and the schedulers second, the reverse of
    // DialogLauncher_Factory. A change to the constructor's parameter order must be mirrored here.
    return newInstance(activityProviderProvider.get(), schedulersProvider.get());
  }

  public static ActivityLauncher_Factory create(Provider<ActivityProvider> activityProviderProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return new ActivityLauncher_Factory(activityProviderProvider, schedulersProvider);
  }

  public static ActivityLauncher newInstance(ActivityProvider activityProvider, RxSchedulers schedulers) {
    return new ActivityLauncher(activityProvider, schedulers);
  }
}
