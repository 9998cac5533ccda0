/*
 * Dagger singleton-scoped component that builds the push module graph from a supplied Context and
 * injects the Firebase messaging service's fields.
 */
package net.solbeno.shortz.push.di

import android.content.Context
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton
import net.solbeno.shortz.push.service.fcm.ShortzFirebaseMessagingService

@Component(modules = [PushMessagesModule::class])
@Singleton
internal abstract class PushMessagesServiceComponent {

    @Component.Factory
    interface Factory {
        /**
         * The Context is bound straight into the graph, so any module binding can request it.
         */
        fun create(
            @BindsInstance context: Context
        ): PushMessagesServiceComponent
    }

    abstract fun inject(service: ShortzFirebaseMessagingService)
}
