/*
 * Supplies a SearchRepository by passing a Context to
 * SearchModule.Companion.provideSearchRepository. get() resolves the Context and calls the module
 * on every request without caching, so in this graph each SearchViewModel built by the component
 * asks the module for its repository separately.
 */
package net.solbeno.shortz.search.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.shortz.core.data.repository.SearchRepository;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SearchModule_Companion_ProvideSearchRepositoryFactory implements Factory<SearchRepository> {
  private final Provider<Context> contextProvider;

  public SearchModule_Companion_ProvideSearchRepositoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SearchRepository get() {
    return provideSearchRepository(contextProvider.get());
  }

  public static SearchModule_Companion_ProvideSearchRepositoryFactory create(
      Provider<Context> contextProvider) {
    return new SearchModule_Companion_ProvideSearchRepositoryFactory(contextProvider);
  }

  public static SearchRepository provideSearchRepository(Context context) {
    // Throws NullPointerException if the module returns null, so a SearchViewModel is never built
    // around a null SearchRepository.
    return Preconditions.checkNotNullFromProvides(SearchModule.Companion.provideSearchRepository(context));
  }
}
