package net.solbeno.network.impl.interceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.core.api.SolbenoId;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ZidHeaderInterceptor_Factory implements Factory<ZidHeaderInterceptor> {
  private final Provider<SolbenoId> solbenoIdProvider;

  public ZidHeaderInterceptor_Factory(Provider<SolbenoId> solbenoIdProvider) {
    this.solbenoIdProvider = solbenoIdProvider;
  }

  @Override
  public ZidHeaderInterceptor get() {
    // The provider itself is passed, not its value, so SolbenoId is resolved only when the
    // interceptor asks for it, possibly later and more than once.
    return newInstance(solbenoIdProvider);
  }

  public static ZidHeaderInterceptor_Factory create(Provider<SolbenoId> solbenoIdProvider) {
    return new ZidHeaderInterceptor_Factory(solbenoIdProvider);
  }

  public static ZidHeaderInterceptor newInstance(Provider<SolbenoId> solbenoIdProvider) {
    return new ZidHeaderInterceptor(solbenoIdProvider);
  }
}
