// Host stand-in: Robolectric is this app's host here. Starts the backend stand-in, launches the launcher
// activity from the manifest, runs the main looper through the splash delay, follows the screens it
// starts, prints where it lands with the texts on screen, and writes a PNG of that screen.
package com.tortator.essence.host

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.firebase.provider.FirebaseInitProvider
import com.google.firebase.storage.FirebaseStorage
import com.tortator.essence.backend.Backend
import com.tortator.essence.utlis.Const
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        Const.BASE = Backend.start()
        FirebaseStorage.baseUrl = Const.BASE
        System.setProperty("essence.fcm", Const.BASE)
        // Robolectric creates no content provider by itself; the device would create this one first.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.tortator.essence.firebaseinitprovider")
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var screen: Activity = Robolectric.buildActivity(Class.forName(launcher.component!!.className) as Class<Activity>, launcher).setup().get()
        while (true) {
            repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
            // Unlike a device, Robolectric only records started activities and launches none, so
            // each recorded intent is built here. The loop stops after any round of 30 steps of
            // 100 ms of looper time that records no start, so a screen started later than that is
            // never reached.
            val next: Intent = shadowOf(app).nextStartedActivity ?: break
            screen = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        }
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        val root = (dialog?.window ?: screen.window).decorView
        println("Landed on: ${screen.javaClass.name}" + (if (dialog != null) " (with a dialog)" else ""))
        println("Texts on screen: " + texts(root).joinToString(" | "))
        root.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.AT_MOST))
        root.layout(0, 0, 540, root.measuredHeight.coerceAtLeast(1))
        val bitmap = Bitmap.createBitmap(540, root.measuredHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(android.graphics.Color.WHITE)
        root.draw(Canvas(bitmap))
        val png = File("target/screenshots/start.png").apply { parentFile!!.mkdirs() }
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen written to ${png.path}")
    }

    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
