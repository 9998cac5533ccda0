/*
 * Builds InAppMessageTriggerLauncher instances from a trigger in-app message executor and a
 * trigger events registry, each taken from its own provider. The constructor only stores the
 * providers. get() asks each provider for a value and passes both to newInstance, so each call
 * constructs a new launcher.
 */
package net.solbeno.marketing.core.launcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.marketing.trigger.executor.TriggerInAppMessageExecutor;
import net.solbeno.marketing.trigger.registry.TriggerEventsRegistry;

@DaggerGenerated
public final class InAppMessageTriggerLauncher_Factory implements Factory<InAppMessageTriggerLauncher> {
  private final Provider<TriggerInAppMessageExecutor> executorProvider;

  private final Provider<TriggerEventsRegistry> triggersRegistryProvider;

  /**
   * Providers are stored without null checks, so a null provider shows up only as a
   * NullPointerException on the first get().
   */
  public InAppMessageTriggerLauncher_Factory(Provider<TriggerInAppMessageExecutor> executorProvider,
      Provider<TriggerEventsRegistry> triggersRegistryProvider) {
    this.executorProvider = executorProvider;
    this.triggersRegistryProvider = triggersRegistryProvider;
  }

  @Override
  public InAppMessageTriggerLauncher get() {
    // Java evaluates arguments left to right, so the executor provider is asked before the
    // registry provider; if the executor provider throws, the registry provider is never called.
    return newInstance(executorProvider.get(), triggersRegistryProvider.get());
  }

  public static InAppMessageTriggerLauncher_Factory create(
      Provider<TriggerInAppMessageExecutor> executorProvider,
      Provider<TriggerEventsRegistry> triggersRegistryProvider) {
    return new InAppMessageTriggerLauncher_Factory(executorProvider, triggersRegistryProvider);
  }

  /**
   * Builds the launcher from values the caller already holds, without any provider. get() also
   * goes through here, so both paths call the same constructor with the same argument order.
   */
  public static InAppMessageTriggerLauncher newInstance(TriggerInAppMessageExecutor executor,
      TriggerEventsRegistry triggersRegistry) {
    return new InAppMessageTriggerLauncher(executor, triggersRegistry);
  }
}
