/*
 * Supplies the first intro screen; it reads no arguments and keeps no state, and its whole view is
 * the inflated fragment_intro1 layout.
 */
package com.tortator.essence.fragment.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.tortator.essence.R

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class Intro1Fragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Passes false for attachToRoot because the fragment manager adds the returned view to the
     * container itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_intro1, container, false)
    }
}
