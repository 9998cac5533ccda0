/*
 * Supplies DefaultDemographicsRepository instances to Dagger from two providers, a Context and an
 * RxSchedulers. On each call, get() resolves both providers and hands the values to newInstance,
 * the single place that calls the repository constructor. create only stores the two providers in
 * a new factory. Both provider fields are final and set once, in the constructor.
 */
package net.solbeno.shortz.profile.features.demograph.repository;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.core.api.RxSchedulers;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DefaultDemographicsRepository_Factory implements Factory<DefaultDemographicsRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public DefaultDemographicsRepository_Factory(Provider<Context> contextProvider,
      Provider<RxSchedulers> schedulersProvider) {
    this.contextProvider = contextProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public DefaultDemographicsRepository get() {
    // Java evaluates the arguments left to right, so the Context is fetched before the schedulers.
    // If either provider throws, no repository is built. The order must match the constructor call
    // in newInstance.
    return newInstance(contextProvider.get(), schedulersProvider.get());
  }

  public static DefaultDemographicsRepository_Factory create(Provider<Context> contextProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return new DefaultDemographicsRepository_Factory(contextProvider, schedulersProvider);
  }

  public static DefaultDemographicsRepository newInstance(Context context,
      RxSchedulers schedulers) {
    return new DefaultDemographicsRepository(context, schedulers);
  }
}
