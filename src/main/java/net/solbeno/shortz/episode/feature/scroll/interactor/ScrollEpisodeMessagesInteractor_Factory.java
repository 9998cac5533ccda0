/*
 * Creates ScrollEpisodeMessagesInteractor objects for dependency injection from seven providers:
 * config access, a message view-item mapper, Rx schedulers, three rule objects and an end-message
 * factory. get() resolves all seven on each call and forwards them to newInstance, the one place
 * that calls the interactor's constructor, so every call produces a new interactor. create() wires
 * the providers and returns a new factory each time.
 */
package net.solbeno.shortz.episode.feature.scroll.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.config.api.ConfigApi;
import net.solbeno.core.api.RxSchedulers;
import net.solbeno.shortz.episode.feature.text.mapper.MessageViewItemMapper;
import net.solbeno.shortz.episode.feature.text.mapper.TextEpisodeEndMessageFactory;
import net.solbeno.shortz.episode.feature.text.rules.MessageActionTypeRules;
import net.solbeno.shortz.episode.feature.text.rules.MessageAvatarRules;
import net.solbeno.shortz.episode.feature.text.rules.MessageTailAlignmentRules;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ScrollEpisodeMessagesInteractor_Factory implements Factory<ScrollEpisodeMessagesInteractor> {
  // Providers are stored in the same order as the interactor's constructor parameters, which is
  // also the order in which get() resolves them.
  private final Provider<ConfigApi> configApiProvider;

  private final Provider<MessageViewItemMapper> mapperProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<MessageActionTypeRules> actionTypeRulesProvider;

  private final Provider<MessageAvatarRules> avatarRulesProvider;

  private final Provider<MessageTailAlignmentRules> tailAlignmentRulesProvider;

  private final Provider<TextEpisodeEndMessageFactory> endMessageFactoryProvider;

  // The constructor only stores the providers and resolves nothing, so constructing the factory
  // neither reads configuration nor creates any rule objects.
  public ScrollEpisodeMessagesInteractor_Factory(Provider<ConfigApi> configApiProvider,
      Provider<MessageViewItemMapper> mapperProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<MessageActionTypeRules> actionTypeRulesProvider,
      Provider<MessageAvatarRules> avatarRulesProvider,
      Provider<MessageTailAlignmentRules> tailAlignmentRulesProvider,
      Provider<TextEpisodeEndMessageFactory> endMessageFactoryProvider) {
    this.configApiProvider = configApiProvider;
    this.mapperProvider = mapperProvider;
    this.schedulersProvider = schedulersProvider;
    this.actionTypeRulesProvider = actionTypeRulesProvider;
    this.avatarRulesProvider = avatarRulesProvider;
    this.tailAlignmentRulesProvider = tailAlignmentRulesProvider;
    this.endMessageFactoryProvider = endMessageFactoryProvider;
  }

  // Each provider is asked again on every call; if one throws, the providers after it are not read
  // and no interactor is built.
  @Override
  public ScrollEpisodeMessagesInteractor get() {
    return newInstance(configApiProvider.get(), mapperProvider.get(), schedulersProvider.get(), actionTypeRulesProvider.get(), avatarRulesProvider.get(), tailAlignmentRulesProvider.get(), endMessageFactoryProvider.get());
  }

  public static ScrollEpisodeMessagesInteractor_Factory create(
      Provider<ConfigApi> configApiProvider,
      Provider<MessageViewItemMapper> mapperProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<MessageActionTypeRules> actionTypeRulesProvider,
      Provider<MessageAvatarRules> avatarRulesProvider,
      Provider<MessageTailAlignmentRules> tailAlignmentRulesProvider,
      Provider<TextEpisodeEndMessageFactory> endMessageFactoryProvider) {
    return new ScrollEpisodeMessagesInteractor_Factory(configApiProvider, mapperProvider, schedulersProvider, actionTypeRulesProvider, avatarRulesProvider, tailAlignmentRulesProvider, endMessageFactoryProvider);
  }

  // All seven parameter types differ, so a reordered argument list would not compile. Adding a
  // dependency to the interactor means changing this method, the constructor, create(), the fields
  // and get() together.
  public static ScrollEpisodeMessagesInteractor newInstance(ConfigApi configApi,
      MessageViewItemMapper mapper, RxSchedulers schedulers,
      MessageActionTypeRules actionTypeRules, MessageAvatarRules avatarRules,
      MessageTailAlignmentRules tailAlignmentRules, TextEpisodeEndMessageFactory endMessageFactory) {
    return new ScrollEpisodeMessagesInteractor(configApi, mapper, schedulers, actionTypeRules, avatarRules, tailAlignmentRules, endMessageFactory);
  }
}
