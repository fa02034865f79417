/*
 * Hosts the time slot screen. It injects its dependencies, sets up the view model and the layout
 * binding, styles the list, and redraws the list whenever the view model reports a change to
 * shopByZipNo. In onAttach, injection has to come before initViewModel, because initViewModel is
 * handed the injected provider.
 */
package dk.meldenia.coopplus.coopfood.timeslot

import android.content.Context
import android.os.Bundle
import android.transition.Slide
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.SimpleItemAnimator
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.coopfood.BR
import dk.meldenia.coopplus.coopfood.R
import dk.meldenia.coopplus.coopfood.databinding.TimeslotBinding2
import dk.meldenia.coopplus.coopfood.ViewBindings
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import javax.inject.Inject
import javax.inject.Provider

class TimeSlotFragment : BaseViewModelFragment<TimeSlotViewModel, TimeslotBinding2>() {

    @Inject
    lateinit var viewModelProvider: Provider<TimeSlotViewModel>

    val hasBottomNavigation = true

    override fun onAttach(context: Context) {
        // Must run first: viewModelProvider is lateinit, and the bound reference
        // viewModelProvider::get on the next line reads the field at once, so it would throw if
        // the field had not been injected.
        AndroidSupportInjection.inject(this)
        initViewModel(R.layout.cf_time_slot_screen, BR.viewModel, viewModelProvider::get)
        super.onAttach(context)
    }

    override fun onStop() {
        // Hides the header's search field whenever the screen stops, before the base class runs
        // its own onStop.
        ViewBindings.setVisible(binding.timeslotHeader.searchField, false)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Makes the screen slide in from the bottom edge.
        enterTransition = Slide(Gravity.BOTTOM)

        // setup recycler view list with dividers
        binding.timeslotList.run {
            val divider = DividerItemDecoration(
                context, DividerItemDecoration.VERTICAL
            ).apply {
                // getDrawable returns a nullable value, so the !! makes a missing divider resource
                // crash here instead of silently adding no divider.
                setDrawable(
                    ContextCompat.getDrawable(
                        context, R.drawable.divider_list_grey
                    )!!
                )
            }

            addItemDecoration(divider)

            (itemAnimator as SimpleItemAnimator).apply {
                // The cast assumes the list still uses a SimpleItemAnimator, such as the default
                // one. Both durations are in milliseconds.
                addDuration = 500
                removeDuration = 300
            }
        }

        // refresh the list when the observed property changes
        observePropertyChange(viewModel, BR.shopByZipNo) {
            // Redraws every row, because the change carries no information about which items
            // changed.
            binding.timeslotList.adapter?.notifyDataSetChanged()
        }
    }
}
