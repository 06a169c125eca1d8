/*
 * Every test gets a fresh activity in start. The helpers idle the main looper after each action,
 * so its effects are on screen before the asserts read them.
 */
package com.drarelor.tallycounter

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

// The app as a user runs it: started from its launcher activity, driven through its buttons and dialogs
@RunWith(RobolectricTestRunner::class)
class TallyCounterTest {

    private lateinit var controller: ActivityController<Activity>
    /**
     * A getter, read anew each time, so after recreate it gives the new activity rather than the
     * destroyed one.
     */
    private val activity get() = controller.get()

    @Before
    fun start() {
        controller = startLauncherActivity()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun view(id: Int): View = activity.findViewById(id)

    private fun count() = (view(R.id.textViewCount) as TextView).text.toString()

    /**
     * Checks this view's own visibility only, not its parents'.
     */
    private fun shown(id: Int) = view(id).visibility == View.VISIBLE

    /**
     * Idles after each click, so three clicks count as three separate presses, each handled in
     * full.
     */
    private fun click(id: Int, times: Int = 1) = repeat(times) {
        view(id).performClick()
        idle()
    }

    /**
     * Searches depth first, in child order; a match is returned without searching inside it. reset
     * relies on this order to tell the two boxes apart.
     */
    private fun <T : View> all(root: View, type: Class<T>): List<T> = when {
        type.isInstance(root) -> listOf(type.cast(root)!!)
        root is ViewGroup -> (0 until root.childCount).flatMap { all(root.getChildAt(it), type) }
        else -> emptyList()
    }

    /**
     * The dialog shown last, cast: anything but an AlertDialog fails the test here.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /**
     * single fails unless the dialog holds exactly one EditText.
     */
    private fun field() = all(dialog().window!!.decorView, EditText::class.java).single()

    // Opens a number dialog with its button and clicks OK on the value
    private fun enter(button: Int, value: String): AlertDialog {
        click(button)
        val dialog = dialog()
        field().setText(value)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // Returned so callers can check isShowing: closed means the value was taken.
        return dialog
    }

    // The dialog stays open with the error on the field; it is then closed for the next entry
    private fun assertRejected(button: Int, value: String, error: String) {
        assertTrue(enter(button, value).isShowing)
        assertEquals(error, field().error.toString())
        // Closed by hand, so the next click opens a fresh dialog for getLatestDialog to find.
        dialog().dismiss()
        idle()
    }

    private fun reset(first: Boolean, second: Boolean, answer: Int = DialogInterface.BUTTON_POSITIVE) {
        click(R.id.buttonReset)
        val boxes = all(dialog().window!!.decorView, CheckBox::class.java)
        // Box 0 is reset-target and box 1 is reset-step, the order in which
        // ResetConfirmationDialog adds them.
        boxes[0].isChecked = first
        boxes[1].isChecked = second
        // answer is BUTTON_POSITIVE for Reset unless a test passes BUTTON_NEGATIVE to cancel.
        dialog().getButton(answer).performClick()
        idle()
    }

    private fun snackbar(text: String) =
        all(activity.window.decorView, TextView::class.java).any { it.text.toString() == text }

    private fun targetLine() = (view(R.id.textViewThisOfThis) as TextView).text.toString()

    @Test
    fun startShowsTheMainScreen() {
        assertEquals("0", count())
        for (id in listOf(R.id.buttonPlus, R.id.buttonMinus, R.id.buttonTarget, R.id.buttonSteps, R.id.adView)) {
            assertTrue(shown(id))
        }
        // At count 0 the reset button, circle and target line are all hidden.
        assertFalse(shown(R.id.buttonReset))
        assertFalse(shown(R.id.imageViewGreen))
        assertFalse(shown(R.id.textViewThisOfThis))
    }

    @Test
    fun plusAndMinusChangeTheCountAndShowTheReset() {
        click(R.id.buttonPlus, 3)
        assertEquals("3", count())
        assertTrue(shown(R.id.buttonReset))
        // 3 - 4 = -1, then back to 0, where reset hides again.
        click(R.id.buttonMinus, 4)
        assertEquals("-1", count())
        click(R.id.buttonPlus)
        assertEquals("0", count())
        assertFalse(shown(R.id.buttonReset))
    }

    @Test
    fun theLimitsStopTheCountWithTheirSnackbars() {
        // Step 99999: one plus reaches the max 99999, and the second, which would pass it, is
        // refused. Three minuses go to 0, then -99999, then the third is refused.
        enter(R.id.buttonSteps, "99999")
        click(R.id.buttonPlus, 2)
        assertEquals("99999", count())
        assertTrue(snackbar(activity.getString(R.string.this_action_exceeds_max_allowed, 99999)))
        click(R.id.buttonMinus, 3)
        assertEquals("-99999", count())
        assertTrue(snackbar(activity.getString(R.string.this_action_exceeds_min_allowed, -99999)))
    }

    @Test
    fun theTargetShowsItsLineAndTheCircleWhenReached() {
        // Spaces around the value are accepted and the dialog closes.
        assertFalse(enter(R.id.buttonTarget, " 3 ").isShowing)
        assertEquals(activity.getString(R.string.target_string, 3), targetLine())
        click(R.id.buttonPlus, 3)
        // At 3 the target is met and the circle shows; at 2 it hides again.
        assertTrue(shown(R.id.imageViewGreen))
        click(R.id.buttonMinus)
        assertFalse(shown(R.id.imageViewGreen))
    }

    @Test
    fun theTargetDialogKeepsWrongEntriesWithTheirErrors() {
        // Target 3 comes first, so entering 3 again hits the same-value error.
        enter(R.id.buttonTarget, "3")
        for ((value, error) in listOf(
            "" to activity.getString(R.string.enter_target_count),
            "100000" to activity.getString(R.string.value_criteria, 100000, 100000),
            "-" to activity.getString(R.string.value_criteria, 100000, 100000),
            "3" to activity.getString(R.string.new_value_same_as_old),
        )) {
            assertRejected(R.id.buttonTarget, value, error)
        }
    }

    @Test
    fun theStepIsWhatPlusAdds() {
        // Step 5: two pluses give 5 + 5 = 10.
        assertFalse(enter(R.id.buttonSteps, " 5 ").isShowing)
        click(R.id.buttonPlus, 2)
        assertEquals("10", count())
    }

    @Test
    fun theStepsDialogKeepsWrongEntriesWithTheirErrors() {
        // The same wrong entries as for the target, less the same-value case.
        for ((value, error) in listOf(
            "" to activity.getString(R.string.enter_steps),
            "100000" to activity.getString(R.string.value_criteria, 100000, 100000),
            "-" to activity.getString(R.string.value_criteria, 100000, 100000),
        )) {
            assertRejected(R.id.buttonSteps, value, error)
        }
    }

    private fun countToTargetFourByTwos() {
        enter(R.id.buttonSteps, "2")
        enter(R.id.buttonTarget, "4")
        click(R.id.buttonPlus, 2)
        assertTrue(shown(R.id.imageViewGreen))
    }

    @Test
    fun resetWithNoBoxCheckedKeepsTargetAndStep() {
        countToTargetFourByTwos()
        // Cancel keeps the count at 4. Reset with no box checked clears only the count, so step 2
        // still makes the next plus 2.
        reset(first = false, second = false, answer = DialogInterface.BUTTON_NEGATIVE)
        assertEquals("4", count())
        reset(first = false, second = false)
        assertEquals("0", count())
        assertEquals(activity.getString(R.string.target_string, 4), targetLine())
        click(R.id.buttonPlus)
        assertEquals("2", count())
    }

    @Test
    fun resetWithBothBoxesCheckedClearsTargetAndStep() {
        countToTargetFourByTwos()
        // Checking both boxes clears the target, hiding its line and the circle, and brings the
        // step back to 1.
        reset(first = true, second = true)
        assertEquals("0", count())
        assertFalse(shown(R.id.textViewThisOfThis))
        assertFalse(shown(R.id.imageViewGreen))
        click(R.id.buttonPlus)
        assertEquals("1", count())
    }

    @Test
    fun recreationKeepsCountTargetAndCircle() {
        enter(R.id.buttonTarget, "2")
        click(R.id.buttonPlus, 2)
        // recreate destroys and rebuilds the activity as on a configuration change; the count,
        // target line and circle must all come back.
        controller.recreate()
        idle()
        assertEquals("2", count())
        assertEquals(activity.getString(R.string.target_string, 2), targetLine())
        assertTrue(shown(R.id.imageViewGreen))
    }
}
