/*
 * Shows the image strings from the "imageFile" intent extra in an auto-cycling slider that uses
 * the worm indicator animation and the simple transform animation.
 */
package com.tortator.essence.activity.preview

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.tortator.essence.R
import com.tortator.essence.adapter.slider.ImagePreviewAdapter
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType
import com.smarteist.autoimageslider.SliderAnimations
import com.smarteist.autoimageslider.SliderView

class ImagePreviewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_preview)
        // The non-null assertion throws if the extra is missing.
        val imageFiles = intent.getStringArrayListExtra("imageFile")!!



        // The adapter gets the whole list and this activity as context.
        findViewById<SliderView>(R.id.imageSlider).setSliderAdapter(ImagePreviewAdapter(imageFiles, this))
        findViewById<SliderView>(R.id.imageSlider).setIndicatorAnimation(IndicatorAnimationType.WORM)
        findViewById<SliderView>(R.id.imageSlider).setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION)
        // Cycling starts only after the adapter and both animations are set.
        findViewById<SliderView>(R.id.imageSlider).startAutoCycle()
    }
}
