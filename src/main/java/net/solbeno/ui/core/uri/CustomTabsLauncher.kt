/*
 * Opens a URI in a Custom Tab when at least one installed browser also provides the Custom Tabs
 * service; otherwise it falls back to a plain VIEW intent. On each call, launch queries the
 * package manager and then builds either a styled CustomTabsIntent or a bare Intent from the
 * injected context.
 */
package net.solbeno.ui.core.uri

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.BitmapFactory
import android.net.Uri

import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION
import androidx.core.content.ContextCompat

import javax.inject.Inject

import net.solbeno.ui.core.R

import timber.log.Timber

class CustomTabsLauncher @Inject constructor(private val context: Context) : UriLauncher {

    override fun launch(uri: Uri) {
        // The check runs on every launch, so browsers installed or removed since the last call are
        // taken into account.
        if (getCustomTabsPackages(context).isNotEmpty()) {
            startCustomTabsActivity(context, uri)
        } else {
            startBrowserActivity(context, uri)
        }
    }

    @SuppressLint("WrongConstant")
    private fun startCustomTabsActivity(context: Context, uri: Uri) {
        // Sharing is turned off, the close button uses the back arrow drawable, and the default
        // color scheme has a black toolbar.
        CustomTabsIntent.Builder()
            .apply {
                setShareState(CustomTabsIntent.SHARE_STATE_OFF)
                setCloseButtonIcon(
                    BitmapFactory.decodeResource(
                        context.resources,
                        R.drawable.ic_arrow_back,
                    )
                )
                setDefaultColorSchemeParams(
                    CustomTabColorSchemeParams.Builder()
                        .setToolbarColor(
                            ContextCompat.getColor(context, android.R.color.black)
                        )
                        .build()
                )
            }
            .build()
            .launchUrl(context, uri)
    }

    private fun startBrowserActivity(context: Context, uri: Uri) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            Timber.e("Browser activity not found")
        }
    }

    /**
     * Returns the browsable http handlers whose package also exposes the Custom Tabs connection
     * service, or an empty list when none do.
     */
    private fun getCustomTabsPackages(context: Context): ArrayList<ResolveInfo> {
        val pm: PackageManager = context.packageManager
        // Get default VIEW intent handler.
        val activityIntent = Intent()
            .setAction(Intent.ACTION_VIEW)
            .addCategory(Intent.CATEGORY_BROWSABLE)
            .setData(Uri.fromParts("http", "", null))

        // Get all apps that can handle VIEW intents.
        val resolvedActivityList = pm.queryIntentActivities(activityIntent, 0)
        val packagesSupportingCustomTabs = arrayListOf<ResolveInfo>()
        for (info in resolvedActivityList) {
            val serviceIntent = Intent()
            serviceIntent.action = ACTION_CUSTOM_TABS_CONNECTION
            // Limiting the service intent to this package checks that the same app offers both the
            // browser activity and the service.
            serviceIntent.setPackage(info.activityInfo.packageName)
            // Check if this package also resolves the Custom Tabs service.
            if (pm.resolveService(serviceIntent, 0) != null) {
                packagesSupportingCustomTabs.add(info)
            }
        }
        return packagesSupportingCustomTabs
    }
}
