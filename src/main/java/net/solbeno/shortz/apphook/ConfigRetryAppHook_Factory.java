/*
 * Builds ConfigRetryAppHook instances from six dependencies: the config API, a Retrofit service,
 * an Android Context, app info, Rx schedulers and the top-activity provider. Each get() resolves
 * all six providers in constructor order and hands the results to newInstance, which calls the
 * hook's constructor. create() and the constructor only store the providers and resolve nothing.
 */
package net.solbeno.shortz.apphook;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.config.api.ConfigApi;
import net.solbeno.core.api.AppInfo;
import net.solbeno.core.api.RxSchedulers;
import net.solbeno.shortz.TopActivityProvider;
import net.solbeno.shortz.retrofit.ZwizzArmyKnifeRetrofitService;

@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ConfigRetryAppHook_Factory implements Factory<ConfigRetryAppHook> {
  private final Provider<ConfigApi> configApiProvider;

  private final Provider<ZwizzArmyKnifeRetrofitService> zwizzArmyKnifeServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AppInfo> appInfoProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  // get() resolves this to a TopActivityProvider object and passes that object, not the Provider,
  // to the hook.
  private final Provider<TopActivityProvider> activityProvider;

  public ConfigRetryAppHook_Factory(Provider<ConfigApi> configApiProvider,
      Provider<ZwizzArmyKnifeRetrofitService> zwizzArmyKnifeServiceProvider,
      Provider<Context> contextProvider, Provider<AppInfo> appInfoProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<TopActivityProvider> activityProvider) {
    this.configApiProvider = configApiProvider;
    this.zwizzArmyKnifeServiceProvider = zwizzArmyKnifeServiceProvider;
    this.contextProvider = contextProvider;
    this.appInfoProvider = appInfoProvider;
    this.schedulersProvider = schedulersProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public ConfigRetryAppHook get() {
    // Calls run left to right, so the ConfigApi is obtained first. An exception from any provider
    // skips the remaining calls and no hook is created.
    return newInstance(configApiProvider.get(), zwizzArmyKnifeServiceProvider.get(), contextProvider.get(), appInfoProvider.get(), schedulersProvider.get(), activityProvider.get());
  }

  public static ConfigRetryAppHook_Factory create(Provider<ConfigApi> configApiProvider,
      Provider<ZwizzArmyKnifeRetrofitService> zwizzArmyKnifeServiceProvider,
      Provider<Context> contextProvider, Provider<AppInfo> appInfoProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<TopActivityProvider> activityProvider) {
    return new ConfigRetryAppHook_Factory(configApiProvider, zwizzArmyKnifeServiceProvider, contextProvider, appInfoProvider, schedulersProvider, activityProvider);
  }

  // Parameter order must match the hook's constructor. The six types are distinct, so a reordering
  // fails to compile rather than mixing up values.
  public static ConfigRetryAppHook newInstance(ConfigApi configApi,
      ZwizzArmyKnifeRetrofitService zwizzArmyKnifeService, Context context, AppInfo appInfo,
      RxSchedulers schedulers, TopActivityProvider activityProvider) {
    return new ConfigRetryAppHook(configApi, zwizzArmyKnifeService, context, appInfo, schedulers, activityProvider);
  }
}
