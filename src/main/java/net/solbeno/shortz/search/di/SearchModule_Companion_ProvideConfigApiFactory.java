/*
 * Supplies a ConfigApi by passing a Context to SearchModule.Companion.provideConfigApi. get()
 * resolves the Context from its provider on every call, while the static provideConfigApi lets the
 * component call the module directly with a Context it already holds.
 */
package net.solbeno.shortz.search.di;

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
public final class SearchModule_Companion_ProvideConfigApiFactory implements Factory<ConfigApi> {
  private final Provider<Context> contextProvider;

  public SearchModule_Companion_ProvideConfigApiFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConfigApi get() {
    return provideConfigApi(contextProvider.get());
  }

  public static SearchModule_Companion_ProvideConfigApiFactory create(
      Provider<Context> contextProvider) {
    return new SearchModule_Companion_ProvideConfigApiFactory(contextProvider);
  }

  public static ConfigApi provideConfigApi(Context context) {
    // Throws NullPointerException if the module returns null, so no caller receives a null
    // ConfigApi.
    return Preconditions.checkNotNullFromProvides(SearchModule.Companion.provideConfigApi(context));
  }
}
