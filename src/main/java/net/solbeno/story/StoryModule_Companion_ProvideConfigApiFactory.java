/*
 * Supplies a ConfigApi for injection: get reads a Context from its provider on every call and
 * hands it to the static provideConfigApi, which delegates to StoryModule.Companion.
 */
package net.solbeno.story;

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
public final class StoryModule_Companion_ProvideConfigApiFactory implements Factory<ConfigApi> {
  private final Provider<Context> contextProvider;

  public StoryModule_Companion_ProvideConfigApiFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConfigApi get() {
    return provideConfigApi(contextProvider.get());
  }

  public static StoryModule_Companion_ProvideConfigApiFactory create(
      Provider<Context> contextProvider) {
    return new StoryModule_Companion_ProvideConfigApiFactory(contextProvider);
  }

  public static ConfigApi provideConfigApi(Context context) {
    // A null result from the module is rejected here with NullPointerException, so consumers never
    // receive a null ConfigApi through this factory.
    return Preconditions.checkNotNullFromProvides(StoryModule.Companion.provideConfigApi(context));
  }
}
