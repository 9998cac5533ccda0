/*
 * Builds TriggerOnUpdateInsertTriggersTask objects from a TriggerRepository provider. Each get
 * call reads the provider again and constructs a new task, with no caching in the factory.
 */
package net.solbeno.marketing.trigger.task;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.marketing.trigger.repository.TriggerRepository;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TriggerOnUpdateInsertTriggersTask_Factory implements Factory<TriggerOnUpdateInsertTriggersTask> {
  private final Provider<TriggerRepository> repositoryProvider;

  public TriggerOnUpdateInsertTriggersTask_Factory(Provider<TriggerRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TriggerOnUpdateInsertTriggersTask get() {
    // Each call yields a distinct task, though the repository may be shared if its provider is
    // scoped.
    return newInstance(repositoryProvider.get());
  }

  public static TriggerOnUpdateInsertTriggersTask_Factory create(
      Provider<TriggerRepository> repositoryProvider) {
    return new TriggerOnUpdateInsertTriggersTask_Factory(repositoryProvider);
  }

  // Direct constructor path, for when the repository is already available.
  public static TriggerOnUpdateInsertTriggersTask newInstance(TriggerRepository repository) {
    return new TriggerOnUpdateInsertTriggersTask(repository);
  }
}
