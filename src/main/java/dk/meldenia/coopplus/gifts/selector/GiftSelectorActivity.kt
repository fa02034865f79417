/*
 * Shows a store-selector dialog for one gift ticket. onCreate injects dependencies, then passes
 * buildAndBindViewModel a factory that takes a view model from the provider and sets its ticket id
 * from the intent extra. createNavTarget writes that extra under the same key, so it is the way to
 * open this screen with a valid ticket id. After the base class navigates, the activity finishes
 * itself when the target is the gift detail or gift info screen.
 */
package dk.meldenia.coopplus.gifts.selector

import android.os.Bundle
import dagger.android.AndroidInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelActivity
import dk.meldenia.coopplus.core.navigation.target.NavTarget
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.gifts.BR
import dk.meldenia.coopplus.gifts.GiftDetailActivity
import dk.meldenia.coopplus.gifts.R
import dk.meldenia.coopplus.gifts.databinding.GiftStoreSelectorDialogBinding
import dk.meldenia.coopplus.gifts.info.GiftInfoActivity
import javax.inject.Inject
import javax.inject.Provider

class GiftSelectorActivity : BaseViewModelActivity<GiftSelectorViewModel, GiftStoreSelectorDialogBinding>() {
    @Inject
    lateinit var viewModelProvider: Provider<GiftSelectorViewModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before the factory lambda reads viewModelProvider, otherwise the
        // lateinit property throws UninitializedPropertyAccessException.
        AndroidInjection.inject(this)
        buildAndBindViewModel(R.layout.gift_store_selector_dialog, BR.viewModel) {
            viewModelProvider.get().apply {
                // The !! throws NullPointerException when the activity was started without the
                // ticket id extra.
                val ticketid = intent.getStringExtra(ARG_TICKET_ID)!!
                ticketId = ticketid
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun navigateTo(target: NavTarget) {
        super.navigateTo(target)
        if (target is SimpleNavTarget) {
            val destination = target.activityClass
            // Finishing here drops the dialog from the back stack, so going back from detail or
            // info skips it. Every other target leaves it open.
            if (destination == GiftDetailActivity::class.java || destination == GiftInfoActivity::class.java ) {
                finish()
            }
        }
    }

    companion object {
        private const val ARG_TICKET_ID = "args.ticketId"

        /**
         * Stores the ticket id under ARG_TICKET_ID, the key that onCreate reads back.
         */
        fun createNavTarget(ticketId: String): SimpleNavTarget {
            val arguments = Bundle()
            arguments.putString(ARG_TICKET_ID, ticketId)
            return SimpleNavTarget(GiftSelectorActivity::class.java, arguments = arguments)
        }

    }
}
