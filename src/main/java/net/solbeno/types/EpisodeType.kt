/*
 * An episode is either text or audio, with no third kind.
 */
package net.solbeno.types

enum class EpisodeType{
    TEXT,
    AUDIO
}
