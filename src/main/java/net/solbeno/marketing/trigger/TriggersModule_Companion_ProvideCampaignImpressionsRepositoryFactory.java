/*
 * Builds an ImpressionsSettingsRepository from a Context and an RxSchedulers. Both come from
 * providers on each get() and go to TriggersModule.Companion.provideCampaignImpressionsRepository,
 * whose non-null result is returned without being stored.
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
public final class TriggersModule_Companion_ProvideCampaignImpressionsRepositoryFactory implements Factory<ImpressionsSettingsRepository> {
  // Only read inside get(); create() and the constructor just keep the reference.
  private final Provider<Context> contextProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public TriggersModule_Companion_ProvideCampaignImpressionsRepositoryFactory(
      Provider<Context> contextProvider, Provider<RxSchedulers> schedulersProvider) {
    this.contextProvider = contextProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ImpressionsSettingsRepository get() {
    // Both providers are called on every invocation, Context first, so any scoping of these inputs
    // is decided by the providers themselves.
    return provideCampaignImpressionsRepository(contextProvider.get(), schedulersProvider.get());
  }

  public static TriggersModule_Companion_ProvideCampaignImpressionsRepositoryFactory create(
      Provider<Context> contextProvider, Provider<RxSchedulers> schedulersProvider) {
    return new TriggersModule_Companion_ProvideCampaignImpressionsRepositoryFactory(contextProvider, schedulersProvider);
  }

  // Lets a caller build the repository directly from values it already has, with the same null
  // check as get().
  public static ImpressionsSettingsRepository provideCampaignImpressionsRepository(Context context,
      RxSchedulers schedulers) {
    // Throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(TriggersModule.Companion.provideCampaignImpressionsRepository(context, schedulers));
  }
}
