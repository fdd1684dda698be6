package com.tortator.essence

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.provider.FirebaseInitProvider
import com.google.firebase.storage.FirebaseStorage
import com.google.gson.JsonObject
import com.tortator.essence.backend.Backend
import com.tortator.essence.database.EELRoomDatabase
import com.tortator.essence.database.UserViewModel
import com.tortator.essence.model.entity.User
import com.tortator.essence.utlis.Const
import org.junit.Assert.fail
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** What every job test shares: the backend stand-in, the host's start-up, and a user's taps. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val app: android.app.Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun startHost() {
        Const.BASE = Backend.start()
        FirebaseStorage.baseUrl = Const.BASE
        System.setProperty("essence.fcm", Const.BASE)
        Backend.reset()
        Backend.paid = false
        FirebaseAuth.getInstance().signOut()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.tortator.essence.firebaseinitprovider")
    }

    /** Runs the main looper, letting replies from the backend's threads arrive, until [get] gives a value other than null or false. */
    fun <T> waitFor(what: String, get: () -> T?): T {
        // 20 s of the app's clock at most; past that only real time passes, for a slow machine.
        val end = System.currentTimeMillis() + 30_000
        var step = 0
        while (step < 400 || System.currentTimeMillis() < end) {
            if (step++ < 400) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) else shadowOf(Looper.getMainLooper()).idle()
            val v = try { get() } catch (e: RuntimeException) { null }
            if (v != null && v != false) return v
            Thread.sleep(10)
        }
        fail("timed out waiting for $what")
        throw AssertionError()
    }

    /** Runs the main looper for [millis] of real time, so that replies still on their way land. */
    fun settle(millis: Long) = System.currentTimeMillis().let { t -> waitFor("$millis ms to pass") { System.currentTimeMillis() - t > millis } }

    private val screens = ArrayList<ActivityController<*>>()

    fun <A : Activity> launch(cls: Class<A>, intent: Intent = Intent(app, cls)): A =
        Robolectric.buildActivity(cls, intent).also { screens += it }.setup().get()

    /** Closes the screens and the local database this test opened, so that none of them acts in the next test. */
    @After
    fun closeHost() {
        screens.forEach { runCatching { it.pause().stop().destroy() } }
        EELRoomDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.let { field ->
            (field.get(null) as EELRoomDatabase?)?.close()
            field.set(null, null)
        }
    }

    /** Launches the next screen the app started, as the host would. */
    fun next(): Activity {
        val intent = waitFor("a started screen") { shadowOf(app).nextStartedActivity }
        @Suppress("UNCHECKED_CAST")
        return launch(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    fun click(v: View) {
        v.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()
    fun dialogView(id: Int): View = waitFor("a dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(id) }
    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    fun <T> backend(read: () -> T): T = synchronized(Backend.store) { read() }
    fun backendUser(email: String): JsonObject = backend { Backend.store.byEmail(email)!! }

    /** Leaves a seeded user signed in as login does: preferences, the local user row and the Firebase session. */
    fun signIn(email: String = "karim@example.com", status: String = "true") {
        val u = backendUser(email)
        app.getSharedPreferences("gmailInfo", Context.MODE_PRIVATE).edit()
            .putString("email", email).putString("name", u.get("fullname").asString).putString("pic", "").commit()
        app.getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit()
            .putString("id", u.get("id").asString).putString("key", u.get("key").asString).commit()
        val users = UserViewModel(app)
        users.insert(User(username = email.substringBefore("@"), email = email, status = status, fullName = u.get("fullname").asString,
            user = u.get("id").asString, key = u.get("key").asString))
        val row = users.getUser(email)
        row.observeForever { }
        waitFor("the local user") { row.value }
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("token", null))
        waitFor("Firebase sign-in") { FirebaseAuth.getInstance().currentUser }
    }
}
