/*
 * Hosts one StoryMapFragment in the activity's content area.
 */
package app.story

import android.os.Bundle
import androidx.fragment.app.FragmentActivity

/**
 * The launcher activity: shows the star map.
 */
class MainActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the fragment itself, so adding it here
        // too would leave two maps.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, StoryMapFragment()).commit()
        }
    }
}
