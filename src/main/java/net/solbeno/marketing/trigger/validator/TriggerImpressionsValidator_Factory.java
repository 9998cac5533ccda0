/*
 * Builds TriggerImpressionsValidator objects from two ImpressionsSettingsRepository providers, one
 * for triggers and one for campaigns. On each get call both are read and a new validator is
 * constructed, with the arguments bound by position.
 */
package net.solbeno.marketing.trigger.validator;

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
public final class TriggerImpressionsValidator_Factory implements Factory<TriggerImpressionsValidator> {
  private final Provider<ImpressionsSettingsRepository> triggerRepositoryProvider;

  // Shares its type with the trigger repository provider, so only argument position tells the two
  // apart; a swap at any call site would compile without error.
  private final Provider<ImpressionsSettingsRepository> campaignRepositoryProvider;

  public TriggerImpressionsValidator_Factory(
      Provider<ImpressionsSettingsRepository> triggerRepositoryProvider,
      Provider<ImpressionsSettingsRepository> campaignRepositoryProvider) {
    this.triggerRepositoryProvider = triggerRepositoryProvider;
    this.campaignRepositoryProvider = campaignRepositoryProvider;
  }

  @Override
  public TriggerImpressionsValidator get() {
    // Trigger repository first, campaign repository second, matching the order of newInstance's
    // parameters.
    return newInstance(triggerRepositoryProvider.get(), campaignRepositoryProvider.get());
  }

  public static TriggerImpressionsValidator_Factory create(
      Provider<ImpressionsSettingsRepository> triggerRepositoryProvider,
      Provider<ImpressionsSettingsRepository> campaignRepositoryProvider) {
    return new TriggerImpressionsValidator_Factory(triggerRepositoryProvider, campaignRepositoryProvider);
  }

  // Callers must keep this parameter order by hand, since the types give no protection against a
  // mix-up.
  public static TriggerImpressionsValidator newInstance(
      ImpressionsSettingsRepository triggerRepository,
      ImpressionsSettingsRepository campaignRepository) {
    return new TriggerImpressionsValidator(triggerRepository, campaignRepository);
  }
}
