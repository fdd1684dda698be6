package com.tortator.essence.activity.payment

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.tortator.essence.AppTest
import com.tortator.essence.backend.Backend
import org.junit.After
import org.junit.Before
import org.robolectric.Shadows.shadowOf

/** What the payment jobs' tests share: rina's account and enrolments, put back as they were after each test, and list rows. */
abstract class PaymentTest : AppTest() {
    val email = "rina@example.com"
    private lateinit var kept: JsonObject
    private lateinit var enrollments: List<JsonObject>

    @Before
    fun keep() {
        backend { kept = backendUser(email).deepCopy(); enrollments = Backend.store.table("enrollments").toList() }
    }

    @After
    fun putBack() {
        backend { kept.entrySet().forEach { (k, v) -> backendUser(email).add(k, v) }; Backend.store.table("enrollments").retainAll(enrollments) }
    }

    /** Waits until [list] shows a row whose view [id] reads [text]. */
    fun row(list: RecyclerView, id: Int, text: String): View = waitFor("a row \"$text\"") {
        (0 until list.childCount).map(list::getChildAt).firstOrNull { it.findViewById<TextView>(id)?.text?.toString() == text }
    }

    fun started(): String = waitFor("a started screen") { shadowOf(app).nextStartedActivity }.component!!.className
}
