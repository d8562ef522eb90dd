/*
 * Robolectric tests that launch MainActivity and check the star map: the star count and margins in
 * each layout, switching layouts with the mode button, the fragment count after recreation, and
 * which story each star opens. The helpers find views by id and by child position, so they depend
 * on StoryView's first child holding the title and then the text.
 */
package app.story

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.convendip.epitap.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The screen the star margins were laid out for: 1080 by 1920 pixels at density 3.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class StoryMapTest {
    /**
     * setup() takes the activity through create, start and resume, so the fragment's views exist
     * before each test body runs.
     */
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val activity = controller.get()
    /**
     * These are getters, not stored values, so each use finds the current views after a view is
     * rebuilt.
     */
    private val stars get() = activity.requireViewById<FrameLayout>(R.id.starContainer)
    private val storyView get() = activity.requireViewById<StoryView>(R.id.storyView)

    /** (left margin, top margin, width, height) of star i. */
    private fun star(i: Int) = (stars.getChildAt(i).layoutParams as ViewGroup.MarginLayoutParams)
        .let { listOf(it.leftMargin, it.topMargin, it.width, it.height) }

    /**
     * Reads the title and text TextViews by their position inside StoryView's single LinearLayout
     * child.
     */
    private fun shownStory(): Pair<String, String> {
        val texts = storyView.getChildAt(0) as ViewGroup
        return (texts.getChildAt(0) as TextView).text.toString() to (texts.getChildAt(1) as TextView).text.toString()
    }

    private fun tapStar(i: Int): Pair<String, String> {
        stars.getChildAt(i).performClick()
        return shownStory()
    }

    @Test
    fun openTheApp() {
        assertEquals(8, stars.childCount)
        // Margins and sizes are in pixels; at density 3, a width of 360 px is 120 dp.
        assertEquals(listOf(0, 100, 360, 360), star(0))
        assertEquals(listOf(500, 300, 180, 225), star(1))
        assertEquals(listOf(600, 900, 360, 360), star(7))
    }

    @Test
    fun recreatedActivityShowsOneStarMap() {
        controller.recreate()
        assertEquals(1, controller.get().supportFragmentManager.fragments.size)
    }

    @Test
    fun modeButtonSwitchesLayout() {
        val button = activity.requireViewById<Button>(R.id.modeButton)
        // Each click moves to the next layout, and after the third click star 0 is back where it
        // was at launch, so the mode cycles through three layouts.
        for (first in listOf(listOf(600, 100, 360, 360), listOf(50, 100, 180, 225), listOf(0, 100, 360, 360))) {
            button.performClick()
            assertEquals(8, stars.childCount)
            assertEquals(first, star(0))
        }

        // A view rebuilt for the same fragment starts again at layout 1, and the button goes on to 2.
        button.performClick()
        // Detaching and then attaching destroys and rebuilds the fragment's view while keeping the
        // same fragment instance.
        val fragment = activity.supportFragmentManager.fragments[0]
        activity.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        assertEquals(listOf(0, 100, 360, 360), star(0))
        // The button is looked up again because the earlier reference belongs to the discarded
        // view.
        activity.requireViewById<Button>(R.id.modeButton).performClick()
        assertEquals(listOf(600, 100, 360, 360), star(0))
    }

    @Test
    fun starOpensStoryOfModeAndIndex() {
        val button = activity.requireViewById<Button>(R.id.modeButton)
        assertEquals(View.GONE, storyView.visibility)

        // In the first layout stars 2 and 5 open the same story, so there is not one story per
        // star.
        val memory = tapStar(2)
        assertEquals(View.VISIBLE, storyView.visibility)
        assertEquals("《迷失时间的记忆》", memory.first)
        assertTrue(memory.second.startsWith("在一个宁静而古老的城市") && memory.second.endsWith("永远不会被遗忘的特别朋友。"))
        assertEquals(memory, tapStar(5))

        // After a mode change star 0 opens a different story, so the story depends on both the
        // mode and the star index.
        button.performClick()
        val bread = tapStar(0)
        assertEquals("《云彩面包》", bread.first)
        assertTrue(bread.second.startsWith("在一个遥远的国度") && bread.second.endsWith("寻找自己的冒险旅程。"))
        assertEquals("《流浪艺术家的美梦之旅》", tapStar(7).first)

        button.performClick()
        val steward = tapStar(0)
        assertEquals("《时间管家的奇幻之旅》", steward.first)
        assertTrue(steward.second.startsWith("在一个古老的庄园中") && steward.second.endsWith("珍惜自己所拥有的一切。"))
    }
}
