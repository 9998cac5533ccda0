/*
 * Requires an implementer to expose RxSchedulers and ConfigApi instances.
 */
package net.solbeno.settings.ui.debug

import net.solbeno.config.api.ConfigApi
import net.solbeno.core.api.RxSchedulers

interface HasSettingsDebugScreen {
    val schedulers: RxSchedulers
    val configApi: ConfigApi
}
