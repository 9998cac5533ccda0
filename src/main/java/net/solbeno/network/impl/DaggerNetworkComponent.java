/*
 * Wires the network graph from a single CoreApi: factory().create(coreApi) rejects null, then
 * initialize() sets up providers that pull context, executors, build info, id and schedulers out
 * of CoreApi on demand. Those feed the signing and id-header interceptors, which are bundled into
 * InterceptorsImpl, which in turn configures the OkHttpClient; RxNetworksImpl is built from
 * context and schedulers. The client, the interceptor bundle and RxNetworksImpl are each built on
 * first request and then reused for this component's lifetime.
 */
package net.solbeno.network.impl;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

import net.solbeno.core.api.BuildInfo;
import net.solbeno.core.api.CoreApi;
import net.solbeno.core.api.ExecutorServices;
import net.solbeno.core.api.RxSchedulers;
import net.solbeno.core.api.SolbenoId;
import net.solbeno.network.api.RxNetworks;
import net.solbeno.network.api.interceptor.HeaderInterceptor;
import net.solbeno.network.api.interceptor.Interceptors;
import net.solbeno.network.impl.interceptor.HeaderInterceptorImpl;
import net.solbeno.network.impl.interceptor.InterceptorsImpl;
import net.solbeno.network.impl.interceptor.InterceptorsImpl_Factory;
import net.solbeno.network.impl.interceptor.SignerV3Interceptor;
import net.solbeno.network.impl.interceptor.SignerV3Interceptor_Factory;
import net.solbeno.network.impl.interceptor.ZidHeaderInterceptor;
import net.solbeno.network.impl.interceptor.ZidHeaderInterceptor_Factory;

import okhttp3.OkHttpClient;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerNetworkComponent implements NetworkComponent {
  private Provider<Context> contextProvider;

  private Provider<ExecutorServices> executorsProvider;

  private Provider<BuildInfo> buildInfoProvider;

  private Provider<SignerV3Interceptor> signerV3InterceptorProvider;

  private Provider<SolbenoId> solbenoIdProvider;

  private Provider<ZidHeaderInterceptor> zidHeaderInterceptorProvider;

  private Provider<InterceptorsImpl> interceptorsImplProvider;

  private Provider<OkHttpClient> provideHttpClientProvider;

  private Provider<RxSchedulers> schedulersProvider;

  private Provider<RxNetworksImpl> rxNetworksImplProvider;

  // Private, so instances only come from the nested Factory, which null-checks CoreApi before this
  // runs.
  private DaggerNetworkComponent(CoreApi coreApiParam) {

    initialize(coreApiParam);

  }

  public static NetworkComponent.Factory factory() {
    return new Factory();
  }

  // Assignment order matters: each create(...) call reads the provider fields passed to it at that
  // moment, so a field used as an argument must already be set above it or null would be wired in.
  private void initialize(final CoreApi coreApiParam) {
    this.contextProvider = new CoreApiContextProvider(coreApiParam);
    this.executorsProvider = new CoreApiExecutorsProvider(coreApiParam);
    this.buildInfoProvider = new CoreApiBuildInfoProvider(coreApiParam);
    // SingleCheck caches the first interceptor it builds but takes no lock, so concurrent first
    // calls may each build one; the DoubleCheck wrappers below lock, so exactly one instance is
    // kept.
    this.signerV3InterceptorProvider = SingleCheck.provider(SignerV3Interceptor_Factory.create(buildInfoProvider));
    this.solbenoIdProvider = new CoreApiSolbenoIdProvider(coreApiParam);
    this.zidHeaderInterceptorProvider = SingleCheck.provider(ZidHeaderInterceptor_Factory.create(solbenoIdProvider));
    // The raw cast passes a Provider<ZidHeaderInterceptor> where Provider<ZidInterceptor> is
    // declared, since Java generics are invariant.
    this.interceptorsImplProvider = DoubleCheck.provider(InterceptorsImpl_Factory.create(signerV3InterceptorProvider, (Provider) zidHeaderInterceptorProvider));
    // Because both this provider and the interceptors provider are DoubleCheck, repeated
    // httpClient() calls return the same client, and that client was configured with the same
    // InterceptorsImpl that interceptors() returns.
    this.provideHttpClientProvider = DoubleCheck.provider(NetworkModule_Companion_ProvideHttpClientFactory.create(contextProvider, executorsProvider, (Provider) interceptorsImplProvider));
    this.schedulersProvider = new CoreApiSchedulersProvider(coreApiParam);
    this.rxNetworksImplProvider = DoubleCheck.provider(RxNetworksImpl_Factory.create(contextProvider, schedulersProvider));
  }

  @Override
  public OkHttpClient httpClient() {
    return provideHttpClientProvider.get();
  }

  @Override
  public Interceptors interceptors() {
    return interceptorsImplProvider.get();
  }

  @Override
  public HeaderInterceptor headerInterceptor() {
    // Not cached: each call returns a new HeaderInterceptorImpl, so two calls never yield the same
    // object.
    return new HeaderInterceptorImpl();
  }

  @Override
  public RxNetworks networks() {
    return rxNetworksImplProvider.get();
  }

  private static final class Factory implements NetworkComponent.Factory {
    @Override
    public NetworkComponent create(CoreApi coreApiParam) {
      // Throws NullPointerException for a null CoreApi, so a bad argument fails here rather than
      // on first provider use.
      Preconditions.checkNotNull(coreApiParam);
      return new DaggerNetworkComponent(coreApiParam);
    }
  }

  // These adapters call CoreApi on every get() and throw NullPointerException if it returns null;
  // caching happens only in the wrappers around the providers that consume them.
  private static class CoreApiSchedulersProvider implements Provider<RxSchedulers> {
    private final CoreApi coreApi;

    CoreApiSchedulersProvider(CoreApi coreApi) {
      this.coreApi = coreApi;
    }

    @Override
    public RxSchedulers get() {
      return Preconditions.checkNotNullFromComponent(coreApi.schedulers());
    }
  }

  private static class CoreApiSolbenoIdProvider implements Provider<SolbenoId> {
    private final CoreApi coreApi;

    CoreApiSolbenoIdProvider(CoreApi coreApi) {
      this.coreApi = coreApi;
    }

    @Override
    public SolbenoId get() {
      return Preconditions.checkNotNullFromComponent(coreApi.solbenoId());
    }
  }

  private static class CoreApiBuildInfoProvider implements Provider<BuildInfo> {
    private final CoreApi coreApi;

    CoreApiBuildInfoProvider(CoreApi coreApi) {
      this.coreApi = coreApi;
    }

    @Override
    public BuildInfo get() {
      return Preconditions.checkNotNullFromComponent(coreApi.buildInfo());
    }
  }

  private static class CoreApiExecutorsProvider implements Provider<ExecutorServices> {
    private final CoreApi coreApi;

    CoreApiExecutorsProvider(CoreApi coreApi) {
      this.coreApi = coreApi;
    }

    @Override
    public ExecutorServices get() {
      return Preconditions.checkNotNullFromComponent(coreApi.executors());
    }
  }

  private static class CoreApiContextProvider implements Provider<Context> {
    private final CoreApi coreApi;

    CoreApiContextProvider(CoreApi coreApi) {
      this.coreApi = coreApi;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNullFromComponent(coreApi.context());
    }
  }
}
