/*
 * Backs a ViewPager2 with a list of ready-made fragments: setFragmentList replaces the list, and
 * the pager reads its page count and pages from it.
 */
package com.tortator.essence.indicator

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class SliderAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {

    private val fragmentList: ArrayList<Fragment> = ArrayList()

    override fun getItemCount(): Int = fragmentList.size

    override fun createFragment(position: Int): Fragment {
        // Hands back the stored instance as is, so the position must be below getItemCount.
        return fragmentList[position]
    }

    fun setFragmentList(list: List<Fragment>) {
        fragmentList.clear()
        fragmentList.addAll(list)
        // Refreshes every page, since the whole list may have changed.
        notifyDataSetChanged()
    }
}
