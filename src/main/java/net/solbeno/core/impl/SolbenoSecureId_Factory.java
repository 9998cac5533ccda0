/*
 * Supplies SolbenoSecureId objects from three providers: SharedPreferences, ContentResolver and
 * RxSchedulers. create only stores the providers; get() resolves all three in that order and
 * passes them to the constructor through newInstance, and DaggerCoreComponent wraps this factory
 * in SingleCheck so the component hands out one id object.
 */
package net.solbeno.core.impl;

import android.content.ContentResolver;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.core.api.RxSchedulers;

@DaggerGenerated
public final class SolbenoSecureId_Factory implements Factory<SolbenoSecureId> {
  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<ContentResolver> resolverProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public SolbenoSecureId_Factory(Provider<SharedPreferences> prefsProvider,
      Provider<ContentResolver> resolverProvider, Provider<RxSchedulers> schedulersProvider) {
    this.prefsProvider = prefsProvider;
    this.resolverProvider = resolverProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public SolbenoSecureId get() {
    // Each call builds a new SolbenoSecureId; callers that use this factory directly, instead of
    // through the component, get a separate object each time.
    return newInstance(prefsProvider.get(), resolverProvider.get(), schedulersProvider.get());
  }

  public static SolbenoSecureId_Factory create(Provider<SharedPreferences> prefsProvider,
      Provider<ContentResolver> resolverProvider, Provider<RxSchedulers> schedulersProvider) {
    return new SolbenoSecureId_Factory(prefsProvider, resolverProvider, schedulersProvider);
  }

  /**
   * Parameters must follow the SolbenoSecureId constructor: preferences, resolver, schedulers.
   */
  public static SolbenoSecureId newInstance(SharedPreferences prefs, ContentResolver resolver,
      RxSchedulers schedulers) {
    return new SolbenoSecureId(prefs, resolver, schedulers);
  }
}
