/*
 * Builds the object graph behind the marketing automation entry point. The nested factory
 * null-checks six caller-supplied objects and passes them to the constructor, which wires one
 * Dagger provider per binding in a fixed dependency order. No object is built during wiring. The
 * first call to getMarketingAutomation pulls the provider chain and creates, on demand, the
 * campaign service, config repositories, trigger registry, validators, executors, launcher and
 * event processor. Most providers are memoized, so one repository, registry or sync manager
 * instance is shared by every consumer. For example, the trigger registry filled by config sync is
 * the same one read by the event processor and the launcher.
 */
package net.solbeno.marketing;

import android.content.Context;

import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;
import dagger.internal.SingleCheck;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import net.solbeno.core.api.ActivityProvider;
import net.solbeno.core.api.RxSchedulers;
import net.solbeno.marketing.campaign.CampaignService;
import net.solbeno.marketing.campaign.model.CampaignType;
import net.solbeno.marketing.config.PeriodicConfigSyncManager;
import net.solbeno.marketing.config.PeriodicConfigSyncManager_Factory;
import net.solbeno.marketing.config.repository.CampaignsConfigRepository;
import net.solbeno.marketing.config.repository.CampaignsConfigRepository_Factory;
import net.solbeno.marketing.config.repository.MarketingConfigRepository;
import net.solbeno.marketing.core.MarketingCoreModule_Companion_ProvideActivityProviderFactory;
import net.solbeno.marketing.core.MarketingCoreModule_Companion_ProvideCampaignServiceFactory;
import net.solbeno.marketing.core.MarketingCoreModule_Companion_ProvideMarketingAutomationFactory;
import net.solbeno.marketing.core.MarketingCoreModule_Companion_ProvideMoshiFactory;
import net.solbeno.marketing.core.MarketingCoreModule_Companion_ProvideOkHttpFactory;
import net.solbeno.marketing.core.MarketingCoreModule_Companion_ProvideSchedulersFactory;
import net.solbeno.marketing.core.MarketingLogger;
import net.solbeno.marketing.core.MarketingSyncPreferencesRepository;
import net.solbeno.marketing.core.MarketingSyncPreferencesRepository_Factory;
import net.solbeno.marketing.core.launcher.InAppMessageTriggerLauncher;
import net.solbeno.marketing.core.launcher.InAppMessageTriggerLauncher_Factory;
import net.solbeno.marketing.core.processor.MarketingTriggerEventProcessor;
import net.solbeno.marketing.core.processor.MarketingTriggerEventProcessor_Factory;
import net.solbeno.marketing.inapp.InAppMessageDisplayValidator;
import net.solbeno.marketing.inapp.InAppMessageFallbackUriResolver;
import net.solbeno.marketing.inapp.InAppMessageOverlayManager;
import net.solbeno.marketing.inapp.InAppMessageOverlayManager_Factory;
import net.solbeno.marketing.inapp.NavigatingInAppMessageListener;
import net.solbeno.marketing.inapp.NavigatingInAppMessageListener_Factory;
import net.solbeno.marketing.inapp.button.InAppMessageButtonPropertiesJsonParser;
import net.solbeno.marketing.inapp.button.InAppMessageButtonPropertiesJsonParser_Factory;
import net.solbeno.marketing.inapp.view.InAppMessageHtmlViewFactory;
import net.solbeno.marketing.inapp.view.InAppMessageHtmlViewFactory_Factory;
import net.solbeno.marketing.inapp.view.InAppMessageInActivityPresenter;
import net.solbeno.marketing.inapp.view.InAppMessageInActivityPresenter_Factory;
import net.solbeno.marketing.navigator.MarketingDeeplinkNavigator;
import net.solbeno.marketing.navigator.MarketingDeeplinkNavigator_Factory;
import net.solbeno.marketing.placeholders.PlaceholdersGenerator;
import net.solbeno.marketing.trigger.TriggersModule_Companion_ProvideCampaignFrequencyRepositoryFactory;
import net.solbeno.marketing.trigger.TriggersModule_Companion_ProvideCampaignFrequencyUpdateTaskFactory;
import net.solbeno.marketing.trigger.TriggersModule_Companion_ProvideCampaignImpressionsRepositoryFactory;
import net.solbeno.marketing.trigger.TriggersModule_Companion_ProvideCampaignImpressionsUpdateTaskFactory;
import net.solbeno.marketing.trigger.TriggersModule_Companion_ProvideClearCampaignFrequencyTaskFactory;
import net.solbeno.marketing.trigger.TriggersModule_Companion_ProvideClearCampaignImpressionsTaskFactory;
import net.solbeno.marketing.trigger.TriggersModule_Companion_ProvideClearTriggerFrequencyTaskFactory;
import net.solbeno.marketing.trigger.TriggersModule_Companion_ProvideClearTriggerImpressionsTaskFactory;
import net.solbeno.marketing.trigger.TriggersModule_Companion_ProvideClearTriggersTaskFactory;
import net.solbeno.marketing.trigger.TriggersModule_Companion_ProvideTriggerFrequencyRepositoryFactory;
import net.solbeno.marketing.trigger.TriggersModule_Companion_ProvideTriggerFrequencyUpdateTaskFactory;
import net.solbeno.marketing.trigger.TriggersModule_Companion_ProvideTriggerImpressionsRepositoryFactory;
import net.solbeno.marketing.trigger.TriggersModule_Companion_ProvideTriggerImpressionsUpdateTaskFactory;
import net.solbeno.marketing.trigger.builder.TriggerInAppMessageWithMetadataBuilder;
import net.solbeno.marketing.trigger.builder.TriggerInAppMessageWithMetadataBuilder_Factory;
import net.solbeno.marketing.trigger.builder.TriggerWithPlaceholdersVariantBuilder;
import net.solbeno.marketing.trigger.builder.TriggerWithPlaceholdersVariantBuilder_Factory;
import net.solbeno.marketing.trigger.executor.TriggerExecutor;
import net.solbeno.marketing.trigger.executor.TriggerInAppMessageExecutor;
import net.solbeno.marketing.trigger.executor.TriggerInAppMessageExecutor_Factory;
import net.solbeno.marketing.trigger.registry.TriggerEventsInMemoryRegistry;
import net.solbeno.marketing.trigger.registry.TriggerEventsInMemoryRegistry_Factory;
import net.solbeno.marketing.trigger.repository.FrequencySettingsRepository;
import net.solbeno.marketing.trigger.repository.ImpressionsSettingsRepository;
import net.solbeno.marketing.trigger.repository.TriggerPreferencesRepository;
import net.solbeno.marketing.trigger.repository.TriggerPreferencesRepository_Factory;
import net.solbeno.marketing.trigger.task.TriggerOnExecuteTask;
import net.solbeno.marketing.trigger.task.TriggerOnUpdateInsertTriggersTask;
import net.solbeno.marketing.trigger.task.TriggerOnUpdateInsertTriggersTask_Factory;
import net.solbeno.marketing.trigger.task.TriggerOnUpdateTask;
import net.solbeno.marketing.trigger.validator.TriggerFrequencyValidator;
import net.solbeno.marketing.trigger.validator.TriggerFrequencyValidator_Factory;
import net.solbeno.marketing.trigger.validator.TriggerImpressionsValidator;
import net.solbeno.marketing.trigger.validator.TriggerImpressionsValidator_Factory;
import net.solbeno.marketing.trigger.validator.TriggerValidator;
import net.solbeno.media.api.ImageLoader;

import okhttp3.OkHttpClient;

/**
 * Holds one provider field per binding. Later providers capture earlier ones through these fields
 * while the graph is wired, and memoized providers keep their cached value for as long as the
 * component lives.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMarketingAutomationComponent extends MarketingAutomationComponent {
  // Wraps the caller's Context. Many platform-facing bindings below read through this provider, so
  // it is assigned before any of them.
  private Provider<Context> contextProvider;

  private Provider<Moshi> provideMoshiProvider;

  private Provider<RxSchedulers> provideSchedulersProvider;

  private Provider<MarketingSyncPreferencesRepository> marketingSyncPreferencesRepositoryProvider;

  private Provider<MarketingLogger> marketingLoggerProvider;

  private Provider<OkHttpClient> provideOkHttpProvider;

  private Provider<CampaignService> provideCampaignServiceProvider;

  private Provider<TriggerPreferencesRepository> triggerPreferencesRepositoryProvider;

  // The trigger-level and campaign-level frequency repositories share a type but come from
  // different module methods. They stay in separate providers, and each feeds its own clear task,
  // update task and validator.
  private Provider<FrequencySettingsRepository> provideTriggerFrequencyRepositoryProvider;

  // The four repository-clearing tasks, the clear-triggers task and the insert-triggers task
  // together make up setOfTriggerOnUpdateTaskProvider.
  private Provider<TriggerOnUpdateTask> provideClearTriggerFrequencyTaskProvider;

  private Provider<ImpressionsSettingsRepository> provideTriggerImpressionsRepositoryProvider;

  private Provider<TriggerOnUpdateTask> provideClearTriggerImpressionsTaskProvider;

  private Provider<FrequencySettingsRepository> provideCampaignFrequencyRepositoryProvider;

  private Provider<TriggerOnUpdateTask> provideClearCampaignFrequencyTaskProvider;

  private Provider<ImpressionsSettingsRepository> provideCampaignImpressionsRepositoryProvider;

  private Provider<TriggerOnUpdateTask> provideClearCampaignImpressionsTaskProvider;

  private Provider<TriggerOnUpdateTask> provideClearTriggersTaskProvider;

  private Provider<TriggerOnUpdateInsertTriggersTask> triggerOnUpdateInsertTriggersTaskProvider;

  // Set provider: each get() asks the six task providers for their values and returns a set of
  // them. Those providers are memoized, so the set holds the same task instances on every call.
  private Provider<Set<TriggerOnUpdateTask>> setOfTriggerOnUpdateTaskProvider;

  // A single thread-safe memoized provider shared by the campaigns config repository, the event
  // processor and the in-app launcher, so all three work on one registry instance.
  private Provider<TriggerEventsInMemoryRegistry> triggerEventsInMemoryRegistryProvider;

  // Caller-supplied set, returned as given on every get().
  private Provider<Set<PlaceholdersGenerator>> placeholdersGeneratorsProvider;

  private Provider<TriggerWithPlaceholdersVariantBuilder> triggerWithPlaceholdersVariantBuilderProvider;

  private Provider<CampaignsConfigRepository> campaignsConfigRepositoryProvider;

  private Provider<Set<MarketingConfigRepository>> setOfMarketingConfigRepositoryProvider;

  private Provider<PeriodicConfigSyncManager> periodicConfigSyncManagerProvider;

  private Provider<TriggerFrequencyValidator> triggerFrequencyValidatorProvider;

  private Provider<TriggerImpressionsValidator> triggerImpressionsValidatorProvider;

  private Provider<Set<TriggerValidator>> setOfTriggerValidatorProvider;

  private Provider<InAppMessageButtonPropertiesJsonParser> inAppMessageButtonPropertiesJsonParserProvider;

  private Provider<InAppMessageHtmlViewFactory> inAppMessageHtmlViewFactoryProvider;

  private Provider<InAppMessageOverlayManager> inAppMessageOverlayManagerProvider;

  private Provider<MarketingDeeplinkNavigator> marketingDeeplinkNavigatorProvider;

  private Provider<NavigatingInAppMessageListener> navigatingInAppMessageListenerProvider;

  private Provider<ActivityProvider> provideActivityProvider;

  private Provider<InAppMessageInActivityPresenter> inAppMessageInActivityPresenterProvider;

  private Provider<InAppMessageFallbackUriResolver> inAppMessageFallbackUriResolverProvider;

  private Provider<TriggerInAppMessageWithMetadataBuilder> triggerInAppMessageWithMetadataBuilderProvider;

  private Provider<Set<InAppMessageDisplayValidator>> inAppMessagesValidatorProvider;

  private Provider<TriggerOnExecuteTask> provideTriggerFrequencyUpdateTaskProvider;

  private Provider<TriggerOnExecuteTask> provideTriggerImpressionsUpdateTaskProvider;

  private Provider<TriggerOnExecuteTask> provideCampaignFrequencyUpdateTaskProvider;

  private Provider<TriggerOnExecuteTask> provideCampaignImpressionsUpdateTaskProvider;

  private Provider<Set<TriggerOnExecuteTask>> setOfTriggerOnExecuteTaskProvider;

  private Provider<TriggerInAppMessageExecutor> triggerInAppMessageExecutorProvider;

  // A map with a single key, IN_APP_MESSAGE, so a lookup for any other campaign type returns null.
  private Provider<Map<CampaignType, TriggerExecutor>> mapOfCampaignTypeAndTriggerExecutorProvider;

  private Provider<MarketingTriggerEventProcessor> marketingTriggerEventProcessorProvider;

  private Provider<InAppMessageTriggerLauncher> inAppMessageTriggerLauncherProvider;

  private Provider<MarketingAutomation> provideMarketingAutomationProvider;

  // Private, so instances come only from Factory.create, which rejects null arguments first. All
  // wiring is delegated to initialize.
  private DaggerMarketingAutomationComponent(Context contextParam, ImageLoader imageLoaderParam,
      MarketingLogger marketingLoggerParam,
      Set<PlaceholdersGenerator> placeholdersGeneratorsParam,
      Set<InAppMessageDisplayValidator> inAppMessagesValidatorParam,
      InAppMessageFallbackUriResolver inAppMessageFallbackUriResolverParam) {

    initialize(contextParam, imageLoaderParam, marketingLoggerParam, placeholdersGeneratorsParam, inAppMessagesValidatorParam, inAppMessageFallbackUriResolverParam);

  }

  // Each call returns a new stateless Factory. Each create on it yields an independent graph with
  // its own cached instances, so two components never share a registry or sync manager.
  public static MarketingAutomationComponent.Factory factory() {
    return new Factory();
  }

  // Assigns every provider in dependency order. Each Factory.create call receives the current
  // value of the provider fields it depends on, so a field read before its assignment would be
  // captured as null and fail on the first get(). SingleCheck caches its first value without
  // locking. DoubleCheck caches with locking, so concurrent first calls still yield one instance.
  // InstanceFactory returns the given object unchanged.
  @SuppressWarnings("unchecked")
  private void initialize(final Context contextParam, final ImageLoader imageLoaderParam,
      final MarketingLogger marketingLoggerParam,
      final Set<PlaceholdersGenerator> placeholdersGeneratorsParam,
      final Set<InAppMessageDisplayValidator> inAppMessagesValidatorParam,
      final InAppMessageFallbackUriResolver inAppMessageFallbackUriResolverParam) {
    // Assigned first because the schedulers, sync preferences and several repositories below read
    // the context.
    this.contextProvider = InstanceFactory.create(contextParam);
    // The schedulers feed the sync preferences, the repositories, the campaign service, the sync
    // manager, the overlay manager and the processor, so this provider is set ahead of all of
    // them.
    this.provideSchedulersProvider = SingleCheck.provider(MarketingCoreModule_Companion_ProvideSchedulersFactory.create(contextProvider));
    this.marketingSyncPreferencesRepositoryProvider = SingleCheck.provider(MarketingSyncPreferencesRepository_Factory.create(contextProvider, provideSchedulersProvider));
    this.marketingLoggerProvider = InstanceFactory.create(marketingLoggerParam);
    this.provideMoshiProvider = SingleCheck.provider(MarketingCoreModule_Companion_ProvideMoshiFactory.create(contextProvider));
    this.provideOkHttpProvider = SingleCheck.provider(MarketingCoreModule_Companion_ProvideOkHttpFactory.create(contextProvider));
    // The campaign service is built from the shared Moshi, schedulers and OkHttp providers, so all
    // three must already be assigned.
    this.provideCampaignServiceProvider = SingleCheck.provider(MarketingCoreModule_Companion_ProvideCampaignServiceFactory.create(provideMoshiProvider, provideSchedulersProvider, provideOkHttpProvider));
    // One memoized preferences repository goes to the clear-triggers task, the insert-triggers
    // task and the registry below.
    this.triggerPreferencesRepositoryProvider = SingleCheck.provider(TriggerPreferencesRepository_Factory.create(provideMoshiProvider, contextProvider, provideSchedulersProvider));
    // Each of the four settings repositories is paired with a clearing task built on that same
    // memoized repository. Clearing, validation and execution updates therefore act on one
    // repository instance per kind.
    this.provideTriggerFrequencyRepositoryProvider = SingleCheck.provider(TriggersModule_Companion_ProvideTriggerFrequencyRepositoryFactory.create(contextProvider, provideSchedulersProvider));
    this.provideClearTriggerFrequencyTaskProvider = SingleCheck.provider(TriggersModule_Companion_ProvideClearTriggerFrequencyTaskFactory.create(provideTriggerFrequencyRepositoryProvider));
    this.provideTriggerImpressionsRepositoryProvider = SingleCheck.provider(TriggersModule_Companion_ProvideTriggerImpressionsRepositoryFactory.create(contextProvider, provideSchedulersProvider));
    this.provideClearTriggerImpressionsTaskProvider = SingleCheck.provider(TriggersModule_Companion_ProvideClearTriggerImpressionsTaskFactory.create(provideTriggerImpressionsRepositoryProvider));
    this.provideCampaignFrequencyRepositoryProvider = SingleCheck.provider(TriggersModule_Companion_ProvideCampaignFrequencyRepositoryFactory.create(contextProvider, provideSchedulersProvider));
    this.provideClearCampaignFrequencyTaskProvider = SingleCheck.provider(TriggersModule_Companion_ProvideClearCampaignFrequencyTaskFactory.create(provideCampaignFrequencyRepositoryProvider));
    this.provideCampaignImpressionsRepositoryProvider = SingleCheck.provider(TriggersModule_Companion_ProvideCampaignImpressionsRepositoryFactory.create(contextProvider, provideSchedulersProvider));
    this.provideClearCampaignImpressionsTaskProvider = SingleCheck.provider(TriggersModule_Companion_ProvideClearCampaignImpressionsTaskFactory.create(provideCampaignImpressionsRepositoryProvider));
    // The raw Provider casts pass the same preferences repository provider to both tasks.
    this.provideClearTriggersTaskProvider = SingleCheck.provider(TriggersModule_Companion_ProvideClearTriggersTaskFactory.create((Provider) triggerPreferencesRepositoryProvider));
    this.triggerOnUpdateInsertTriggersTaskProvider = SingleCheck.provider(TriggerOnUpdateInsertTriggersTask_Factory.create((Provider) triggerPreferencesRepositoryProvider));
    // builder(6, 0) sizes the set for six single-value providers and no collection providers. This
    // set provider itself is unmemoized, so each get() assembles a fresh set from the six cached
    // tasks.
    this.setOfTriggerOnUpdateTaskProvider = SetFactory.<TriggerOnUpdateTask>builder(6, 0).addProvider(provideClearTriggerFrequencyTaskProvider).addProvider(provideClearTriggerImpressionsTaskProvider).addProvider(provideClearCampaignFrequencyTaskProvider).addProvider(provideClearCampaignImpressionsTaskProvider).addProvider(provideClearTriggersTaskProvider).addProvider(triggerOnUpdateInsertTriggersTaskProvider).build();
    // DoubleCheck keeps the registry a single instance even under concurrent first access. It
    // receives the preferences repository and the six-task update set.
    this.triggerEventsInMemoryRegistryProvider = DoubleCheck.provider(TriggerEventsInMemoryRegistry_Factory.create((Provider) triggerPreferencesRepositoryProvider, setOfTriggerOnUpdateTaskProvider));
    this.placeholdersGeneratorsProvider = InstanceFactory.create(placeholdersGeneratorsParam);
    // Built from the caller's placeholder generators, so their contents reach this builder
    // unchanged.
    this.triggerWithPlaceholdersVariantBuilderProvider = SingleCheck.provider(TriggerWithPlaceholdersVariantBuilder_Factory.create(placeholdersGeneratorsProvider));
    // The config repository depends on the logger, the campaign service, the shared registry and
    // the placeholders builder, so it is created after all four are assigned.
    this.campaignsConfigRepositoryProvider = SingleCheck.provider(CampaignsConfigRepository_Factory.create(marketingLoggerProvider, provideCampaignServiceProvider, (Provider) triggerEventsInMemoryRegistryProvider, (Provider) triggerWithPlaceholdersVariantBuilderProvider));
    // builder(1, 0) makes a one-element set holding only the campaigns config repository. Another
    // config source would need another addProvider and a larger first count.
    this.setOfMarketingConfigRepositoryProvider = SetFactory.<MarketingConfigRepository>builder(1, 0).addProvider(campaignsConfigRepositoryProvider).build();
    // Thread-safe memoized sync manager. The processor and the top-level automation both read this
    // provider, so they hold the same manager.
    this.periodicConfigSyncManagerProvider = DoubleCheck.provider(PeriodicConfigSyncManager_Factory.create(provideSchedulersProvider, (Provider) marketingSyncPreferencesRepositoryProvider, setOfMarketingConfigRepositoryProvider));
    // Frequency and impressions validators reuse the repositories of the clear tasks, so a clear
    // is visible to validation.
    this.triggerFrequencyValidatorProvider = SingleCheck.provider(TriggerFrequencyValidator_Factory.create(provideTriggerFrequencyRepositoryProvider, provideCampaignFrequencyRepositoryProvider));
    this.triggerImpressionsValidatorProvider = SingleCheck.provider(TriggerImpressionsValidator_Factory.create(provideTriggerImpressionsRepositoryProvider, provideCampaignImpressionsRepositoryProvider));
    // builder(2, 0): a set of exactly the two validators above, rebuilt from their cached
    // instances on each get().
    this.setOfTriggerValidatorProvider = SetFactory.<TriggerValidator>builder(2, 0).addProvider(triggerFrequencyValidatorProvider).addProvider(triggerImpressionsValidatorProvider).build();
    // Thread-safe memoized parser built on the shared Moshi instance.
    this.inAppMessageButtonPropertiesJsonParserProvider = DoubleCheck.provider(InAppMessageButtonPropertiesJsonParser_Factory.create(provideMoshiProvider));
    // Left unmemoized, so every get() on this provider returns a new view factory. Of the bindings
    // here, only the overlay manager consumes it.
    this.inAppMessageHtmlViewFactoryProvider = InAppMessageHtmlViewFactory_Factory.create(contextProvider, inAppMessageButtonPropertiesJsonParserProvider);
    // The overlay manager is memoized with locking. Repeated requests return one manager, whatever
    // the view factory provider does on its own.
    this.inAppMessageOverlayManagerProvider = DoubleCheck.provider(InAppMessageOverlayManager_Factory.create(marketingLoggerProvider, provideSchedulersProvider, inAppMessageHtmlViewFactoryProvider));
    this.marketingDeeplinkNavigatorProvider = SingleCheck.provider(MarketingDeeplinkNavigator_Factory.create());
    // The listener combines the context with the deeplink navigator assigned just above. That
    // navigator has no dependencies, so it can be created at any point.
    this.navigatingInAppMessageListenerProvider = SingleCheck.provider(NavigatingInAppMessageListener_Factory.create(contextProvider, marketingDeeplinkNavigatorProvider));
    // The activity provider is derived from the context and, in turn, feeds the in-activity
    // presenter.
    this.provideActivityProvider = SingleCheck.provider(MarketingCoreModule_Companion_ProvideActivityProviderFactory.create(contextProvider));
    this.inAppMessageInActivityPresenterProvider = SingleCheck.provider(InAppMessageInActivityPresenter_Factory.create(provideActivityProvider));
    this.inAppMessageFallbackUriResolverProvider = InstanceFactory.create(inAppMessageFallbackUriResolverParam);
    // The metadata builder uses the shared Moshi, the context and the caller's fallback URI
    // resolver. The resolver provider is assigned on the previous line for that reason.
    this.triggerInAppMessageWithMetadataBuilderProvider = DoubleCheck.provider(TriggerInAppMessageWithMetadataBuilder_Factory.create(provideMoshiProvider, contextProvider, inAppMessageFallbackUriResolverProvider));
    this.inAppMessagesValidatorProvider = InstanceFactory.create(inAppMessagesValidatorParam);
    // The four on-execute update tasks mirror the four clear tasks, each reading the same memoized
    // repository as its clear task and validator.
    this.provideTriggerFrequencyUpdateTaskProvider = SingleCheck.provider(TriggersModule_Companion_ProvideTriggerFrequencyUpdateTaskFactory.create(provideTriggerFrequencyRepositoryProvider));
    this.provideTriggerImpressionsUpdateTaskProvider = SingleCheck.provider(TriggersModule_Companion_ProvideTriggerImpressionsUpdateTaskFactory.create(provideTriggerImpressionsRepositoryProvider));
    this.provideCampaignFrequencyUpdateTaskProvider = SingleCheck.provider(TriggersModule_Companion_ProvideCampaignFrequencyUpdateTaskFactory.create(provideCampaignFrequencyRepositoryProvider));
    this.provideCampaignImpressionsUpdateTaskProvider = SingleCheck.provider(TriggersModule_Companion_ProvideCampaignImpressionsUpdateTaskFactory.create(provideCampaignImpressionsRepositoryProvider));
    // builder(4, 0): the four update tasks, in the same trigger-then-campaign,
    // frequency-then-impressions order as the clear tasks.
    this.setOfTriggerOnExecuteTaskProvider = SetFactory.<TriggerOnExecuteTask>builder(4, 0).addProvider(provideTriggerFrequencyUpdateTaskProvider).addProvider(provideTriggerImpressionsUpdateTaskProvider).addProvider(provideCampaignFrequencyUpdateTaskProvider).addProvider(provideCampaignImpressionsUpdateTaskProvider).build();
    // The executor gathers the overlay manager, navigating listener, presenter, metadata builder,
    // the caller's display validators and the four update tasks. Every one of those providers must
    // already be assigned.
    this.triggerInAppMessageExecutorProvider = SingleCheck.provider(TriggerInAppMessageExecutor_Factory.create((Provider) inAppMessageOverlayManagerProvider, (Provider) navigatingInAppMessageListenerProvider, (Provider) inAppMessageInActivityPresenterProvider, (Provider) triggerInAppMessageWithMetadataBuilderProvider, inAppMessagesValidatorProvider, setOfTriggerOnExecuteTaskProvider));
    // builder(1) sizes the map for one entry. The executor provider is registered under
    // IN_APP_MESSAGE, and the same memoized executor is later given to the launcher.
    this.mapOfCampaignTypeAndTriggerExecutorProvider = MapFactory.<CampaignType, TriggerExecutor>builder(1).put(CampaignType.IN_APP_MESSAGE, (Provider) triggerInAppMessageExecutorProvider).build();
    // The processor ties schedulers, the sync manager, the registry, the two-validator set and the
    // executor map together. DoubleCheck gives it a single instance per component.
    this.marketingTriggerEventProcessorProvider = DoubleCheck.provider(MarketingTriggerEventProcessor_Factory.create(provideSchedulersProvider, (Provider) periodicConfigSyncManagerProvider, (Provider) triggerEventsInMemoryRegistryProvider, setOfTriggerValidatorProvider, mapOfCampaignTypeAndTriggerExecutorProvider));
    // The launcher uses the executor provider directly, not the map, plus the shared registry. It
    // therefore reaches the same executor the processor finds under IN_APP_MESSAGE.
    this.inAppMessageTriggerLauncherProvider = SingleCheck.provider(InAppMessageTriggerLauncher_Factory.create(triggerInAppMessageExecutorProvider, (Provider) triggerEventsInMemoryRegistryProvider));
    // Assigned last because it depends on the processor, the launcher and the sync manager, which
    // in turn reach nearly every other provider.
    this.provideMarketingAutomationProvider = SingleCheck.provider(MarketingCoreModule_Companion_ProvideMarketingAutomationFactory.create((Provider) marketingTriggerEventProcessorProvider, (Provider) inAppMessageTriggerLauncherProvider, (Provider) periodicConfigSyncManagerProvider));
  }

  // The first call constructs the whole graph by walking the provider chain. Later calls return
  // the instance cached by SingleCheck.
  @Override
  public MarketingAutomation getMarketingAutomation() {
    return provideMarketingAutomationProvider.get();
  }

  // Stateless factory: each create call builds a separate component.
  private static final class Factory implements MarketingAutomationComponent.Factory {
    @Override
    public MarketingAutomationComponent create(Context context, ImageLoader imageLoader,
        MarketingLogger marketingLogger,
        Set<PlaceholdersGenerator> placeholdersGenerators,
        Set<InAppMessageDisplayValidator> inAppMessagesValidator,
        InAppMessageFallbackUriResolver inAppMessageFallbackUriResolver) {
      // Arguments are checked in order. The first null throws a NullPointerException before any
      // provider is wired, so a component never exists with a missing input.
      Preconditions.checkNotNull(context);
      Preconditions.checkNotNull(imageLoader);
      Preconditions.checkNotNull(marketingLogger);
      Preconditions.checkNotNull(placeholdersGenerators);
      Preconditions.checkNotNull(inAppMessagesValidator);
      Preconditions.checkNotNull(inAppMessageFallbackUriResolver);
      return new DaggerMarketingAutomationComponent(context, imageLoader, marketingLogger, placeholdersGenerators, inAppMessagesValidator, inAppMessageFallbackUriResolver);
    }
  }
}
