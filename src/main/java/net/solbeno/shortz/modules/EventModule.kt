/*
 * Wires event logging as @Singleton-scoped objects: an injected EventLogger is the
 * EventLoggerHooks instance, built on the EventGate, which holds the EventLoggers. UserProperties
 * and RxEventLoggerState are standalone singletons with no dependencies.
 */
package net.solbeno.shortz.modules

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import net.solbeno.event.android.RxEventLoggerState
import net.solbeno.event.schema.Event
import net.solbeno.event.schema.UserProperties
import net.solbeno.event.schema.log
import net.solbeno.zeppa.event.core.EventGate
import net.solbeno.zeppa.event.core.EventLogger
import net.solbeno.zeppa.event.core.EventLoggerHooks
import net.solbeno.zeppa.event.core.EventLoggers

@Module
abstract class EventModule {

    companion object {

        @Provides
        @Singleton
        fun provideEventLoggerHooks(gate: EventGate): EventLoggerHooks {
            return EventLoggerHooks(gate)
        }

        @Provides
        @Singleton
        fun provideEventLoggers(): EventLoggers {
            return EventLoggers()
        }

        @Provides
        @Singleton
        fun provideUserProperties(): UserProperties {
            return UserProperties()
        }

        @Provides
        @Singleton
        fun provideEventGate(loggers: EventLoggers): EventGate {
            // When the gate reports overflow, its callback logs LOSE_EVENTS_FROM_QUEUE_LIMIT
            // through the logger passed in, with qsize as the count.
            return EventGate(queueSizeLimit = 1024, loggers, onOverflow = { qsize, logger ->
                logger.log(Event.LOSE_EVENTS_FROM_QUEUE_LIMIT) {
                    count(qsize)
                }
            })
        }

        @Provides
        @Singleton
        internal fun bindEventLoggerState(): RxEventLoggerState {
            return RxEventLoggerState()
        }

        @Provides
        @Singleton
        fun provideEventLogger(hooks: EventLoggerHooks): EventLogger {
            // Returns hooks itself, so EventLogger and EventLoggerHooks injections share one
            // instance.
            return hooks
        }
    }
}
