/*
 * Adapts the text-episode logging interactor for chat episodes by handing it the chat episode
 * logger; it adds no behaviour of its own.
 */
package net.solbeno.shortz.episode.feature.chat.interactor

import dagger.Reusable

import javax.inject.Inject

import net.solbeno.shortz.episode.feature.chat.logger.ChatEpisodeLogger
import net.solbeno.shortz.episode.feature.text.interactor.TextEpisodeLoggingInteractor

@Reusable
class ChatEpisodeLoggingInteractor @Inject constructor(
    chatEpisodeLogger: ChatEpisodeLogger
) : TextEpisodeLoggingInteractor(chatEpisodeLogger)
