/*
 * Yields a TriggerOnUpdateTask by passing a FrequencySettingsRepository, fetched from its
 * provider, to TriggersModule.Companion.provideClearCampaignFrequencyTask. Each get() repeats that
 * resolution and call, and a null result is turned into an exception.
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
public final class TriggersModule_Companion_ProvideClearCampaignFrequencyTaskFactory implements Factory<TriggerOnUpdateTask> {
  // Held unresolved until get(); the constructor only stores it.
  private final Provider<FrequencySettingsRepository> repositoryProvider;

  public TriggersModule_Companion_ProvideClearCampaignFrequencyTaskFactory(
      Provider<FrequencySettingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TriggerOnUpdateTask get() {
    // A new module call per invocation; this class keeps no previous task.
    return provideClearCampaignFrequencyTask(repositoryProvider.get());
  }

  public static TriggersModule_Companion_ProvideClearCampaignFrequencyTaskFactory create(
      Provider<FrequencySettingsRepository> repositoryProvider) {
    return new TriggersModule_Companion_ProvideClearCampaignFrequencyTaskFactory(repositoryProvider);
  }

  // Bypasses the provider for a caller that already has the repository.
  public static TriggerOnUpdateTask provideClearCampaignFrequencyTask(
      FrequencySettingsRepository repository) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(TriggersModule.Companion.provideClearCampaignFrequencyTask(repository));
  }
}
