/*
 * Defines the app config contract: a stream of load states plus streams of config data and feature
 * flags.
 */
package net.solbeno.config.api

import io.reactivex.rxjava3.core.Flowable

interface AppConfig {

    sealed class State(val isOnTheFly: Boolean = false, open val isValid: Boolean = false) {
        object Idle : State(false, false)
        object Loading : State(true, false)
        object Success : State(false, true)
        /**
         * Failure keeps isOnTheFly false and lets the caller say whether earlier data is still
         * valid.
         */
        data class Failure(val error: Throwable, override val isValid: Boolean = false) : State(false)

        /**
         * For example, Loading prints as "Loading(isOnTheFly=true, isValid=false)".
         */
        override fun toString() = "${javaClass.simpleName}(isOnTheFly=$isOnTheFly, isValid=$isValid)"
    }

    fun state(): Flowable<State>

    fun configData(): Flowable<out ConfigData>

    fun featureFlags(): Flowable<out FeatureFlags>
}
