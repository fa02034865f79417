/*
 * Binds store chooser items to their row layout through the shared BindingAdapter base. It
 * supplies only the binding inflation and the variable id, and exposes a static factory.
 */
package dk.meldenia.coopplus.scanpay.selfscan.location

import android.view.LayoutInflater
import android.view.ViewGroup
import dk.meldenia.coopplus.scanpay.BR
import dk.meldenia.coopplus.scanpay.binding.StoreChooserItemBindingBase
import io.brivafen.mvvm.recycler.BindingAdapter

class StoreChooserAdapter : BindingAdapter<StoreChooserViewModel.StoreItem, StoreChooserItemBindingBase>() {
    private val layoutRes = BR.viewModel

    override fun getLayoutId(): Int {
        return layoutRes
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): StoreChooserItemBindingBase {
        return StoreChooserItemBindingBase.inflate(inflater, parent, false)
    }

    companion object {
        @JvmStatic
        fun create(): StoreChooserAdapter {
            return StoreChooserAdapter()
        }
    }
}
