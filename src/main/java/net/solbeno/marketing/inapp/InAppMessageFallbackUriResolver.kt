/*
 * Declares a mapping from a message's tag set to one non-null URI string.
 */
package net.solbeno.marketing.inapp

interface InAppMessageFallbackUriResolver {
    fun resolveFromTags(tags: Set<String>): String
}
