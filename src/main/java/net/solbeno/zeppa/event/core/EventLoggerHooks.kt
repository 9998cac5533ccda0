package net.solbeno.zeppa.event.core

import java.util.concurrent.ConcurrentHashMap

/**
 *  A state holder that acts a transparent forwarding proxy to the EventLogger
 *  it receives at construction time, unless a hook is added. At that point
 *  the hook is called before passing it onto the decorated logger.
 *
 *  This class is thread-safe
 */
class EventLoggerHooks( private val logger: EventLogger ) : EventLogger {

    /**
     * Hooks are keyed by name, so adding under an existing key replaces that hook and returns the
     * previous one.
     */
    private val hooks = ConcurrentHashMap<String, EventLoggerHook>()

    override fun log(event: LoggableEvent) {
        // Every hook sees the event before the decorated logger does, so a hook that throws stops
        // the event from being logged.
        for ( hook in hooks ) {
            hook.value.onEvent( event )
        }
        logger.log(event)
    }

    override fun identifyUser(properties: Properties) {
        for ( hook in hooks ) {
            hook.value.onIdentifyUser( properties )
        }
        logger.identifyUser( properties )
    }

    fun add( key: String, hookRecorder: EventLoggerHook ) = hooks.put(key, hookRecorder )

    fun add( key: String, hook: (LoggableEvent)->Unit ) = hooks.put(key, HookFromLambda(hook) )

    fun remove( key: String ) = hooks.remove( key )

    /**
     * Matches by identity, not equality, and removes only the first key found holding this hook;
     * the argument is returned whether or not it was registered.
     */
    fun <T> remove( hook: T ) : T {
        val keys = hooks.filterValues { it === hook }.keys.firstOrNull()
        if ( keys != null ) hooks.remove( keys )
        return hook
    }

    class HookFromLambda( var hook: (LoggableEvent)->Unit ) : EventLoggerHook {
        override fun onEvent(event: LoggableEvent) = hook( event )
    }
}
