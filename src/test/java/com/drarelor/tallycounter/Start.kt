/*
 * startLauncherActivity finds the launcher activity through the package manager, starts it up to
 * visible and runs the main looper dry, so the first screen is complete on return. Start uses it
 * once, and TallyCounterTest uses it before every test.
 */
package com.drarelor.tallycounter

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import java.io.File

// Starts the activity that the manifest names the launcher, as Android starts the app
@Suppress("UNCHECKED_CAST")
fun startLauncherActivity(): ActivityController<Activity> {
    val app = RuntimeEnvironment.getApplication()
    // !! fails the run at once if the manifest names no launcher activity.
    val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    val activity = Class.forName(launch.component!!.className) as Class<Activity>
    // setup takes the activity through create, start and resume to visible.
    val controller = Robolectric.buildActivity(activity, launch).setup()
    // Runs whatever startup posted to the main thread before returning.
    shadowOf(Looper.getMainLooper()).idle()
    return controller
}

/**
 * The start command of the README (not a test: mvn test leaves it out): runs the app under
 * Robolectric, prints what its main screen shows and saves a picture of it to target/main-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {

    @Test
    fun start() {
        val activity = startLauncherActivity().get()
        fun show(name: String, id: Int) {
            val view = activity.findViewById<View>(id)
            val text = if (view is TextView) " \"${view.text}\"" else ""
            // isShown is true only when the view and all its ancestors are visible.
            println("$name$text: ${if (view.isShown) "shown" else "hidden"}")
        }
        println("Title \"${activity.title}\"")
        show("Count", R.id.textViewCount)
        show("Target line", R.id.textViewThisOfThis)
        show("Circle", R.id.imageViewGreen)
        for (id in listOf(R.id.buttonPlus, R.id.buttonMinus, R.id.buttonTarget, R.id.buttonSteps, R.id.buttonReset)) {
            show("Button", id)
        }
        show("Ad banner (stand-in placeholder)", R.id.adView)

        val screen = activity.window.decorView
        // Setup has laid the window out; a zero width or height would make createBitmap throw.
        val picture = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        // The NATIVE graphics mode set on the class is what lets draw fill real pixels here.
        screen.draw(Canvas(picture))
        // The path is relative to the working directory, and the write fails if target does not
        // exist there.
        File("target/main-screen.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: target/main-screen.png")
    }
}
