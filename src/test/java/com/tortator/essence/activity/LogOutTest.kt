/*
 * Tests logging out from the drawer. Logging out finishes home, opens login, ends the auth session
 * and removes the user's local row. A second case logs out when no local row matches the email and
 * still reaches login.
 */
package com.tortator.essence.activity

import com.google.android.material.navigation.NavigationView
import com.google.firebase.auth.FirebaseAuth
import com.tortator.essence.AppTest
import com.tortator.essence.R
import com.tortator.essence.activity.login.LoginActivity
import com.tortator.essence.database.EELRoomDatabase
import com.tortator.essence.database.UserViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class LogOutTest : AppTest() {
    @Test
    fun deletesTheLocalUserSignsOutAndOpensLogin() {
        val home = openHome()
        val users = EELRoomDatabase.getDatabase(app)!!.userDao()!!.getUsers().apply { observeForever { } }
        // Counting the matching rows, rather than just checking that one exists, lets the deletion
        // check compare against the count seen before logout.
        val karims = { users.value?.count { it.email == "karim@example.com" } }
        val before = waitFor("the local user") { karims() }
        home.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.logout, 0)
        assertTrue(home.isFinishing)
        assertEquals(LoginActivity::class.java, next().javaClass)
        assertNull(FirebaseAuth.getInstance().currentUser)
        waitFor("the local user deleted") { karims() == before - 1 }
    }

    @Test
    fun logsOutWhenNoLocalUserMatches() {
        signIn()
        val users = UserViewModel(app)
        val row = users.getUser("karim@example.com").apply { observeForever { } }
        // The row is deleted before MainActivity is launched directly, without the splash route,
        // so logout runs with no local user to remove.
        users.delete(waitFor("the local user") { row.value })
        waitFor("the local user deleted") { row.value == null }
        val home = launch(MainActivity::class.java)
        home.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.logout, 0)
        assertEquals(LoginActivity::class.java, next().javaClass)
    }
}
