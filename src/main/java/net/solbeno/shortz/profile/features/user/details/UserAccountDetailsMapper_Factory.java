/*
 * Dagger factory that makes a UserAccountDetailsMapper from Android Resources, resolving the
 * Resources provider only when get runs.
 */
package net.solbeno.shortz.profile.features.user.details;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class UserAccountDetailsMapper_Factory implements Factory<UserAccountDetailsMapper> {
  private final Provider<Resources> resourcesProvider;

  public UserAccountDetailsMapper_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public UserAccountDetailsMapper get() {
    // Each call builds a new mapper around whatever Resources the provider returns at that moment;
    // this factory caches nothing.
    return newInstance(resourcesProvider.get());
  }

  public static UserAccountDetailsMapper_Factory create(Provider<Resources> resourcesProvider) {
    return new UserAccountDetailsMapper_Factory(resourcesProvider);
  }

  public static UserAccountDetailsMapper newInstance(Resources resources) {
    return new UserAccountDetailsMapper(resources);
  }
}
