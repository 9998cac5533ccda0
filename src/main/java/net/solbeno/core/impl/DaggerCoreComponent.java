/*
 * Implements CoreComponent as a small dependency graph rooted at the Context and BuildInfo passed
 * to its factory. Those two are stored and returned directly, while initialize wires the
 * providers: SharedPreferences and ContentResolver come from CoreModule factories fed by the
 * context, and executors, schedulers and the secure id are each wrapped in SingleCheck so later
 * calls reuse the first instance. Schedulers depend on the executor provider, and the secure id
 * depends on preferences, resolver and schedulers, so initialize must create them in that order.
 */
package net.solbeno.core.impl;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

import net.solbeno.core.api.BuildInfo;
import net.solbeno.core.api.ExecutorServices;
import net.solbeno.core.api.RxSchedulers;
import net.solbeno.core.api.SolbenoId;

@DaggerGenerated
public final class DaggerCoreComponent extends CoreComponent {
  private final Context context;

  private final BuildInfo buildInfo;

  /**
   * Holds the context as a provider so the CoreModule factories can take it as input.
   */
  private Provider<Context> contextProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<ContentResolver> provideContentResolverProvider;

  private Provider<CoreExecutorServices> coreExecutorServicesProvider;

  private Provider<CoreRxSchedulers> coreRxSchedulersProvider;

  private Provider<SolbenoSecureId> solbenoSecureIdProvider;

  private DaggerCoreComponent(Context contextParam, BuildInfo buildInfoParam) {
    this.context = contextParam;
    this.buildInfo = buildInfoParam;
    initialize(contextParam, buildInfoParam);

  }

  public static CoreComponent.Factory factory() {
    return new Factory();
  }

  private void initialize(Context contextParam, BuildInfo buildInfoParam) {
    this.contextProvider = InstanceFactory.create(contextParam);
    this.provideSharedPreferencesProvider = CoreModule_Companion_ProvideSharedPreferencesFactory.create(contextProvider);
    this.provideContentResolverProvider = CoreModule_Companion_ProvideContentResolverFactory.create(contextProvider);
    this.coreExecutorServicesProvider = SingleCheck.provider(CoreExecutorServices_Factory.create());
    // The raw Provider cast lets a provider of CoreExecutorServices stand where a Provider of
    // ExecutorServices is expected.
    this.coreRxSchedulersProvider = SingleCheck.provider(CoreRxSchedulers_Factory.create((Provider) coreExecutorServicesProvider));
    this.solbenoSecureIdProvider = SingleCheck.provider(SolbenoSecureId_Factory.create(provideSharedPreferencesProvider, provideContentResolverProvider, (Provider) coreRxSchedulersProvider));
  }

  @Override
  public Context context() {
    return context;
  }

  @Override
  public BuildInfo buildInfo() {
    return buildInfo;
  }

  @Override
  public SolbenoId solbenoId() {
    // Returns the same SolbenoSecureId on every call, because its provider is a SingleCheck.
    return solbenoSecureIdProvider.get();
  }

  @Override
  public ExecutorServices executors() {
    return coreExecutorServicesProvider.get();
  }

  @Override
  public RxSchedulers schedulers() {
    return coreRxSchedulersProvider.get();
  }

  private static final class Factory implements CoreComponent.Factory {
    @Override
    public CoreComponent create(Context context, BuildInfo buildInfo) {
      // Both arguments are checked here, so a null context or build info fails at create time
      // rather than on first use.
      Preconditions.checkNotNull(context);
      Preconditions.checkNotNull(buildInfo);
      return new DaggerCoreComponent(context, buildInfo);
    }
  }
}
