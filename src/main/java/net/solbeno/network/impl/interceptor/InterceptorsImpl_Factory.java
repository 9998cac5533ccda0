/*
 * Builds InterceptorsImpl from a SignerV3Interceptor and a ZidInterceptor for Dagger. The factory
 * keeps the two providers; get() resolves each and hands the values to newInstance(), so each call
 * yields a new bundle, while the signer and id interceptor inside it are shared if their providers
 * cache.
 */
package net.solbeno.network.impl.interceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.network.api.interceptor.ZidInterceptor;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InterceptorsImpl_Factory implements Factory<InterceptorsImpl> {
  private final Provider<SignerV3Interceptor> signerV3Provider;

  private final Provider<ZidInterceptor> zidInterceptorProvider;

  public InterceptorsImpl_Factory(Provider<SignerV3Interceptor> signerV3Provider,
      Provider<ZidInterceptor> zidInterceptorProvider) {
    this.signerV3Provider = signerV3Provider;
    this.zidInterceptorProvider = zidInterceptorProvider;
  }

  @Override
  public InterceptorsImpl get() {
    // The signer is resolved before the id interceptor; in the component both are SingleCheck
    // providers, so repeated calls normally receive the same two objects.
    return newInstance(signerV3Provider.get(), zidInterceptorProvider.get());
  }

  public static InterceptorsImpl_Factory create(Provider<SignerV3Interceptor> signerV3Provider,
      Provider<ZidInterceptor> zidInterceptorProvider) {
    return new InterceptorsImpl_Factory(signerV3Provider, zidInterceptorProvider);
  }

  public static InterceptorsImpl newInstance(SignerV3Interceptor signerV3,
      ZidInterceptor zidInterceptor) {
    return new InterceptorsImpl(signerV3, zidInterceptor);
  }
}
