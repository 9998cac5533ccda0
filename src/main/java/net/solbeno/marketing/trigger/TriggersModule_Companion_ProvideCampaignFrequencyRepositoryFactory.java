/*
 * Builds a FrequencySettingsRepository by resolving a Context and an RxSchedulers from their
 * providers and passing both to TriggersModule.Companion.provideCampaignFrequencyRepository. The
 * factory keeps no instance of its own, so each get() resolves both providers again and asks the
 * module for a new result, which must not be null.
 */
package net.solbeno.marketing.trigger;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.core.api.RxSchedulers;
import net.solbeno.marketing.trigger.repository.FrequencySettingsRepository;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TriggersModule_Companion_ProvideCampaignFrequencyRepositoryFactory implements Factory<FrequencySettingsRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public TriggersModule_Companion_ProvideCampaignFrequencyRepositoryFactory(
      Provider<Context> contextProvider, Provider<RxSchedulers> schedulersProvider) {
    this.contextProvider = contextProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public FrequencySettingsRepository get() {
    // Context is resolved before RxSchedulers, the same order as the module method's parameters.
    return provideCampaignFrequencyRepository(contextProvider.get(), schedulersProvider.get());
  }

  public static TriggersModule_Companion_ProvideCampaignFrequencyRepositoryFactory create(
      Provider<Context> contextProvider, Provider<RxSchedulers> schedulersProvider) {
    return new TriggersModule_Companion_ProvideCampaignFrequencyRepositoryFactory(contextProvider, schedulersProvider);
  }

  // Static path that skips the providers, for callers that already hold a Context and schedulers.
  public static FrequencySettingsRepository provideCampaignFrequencyRepository(Context context,
      RxSchedulers schedulers) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(TriggersModule.Companion.provideCampaignFrequencyRepository(context, schedulers));
  }
}
