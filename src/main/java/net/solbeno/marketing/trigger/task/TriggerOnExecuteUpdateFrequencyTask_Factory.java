/*
 * Builds TriggerOnExecuteUpdateFrequencyTask objects from two injected providers: a clock function
 * and a FrequencySettingsRepository. Each call to get pulls fresh values from both providers and
 * passes them to newInstance, so this factory caches nothing and any sharing depends on how the
 * providers are scoped.
 */
package net.solbeno.marketing.trigger.task;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

import net.solbeno.marketing.trigger.repository.FrequencySettingsRepository;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TriggerOnExecuteUpdateFrequencyTask_Factory implements Factory<TriggerOnExecuteUpdateFrequencyTask> {
  // Holds a provider of the clock function itself, not of a time value, so the time is read
  // whenever the task invokes the function, not when the task is built.
  private final Provider<Function0<Long>> currentTimeMillisProvider;

  private final Provider<FrequencySettingsRepository> settingsRepositoryProvider;

  public TriggerOnExecuteUpdateFrequencyTask_Factory(
      Provider<Function0<Long>> currentTimeMillisProvider,
      Provider<FrequencySettingsRepository> settingsRepositoryProvider) {
    this.currentTimeMillisProvider = currentTimeMillisProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public TriggerOnExecuteUpdateFrequencyTask get() {
    // Arguments are evaluated left to right, so the clock provider is queried before the
    // repository provider on every call.
    return newInstance(currentTimeMillisProvider.get(), settingsRepositoryProvider.get());
  }

  public static TriggerOnExecuteUpdateFrequencyTask_Factory create(
      Provider<Function0<Long>> currentTimeMillisProvider,
      Provider<FrequencySettingsRepository> settingsRepositoryProvider) {
    return new TriggerOnExecuteUpdateFrequencyTask_Factory(currentTimeMillisProvider, settingsRepositoryProvider);
  }

  // Calls the constructor directly with ready values and skips the providers.
  public static TriggerOnExecuteUpdateFrequencyTask newInstance(
      Function0<Long> currentTimeMillis, FrequencySettingsRepository settingsRepository) {
    return new TriggerOnExecuteUpdateFrequencyTask(currentTimeMillis, settingsRepository);
  }
}
