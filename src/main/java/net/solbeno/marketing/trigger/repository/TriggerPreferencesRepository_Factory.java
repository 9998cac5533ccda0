/*
 * Creates TriggerPreferencesRepository instances. get() fetches a Moshi instance, a Context and
 * RxSchedulers from three providers and passes them to the repository constructor through
 * newInstance, making a new repository on each call.
 */
package net.solbeno.marketing.trigger.repository;

import android.content.Context;

import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.core.api.RxSchedulers;

@DaggerGenerated
public final class TriggerPreferencesRepository_Factory implements Factory<TriggerPreferencesRepository> {
  /**
   * Unlike the frequency and impressions factories, this one takes no preferences name or key
   * resolver. It adds only a Moshi provider to the context and schedulers.
   */
  private final Provider<Moshi> moshiProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public TriggerPreferencesRepository_Factory(Provider<Moshi> moshiProvider,
      Provider<Context> contextProvider, Provider<RxSchedulers> schedulersProvider) {
    this.moshiProvider = moshiProvider;
    this.contextProvider = contextProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public TriggerPreferencesRepository get() {
    return newInstance(moshiProvider.get(), contextProvider.get(), schedulersProvider.get());
  }

  /**
   * Only wraps the providers in a new factory; none of them is called until get().
   */
  public static TriggerPreferencesRepository_Factory create(Provider<Moshi> moshiProvider,
      Provider<Context> contextProvider, Provider<RxSchedulers> schedulersProvider) {
    return new TriggerPreferencesRepository_Factory(moshiProvider, contextProvider, schedulersProvider);
  }

  public static TriggerPreferencesRepository newInstance(Moshi moshi, Context context,
      RxSchedulers schedulers) {
    return new TriggerPreferencesRepository(moshi, context, schedulers);
  }
}
