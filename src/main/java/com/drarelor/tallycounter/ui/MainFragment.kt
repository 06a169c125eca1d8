/*
 * Shows a tally counter screen whose count, target label, target-reached badge, snackbars and
 * dialog navigation are driven by an activity-scoped MainViewModel. onViewCreated binds the
 * layout, loads a banner ad, fills the count and target from the view model's current values, then
 * wires the button listeners and observers. Later UI changes arrive as TallyEvent values on the
 * view model's eventFlow, and StateCollector applies each one to the views. A target equal to
 * Int.MAX_VALUE means no target is set and keeps the target label hidden.
 */
package com.drarelor.tallycounter.ui

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.material.snackbar.Snackbar
import com.drarelor.tallycounter.R
import databinding.FragmentMainBinding
import app.tally.model.TallyEvent
import app.tally.viewmodel.FragmentActionClickListener
import app.tally.viewmodel.FragmentClickListener
import app.tally.viewmodel.LifecycleOwnerWrapper
import app.tally.viewmodel.MainViewModel
import app.tally.viewmodel.ResetVisibilityObserver
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class MainFragment : Fragment(R.layout.fragment_main) {

    companion object {

        // Upper bound of the tally; the lower bound is its negative
        const val MAX_COUNT = 99999
    }

    /**
     * Not private so that StateCollector can reach the views; reading it before onViewCreated
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentMainBinding
    private lateinit var mAdView: AdView
    /**
     * Scoped to the activity, so the same instance is shared by fragments of that activity and
     * outlives this fragment's view.
     */
    val viewModel: MainViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentMainBinding.bind(view)

        mAdView = binding.adView
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

        // Runs only when the fragment is restored from saved state; on a fresh start nothing is
        // re-emitted.
        if (savedInstanceState != null){
            lifecycleScope.launch {
                viewModel.emitTallyEvent()
            }
        }

        // setup view value
        binding.textViewCount.text = viewModel.tally.toString()
        // Int.MAX_VALUE is the no-target value, so the label is shown only for a real target,
        // formatted through target_string.
        if (viewModel.target != Int.MAX_VALUE){
            binding.textViewThisOfThis.visibility = View.VISIBLE
            binding.textViewThisOfThis.text = getString(R.string.target_string, viewModel.target)
        }

        // observe viewModel state changes
        viewModel.targetReached.observe(LifecycleOwnerWrapper(viewLifecycleOwner), ResetVisibilityObserver(this))

        // set any listeners
        binding.buttonPlus.setOnClickListener(FragmentActionClickListener(this, 0))
        // Plus, reset and steps share FragmentActionClickListener with codes 0, 1 and 2, while
        // minus and target share FragmentClickListener with codes 0 and 1, so each code only has
        // meaning within its own listener class.
        binding.buttonMinus.setOnClickListener(FragmentClickListener(this, 0))
        binding.buttonReset.setOnClickListener(FragmentActionClickListener(this, 1))
        binding.buttonTarget.setOnClickListener(FragmentClickListener(this, 1))
        binding.buttonSteps.setOnClickListener(FragmentActionClickListener(this, 2))

        // observe EventFlow
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Collection suspends while the view lifecycle is below STARTED and is cancelled with
            // the view, so events never touch a destroyed binding.
            viewModel.eventFlow.collect(StateCollector(this@MainFragment))
        }
    }

    private class StateCollector(private val fragment: MainFragment) : FlowCollector<TallyEvent>{

        override suspend fun emit(value: TallyEvent) {
            when(value) {
                is TallyEvent.CountChanged -> {
                    fragment.binding.textViewCount.text = value.count.toString()
                }
                is TallyEvent.ReachedMax -> {
                    Snackbar.make(fragment.requireView(), fragment.getString(R.string.reached_max_allowed, MAX_COUNT), Snackbar.LENGTH_LONG).show()
                }
                is TallyEvent.ReachedMin -> {
                    // Reuses the reached_max_allowed string, but with the negated bound, so it
                    // reports -99999.
                    Snackbar.make(fragment.requireView(), fragment.getString(R.string.reached_max_allowed, -MAX_COUNT), Snackbar.LENGTH_LONG).show()
                }
                is TallyEvent.LargeTarget -> {
                    // The string receives three arguments in order: the rejected target, then
                    // 99999, then -99999.
                    Snackbar.make(fragment.requireView(), fragment.getString(R.string.unable_to_set_target, value.target, MAX_COUNT, -MAX_COUNT), Snackbar.LENGTH_LONG).show()
                }
                is TallyEvent.TargetReached -> {
                    if (value.visible){
                        // The digit count selects the badge size. For example, 4 gives
                        // circle4digit, while any count outside 3 to 5, such as 1 or 2, falls back
                        // to the plain circle.
                        val drawable = when(value.digits){
                            3 -> {R.drawable.circle3digit}
                            4 -> {R.drawable.circle4digit}
                            5 -> {R.drawable.circle5digit}
                            else -> {R.drawable.circle}
                        }
                        fragment.binding.imageViewGreen.background = ContextCompat.getDrawable(fragment.requireContext(), drawable)
                        fragment.binding.imageViewGreen.visibility = View.VISIBLE
                    } else {
                        fragment.binding.imageViewGreen.visibility = View.GONE
                    }
                }
                is TallyEvent.TargetSet -> {
                    // Unlike the setup in onViewCreated, this branch also hides the label when the
                    // target goes back to Int.MAX_VALUE.
                    if (value.target != Int.MAX_VALUE){
                        fragment.binding.textViewThisOfThis.visibility = View.VISIBLE
                        fragment.binding.textViewThisOfThis.text = fragment.getString(R.string.target_string, value.target)
                    } else {
                        fragment.binding.textViewThisOfThis.visibility = View.GONE
                    }
                }
                is TallyEvent.ResetClick -> {
                    // The reset, target and steps clicks each navigate through a global action to
                    // a dialog, so the route does not depend on the current destination.
                    fragment.findNavController().navigate(MainFragmentDirections.actionGlobalResetConfirmationDialog())
                }
                is TallyEvent.TargetClick -> {
                    fragment.findNavController().navigate(MainFragmentDirections.actionGlobalTargetEntryDialog())
                }
                is TallyEvent.StepsClick -> {
                    fragment.findNavController().navigate(MainFragmentDirections.actionGlobalStepsEntryDialog())
                }
                is TallyEvent.Overflow -> {
                    // Chooses the message by direction: positive uses the max-allowed text, and
                    // negative uses the min-allowed text.
                    val resId = if (value.positive) R.string.this_action_exceeds_max_allowed
                    else R.string.this_action_exceeds_min_allowed
                    // The limit's sign follows the direction. positive gives 99999, otherwise -99999.
                    val limit = if (value.positive) MAX_COUNT else -MAX_COUNT
                    Snackbar.make(fragment.requireView(), fragment.getString(resId, limit), Snackbar.LENGTH_LONG).show()
                }
            }
        }
    }
}
