/*
 * Creates DialogLauncher objects for dependency injection. Each get() takes an RxSchedulers and an
 * ActivityProvider from the stored providers and passes them, schedulers first, to newInstance.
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
public final class DialogLauncher_Factory implements Factory<DialogLauncher> {
  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<ActivityProvider> activityProviderProvider;

  public DialogLauncher_Factory(Provider<RxSchedulers> schedulersProvider,
      Provider<ActivityProvider> activityProviderProvider) {
    this.schedulersProvider = schedulersProvider;
    this.activityProviderProvider = activityProviderProvider;
  }

  @Override
  public DialogLauncher get() {
    // This factory caches nothing itself. DaggerNavComponent wraps it in SingleCheck, so one
    // launcher serves the DialogFragment entry of that component's launcher map.
    return newInstance(schedulersProvider.get(), activityProviderProvider.get());
  }

  public static DialogLauncher_Factory create(Provider<RxSchedulers> schedulersProvider,
      Provider<ActivityProvider> activityProviderProvider) {
    return new DialogLauncher_Factory(schedulersProvider, activityProviderProvider);
  }

  public static DialogLauncher newInstance(RxSchedulers schedulers, ActivityProvider activityProvider) {
    return new DialogLauncher(schedulers, activityProvider);
  }
}
