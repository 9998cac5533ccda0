/*
 * Returns a TriggerOnUpdateTask built by TriggersModule.Companion.provideClearTriggerFrequencyTask
 * from a FrequencySettingsRepository that is resolved from its provider on each get(). A null from
 * the module is not passed on but raises an exception.
 */
package net.solbeno.marketing.trigger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.marketing.trigger.repository.FrequencySettingsRepository;
import net.solbeno.marketing.trigger.task.TriggerOnUpdateTask;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TriggersModule_Companion_ProvideClearTriggerFrequencyTaskFactory implements Factory<TriggerOnUpdateTask> {
  // Stored untouched by the constructor and read only when a task is requested.
  private final Provider<FrequencySettingsRepository> repositoryProvider;

  public TriggersModule_Companion_ProvideClearTriggerFrequencyTaskFactory(
      Provider<FrequencySettingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TriggerOnUpdateTask get() {
    // Re-resolves the repository and calls the module on every invocation.
    return provideClearTriggerFrequencyTask(repositoryProvider.get());
  }

  public static TriggersModule_Companion_ProvideClearTriggerFrequencyTaskFactory create(
      Provider<FrequencySettingsRepository> repositoryProvider) {
    return new TriggersModule_Companion_ProvideClearTriggerFrequencyTaskFactory(repositoryProvider);
  }

  // Usable without a provider when the repository is already in hand.
  public static TriggerOnUpdateTask provideClearTriggerFrequencyTask(
      FrequencySettingsRepository repository) {
    // Throws a NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(TriggersModule.Companion.provideClearTriggerFrequencyTask(repository));
  }
}
