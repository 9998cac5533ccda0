/*
 * Builds a FrequencySettingsRepository from a Context and an RxSchedulers by calling
 * TriggersModule.Companion.provideTriggerFrequencyRepository. It takes the same inputs and gives
 * the same type as the campaign frequency repository factory but calls a different module method.
 * Each get() resolves both providers and calls the module again.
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
public final class TriggersModule_Companion_ProvideTriggerFrequencyRepositoryFactory implements Factory<FrequencySettingsRepository> {
  // Neither provider is called at construction; both are read only in get().
  private final Provider<Context> contextProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public TriggersModule_Companion_ProvideTriggerFrequencyRepositoryFactory(
      Provider<Context> contextProvider, Provider<RxSchedulers> schedulersProvider) {
    this.contextProvider = contextProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public FrequencySettingsRepository get() {
    // Context is resolved first and schedulers second, matching the module method's parameter
    // order.
    return provideTriggerFrequencyRepository(contextProvider.get(), schedulersProvider.get());
  }

  public static TriggersModule_Companion_ProvideTriggerFrequencyRepositoryFactory create(
      Provider<Context> contextProvider, Provider<RxSchedulers> schedulersProvider) {
    return new TriggersModule_Companion_ProvideTriggerFrequencyRepositoryFactory(contextProvider, schedulersProvider);
  }

  // Static entry for callers that already hold both inputs; it skips the providers but keeps the
  // null check.
  public static FrequencySettingsRepository provideTriggerFrequencyRepository(Context context,
      RxSchedulers schedulers) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(TriggersModule.Companion.provideTriggerFrequencyRepository(context, schedulers));
  }
}
