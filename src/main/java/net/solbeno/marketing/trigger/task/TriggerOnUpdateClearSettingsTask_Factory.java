/*
 * Builds TriggerOnUpdateClearSettingsTask objects for any setting type T from a SettingKeyResolver
 * provider and a SettingsRepository<T> provider. The type parameter is carried through create, get
 * and newInstance, so one factory instance serves a single T. Each get call queries both providers
 * again and returns a new task.
 */
package net.solbeno.marketing.trigger.task;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.marketing.trigger.repository.SettingsRepository;
import net.solbeno.marketing.trigger.repository.keys.SettingKeyResolver;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TriggerOnUpdateClearSettingsTask_Factory<T> implements Factory<TriggerOnUpdateClearSettingsTask<T>> {
  // Supplies the key resolver handed to the task as its first constructor argument.
  private final Provider<SettingKeyResolver> settingKeyProvider;

  // Its element type must match the factory's T; the task is typed by that same T.
  private final Provider<SettingsRepository<T>> triggerSettingsRepositoryProvider;

  public TriggerOnUpdateClearSettingsTask_Factory(
      Provider<SettingKeyResolver> settingKeyProvider,
      Provider<SettingsRepository<T>> triggerSettingsRepositoryProvider) {
    this.settingKeyProvider = settingKeyProvider;
    this.triggerSettingsRepositoryProvider = triggerSettingsRepositoryProvider;
  }

  @Override
  public TriggerOnUpdateClearSettingsTask<T> get() {
    // The key resolver is fetched first and the repository second, matching the constructor's
    // parameter order.
    return newInstance(settingKeyProvider.get(), triggerSettingsRepositoryProvider.get());
  }

  public static <T> TriggerOnUpdateClearSettingsTask_Factory<T> create(
      Provider<SettingKeyResolver> settingKeyProvider,
      Provider<SettingsRepository<T>> triggerSettingsRepositoryProvider) {
    return new TriggerOnUpdateClearSettingsTask_Factory<T>(settingKeyProvider, triggerSettingsRepositoryProvider);
  }

  // The static type parameter is independent of any factory instance, so callers pick T here
  // through the repository they pass.
  public static <T> TriggerOnUpdateClearSettingsTask<T> newInstance(SettingKeyResolver settingKey,
      SettingsRepository<T> triggerSettingsRepository) {
    return new TriggerOnUpdateClearSettingsTask<T>(settingKey, triggerSettingsRepository);
  }
}
