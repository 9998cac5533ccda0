/*
 * Builds DefaultCoreDataRepository instances from five providers: a context, a StoryInMemoryCache,
 * a ProgressBasedRecommender, and Flowable streams of StoryService and ModulesService. The
 * constructor only stores the providers, and nothing is resolved until get() is called. Each get()
 * then reads all five providers once and passes the values through newInstance to the repository
 * constructor, so every call produces a new repository.
 */
package net.solbeno.shortz.core.data.repository;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.reactivex.rxjava3.core.Flowable;

import javax.inject.Provider;

import net.solbeno.episodeprogress.api.recommender.ProgressBasedRecommender;
import net.solbeno.shortz.core.data.cache.StoryInMemoryCache;
import net.solbeno.shortz.core.data.service.ModulesService;
import net.solbeno.shortz.core.data.service.StoryService;

/**
 * Keeps no built repository; whether the cache or recommender is shared between repositories
 * depends on the providers supplied.
 */
@DaggerGenerated
public final class DefaultCoreDataRepository_Factory implements Factory<DefaultCoreDataRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<StoryInMemoryCache> storyCacheProvider;

  private final Provider<ProgressBasedRecommender> recommenderProvider;

  private final Provider<Flowable<StoryService>> storyServiceProvider;

  private final Provider<Flowable<ModulesService>> modulesServiceProvider;

  public DefaultCoreDataRepository_Factory(Provider<Context> contextProvider,
      Provider<StoryInMemoryCache> storyCacheProvider,
      Provider<ProgressBasedRecommender> recommenderProvider,
      Provider<Flowable<StoryService>> storyServiceProvider,
      Provider<Flowable<ModulesService>> modulesServiceProvider) {
    this.contextProvider = contextProvider;
    this.storyCacheProvider = storyCacheProvider;
    this.recommenderProvider = recommenderProvider;
    this.storyServiceProvider = storyServiceProvider;
    this.modulesServiceProvider = modulesServiceProvider;
  }

  @Override
  public DefaultCoreDataRepository get() {
    // Provider values follow constructor order: context, story cache, recommender, story service
    // stream, modules service stream.
    return newInstance(contextProvider.get(), storyCacheProvider.get(), recommenderProvider.get(), storyServiceProvider.get(), modulesServiceProvider.get());
  }

  /**
   * Static equivalent of the constructor, storing the five providers without resolving any of
   * them.
   */
  public static DefaultCoreDataRepository_Factory create(Provider<Context> contextProvider,
      Provider<StoryInMemoryCache> storyCacheProvider,
      Provider<ProgressBasedRecommender> recommenderProvider,
      Provider<Flowable<StoryService>> storyServiceProvider,
      Provider<Flowable<ModulesService>> modulesServiceProvider) {
    return new DefaultCoreDataRepository_Factory(contextProvider, storyCacheProvider, recommenderProvider, storyServiceProvider, modulesServiceProvider);
  }

  /**
   * Constructs the repository from already-resolved values, bypassing the providers.
   */
  public static DefaultCoreDataRepository newInstance(Context context,
      StoryInMemoryCache storyCache, ProgressBasedRecommender recommender,
      Flowable<StoryService> storyService, Flowable<ModulesService> modulesService) {
    return new DefaultCoreDataRepository(context, storyCache, recommender, storyService, modulesService);
  }
}
