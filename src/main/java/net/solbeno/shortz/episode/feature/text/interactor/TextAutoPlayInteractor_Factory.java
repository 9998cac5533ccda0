/*
 * Builds TextAutoPlayInteractor objects for Dagger from a MessageReadTimeEstimator provider and an
 * RxSchedulers provider. Neither is resolved until get runs.
 */
package net.solbeno.shortz.episode.feature.text.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.core.api.RxSchedulers;
import net.solbeno.shortz.episode.feature.chat.autoplay.MessageReadTimeEstimator;

@DaggerGenerated
public final class TextAutoPlayInteractor_Factory implements Factory<TextAutoPlayInteractor> {
  private final Provider<MessageReadTimeEstimator> estimatorProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public TextAutoPlayInteractor_Factory(Provider<MessageReadTimeEstimator> estimatorProvider,
      Provider<RxSchedulers> schedulersProvider) {
    this.estimatorProvider = estimatorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public TextAutoPlayInteractor get() {
    // Resolves the estimator first and the schedulers second, then builds a new interactor. A
    // failure from the estimator provider means the schedulers are never asked.
    return newInstance(estimatorProvider.get(), schedulersProvider.get());
  }

  public static TextAutoPlayInteractor_Factory create(
      Provider<MessageReadTimeEstimator> estimatorProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return new TextAutoPlayInteractor_Factory(estimatorProvider, schedulersProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the interactor without any providers,
   * with the estimator first as the constructor expects.
   */
  public static TextAutoPlayInteractor newInstance(MessageReadTimeEstimator estimator,
      RxSchedulers schedulers) {
    return new TextAutoPlayInteractor(estimator, schedulers);
  }
}
