/*
 * Creates a FacebookLoginInteractor whenever get is called, resolving its single ActivityProvider
 * dependency from the held provider at that moment, so each call yields a new interactor.
 */
package net.solbeno.shortz.authentication.features.login.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.core.api.ActivityProvider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FacebookLoginInteractor_Factory implements Factory<FacebookLoginInteractor> {
  private final Provider<ActivityProvider> activityProvider;

  public FacebookLoginInteractor_Factory(Provider<ActivityProvider> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public FacebookLoginInteractor get() {
    return newInstance(activityProvider.get());
  }

  public static FacebookLoginInteractor_Factory create(
      Provider<ActivityProvider> activityProvider) {
    return new FacebookLoginInteractor_Factory(activityProvider);
  }

  // Builds the interactor from an already resolved ActivityProvider, for callers that do not hold
  // a provider.
  public static FacebookLoginInteractor newInstance(ActivityProvider activityProvider) {
    return new FacebookLoginInteractor(activityProvider);
  }
}
