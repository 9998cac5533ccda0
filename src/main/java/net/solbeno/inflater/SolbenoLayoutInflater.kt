/*
 * Extends a platform LayoutInflater so that views it creates by prefix lookup or through an
 * installed Factory2 pass through the hook list before being returned. Any factory set on it is
 * wrapped in FactoryWrapper, which asks the original factory first, falls back to reflection for
 * dotted class names, then decorates the result. Reflected constructors are cached in a
 * process-wide map keyed by class name and rechecked against the requesting context's class
 * loaders before reuse.
 */
package net.solbeno.inflater

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import timber.log.Timber
import java.lang.reflect.Constructor

/**
 * This class inflates views and allows us to hook into the inflation process.
 */
class SolbenoLayoutInflater(
    original: LayoutInflater,
    newContext: Context,
    private val hooks: List<InflateViewHook>,
    private val isDebug: Boolean,
) : LayoutInflater(original, newContext) {

    /**
     * The type check keeps an already wrapped factory from being wrapped a second time.
     */
    override fun setFactory2(factory: Factory2) {
        if (factory is FactoryWrapper) {
            super.setFactory2(factory)
        } else {
            // Wrap the factory so that fully-qualified views can be created and hooks are applied.
            super.setFactory2(
                FactoryWrapper(
                    delegate = factory,
                    customViewFactory = this::createFqcnView,
                    decorator = this::applyHooks,
                )
            )
        }
    }

    override fun cloneInContext(newContext: Context): LayoutInflater {
        // Passing this as the original keeps the same hooks and debug flag in the clone.
        return SolbenoLayoutInflater(this, newContext, hooks, isDebug)
    }

    @Throws(ClassNotFoundException::class)
    override fun onCreateView(name: String, attrs: AttributeSet): View {
        // Handles unqualified tag names: TextView is tried as android.widget.TextView, then in the
        // webkit and app packages, and super.onCreateView handles whatever is left.
        for (prefix in PREFIXES) {
            try {
                val view = createView(name, prefix, attrs)
                if (view != null) {
                    return applyHooks(view, attrs)
                }
            } catch (unsafeToIgnore: ClassNotFoundException) {
                // Try the next prefix; if none matches, super.onCreateView below takes over.
            }
        }
        val view = super.onCreateView(name, attrs)
        return applyHooks(view, attrs)
    }

    /**
     * Instantiates a view by its fully-qualified class name, or returns null if that fails.
     */
    private fun createFqcnView(name: String, context: Context, attrs: AttributeSet): View? {
        // Any failure, such as a missing class or a class without a public (Context, AttributeSet)
        // constructor, yields null and is logged only when isDebug is set.
        var view: View?
        try {
            val constructor = resolveConstructor(name, context)
            view = constructor.newInstance(context, attrs)
        } catch (e: Exception) {
            if (isDebug) {
                Timber.w(e)
            }
            view = null
        }
        return view
    }

    private fun applyHooks(view: View, attrs: AttributeSet): View {
        // Hooks run in list order on the same view instance, which is returned as is.
        for (hook in hooks) {
            hook.apply(view, attrs)
        }
        return view
    }

    @Throws(ClassNotFoundException::class, NoSuchMethodException::class)
    private fun resolveConstructor(name: String, context: Context): Constructor<out View> {
        // A cached constructor whose class came from an unrelated loader is evicted, and the class
        // is loaded again through the context's loader.
        var constructor = CONSTRUCTORS[name]
        if (constructor != null && !verifyConstructor(constructor, context)) {
            constructor = null
            CONSTRUCTORS.remove(name)
        }
        if (constructor == null) {
            val clazz = context.classLoader.loadClass(name)
                .asSubclass(View::class.java)
            constructor = clazz.getConstructor(*CONSTRUCTOR_SIGNATURE)
            constructor.isAccessible = true
            CONSTRUCTORS[name] = constructor
        }
        return constructor
    }

    // A cached constructor is only valid if its class loader is the boot loader or one of the context's loaders
    private fun verifyConstructor(constructor: Constructor<out View>, context: Context): Boolean {
        val classLoader = constructor.declaringClass.classLoader
        if (BOOT_CLASS_LOADER == classLoader) return true
        // Walks from the context's loader up through each parent, comparing by identity.
        var cl: ClassLoader? = context.classLoader
        do {
            if (classLoader === cl) return true
            cl = cl?.parent
        } while (cl != null)
        return false
    }

    private class FactoryWrapper(
        private val delegate: Factory2,
        private val customViewFactory: (String, Context, AttributeSet) -> View?,
        private val decorator: (View, AttributeSet) -> View,
    ) : Factory2 {

        override fun onCreateView(
            view: View?,
            name: String,
            context: Context,
            attrs: AttributeSet
        ): View? {
            var createdView = delegate.onCreateView(view, name, context, attrs)
            // A name without a dot that the delegate did not create stays null, leaving creation
            // to the inflater itself.
            if (createdView == null && name.indexOf('.') > -1) {
                // Fully-qualified names the delegate did not handle are created by reflection.
                createdView = customViewFactory(name, context, attrs)
            }
            // Hooks also run on views the delegate created, and a null result skips them.
            return createdView?.let { decorator(it, attrs) }
        }

        override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
            return onCreateView(null, name, context, attrs)
        }
    }

    private companion object {

        private val PREFIXES = arrayOf("android.widget.", "android.webkit.", "android.app.")

        /**
         * Shared by all inflater instances, so a constructor resolved for one context is reused by
         * another once verifyConstructor accepts it.
         */
        private val CONSTRUCTORS = mutableMapOf<String, Constructor<out View>>()

        private val CONSTRUCTOR_SIGNATURE = arrayOf(Context::class.java, AttributeSet::class.java)

        private val BOOT_CLASS_LOADER = LayoutInflater::class.java.classLoader
    }
}
