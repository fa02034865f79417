/*
 * Shows top-up help for the TopUpType passed in the launch arguments. navTarget stores the type in
 * a Bundle under ARG_HELP_TYPE. onCreate injects dependencies, reads the type back and hands it to
 * a newly provided view model. Entering and leaving the screen play paired slide animations.
 */
package dk.meldenia.coopplus.topup.help

import android.os.Bundle
import dagger.android.AndroidInjection
import dk.meldenia.coopplus.BaseViewModelActivity
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.databinding.TopupHelpScreenBinding
import dk.meldenia.coopplus.core.navigation.ActivityNavTarget
import dk.meldenia.coopplus.core.navigation.NavTarget
import dk.meldenia.coopplus.topup.TopUpType
import dk.meldenia.coopplus.core.resources.StringResources
import javax.inject.Inject
import javax.inject.Provider

class TopUpHelpActivity : BaseViewModelActivity<TopUpHelpViewModel, TopupHelpScreenBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<TopUpHelpViewModel>

    @Inject
    internal lateinit var stringResources: StringResources


    companion object {
        const val ARG_HELP_TYPE = "ARG_HELP_TYPE"

        fun navTarget(type: TopUpType): NavTarget {
            val args = Bundle()
            args.putSerializable(ARG_HELP_TYPE, type)
            return ActivityNavTarget(TopUpHelpActivity::class.java, args = args)
        }
    }


    override val requestDarkStatusBarText = true

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        // The extra must be the TopUpType stored by navTarget; if it is missing or of another
        // type, the cast throws.
        initViewModel(R.layout.topup_help_screen, {
            viewModelProvider.get().apply { setHelpType(intent.extras.get(ARG_HELP_TYPE) as TopUpType) }
        })
        super.onCreate(savedInstanceState)
        // Slides this screen up while the previous one stays put; onBackPressed reverses this with
        // slide_down.
        overridePendingTransition(R.anim.slide_up_second_level, R.anim.stay)
        binding.toolbar.setOnClose {
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.stay, R.anim.slide_down)
    }


}
