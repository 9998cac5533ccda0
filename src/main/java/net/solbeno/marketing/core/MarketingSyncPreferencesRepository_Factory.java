/*
 * Builds MarketingSyncPreferencesRepository instances by calling its constructor with a Context
 * and the schedulers, both taken from providers when get() runs. Unlike the module-backed
 * factories, construction goes straight to the constructor with no null check on the result, and a
 * constructor cannot return null anyway.
 */
package net.solbeno.marketing.core;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.core.api.RxSchedulers;

@DaggerGenerated
public final class MarketingSyncPreferencesRepository_Factory implements Factory<MarketingSyncPreferencesRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public MarketingSyncPreferencesRepository_Factory(Provider<Context> contextProvider,
      Provider<RxSchedulers> schedulersProvider) {
    this.contextProvider = contextProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public MarketingSyncPreferencesRepository get() {
    // Context is resolved before schedulers, and every call creates a new repository.
    return newInstance(contextProvider.get(), schedulersProvider.get());
  }

  public static MarketingSyncPreferencesRepository_Factory create(
      Provider<Context> contextProvider, Provider<RxSchedulers> schedulersProvider) {
    return new MarketingSyncPreferencesRepository_Factory(contextProvider, schedulersProvider);
  }

  public static MarketingSyncPreferencesRepository newInstance(Context context,
      RxSchedulers schedulers) {
    return new MarketingSyncPreferencesRepository(context, schedulers);
  }
}
