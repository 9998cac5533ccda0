/*
 * Builds TextControllerActionsInteractor objects for Dagger from a single
 * TextControllerActionsMapper provider, resolved only when get runs.
 */
package net.solbeno.shortz.episode.feature.text.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.shortz.episode.feature.text.mapper.TextControllerActionsMapper;

@DaggerGenerated
public final class TextControllerActionsInteractor_Factory implements Factory<TextControllerActionsInteractor> {
  private final Provider<TextControllerActionsMapper> mapperProvider;

  public TextControllerActionsInteractor_Factory(
      Provider<TextControllerActionsMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public TextControllerActionsInteractor get() {
    // Each call resolves the mapper again and wraps it in a new interactor, so two calls give two
    // distinct interactors.
    return newInstance(mapperProvider.get());
  }

  public static TextControllerActionsInteractor_Factory create(
      Provider<TextControllerActionsMapper> mapperProvider) {
    return new TextControllerActionsInteractor_Factory(mapperProvider);
  }

  /**
   * Skips the provider and passes the mapper straight to the interactor constructor.
   */
  public static TextControllerActionsInteractor newInstance(TextControllerActionsMapper mapper) {
    return new TextControllerActionsInteractor(mapper);
  }
}
