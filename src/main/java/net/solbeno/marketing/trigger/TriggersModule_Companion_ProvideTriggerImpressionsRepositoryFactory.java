/*
 * Creates an ImpressionsSettingsRepository by resolving a Context and an RxSchedulers on each
 * get() and passing them to TriggersModule.Companion.provideTriggerImpressionsRepository. Nothing
 * is cached. The non-null result is returned.
 */
package net.solbeno.marketing.trigger;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.core.api.RxSchedulers;
import net.solbeno.marketing.trigger.repository.ImpressionsSettingsRepository;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TriggersModule_Companion_ProvideTriggerImpressionsRepositoryFactory implements Factory<ImpressionsSettingsRepository> {
  // Both this and the schedulers provider are stored untouched and only called inside get().
  private final Provider<Context> contextProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public TriggersModule_Companion_ProvideTriggerImpressionsRepositoryFactory(
      Provider<Context> contextProvider, Provider<RxSchedulers> schedulersProvider) {
    this.contextProvider = contextProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ImpressionsSettingsRepository get() {
    // Calls the Context provider before the schedulers provider, following the module method's
    // parameter order, and builds a new result each time.
    return provideTriggerImpressionsRepository(contextProvider.get(), schedulersProvider.get());
  }

  public static TriggersModule_Companion_ProvideTriggerImpressionsRepositoryFactory create(
      Provider<Context> contextProvider, Provider<RxSchedulers> schedulersProvider) {
    return new TriggersModule_Companion_ProvideTriggerImpressionsRepositoryFactory(contextProvider, schedulersProvider);
  }

  // Lets callers with both values already resolved build the repository without providers.
  public static ImpressionsSettingsRepository provideTriggerImpressionsRepository(Context context,
      RxSchedulers schedulers) {
    // Throws a NullPointerException if the module method returns null, so a null never reaches an
    // injection site.
    return Preconditions.checkNotNullFromProvides(TriggersModule.Companion.provideTriggerImpressionsRepository(context, schedulers));
  }
}
