/*
 * Supplies a ConfigApi by passing a Context to the module's companion provideConfigApi. get()
 * reads the context provider and calls the module each time without caching. The component uses
 * create() to turn this into a provider for the registration service factory.
 */
package net.solbeno.shortz.push.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.config.api.ConfigApi;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PushMessagesModule_Companion_ProvideConfigApiFactory implements Factory<ConfigApi> {
  private final Provider<Context> contextProvider;

  public PushMessagesModule_Companion_ProvideConfigApiFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConfigApi get() {
    return provideConfigApi(contextProvider.get());
  }

  public static PushMessagesModule_Companion_ProvideConfigApiFactory create(
      Provider<Context> contextProvider) {
    return new PushMessagesModule_Companion_ProvideConfigApiFactory(contextProvider);
  }

  public static ConfigApi provideConfigApi(Context context) {
    // If the module returns null, this throws a NullPointerException instead of handing null on.
    return Preconditions.checkNotNullFromProvides(PushMessagesModule.Companion.provideConfigApi(context));
  }
}
