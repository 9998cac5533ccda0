/*
 * Builds TriggerOnExecuteUpdateImpressionsTask objects from a single ImpressionsSettingsRepository
 * provider. Each get call reads the provider again and constructs a new task, and this factory
 * caches no result of its own.
 */
package net.solbeno.marketing.trigger.task;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.marketing.trigger.repository.ImpressionsSettingsRepository;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TriggerOnExecuteUpdateImpressionsTask_Factory implements Factory<TriggerOnExecuteUpdateImpressionsTask> {
  private final Provider<ImpressionsSettingsRepository> settingsRepositoryProvider;

  public TriggerOnExecuteUpdateImpressionsTask_Factory(
      Provider<ImpressionsSettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public TriggerOnExecuteUpdateImpressionsTask get() {
    // Returns a new task on each call, but the repository may be shared if its provider is scoped.
    return newInstance(settingsRepositoryProvider.get());
  }

  public static TriggerOnExecuteUpdateImpressionsTask_Factory create(
      Provider<ImpressionsSettingsRepository> settingsRepositoryProvider) {
    return new TriggerOnExecuteUpdateImpressionsTask_Factory(settingsRepositoryProvider);
  }

  // Used for direct construction when the repository is already at hand and no provider is
  // involved.
  public static TriggerOnExecuteUpdateImpressionsTask newInstance(
      ImpressionsSettingsRepository settingsRepository) {
    return new TriggerOnExecuteUpdateImpressionsTask(settingsRepository);
  }
}
