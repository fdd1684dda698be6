// Stands in for SpaceNavigationView (with SpaceItem and SpaceOnClickListener), which no registry here
// serves: a bottom bar of item buttons with a centre button in the middle, calling back on taps.
package com.luseen.spacenavigation

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

class SpaceItem(val itemName: String, val itemIcon: Int)

interface SpaceOnClickListener {
    fun onCentreButtonClick()
    fun onItemClick(itemIndex: Int, itemName: String?)
    fun onItemReselected(itemIndex: Int, itemName: String?)
}

/**
 * Each item is a button whose content description is its name (and its text too, unless
 * showIconOnly was called); the centre button's content description is "Centre". The selected
 * button is drawn at full strength, the others dimmed.
 */
class SpaceNavigationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val items = ArrayList<SpaceItem>()
    private val itemViews = ArrayList<TextView>()
    private val centre = TextView(context).apply {
        text = "+"
        textSize = 28f
        contentDescription = "Centre"
        gravity = Gravity.CENTER
        setOnClickListener { tapCentre() }
    }
    private var listener: SpaceOnClickListener? = null
    private var selected = 0
    private var centreSelected = false
    private var centreSelectable = false
    private var centreColorFilter = false
    private var iconOnly = false

    fun initWithSaveInstanceState(savedInstanceState: Bundle?) {
        selected = savedInstanceState?.getInt(SELECTED, 0) ?: 0
        showSelection()
    }

    fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(SELECTED, selected)
    }

    fun addSpaceItem(item: SpaceItem) {
        items.add(item)
        build()
    }

    fun showIconOnly() {
        iconOnly = true
        build()
    }

    /** With the filter on, the centre button is dimmed like an item while it is not selected. */
    fun setCentreButtonIconColorFilterEnabled(enabled: Boolean) {
        centreColorFilter = enabled
        showSelection()
    }

    fun setCentreButtonSelectable(selectable: Boolean) {
        centreSelectable = selectable
    }

    fun setSpaceOnClickListener(listener: SpaceOnClickListener) {
        this.listener = listener
    }

    /** Marks the item at index as selected (-1: none) without calling back; callers act themselves. */
    fun changeCurrentItem(index: Int) {
        selected = index
        centreSelected = false
        showSelection()
    }

    private fun build() {
        removeAllViews()
        itemViews.clear()
        items.forEachIndexed { index, item ->
            itemViews.add(TextView(context).apply {
                text = if (iconOnly) null else item.itemName
                contentDescription = item.itemName
                setCompoundDrawablesWithIntrinsicBounds(0, item.itemIcon, 0, 0)
                gravity = Gravity.CENTER
                setOnClickListener { tapItem(index) }
            })
        }
        val half = (items.size + 1) / 2
        (itemViews.take(half) + centre + itemViews.drop(half)).forEach {
            addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        showSelection()
    }

    private fun showSelection() {
        itemViews.forEachIndexed { index, view -> view.alpha = if (index == selected) 1f else DIMMED }
        centre.alpha = if (!centreColorFilter || centreSelected) 1f else DIMMED
    }

    private fun tapItem(index: Int) {
        val name = items[index].itemName
        if (index == selected) {
            listener?.onItemReselected(index, name)
        } else {
            changeCurrentItem(index)
            listener?.onItemClick(index, name)
        }
    }

    private fun tapCentre() {
        if (centreSelectable) {
            selected = -1
            centreSelected = true
            showSelection()
        }
        listener?.onCentreButtonClick()
    }

    private companion object {
        const val SELECTED = "spaceNavigationSelected"
        const val DIMMED = 0.5f
    }
}
