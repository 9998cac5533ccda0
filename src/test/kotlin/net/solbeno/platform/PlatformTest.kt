package net.solbeno.platform

import net.solbeno.shortz.testing.AppTest
import org.junit.Before

/** Each platform test starts with the backend's config switches as they first were and no requests recorded. */
abstract class PlatformTest : AppTest() {

    @Before
    fun freshBackend() {
        backend.config.reset()
        backend.received.clear()
    }
}
