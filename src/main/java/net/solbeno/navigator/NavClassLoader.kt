/*
 * Abstracts looking up a class by its fully qualified name, throwing ClassNotFoundException when
 * absent.
 */
package net.solbeno.navigator

interface NavClassLoader {
    @Throws(ClassNotFoundException::class)
    fun forName(className: String): Class<*>
}
