/*
 * Text formats with fixed integer codes from 0 to 5; NONE is 0.
 */
package net.solbeno.models.service.episode

enum class TextFormatType (val value: Int) {
    NONE(0),
    PLAIN_TEXT(1),
    PLAIN_TEXT_EMPHASIZED(2),
    TYPING(3),
    SINGLE_EMOJI(4),
    PLAIN_TEXT_ITALIC(5);
}
