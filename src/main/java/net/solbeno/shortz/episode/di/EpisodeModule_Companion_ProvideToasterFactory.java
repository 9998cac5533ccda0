/*
 * Supplies a Toaster by passing a Context to EpisodeModule.Companion.provideToaster. get()
 * resolves the Context only when it is called, while the static provideToaster lets a caller that
 * already holds a Context skip the Provider.
 */
package net.solbeno.shortz.episode.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.ui.core.dialog.Toaster;

@DaggerGenerated
public final class EpisodeModule_Companion_ProvideToasterFactory implements Factory<Toaster> {
  private final Provider<Context> contextProvider;

  public EpisodeModule_Companion_ProvideToasterFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Toaster get() {
    return provideToaster(contextProvider.get());
  }

  public static EpisodeModule_Companion_ProvideToasterFactory create(
      Provider<Context> contextProvider) {
    return new EpisodeModule_Companion_ProvideToasterFactory(contextProvider);
  }

  public static Toaster provideToaster(Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // consumers never receive a null Toaster.
    return Preconditions.checkNotNullFromProvides(EpisodeModule.Companion.provideToaster(context));
  }
}
