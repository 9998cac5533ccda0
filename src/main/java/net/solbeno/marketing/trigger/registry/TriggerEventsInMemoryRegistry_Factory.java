/*
 * Creates TriggerEventsInMemoryRegistry objects. get() takes a TriggerRepository and a set of
 * TriggerOnUpdateTask objects from their providers and constructs a new registry with them through
 * newInstance.
 */
package net.solbeno.marketing.trigger.registry;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

import net.solbeno.marketing.trigger.repository.TriggerRepository;
import net.solbeno.marketing.trigger.task.TriggerOnUpdateTask;

@DaggerGenerated
public final class TriggerEventsInMemoryRegistry_Factory implements Factory<TriggerEventsInMemoryRegistry> {
  private final Provider<TriggerRepository> repositoryProvider;

  /**
   * Read afresh on each get(), so each registry receives whatever set the provider yields at that
   * call. An empty set is forwarded as is.
   */
  private final Provider<Set<TriggerOnUpdateTask>> onUpdateTasksProvider;

  public TriggerEventsInMemoryRegistry_Factory(Provider<TriggerRepository> repositoryProvider,
      Provider<Set<TriggerOnUpdateTask>> onUpdateTasksProvider) {
    this.repositoryProvider = repositoryProvider;
    this.onUpdateTasksProvider = onUpdateTasksProvider;
  }

  @Override
  public TriggerEventsInMemoryRegistry get() {
    return newInstance(repositoryProvider.get(), onUpdateTasksProvider.get());
  }

  public static TriggerEventsInMemoryRegistry_Factory create(
      Provider<TriggerRepository> repositoryProvider,
      Provider<Set<TriggerOnUpdateTask>> onUpdateTasksProvider) {
    return new TriggerEventsInMemoryRegistry_Factory(repositoryProvider, onUpdateTasksProvider);
  }

  /**
   * Direct construction path that needs no providers. The argument order, repository then tasks,
   * must match the registry constructor.
   */
  public static TriggerEventsInMemoryRegistry newInstance(TriggerRepository repository,
      Set<TriggerOnUpdateTask> onUpdateTasks) {
    return new TriggerEventsInMemoryRegistry(repository, onUpdateTasks);
  }
}
