/*
 * Context and Uri extension helpers for dependency lookup and deeplink classification.
 */
package net.solbeno.shortz.ktx

import android.content.Context
import android.net.Uri
import net.solbeno.shortz.AppComponent
import net.solbeno.shortz.MainApplication

val Context.appComponent: AppComponent
    get() = (applicationContext as MainApplication).appComponent

/**
 * A null Uri or a null authority yields false.
 */
fun Uri?.isExternalDeeplink() =
        this?.encodedAuthority?.let { auth ->
            auth.startsWith("shortz.io") || auth.contains("shortzstories.com")
        } ?: false
