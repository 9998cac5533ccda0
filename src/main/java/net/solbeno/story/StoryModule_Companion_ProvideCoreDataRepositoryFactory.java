/*
 * Supplies a CoreDataRepository to Dagger from a Context by delegating to
 * StoryModule.Companion.provideCoreDataRepository. The factory keeps no instance, so any reuse of
 * one repository has to come from that module method or from whatever holds this factory.
 */
package net.solbeno.story;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.shortz.core.data.repository.CoreDataRepository;

@DaggerGenerated
public final class StoryModule_Companion_ProvideCoreDataRepositoryFactory implements Factory<CoreDataRepository> {
  private final Provider<Context> contextProvider;

  public StoryModule_Companion_ProvideCoreDataRepositoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CoreDataRepository get() {
    return provideCoreDataRepository(contextProvider.get());
  }

  public static StoryModule_Companion_ProvideCoreDataRepositoryFactory create(
      Provider<Context> contextProvider) {
    return new StoryModule_Companion_ProvideCoreDataRepositoryFactory(contextProvider);
  }

  public static CoreDataRepository provideCoreDataRepository(Context context) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so callers of this binding never receive null.
    return Preconditions.checkNotNullFromProvides(StoryModule.Companion.provideCoreDataRepository(context));
  }
}
