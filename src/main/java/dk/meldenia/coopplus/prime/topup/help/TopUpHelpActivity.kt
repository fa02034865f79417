/*
 * Presents help for one TopUpType, which createNavTarget passes as a serializable extra under
 * HELP_TYPE_KEY. onCreate injects, registers the layout and a view model factory through
 * setupBinding, then slides the screen up. The header's close button and back both leave through
 * onBackPressed with the reverse slide.
 */
package dk.meldenia.coopplus.prime.topup.help

import android.os.Bundle
import dagger.android.AndroidInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelActivity
import dk.meldenia.coopplus.core.resources.StringResources
import dk.meldenia.coopplus.core.navigation.target.NavTarget
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.bindings.TopupHelpScreenBinding
import dk.meldenia.coopplus.prime.R
import dk.meldenia.coopplus.prime.topup.TopUpType
import javax.inject.Inject
import javax.inject.Provider

class TopUpHelpActivity : BaseViewModelActivity<TopUpHelpViewModel, TopupHelpScreenBinding>() {

    @Inject lateinit var viewModelProvider: Provider<TopUpHelpViewModel>
    @Inject internal lateinit var stringResources: StringResources
    override val requestDarkStatusBarText: Boolean = true

    /**
     * Calls super first, then sets the exit animation so the screen beneath stays still while this
     * one slides down.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.nav_stay, R.anim.nav_slide_to_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first because the factory below reads viewModelProvider, a lateinit that
        // is unset until injection.
        AndroidInjection.inject(this)
        setupBinding(dk.meldenia.coopplus.R.layout.topup_help_screen, 365, {
            viewModelProvider.get().apply {
                // The extra must be present and must be a TopUpType; a missing one fails the
                // non-null cast and throws.
                setTopUpType(intent.extras?.get(HELP_TYPE_KEY) as TopUpType)
            }
        })
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.nav_slide_from_bottom, R.anim.nav_stay)
        binding.header.apply {
            setOnClose { onBackPressed() }
        }
    }

    companion object {

        const val HELP_TYPE_KEY = "ARG_HELP_TYPE"

        fun createNavTarget(type: TopUpType): NavTarget {
            return SimpleNavTarget(
                TopUpHelpActivity::class.java,
                arguments = Bundle().apply { putSerializable(HELP_TYPE_KEY, type) }
            )
        }
    }
}
