/*
 * Hands a TriggerRepository, resolved from its provider on each get(), to
 * TriggersModule.Companion.provideClearTriggersTask and returns the resulting TriggerOnUpdateTask
 * after checking it is not null.
 */
package net.solbeno.marketing.trigger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.marketing.trigger.repository.TriggerRepository;
import net.solbeno.marketing.trigger.task.TriggerOnUpdateTask;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TriggersModule_Companion_ProvideClearTriggersTaskFactory implements Factory<TriggerOnUpdateTask> {
  // Unlike the other clear-task factories, this one depends on TriggerRepository rather than a
  // settings repository.
  private final Provider<TriggerRepository> repositoryProvider;

  public TriggersModule_Companion_ProvideClearTriggersTaskFactory(
      Provider<TriggerRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TriggerOnUpdateTask get() {
    // No result is kept, so each call goes back to the provider and the module.
    return provideClearTriggersTask(repositoryProvider.get());
  }

  public static TriggersModule_Companion_ProvideClearTriggersTaskFactory create(
      Provider<TriggerRepository> repositoryProvider) {
    return new TriggersModule_Companion_ProvideClearTriggersTaskFactory(repositoryProvider);
  }

  public static TriggerOnUpdateTask provideClearTriggersTask(TriggerRepository repository) {
    // A null task from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(TriggersModule.Companion.provideClearTriggersTask(repository));
  }
}
