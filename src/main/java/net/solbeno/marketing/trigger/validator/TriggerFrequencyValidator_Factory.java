/*
 * Builds TriggerFrequencyValidator objects from two providers of the same type,
 * FrequencySettingsRepository, one for triggers and one for campaigns. Each get call reads both
 * providers and passes the results by position to the validator's constructor.
 */
package net.solbeno.marketing.trigger.validator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.marketing.trigger.repository.FrequencySettingsRepository;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TriggerFrequencyValidator_Factory implements Factory<TriggerFrequencyValidator> {
  private final Provider<FrequencySettingsRepository> triggerRepositoryProvider;

  // Has the same type as the field above, so nothing at compile time stops the two from being
  // swapped; their order in create and the constructor decides which repository plays which role.
  private final Provider<FrequencySettingsRepository> campaignRepositoryProvider;

  public TriggerFrequencyValidator_Factory(
      Provider<FrequencySettingsRepository> triggerRepositoryProvider,
      Provider<FrequencySettingsRepository> campaignRepositoryProvider) {
    this.triggerRepositoryProvider = triggerRepositoryProvider;
    this.campaignRepositoryProvider = campaignRepositoryProvider;
  }

  @Override
  public TriggerFrequencyValidator get() {
    // The trigger repository goes first and the campaign repository second; reversing these calls
    // would still compile but would swap the validator's sources.
    return newInstance(triggerRepositoryProvider.get(), campaignRepositoryProvider.get());
  }

  public static TriggerFrequencyValidator_Factory create(
      Provider<FrequencySettingsRepository> triggerRepositoryProvider,
      Provider<FrequencySettingsRepository> campaignRepositoryProvider) {
    return new TriggerFrequencyValidator_Factory(triggerRepositoryProvider, campaignRepositoryProvider);
  }

  public static TriggerFrequencyValidator newInstance(
      FrequencySettingsRepository triggerRepository,
      FrequencySettingsRepository campaignRepository) {
    return new TriggerFrequencyValidator(triggerRepository, campaignRepository);
  }
}
