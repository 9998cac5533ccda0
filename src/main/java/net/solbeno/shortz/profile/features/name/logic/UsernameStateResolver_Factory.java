/*
 * Creates UsernameStateResolver objects from Android Resources. get() reads the single stored
 * provider and hands the Resources to newInstance, which calls the constructor.
 */
package net.solbeno.shortz.profile.features.name.logic;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class UsernameStateResolver_Factory implements Factory<UsernameStateResolver> {
  private final Provider<Resources> resourcesProvider;

  public UsernameStateResolver_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public UsernameStateResolver get() {
    // The provider is read per call, so each resolver is built with the Resources object the
    // provider returns at that time.
    return newInstance(resourcesProvider.get());
  }

  public static UsernameStateResolver_Factory create(Provider<Resources> resourcesProvider) {
    return new UsernameStateResolver_Factory(resourcesProvider);
  }

  public static UsernameStateResolver newInstance(Resources resources) {
    return new UsernameStateResolver(resources);
  }
}
