/*
 * Supplies StoryInMemoryCache objects built around an AuthorisationInteractor. get reads the
 * interactor provider on each call and passes the value to newInstance, which constructs a fresh
 * cache. Unlike the dependency-free cache factories, create makes a new factory per call instead
 * of reusing one.
 */
package net.solbeno.shortz.core.data.cache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.authorisation.interactor.AuthorisationInteractor;

@DaggerGenerated
public final class StoryInMemoryCache_Factory implements Factory<StoryInMemoryCache> {
  private final Provider<AuthorisationInteractor> authorisationInteractorProvider;

  public StoryInMemoryCache_Factory(
      Provider<AuthorisationInteractor> authorisationInteractorProvider) {
    this.authorisationInteractorProvider = authorisationInteractorProvider;
  }

  @Override
  public StoryInMemoryCache get() {
    return newInstance(authorisationInteractorProvider.get());
  }

  public static StoryInMemoryCache_Factory create(
      Provider<AuthorisationInteractor> authorisationInteractorProvider) {
    return new StoryInMemoryCache_Factory(authorisationInteractorProvider);
  }

  public static StoryInMemoryCache newInstance(AuthorisationInteractor authorisationInteractor) {
    return new StoryInMemoryCache(authorisationInteractor);
  }
}
