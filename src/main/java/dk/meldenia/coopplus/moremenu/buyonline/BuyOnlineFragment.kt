/*
 * Fragment for the buy-online screen. Dagger injects its view model provider, and it binds the
 * screen layout to that view model.
 */
package dk.meldenia.coopplus.moremenu.buyonline

import android.content.Context
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.moremenu.BR
import dk.meldenia.coopplus.moremenu.R
import dk.meldenia.coopplus.moremenu.databinding.BuyOnlineBinding
import javax.inject.Inject
import javax.inject.Provider

class BuyOnlineFragment : BaseViewModelFragment<BuyOnlineViewModel, BuyOnlineBinding>() {

    @Inject
    internal lateinit var viewModelProvider: Provider<BuyOnlineViewModel>

    override fun onAttach(context: Context) {
        // Injection must come first, because initViewModel reads the lateinit provider.
        AndroidSupportInjection.inject(this)
        initViewModel(R.layout.buy_online_screen, BR.vm, viewModelProvider::get)
        super.onAttach(context)
    }
}
