/*
 * Assembles a TriggerInAppMessageExecutor from six providers: the in-app message manager,
 * listener, presenter and message builder, plus a set of display validators and a set of
 * on-execute tasks. get() draws one value from each provider and hands them, in constructor order,
 * to newInstance, which constructs a fresh executor on every call. The constructor and create()
 * only store the providers, so nothing is resolved until get() runs.
 */
package net.solbeno.marketing.trigger.executor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

import net.solbeno.marketing.inapp.InAppMessageDisplayValidator;
import net.solbeno.marketing.inapp.InAppMessageListener;
import net.solbeno.marketing.inapp.InAppMessageManager;
import net.solbeno.marketing.inapp.view.InAppMessagePresenter;
import net.solbeno.marketing.trigger.builder.TriggerInAppMessageBuilder;
import net.solbeno.marketing.trigger.task.TriggerOnExecuteTask;

@DaggerGenerated
public final class TriggerInAppMessageExecutor_Factory implements Factory<TriggerInAppMessageExecutor> {
  private final Provider<InAppMessageManager> managerProvider;

  private final Provider<InAppMessageListener> listenerProvider;

  private final Provider<InAppMessagePresenter> presenterProvider;

  private final Provider<TriggerInAppMessageBuilder> messageBuilderProvider;

  /**
   * Both set-valued providers are read once per get(). An empty set from either one reaches the
   * executor unchanged, and this factory adds no filtering of its own.
   */
  private final Provider<Set<InAppMessageDisplayValidator>> displayValidatorsProvider;

  private final Provider<Set<TriggerOnExecuteTask>> onExecuteTasksProvider;

  public TriggerInAppMessageExecutor_Factory(Provider<InAppMessageManager> managerProvider,
      Provider<InAppMessageListener> listenerProvider,
      Provider<InAppMessagePresenter> presenterProvider,
      Provider<TriggerInAppMessageBuilder> messageBuilderProvider,
      Provider<Set<InAppMessageDisplayValidator>> displayValidatorsProvider,
      Provider<Set<TriggerOnExecuteTask>> onExecuteTasksProvider) {
    this.managerProvider = managerProvider;
    this.listenerProvider = listenerProvider;
    this.presenterProvider = presenterProvider;
    this.messageBuilderProvider = messageBuilderProvider;
    this.displayValidatorsProvider = displayValidatorsProvider;
    this.onExecuteTasksProvider = onExecuteTasksProvider;
  }

  @Override
  public TriggerInAppMessageExecutor get() {
    // The six provider calls run left to right in newInstance's parameter order, once for each
    // executor built.
    return newInstance(managerProvider.get(), listenerProvider.get(), presenterProvider.get(), messageBuilderProvider.get(), displayValidatorsProvider.get(), onExecuteTasksProvider.get());
  }

  public static TriggerInAppMessageExecutor_Factory create(
      Provider<InAppMessageManager> managerProvider,
      Provider<InAppMessageListener> listenerProvider,
      Provider<InAppMessagePresenter> presenterProvider,
      Provider<TriggerInAppMessageBuilder> messageBuilderProvider,
      Provider<Set<InAppMessageDisplayValidator>> displayValidatorsProvider,
      Provider<Set<TriggerOnExecuteTask>> onExecuteTasksProvider) {
    return new TriggerInAppMessageExecutor_Factory(managerProvider, listenerProvider, presenterProvider, messageBuilderProvider, displayValidatorsProvider, onExecuteTasksProvider);
  }

  /**
   * Skips the providers, so a caller that already holds all six dependencies can build an executor
   * directly. It does no validation and passes every argument straight to the constructor.
   */
  public static TriggerInAppMessageExecutor newInstance(InAppMessageManager manager,
      InAppMessageListener listener, InAppMessagePresenter presenter,
      TriggerInAppMessageBuilder messageBuilder,
      Set<InAppMessageDisplayValidator> displayValidators,
      Set<TriggerOnExecuteTask> onExecuteTasks) {
    return new TriggerInAppMessageExecutor(manager, listener, presenter, messageBuilder, displayValidators, onExecuteTasks);
  }
}
