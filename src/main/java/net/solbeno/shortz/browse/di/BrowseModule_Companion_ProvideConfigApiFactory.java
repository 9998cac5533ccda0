/*
 * Supplies a ConfigApi to Dagger by passing the Context from its provider to
 * BrowseModule.Companion.provideConfigApi. Nothing is cached here, so every get() runs the module
 * method again with a freshly fetched Context.
 */
package net.solbeno.shortz.browse.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.config.api.ConfigApi;

@DaggerGenerated
public final class BrowseModule_Companion_ProvideConfigApiFactory implements Factory<ConfigApi> {
  private final Provider<Context> contextProvider;

  public BrowseModule_Companion_ProvideConfigApiFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConfigApi get() {
    return provideConfigApi(contextProvider.get());
  }

  public static BrowseModule_Companion_ProvideConfigApiFactory create(
      Provider<Context> contextProvider) {
    return new BrowseModule_Companion_ProvideConfigApiFactory(contextProvider);
  }

  public static ConfigApi provideConfigApi(Context context) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // instead of handing null to the caller.
    return Preconditions.checkNotNullFromProvides(BrowseModule.Companion.provideConfigApi(context));
  }
}
