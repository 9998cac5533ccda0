/*
 * Supplies a Navigator by passing a Context to SearchModule.Companion.provideNavigator. get()
 * resolves the Context from its provider on every call; the component instead calls the static
 * provideNavigator with a freshly derived Context on each injection.
 */
package net.solbeno.shortz.search.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.nav.api.Navigator;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SearchModule_Companion_ProvideNavigatorFactory implements Factory<Navigator> {
  private final Provider<Context> contextProvider;

  public SearchModule_Companion_ProvideNavigatorFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Navigator get() {
    return provideNavigator(contextProvider.get());
  }

  public static SearchModule_Companion_ProvideNavigatorFactory create(
      Provider<Context> contextProvider) {
    return new SearchModule_Companion_ProvideNavigatorFactory(contextProvider);
  }

  public static Navigator provideNavigator(Context context) {
    // A null Navigator from the module throws NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(SearchModule.Companion.provideNavigator(context));
  }
}
