/*
 * Shows a three-page intro slider in a ViewPager2 and keeps a page indicator in step with it. A
 * Next button moves forward one page at a time, and on the last page it opens the login screen and
 * closes this activity. onCreate fills the adapter and sizes the indicator before
 * registerListeners wires the page-change and click handlers.
 */
package com.tortator.essence.activity.intro

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.tortator.essence.R
import com.tortator.essence.activity.login.LoginActivity
import com.tortator.essence.fragment.intro.Intro1Fragment
import com.tortator.essence.fragment.intro.Intro2Fragment
import com.tortator.essence.fragment.intro.Intro3Fragment
import com.tortator.essence.indicator.SliderAdapter
import kotlinx.android.synthetic.main.activity_intro.*

class IntroActivity : AppCompatActivity() {

    // Holds the pages in display order, and its lastIndex decides when Next stops paging and opens
    // login instead.
    private val fragmentList = ArrayList<Fragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intro)
        val adapter = SliderAdapter(this)
        vpIntroSlider.adapter = adapter
        fragmentList.addAll(listOf(Intro1Fragment(), Intro2Fragment(), Intro3Fragment()))
        adapter.setFragmentList(fragmentList)
        // The indicator count comes from the adapter after the list is set, so three fragments
        // give three dots, with dot 0 selected to match the first page.
        indicatorLayout.setIndicatorCount(adapter.itemCount)
        indicatorLayout.selectCurrentPosition(0)
        registerListeners()
    }

    private fun registerListeners() {
        vpIntroSlider.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                indicatorLayout.selectCurrentPosition(position)
            }
        })
        tvNext.setOnClickListener {
            val currentPosition = vpIntroSlider.currentItem
            // With three pages lastIndex is 2, so clicks on pages 0 and 1 advance and a click on
            // page 2 leaves.
            if (currentPosition < fragmentList.lastIndex) {
                vpIntroSlider.currentItem = currentPosition + 1
            } else {
                startActivity(LoginActivity.getLaunchIntent(this))
                // finish() removes the intro so it is not left behind the login screen.
                finish()
            }
        }
    }

}
