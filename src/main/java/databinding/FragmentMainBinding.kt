/*
 * Views are found once, by id, when bind runs. The fields have non-null types, so a view lacking
 * one of these ids makes bind throw.
 */
package databinding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.drarelor.tallycounter.R
import com.google.android.gms.ads.AdView

// The main screen's view binding: the views of layout fragment_main that the code reads
class FragmentMainBinding private constructor(view: View) {
    @JvmField val adView: AdView = view.findViewById(R.id.adView)
    @JvmField val textViewCount: TextView = view.findViewById(R.id.textViewCount)
    @JvmField val textViewThisOfThis: TextView = view.findViewById(R.id.textViewThisOfThis)
    @JvmField val imageViewGreen: ImageView = view.findViewById(R.id.imageViewGreen)
    @JvmField val buttonPlus: Button = view.findViewById(R.id.buttonPlus)
    @JvmField val buttonMinus: Button = view.findViewById(R.id.buttonMinus)
    @JvmField val buttonReset: Button = view.findViewById(R.id.buttonReset)
    @JvmField val buttonTarget: Button = view.findViewById(R.id.buttonTarget)
    @JvmField val buttonSteps: Button = view.findViewById(R.id.buttonSteps)

    /**
     * The constructor is private, so bind is the only way to build one.
     */
    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentMainBinding(view)
    }
}
