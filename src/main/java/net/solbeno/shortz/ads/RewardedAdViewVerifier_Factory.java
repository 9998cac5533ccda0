/*
 * Builds RewardedAdViewVerifier objects for Dagger from a provider of
 * Flowable<AdViewVerifierService>, so the verifier receives a reactive stream of service instances
 * rather than a single service.
 */
package net.solbeno.shortz.ads;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.reactivex.rxjava3.core.Flowable;

import javax.inject.Provider;

@DaggerGenerated
public final class RewardedAdViewVerifier_Factory implements Factory<RewardedAdViewVerifier> {
  private final Provider<Flowable<AdViewVerifierService>> adViewVerifierServiceProvider;

  public RewardedAdViewVerifier_Factory(
      Provider<Flowable<AdViewVerifierService>> adViewVerifierServiceProvider) {
    this.adViewVerifierServiceProvider = adViewVerifierServiceProvider;
  }

  @Override
  public RewardedAdViewVerifier get() {
    // Only the Flowable itself is resolved here; nothing subscribes to it, so no service value is
    // pulled while the verifier is constructed.
    return newInstance(adViewVerifierServiceProvider.get());
  }

  public static RewardedAdViewVerifier_Factory create(
      Provider<Flowable<AdViewVerifierService>> adViewVerifierServiceProvider) {
    return new RewardedAdViewVerifier_Factory(adViewVerifierServiceProvider);
  }

  public static RewardedAdViewVerifier newInstance(
      Flowable<AdViewVerifierService> adViewVerifierService) {
    return new RewardedAdViewVerifier(adViewVerifierService);
  }
}
