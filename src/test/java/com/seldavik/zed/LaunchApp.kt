/*
 * Launches the splash screen, captures it, then lets the main looper run ten seconds of delayed
 * work so the splash can start its next screen. That next screen is built from the started intent.
 * Every network callback it registered is told a network is available, and the looper is drained
 * before the second capture. Each capture prints the visible texts that texts gathers depth-first
 * and draws the decor view into a PNG.
 */
package com.seldavik.zed

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.seldavik.zed.ui.splash.SplashScreenActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetwork
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * Starts the app as the host would: mvn -q test -Dtest=LaunchApp
 * Boots ZedApplication and the launcher SplashScreenActivity, lets the splash animation finish,
 * opens the screen it routes to, prints each screen's visible texts and writes
 * target/screenshots/<screen>.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class LaunchApp {

    @After
    fun tearDown() {
        // Clears the global Koin context so it does not outlive this test; a later test in the
        // same JVM would otherwise find one already started.
        stopKoin()
    }

    @Test
    fun launch() {
        // setup() runs create, start and resume; visible() attaches the window so the decor view
        // is laid out and gets a size.
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().visible().get()
        show(splash, "splash")
        // Advances the looper clock by ten seconds, running every post delayed by up to that long.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        // Takes the intent the splash started; with none, it prints and returns, so the test still
        // passes.
        val next = shadowOf(splash).nextStartedActivity ?: return println("the splash opened no screen")
        // The cast from Class.forName is unchecked; component!! throws for an intent that names no
        // component.
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(next.component!!.className) as Class<Activity>
        // Building with the started intent keeps its extras for the new screen.
        val screen = Robolectric.buildActivity(cls, next).setup().visible().get()
        // The device has a network: tell the callbacks the screen registered, as the system would.
        val connectivity = screen.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        // Runs whatever the callbacks posted before the capture.
        shadowOf(Looper.getMainLooper()).idle()
        show(screen, cls.simpleName)
    }

    private fun show(activity: Activity, name: String) {
        val root = activity.window.decorView
        println("=== screen '$name' (${activity.javaClass.simpleName}) ===")
        texts(root).forEach { println("  $it") }
        val out = File(System.getProperty("launch.out", "target/screenshots"))
        out.mkdirs()
        // A view not yet laid out has size 0, and createBitmap rejects zero, so 1080x1920 is used
        // instead.
        val w = root.width.takeIf { it > 0 } ?: 1080
        val h = root.height.takeIf { it > 0 } ?: 1920
        val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        val png = File(out, "$name.png")
        // PNG is lossless, so the quality of 100 has no effect; use closes the stream even if
        // compress throws.
        FileOutputStream(png).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  screenshot: ${png.absolutePath} (${w}x$h)")
    }

    /**
     * isShown also checks ancestors, so hidden views contribute no text.
     */
    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        // Blank text falls back to the hint; for example, an empty EditText with hint "Phone"
        // gives "EditText: [hint] Phone", and a view with neither is dropped.
        v is TextView -> listOfNotNull(
            (v.text?.toString()?.takeIf { it.isNotBlank() } ?: v.hint?.toString()?.let { "[hint] $it" })
                ?.let { "${v.javaClass.simpleName}: $it" })
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
