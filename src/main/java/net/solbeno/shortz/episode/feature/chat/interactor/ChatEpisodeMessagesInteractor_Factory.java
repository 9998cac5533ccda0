/*
 * Builds ChatEpisodeMessagesInteractor objects from seven dependencies: configuration, a message
 * view item mapper, Rx schedulers, three message rule objects and an end-message factory. The
 * constructor and create() only store providers, and nothing is resolved until get(). get() asks
 * each provider once and forwards the results to newInstance(). newInstance() can also be called
 * directly when all seven dependencies are already at hand, which skips the providers entirely.
 */
package net.solbeno.shortz.episode.feature.chat.interactor;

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
public final class ChatEpisodeMessagesInteractor_Factory implements Factory<ChatEpisodeMessagesInteractor> {
  /**
   * The seven provider fields are final and set once in the constructor, and they are read only
   * inside get(). As a result, a provider that fails makes get() fail, while building the factory
   * does not.
   */
  private final Provider<ConfigApi> configApiProvider;

  private final Provider<MessageViewItemMapper> mapperProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<MessageActionTypeRules> actionTypeRulesProvider;

  /**
   * The avatar, action type and tail alignment rules come from the text episode feature, so the
   * chat interactor reuses the text episode's message rules rather than having its own.
   */
  private final Provider<MessageAvatarRules> avatarRulesProvider;

  private final Provider<MessageTailAlignmentRules> tailAlignmentRulesProvider;

  private final Provider<TextEpisodeEndMessageFactory> endMessagesFactoryProvider;

  public ChatEpisodeMessagesInteractor_Factory(Provider<ConfigApi> configApiProvider,
      Provider<MessageViewItemMapper> mapperProvider, Provider<RxSchedulers> schedulersProvider,
      Provider<MessageActionTypeRules> actionTypeRulesProvider,
      Provider<MessageAvatarRules> avatarRulesProvider,
      Provider<MessageTailAlignmentRules> tailAlignmentRulesProvider,
      Provider<TextEpisodeEndMessageFactory> endMessagesFactoryProvider) {
    this.configApiProvider = configApiProvider;
    this.mapperProvider = mapperProvider;
    this.schedulersProvider = schedulersProvider;
    this.actionTypeRulesProvider = actionTypeRulesProvider;
    this.avatarRulesProvider = avatarRulesProvider;
    this.tailAlignmentRulesProvider = tailAlignmentRulesProvider;
    this.endMessagesFactoryProvider = endMessagesFactoryProvider;
  }

  @Override
  public ChatEpisodeMessagesInteractor get() {
    // Java evaluates arguments left to right, so the providers are asked in the order config,
    // mapper, schedulers, action type rules, avatar rules, tail alignment rules and end-message
    // factory. An exception from one provider stops the later ones from being asked.
    return newInstance(configApiProvider.get(), mapperProvider.get(), schedulersProvider.get(), actionTypeRulesProvider.get(), avatarRulesProvider.get(), tailAlignmentRulesProvider.get(), endMessagesFactoryProvider.get());
  }

  public static ChatEpisodeMessagesInteractor_Factory create(
      Provider<ConfigApi> configApiProvider, Provider<MessageViewItemMapper> mapperProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<MessageActionTypeRules> actionTypeRulesProvider,
      Provider<MessageAvatarRules> avatarRulesProvider,
      Provider<MessageTailAlignmentRules> tailAlignmentRulesProvider,
      Provider<TextEpisodeEndMessageFactory> endMessagesFactoryProvider) {
    return new ChatEpisodeMessagesInteractor_Factory(configApiProvider, mapperProvider, schedulersProvider, actionTypeRulesProvider, avatarRulesProvider, tailAlignmentRulesProvider, endMessagesFactoryProvider);
  }

  public static ChatEpisodeMessagesInteractor newInstance(ConfigApi configApi,
      MessageViewItemMapper mapper, RxSchedulers schedulers, MessageActionTypeRules actionTypeRules,
      MessageAvatarRules avatarRules, MessageTailAlignmentRules tailAlignmentRules,
      TextEpisodeEndMessageFactory endMessagesFactory) {
    // Arguments are passed by position, so their order must match the
    // ChatEpisodeMessagesInteractor constructor's parameter order; create(), the constructor and
    // get() keep this same order for the providers.
    return new ChatEpisodeMessagesInteractor(configApi, mapper, schedulers, actionTypeRules, avatarRules, tailAlignmentRules, endMessagesFactory);
  }
}
