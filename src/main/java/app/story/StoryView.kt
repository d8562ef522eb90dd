/*
 * A scroll view holding a vertical column of two text views, title above text, which showStory
 * fills.
 */
package app.story

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

/**
 * Shows a story's title above its text, scrolling through the text.
 */
class StoryView(context: Context, attrs: AttributeSet?) : ScrollView(context, attrs) {
    private val title = TextView(context)
    private val text = TextView(context)

    init {
        // A ScrollView takes only one direct child, so both text views share one LinearLayout.
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(title)
            addView(text)
        })
    }

    fun showStory(title: String, text: String) {
        this.title.text = title
        this.text.text = text
    }
}
