/*
 * Produces a CampaignService by handing a Moshi instance, the schedulers and an OkHttpClient to
 * the module's provideCampaignService method. get() resolves the three providers afresh on each
 * call and routes through the static provideCampaignService, which also enforces a non-null
 * result.
 */
package net.solbeno.marketing.core;

import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.core.api.RxSchedulers;
import net.solbeno.marketing.campaign.CampaignService;

import okhttp3.OkHttpClient;

@DaggerGenerated
public final class MarketingCoreModule_Companion_ProvideCampaignServiceFactory implements Factory<CampaignService> {
  private final Provider<Moshi> moshiProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public MarketingCoreModule_Companion_ProvideCampaignServiceFactory(
      Provider<Moshi> moshiProvider, Provider<RxSchedulers> schedulersProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.moshiProvider = moshiProvider;
    this.schedulersProvider = schedulersProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public CampaignService get() {
    // Providers are queried in argument order: moshi, then schedulers, then OkHttpClient. If an
    // earlier provider throws, the later ones are never asked.
    return provideCampaignService(moshiProvider.get(), schedulersProvider.get(), okHttpClientProvider.get());
  }

  public static MarketingCoreModule_Companion_ProvideCampaignServiceFactory create(
      Provider<Moshi> moshiProvider, Provider<RxSchedulers> schedulersProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new MarketingCoreModule_Companion_ProvideCampaignServiceFactory(moshiProvider, schedulersProvider, okHttpClientProvider);
  }

  /**
   * Throws a NullPointerException if the module method returns null, instead of handing null to
   * whoever requested the service.
   */
  public static CampaignService provideCampaignService(Moshi moshi, RxSchedulers schedulers,
      OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(MarketingCoreModule.Companion.provideCampaignService(moshi, schedulers, okHttpClient));
  }
}
