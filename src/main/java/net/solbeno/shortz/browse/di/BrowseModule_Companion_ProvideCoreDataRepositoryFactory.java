/*
 * Supplies the CoreDataRepository binding from a Context by calling
 * BrowseModule.Companion.provideCoreDataRepository with whatever the Context provider returns. The
 * component passes this factory into the view model's factory, so a repository is requested
 * whenever a BrowseStoriesViewModel is built.
 */
package net.solbeno.shortz.browse.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.shortz.core.data.repository.CoreDataRepository;

@DaggerGenerated
public final class BrowseModule_Companion_ProvideCoreDataRepositoryFactory implements Factory<CoreDataRepository> {
  /**
   * Read on every get(). With the component's wiring, each read converts the Fragment to a Context
   * again.
   */
  private final Provider<Context> contextProvider;

  public BrowseModule_Companion_ProvideCoreDataRepositoryFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CoreDataRepository get() {
    return provideCoreDataRepository(contextProvider.get());
  }

  public static BrowseModule_Companion_ProvideCoreDataRepositoryFactory create(
      Provider<Context> contextProvider) {
    return new BrowseModule_Companion_ProvideCoreDataRepositoryFactory(contextProvider);
  }

  public static CoreDataRepository provideCoreDataRepository(Context context) {
    return Preconditions.checkNotNullFromProvides(BrowseModule.Companion.provideCoreDataRepository(context));
  }
}
