/*
 * Not a real test but a single JUnit method that starts the app, lets it run for a configured
 * time, and writes what is on screen to two files. It reads the deep link and the run time from
 * system properties. It collects the texts through AppTest, then draws every window into one
 * bitmap. Native graphics mode makes Robolectric really draw, so the PNG has pixels.
 */
package net.solbeno.shortz

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import java.io.File
import net.solbeno.shortz.testing.AppTest
import net.solbeno.shortz.testing.windows
import net.solbeno.shortz.ui.main.MainActivity
import org.junit.Test
import org.robolectric.annotation.GraphicsMode

/**
 * What the README's start command (run-app.sh) runs; no test (surefire runs it only by name).
 * Starts the app with the backend stand-in from the launcher intent, or from the deep link in
 * `launch.link`, runs it for `launch.seconds`, then writes the visible texts to
 * target/launch/screen.txt and a screenshot to target/launch/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher : AppTest() {

    @Test
    fun run() {
        val link = System.getProperty("launch.link").orEmpty()
        // A missing or unparsable seconds value falls back to 10.
        val seconds = System.getProperty("launch.seconds")?.toLongOrNull() ?: 10
        // A blank link uses the launcher intent. Otherwise the link is sent as a VIEW intent aimed
        // explicitly at MainActivity.
        val intent = if (link.isBlank()) launcherIntent() else
            Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClassName(app, MainActivity::class.java.name)
        val activity = launch(intent).get()
        runFor(seconds * 1000)

        val out = File("target/launch").apply { mkdirs() }
        // One visible text per line, with a trailing newline.
        File(out, "screen.txt").writeText(visibleTexts().joinToString("\n", postfix = "\n"))
        val root = activity.window.decorView
        // The bitmap takes the decor view's size. Windows are drawn in the order windows() returns
        // them, each at its on-screen offset, so later ones paint over earlier ones.
        val screen = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(screen).apply { drawColor(Color.WHITE) }
        windows().forEach { window ->
            val location = IntArray(2).also { window.getLocationOnScreen(it) }
            // save and restore undo each window's translation before the next window is drawn.
            canvas.save()
            canvas.translate(location[0].toFloat(), location[1].toFloat())
            window.draw(canvas)
            canvas.restore()
        }
        File(out, "screen.png").outputStream().use { screen.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
