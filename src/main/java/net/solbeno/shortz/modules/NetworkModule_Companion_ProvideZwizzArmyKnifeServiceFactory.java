/*
 * Creates the ZwizzArmyKnifeRetrofitService by passing an OkHttpClient and an AppInfo, both taken
 * from providers, to NetworkModule.Companion.provideZwizzArmyKnifeService. The AppInfo input has
 * the type that the AppInfo factory in this package produces from a Context.
 */
package net.solbeno.shortz.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.core.api.AppInfo;
import net.solbeno.shortz.retrofit.ZwizzArmyKnifeRetrofitService;

import okhttp3.OkHttpClient;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_Companion_ProvideZwizzArmyKnifeServiceFactory implements Factory<ZwizzArmyKnifeRetrofitService> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<AppInfo> appInfoProvider;

  public NetworkModule_Companion_ProvideZwizzArmyKnifeServiceFactory(
      Provider<OkHttpClient> clientProvider, Provider<AppInfo> appInfoProvider) {
    this.clientProvider = clientProvider;
    this.appInfoProvider = appInfoProvider;
  }

  @Override
  public ZwizzArmyKnifeRetrofitService get() {
    // The client is resolved before AppInfo because Java evaluates arguments left to right;
    // neither is stored, so each get() call repeats both lookups.
    return provideZwizzArmyKnifeService(clientProvider.get(), appInfoProvider.get());
  }

  public static NetworkModule_Companion_ProvideZwizzArmyKnifeServiceFactory create(
      Provider<OkHttpClient> clientProvider, Provider<AppInfo> appInfoProvider) {
    return new NetworkModule_Companion_ProvideZwizzArmyKnifeServiceFactory(clientProvider, appInfoProvider);
  }

  public static ZwizzArmyKnifeRetrofitService provideZwizzArmyKnifeService(OkHttpClient client,
      AppInfo appInfo) {
    // A null service from the module throws NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideZwizzArmyKnifeService(client, appInfo));
  }
}
