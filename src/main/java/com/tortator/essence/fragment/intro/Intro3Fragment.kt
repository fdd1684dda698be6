/*
 * Supplies the third intro screen; it reads no arguments and keeps no state, and its view is only
 * the inflated fragment_intro3 layout.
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

class Intro3Fragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // False for attachToRoot leaves it to the fragment manager to add the view to the
        // container.
        val view = inflater.inflate(R.layout.fragment_intro3, container, false)

        return view
    }

}
