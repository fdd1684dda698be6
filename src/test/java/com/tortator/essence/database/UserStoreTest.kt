/*
 * Drives UserViewModel through one user's life: an insert, two field updates and a delete. Each
 * step is checked through the LiveData that getUser returns for the same email, and each check
 * polls through await, so a change that reaches the LiveData after the call still passes.
 */
package com.tortator.essence.database

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.tortator.essence.model.entity.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UserStoreTest {
    /**
     * Idles the main looper and rereads until done holds, up to 200 tries 20 ms apart. If done
     * never holds, it returns one last read, so the caller's assertion shows the state it last
     * saw.
     */
    private fun <T> await(read: () -> T?, done: (T?) -> Boolean): T? {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            val v = read()
            if (done(v)) return v
            Thread.sleep(20)
        }
        return read()
    }

    @Test
    fun insertReadUpdateDelete() {
        val model = UserViewModel(RuntimeEnvironment.getApplication())
        val live = model.getUser("ana@example.com")
        // Attaching an observer keeps the LiveData active while the test polls its value.
        live.observeForever { }
        model.insert(User(username = "ana", email = "ana@example.com", gender = "not set", status = "false"))
        assertEquals("ana", await({ live.value }) { it != null }!!.username)

        model.updateGender("Female", "ana@example.com")
        model.updateScore(12.5f, "ana@example.com")
        // Waits for both updates in one condition, since they are sent back to back and may show
        // up one at a time.
        val updated = await({ live.value }) { it?.gender == "Female" && it.scores == 12.5f }!!
        assertEquals("Female", updated.gender)
        assertEquals(12.5f, updated.scores)

        model.delete(updated)
        assertNull(await({ live.value }) { it == null })
    }
}
