package net.solbeno.navigator.interceptor

import android.content.Intent
import io.reactivex.rxjava3.core.Maybe

/**
 * Implementations return the intent to use; emitting the input unchanged means no rewrite.
 */
interface NavigationInterceptor {

    /**
     * Maybe transform an outbound intent.
     */
    fun intercept(intent: Intent): Maybe<Intent>
}
