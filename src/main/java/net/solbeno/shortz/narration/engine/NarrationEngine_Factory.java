/*
 * Builds NarrationEngine instances for injection by passing the RxSchedulers from
 * schedulersProvider to the engine's constructor.
 */
package net.solbeno.shortz.narration.engine;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.core.api.RxSchedulers;

@DaggerGenerated
public final class NarrationEngine_Factory implements Factory<NarrationEngine> {
  private final Provider<RxSchedulers> schedulersProvider;

  public NarrationEngine_Factory(Provider<RxSchedulers> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public NarrationEngine get() {
    // Each call fetches schedulers again and constructs a new NarrationEngine, so this class holds
    // no single shared instance.
    return newInstance(schedulersProvider.get());
  }

  public static NarrationEngine_Factory create(Provider<RxSchedulers> schedulersProvider) {
    return new NarrationEngine_Factory(schedulersProvider);
  }

  public static NarrationEngine newInstance(RxSchedulers schedulers) {
    return new NarrationEngine(schedulers);
  }
}
