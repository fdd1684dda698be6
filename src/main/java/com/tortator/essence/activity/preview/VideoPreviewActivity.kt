/*
 * Reads a string list from the "imageFile" extra and the "image" and "name" extras. It shows them
 * in a VideoPlayerRecyclerView with a vertical linear layout. The list goes both to the view
 * through setMediaObjects and to a VideoPlayerRecyclerAdapter, which also gets a Glide request
 * manager with preset options. onDestroy calls the view's releasePlayer before the activity is
 * torn down.
 */
package com.tortator.essence.activity.preview

import android.content.Context
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.tortator.essence.R
import com.tortator.essence.utlis.VerticalSpacingItemDecorator
import com.tortator.essence.utlis.VideoPlayerRecyclerAdapter
import com.tortator.essence.utlis.VideoPlayerRecyclerView

class VideoPreviewActivity : AppCompatActivity() {
    private val TAG = "VideoPreviewActivity"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_preview)

        // Any of the three extras being missing throws here or at the assertions below.
        val imageFiles = intent.getStringArrayListExtra("imageFile")!!
        val image = intent.getStringExtra("image")
        val name = intent.getStringExtra("name")
        initRecyclerView(imageFiles, image!!, name!!, this)
    }


    private fun initRecyclerView(mediaObjects:  ArrayList<String>, image: String, name: String, context: Context) {

        val linearLayoutManager = LinearLayoutManager(this)
        findViewById<VideoPlayerRecyclerView>(R.id.recycler_view)!!.setLayoutManager(linearLayoutManager)
        // The decorator receives a spacing value of 10.
        val itemDecorator = VerticalSpacingItemDecorator(10)
        findViewById<VideoPlayerRecyclerView>(R.id.recycler_view).addItemDecoration(itemDecorator)
        // The view and the adapter are given the same list instance.
        findViewById<VideoPlayerRecyclerView>(R.id.recycler_view).setMediaObjects(mediaObjects)
        val adapter = VideoPlayerRecyclerAdapter(mediaObjects, initGlide(), image, name, context)
        findViewById<VideoPlayerRecyclerView>(R.id.recycler_view).adapter = adapter
    }

    /**
     * Every load through the returned manager center-crops by default and shows the white
     * background both while loading and on error.
     */
    private fun initGlide(): RequestManager {
        val options = RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.white_background)
                .error(R.drawable.white_background)
        return Glide.with(this)
                .setDefaultRequestOptions(options)
    }

    override fun onDestroy() {
        // The view's releasePlayer is called before super.onDestroy, and only when the view is
        // found.
        if (findViewById<VideoPlayerRecyclerView>(R.id.recycler_view) != null)
            findViewById<VideoPlayerRecyclerView>(R.id.recycler_view).releasePlayer()
        super.onDestroy()
    }
}
