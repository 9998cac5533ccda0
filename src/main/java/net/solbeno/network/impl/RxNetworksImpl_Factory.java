/*
 * Builds RxNetworksImpl from a context and RxSchedulers for Dagger: create() stores the two
 * providers, and each get() resolves both and calls newInstance(), producing a new object every
 * time unless the caller caches it.
 */
package net.solbeno.network.impl;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.core.api.RxSchedulers;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RxNetworksImpl_Factory implements Factory<RxNetworksImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public RxNetworksImpl_Factory(Provider<Context> contextProvider,
      Provider<RxSchedulers> schedulersProvider) {
    this.contextProvider = contextProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public RxNetworksImpl get() {
    // Both providers are queried on every call, so with the CoreApi adapters in the component each
    // get() asks CoreApi again for context and schedulers.
    return newInstance(contextProvider.get(), schedulersProvider.get());
  }

  public static RxNetworksImpl_Factory create(Provider<Context> contextProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return new RxNetworksImpl_Factory(contextProvider, schedulersProvider);
  }

  public static RxNetworksImpl newInstance(Context context, RxSchedulers schedulers) {
    return new RxNetworksImpl(context, schedulers);
  }
}
