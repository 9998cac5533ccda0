/*
 * Supplies RxSchedulers by passing a Context to EpisodeModule.Companion.rxSchedulers. get()
 * resolves the Context only when it is called, and the static rxSchedulers offers the same path to
 * callers holding a Context.
 */
package net.solbeno.shortz.episode.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.core.api.RxSchedulers;

@DaggerGenerated
public final class EpisodeModule_Companion_RxSchedulersFactory implements Factory<RxSchedulers> {
  private final Provider<Context> contextProvider;

  public EpisodeModule_Companion_RxSchedulersFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RxSchedulers get() {
    // A new Context lookup and module call happen on every get(); nothing is cached in this
    // factory.
    return rxSchedulers(contextProvider.get());
  }

  public static EpisodeModule_Companion_RxSchedulersFactory create(
      Provider<Context> contextProvider) {
    return new EpisodeModule_Companion_RxSchedulersFactory(contextProvider);
  }

  public static RxSchedulers rxSchedulers(Context context) {
    // Throws NullPointerException if the module returns null rather than passing null on.
    return Preconditions.checkNotNullFromProvides(EpisodeModule.Companion.rxSchedulers(context));
  }
}
