package com.tortator.essence.activity.preperrence

import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.tortator.essence.AppTest
import com.tortator.essence.R
import com.tortator.essence.activity.MainActivity
import com.tortator.essence.activity.login.loggedIn
import com.tortator.essence.activity.login.newLearner
import org.junit.Assert.assertEquals
import org.junit.Test

class PreferenceTest : AppTest() {
    @Test
    fun theCheckedTopicsAreSavedAndHomeOpens() {
        newLearner("topics@example.com", "Nusrat Jahan")
        loggedIn("topics@example.com", "Nusrat Jahan")
        val prefs = launch(PreferenceActivity::class.java)
        assertEquals("Nusrat Jahan", prefs.text(R.id.name))
        val list = prefs.findViewById<RecyclerView>(R.id.prefList)
        val boxes = waitFor("the topics") { (0 until list.childCount).map { list.getChildAt(it).findViewById<CheckBox>(R.id.checkBox) }.takeIf { it.size == 6 } }
        boxes.filter { it.text == "Grammar" || it.text == "IELTS" }.forEach { click(it) }
        click(prefs.findViewById(R.id.tvNext))
        assertEquals(MainActivity::class.java, next().javaClass)
        assertEquals(listOf("Grammar", "IELTS"), backend { backendUser("topics@example.com").getAsJsonArray("preferences").map { it.asString } })
    }
}
