package com.antago.adjacen.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import app.story.StoryView
import com.convendip.epitap.R

/**
 * View binding of layout star_map, written by hand: it inflates the layout and holds its views.
 */
class StarMapBinding(val root: View) {
    val modeButton = root.findViewById<Button>(R.id.modeButton)!!
    val starContainer = root.findViewById<FrameLayout>(R.id.starContainer)!!
    val storyView = root.findViewById<StoryView>(R.id.storyView)!!

    companion object {
        fun inflate(inflater: LayoutInflater) = StarMapBinding(inflater.inflate(R.layout.star_map, null))
    }
}
