/*
 * Supplies CoreRxSchedulers objects by resolving an ExecutorServices from the held provider and
 * passing it to the constructor.
 */
package net.solbeno.core.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.core.api.ExecutorServices;

@DaggerGenerated
public final class CoreRxSchedulers_Factory implements Factory<CoreRxSchedulers> {
  private final Provider<ExecutorServices> executorsProvider;

  public CoreRxSchedulers_Factory(Provider<ExecutorServices> executorsProvider) {
    this.executorsProvider = executorsProvider;
  }

  @Override
  public CoreRxSchedulers get() {
    // A new CoreRxSchedulers is built on each call; DaggerCoreComponent wraps this factory in
    // SingleCheck so that it reuses the first one.
    return newInstance(executorsProvider.get());
  }

  public static CoreRxSchedulers_Factory create(Provider<ExecutorServices> executorsProvider) {
    return new CoreRxSchedulers_Factory(executorsProvider);
  }

  public static CoreRxSchedulers newInstance(ExecutorServices executors) {
    return new CoreRxSchedulers(executors);
  }
}
