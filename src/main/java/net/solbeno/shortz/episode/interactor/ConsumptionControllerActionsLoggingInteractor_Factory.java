/*
 * Supplies ConsumptionControllerActionsLoggingInteractor objects whose only dependency, a
 * ConsumptionControllerActionsLogger, comes from the stored provider. get resolves the provider
 * and passes the result to newInstance, which alone calls the constructor. create is a static
 * route to the same factory constructor.
 */
package net.solbeno.shortz.episode.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.shortz.episode.logger.ConsumptionControllerActionsLogger;

@DaggerGenerated
public final class ConsumptionControllerActionsLoggingInteractor_Factory implements Factory<ConsumptionControllerActionsLoggingInteractor> {
  private final Provider<ConsumptionControllerActionsLogger> loggerProvider;

  public ConsumptionControllerActionsLoggingInteractor_Factory(
      Provider<ConsumptionControllerActionsLogger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ConsumptionControllerActionsLoggingInteractor get() {
    // The provider is queried on each call and nothing is cached here, so two calls yield two
    // distinct interactors.
    return newInstance(loggerProvider.get());
  }

  public static ConsumptionControllerActionsLoggingInteractor_Factory create(
      Provider<ConsumptionControllerActionsLogger> loggerProvider) {
    return new ConsumptionControllerActionsLoggingInteractor_Factory(loggerProvider);
  }

  public static ConsumptionControllerActionsLoggingInteractor newInstance(
      ConsumptionControllerActionsLogger logger) {
    return new ConsumptionControllerActionsLoggingInteractor(logger);
  }
}
