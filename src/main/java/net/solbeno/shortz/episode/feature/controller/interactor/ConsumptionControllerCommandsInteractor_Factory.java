/*
 * Builds ConsumptionControllerCommandsInteractor objects for Dagger. The factory keeps a provider
 * for the states mapper. Each get() asks that provider for a mapper and passes it to the
 * interactor's constructor through newInstance.
 */
package net.solbeno.shortz.episode.feature.controller.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.shortz.episode.feature.controller.mapper.ConsumptionControllerStatesMapper;

@DaggerGenerated
public final class ConsumptionControllerCommandsInteractor_Factory implements Factory<ConsumptionControllerCommandsInteractor> {
  private final Provider<ConsumptionControllerStatesMapper> mapperProvider;

  public ConsumptionControllerCommandsInteractor_Factory(
      Provider<ConsumptionControllerStatesMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ConsumptionControllerCommandsInteractor get() {
    // Every call constructs a new interactor. Whether successive interactors share one mapper
    // depends on how the mapper provider is bound, not on this factory.
    return newInstance(mapperProvider.get());
  }

  public static ConsumptionControllerCommandsInteractor_Factory create(
      Provider<ConsumptionControllerStatesMapper> mapperProvider) {
    return new ConsumptionControllerCommandsInteractor_Factory(mapperProvider);
  }

  /**
   * Skips providers entirely, so a caller that already holds a mapper can build the interactor
   * directly.
   */
  public static ConsumptionControllerCommandsInteractor newInstance(
      ConsumptionControllerStatesMapper mapper) {
    return new ConsumptionControllerCommandsInteractor(mapper);
  }
}
