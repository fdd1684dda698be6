/*
 * Checks the intro pager: three indicator dots, the selected dot moving from 0 to 1 to 2 as Next
 * is tapped, and a third Next opening the login screen.
 */
package com.tortator.essence.activity.intro

import com.tortator.essence.AppTest
import com.tortator.essence.R
import com.tortator.essence.activity.login.LoginActivity
import com.tortator.essence.indicator.IndicatorLayout
import org.junit.Assert.assertEquals
import org.junit.Test

class IntroTest : AppTest() {
    @Test
    fun threeSlidesWithTheIndicatorFollowingThenLogin() {
        val intro = launch(IntroActivity::class.java)
        val dots = intro.findViewById<IndicatorLayout>(R.id.indicatorLayout)
        // Returns the indices of the selected dots, so comparing against a one-item list also
        // checks that exactly one dot is selected.
        fun selected() = (0 until dots.childCount).filter { dots.getChildAt(it).isSelected }
        assertEquals(3, dots.childCount)
        assertEquals(listOf(0), selected())
        click(intro.findViewById(R.id.tvNext))
        // The dot follows the page change, so the test waits until it moves instead of checking
        // right after the tap.
        waitFor("slide 2") { selected() == listOf(1) }
        click(intro.findViewById(R.id.tvNext))
        waitFor("slide 3") { selected() == listOf(2) }
        click(intro.findViewById(R.id.tvNext))
        assertEquals(LoginActivity::class.java, next().javaClass)
    }
}
