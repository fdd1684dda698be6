// Stands in for autoimageslider's IndicatorAnimationType: how the page indicator would move.
package com.smarteist.autoimageslider.IndicatorView.animation.type

enum class IndicatorAnimationType { WORM }
