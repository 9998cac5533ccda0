/*
 * Supplies a TriggerOnExecuteTask by resolving a FrequencySettingsRepository from its provider and
 * handing it to TriggersModule.Companion.provideCampaignFrequencyUpdateTask. The result is
 * null-checked before it is returned.
 */
package net.solbeno.marketing.trigger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.marketing.trigger.repository.FrequencySettingsRepository;
import net.solbeno.marketing.trigger.task.TriggerOnExecuteTask;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TriggersModule_Companion_ProvideCampaignFrequencyUpdateTaskFactory implements Factory<TriggerOnExecuteTask> {
  // The constructor does not call this provider; it is only called inside get(), so no repository
  // is built until a task is requested.
  private final Provider<FrequencySettingsRepository> repositoryProvider;

  public TriggersModule_Companion_ProvideCampaignFrequencyUpdateTaskFactory(
      Provider<FrequencySettingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TriggerOnExecuteTask get() {
    // The module method runs again on every call, because this factory stores no task.
    return provideCampaignFrequencyUpdateTask(repositoryProvider.get());
  }

  public static TriggersModule_Companion_ProvideCampaignFrequencyUpdateTaskFactory create(
      Provider<FrequencySettingsRepository> repositoryProvider) {
    return new TriggersModule_Companion_ProvideCampaignFrequencyUpdateTaskFactory(repositoryProvider);
  }

  public static TriggerOnExecuteTask provideCampaignFrequencyUpdateTask(
      FrequencySettingsRepository repository) {
    // A null from the module method becomes a NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(TriggersModule.Companion.provideCampaignFrequencyUpdateTask(repository));
  }
}
