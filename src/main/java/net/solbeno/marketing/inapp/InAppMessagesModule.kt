/*
 * Tells Dagger which concrete class to supply wherever an in-app messaging interface is injected;
 * each binding is a plain alias with no construction logic.
 */
package net.solbeno.marketing.inapp

import dagger.Binds
import dagger.Module
import net.solbeno.marketing.inapp.button.InAppMessageButtonPropertiesJsonParser
import net.solbeno.marketing.inapp.button.InAppMessageButtonPropertiesParser
import net.solbeno.marketing.inapp.view.InAppMessageInActivityPresenter
import net.solbeno.marketing.inapp.view.InAppMessagePresenter

@Module
abstract class InAppMessagesModule {

    /**
     * The overlay manager is a singleton, so every injected manager shares one display flag and
     * only one message shows at a time.
     */
    @Binds
    abstract fun bindManager(impl: InAppMessageOverlayManager): InAppMessageManager

    @Binds
    abstract fun bindInAppMessagePresenter(impl: InAppMessageInActivityPresenter): InAppMessagePresenter

    /**
     * Clicks and load failures resolve to deeplink navigation, while dismissals do nothing.
     */
    @Binds
    abstract fun bindInAppMessageListener(impl: NavigatingInAppMessageListener): InAppMessageListener

    @Binds
    abstract fun bindButtonPropertiesParser(
        impl: InAppMessageButtonPropertiesJsonParser
    ): InAppMessageButtonPropertiesParser
}
