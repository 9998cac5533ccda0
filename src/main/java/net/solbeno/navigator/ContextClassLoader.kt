/*
 * Loads classes by name through the context's class loader. Each result is cached so that later
 * lookups of the same name skip Class.forName.
 */
package net.solbeno.navigator

import android.content.Context
import dagger.Reusable
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

@Reusable
class ContextClassLoader
@Inject
constructor(
    private val context: Context,
) : NavClassLoader {

    private val classCache = ConcurrentHashMap<String, Class<*>>()

    override fun forName(className: String): Class<*> =
        classCache.getOrElse(className) {
            // Passing false loads the class without running its static initializers.
            Class.forName(className, false, context.classLoader).also {
                classCache[className] = it
            }
        }
}
