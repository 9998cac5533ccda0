/*
 * Builds LandingPreFetchAppHook objects from four providers: RxSchedulers, a
 * ProgressBasedRecommender, a CachedFirstPageLandingRepository and an InterestsRepository. The
 * constructor and create only store the providers. get resolves each one and hands the four values
 * to newInstance, which alone invokes the hook's constructor. The argument order is the same at
 * every step, so adding or reordering a dependency means changing the fields, the constructor,
 * create, get and newInstance together.
 */
package net.solbeno.shortz.landing.apphook;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.core.api.RxSchedulers;
import net.solbeno.episodeprogress.api.recommender.ProgressBasedRecommender;
import net.solbeno.shortz.core.data.repository.CachedFirstPageLandingRepository;
import net.solbeno.shortz.core.data.repository.InterestsRepository;

@DaggerGenerated
public final class LandingPreFetchAppHook_Factory implements Factory<LandingPreFetchAppHook> {
  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<ProgressBasedRecommender> recommenderProvider;

  private final Provider<CachedFirstPageLandingRepository> landingRepositoryProvider;

  private final Provider<InterestsRepository> interestsRepositoryProvider;

  public LandingPreFetchAppHook_Factory(Provider<RxSchedulers> schedulersProvider,
      Provider<ProgressBasedRecommender> recommenderProvider,
      Provider<CachedFirstPageLandingRepository> landingRepositoryProvider,
      Provider<InterestsRepository> interestsRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.recommenderProvider = recommenderProvider;
    this.landingRepositoryProvider = landingRepositoryProvider;
    this.interestsRepositoryProvider = interestsRepositoryProvider;
  }

  @Override
  public LandingPreFetchAppHook get() {
    // Java evaluates these arguments left to right, so the providers are resolved in field order.
    // If one throws, the providers after it are not asked and no hook is built.
    return newInstance(schedulersProvider.get(), recommenderProvider.get(), landingRepositoryProvider.get(), interestsRepositoryProvider.get());
  }

  public static LandingPreFetchAppHook_Factory create(
      Provider<RxSchedulers> schedulersProvider,
      Provider<ProgressBasedRecommender> recommenderProvider,
      Provider<CachedFirstPageLandingRepository> landingRepositoryProvider,
      Provider<InterestsRepository> interestsRepositoryProvider) {
    return new LandingPreFetchAppHook_Factory(schedulersProvider, recommenderProvider, landingRepositoryProvider, interestsRepositoryProvider);
  }

  /**
   * Lets a caller construct the hook from ready instances without any providers.
   */
  public static LandingPreFetchAppHook newInstance(RxSchedulers schedulers,
      ProgressBasedRecommender recommender, CachedFirstPageLandingRepository landingRepository,
      InterestsRepository interestsRepository) {
    return new LandingPreFetchAppHook(schedulers, recommender, landingRepository, interestsRepository);
  }
}
