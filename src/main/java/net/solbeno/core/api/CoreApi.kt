/*
 * The shared core dependencies: the Android Context, Rx schedulers, executors, build info and
 * SolbenoId.
 */
package net.solbeno.core.api

import android.content.Context

interface CoreApi {
    fun context(): Context
    fun schedulers(): RxSchedulers
    fun executors(): ExecutorServices
    fun buildInfo(): BuildInfo
    fun solbenoId(): SolbenoId
}
