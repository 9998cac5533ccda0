/*
 * Produces a TriggerOnExecuteTask from an ImpressionsSettingsRepository taken from its provider at
 * get() time, delegating to TriggersModule.Companion.provideCampaignImpressionsUpdateTask and
 * rejecting a null result.
 */
package net.solbeno.marketing.trigger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.marketing.trigger.repository.ImpressionsSettingsRepository;
import net.solbeno.marketing.trigger.task.TriggerOnExecuteTask;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TriggersModule_Companion_ProvideCampaignImpressionsUpdateTaskFactory implements Factory<TriggerOnExecuteTask> {
  // Not called at construction, so building this factory does not create the repository.
  private final Provider<ImpressionsSettingsRepository> repositoryProvider;

  public TriggersModule_Companion_ProvideCampaignImpressionsUpdateTaskFactory(
      Provider<ImpressionsSettingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TriggerOnExecuteTask get() {
    // Each call resolves the repository and asks the module again; nothing is cached here.
    return provideCampaignImpressionsUpdateTask(repositoryProvider.get());
  }

  public static TriggersModule_Companion_ProvideCampaignImpressionsUpdateTaskFactory create(
      Provider<ImpressionsSettingsRepository> repositoryProvider) {
    return new TriggersModule_Companion_ProvideCampaignImpressionsUpdateTaskFactory(repositoryProvider);
  }

  // Static form for callers holding a repository already; it applies the same non-null rule as
  // get().
  public static TriggerOnExecuteTask provideCampaignImpressionsUpdateTask(
      ImpressionsSettingsRepository repository) {
    // A null task from the module causes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(TriggersModule.Companion.provideCampaignImpressionsUpdateTask(repository));
  }
}
