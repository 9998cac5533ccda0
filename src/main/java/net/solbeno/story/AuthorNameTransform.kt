/*
 * Function object that maps an Author to its name as a CharSequence.
 */
package net.solbeno.story

import net.solbeno.models.service.story.Author

private object AuthorNameTransform : (Author) -> CharSequence by { it.name }
