/*
 * Builds a TriggerOnUpdateTask by resolving an ImpressionsSettingsRepository at get() time and
 * giving it to TriggersModule.Companion.provideClearTriggerImpressionsTask. No task is stored, and
 * a null result ends in an exception.
 */
package net.solbeno.marketing.trigger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.marketing.trigger.repository.ImpressionsSettingsRepository;
import net.solbeno.marketing.trigger.task.TriggerOnUpdateTask;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TriggersModule_Companion_ProvideClearTriggerImpressionsTaskFactory implements Factory<TriggerOnUpdateTask> {
  // The provider runs only inside get(), so no repository exists until the first request.
  private final Provider<ImpressionsSettingsRepository> repositoryProvider;

  public TriggersModule_Companion_ProvideClearTriggerImpressionsTaskFactory(
      Provider<ImpressionsSettingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TriggerOnUpdateTask get() {
    // Each call resolves the repository again and makes a fresh module call.
    return provideClearTriggerImpressionsTask(repositoryProvider.get());
  }

  public static TriggersModule_Companion_ProvideClearTriggerImpressionsTaskFactory create(
      Provider<ImpressionsSettingsRepository> repositoryProvider) {
    return new TriggersModule_Companion_ProvideClearTriggerImpressionsTaskFactory(repositoryProvider);
  }

  // Static variant for a caller that supplies the repository itself.
  public static TriggerOnUpdateTask provideClearTriggerImpressionsTask(
      ImpressionsSettingsRepository repository) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(TriggersModule.Companion.provideClearTriggerImpressionsTask(repository));
  }
}
