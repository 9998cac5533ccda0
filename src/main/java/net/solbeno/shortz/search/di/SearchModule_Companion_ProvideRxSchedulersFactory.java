/*
 * Supplies RxSchedulers from a Context through SearchModule.Companion.provideRxSchedulers. The
 * component uses it both ways: the provider feeds each new SearchViewModel, and the static method
 * serves the fragment, so the two get results from separate module calls.
 */
package net.solbeno.shortz.search.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.core.api.RxSchedulers;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SearchModule_Companion_ProvideRxSchedulersFactory implements Factory<RxSchedulers> {
  private final Provider<Context> contextProvider;

  public SearchModule_Companion_ProvideRxSchedulersFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RxSchedulers get() {
    return provideRxSchedulers(contextProvider.get());
  }

  public static SearchModule_Companion_ProvideRxSchedulersFactory create(
      Provider<Context> contextProvider) {
    return new SearchModule_Companion_ProvideRxSchedulersFactory(contextProvider);
  }

  public static RxSchedulers provideRxSchedulers(Context context) {
    // Throws NullPointerException when the module returns null, so neither the fragment nor the
    // view model gets null schedulers.
    return Preconditions.checkNotNullFromProvides(SearchModule.Companion.provideRxSchedulers(context));
  }
}
