/*
 * Assembles ConsumptionControllerViewModel from three collaborators: a commands interactor, a
 * states-splitting interactor and an actions-logging interactor. The constructor and create() only
 * capture the providers. get() resolves all three and passes them in order to newInstance, which
 * calls the ViewModel's constructor. The three parameter types all differ, so putting them in the
 * wrong order would not type-check. Each get() yields a separate ViewModel; instances are shared
 * only if the surrounding ViewModelProvider caches them.
 */
package net.solbeno.shortz.episode.feature.controller.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.shortz.episode.feature.controller.interactor.ConsumptionControllerCommandsInteractor;
import net.solbeno.shortz.episode.feature.controller.interactor.ConsumptionControllerStatesSplittingInteractor;
import net.solbeno.shortz.episode.interactor.ConsumptionControllerActionsLoggingInteractor;

@DaggerGenerated
public final class ConsumptionControllerViewModel_Factory implements Factory<ConsumptionControllerViewModel> {
  /**
   * Providers are stored instead of interactors so that each ViewModel built receives values
   * resolved at get() time, not at factory creation.
   */
  private final Provider<ConsumptionControllerCommandsInteractor> controllerCommandsInteractorProvider;

  private final Provider<ConsumptionControllerStatesSplittingInteractor> statesSplittingInteractorProvider;

  private final Provider<ConsumptionControllerActionsLoggingInteractor> actionsLoggingInteractorProvider;

  public ConsumptionControllerViewModel_Factory(
      Provider<ConsumptionControllerCommandsInteractor> controllerCommandsInteractorProvider,
      Provider<ConsumptionControllerStatesSplittingInteractor> statesSplittingInteractorProvider,
      Provider<ConsumptionControllerActionsLoggingInteractor> actionsLoggingInteractorProvider) {
    this.controllerCommandsInteractorProvider = controllerCommandsInteractorProvider;
    this.statesSplittingInteractorProvider = statesSplittingInteractorProvider;
    this.actionsLoggingInteractorProvider = actionsLoggingInteractorProvider;
  }

  @Override
  public ConsumptionControllerViewModel get() {
    // Java evaluates arguments left to right, so commands is requested first, then splitting, then
    // logging. An exception from one provider leaves the later ones unrequested and no ViewModel
    // is built.
    return newInstance(controllerCommandsInteractorProvider.get(), statesSplittingInteractorProvider.get(), actionsLoggingInteractorProvider.get());
  }

  public static ConsumptionControllerViewModel_Factory create(
      Provider<ConsumptionControllerCommandsInteractor> controllerCommandsInteractorProvider,
      Provider<ConsumptionControllerStatesSplittingInteractor> statesSplittingInteractorProvider,
      Provider<ConsumptionControllerActionsLoggingInteractor> actionsLoggingInteractorProvider) {
    return new ConsumptionControllerViewModel_Factory(controllerCommandsInteractorProvider, statesSplittingInteractorProvider, actionsLoggingInteractorProvider);
  }

  /**
   * Constructs the ViewModel directly from interactors the caller already holds, with no provider
   * lookups.
   */
  public static ConsumptionControllerViewModel newInstance(
      ConsumptionControllerCommandsInteractor controllerCommandsInteractor,
      ConsumptionControllerStatesSplittingInteractor statesSplittingInteractor,
      ConsumptionControllerActionsLoggingInteractor actionsLoggingInteractor) {
    return new ConsumptionControllerViewModel(controllerCommandsInteractor, statesSplittingInteractor, actionsLoggingInteractor);
  }
}
