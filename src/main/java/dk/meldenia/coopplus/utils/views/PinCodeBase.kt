/*
 * Base view model for PIN entry: subclasses handle the finished PIN in onPinEntered and may
 * override the subtitle, bound hint and masking flag, while refreshPinState makes data binding
 * re-read one property.
 */
package dk.meldenia.coopplus.utils.views

import androidx.annotation.StringRes
import androidx.databinding.Bindable
import dk.meldenia.coopplus.R
import io.brivafen.mvvm.BaseViewModel

abstract class PinCodeBase<C : Any> : BaseViewModel<C>() {

    protected fun refreshPinState() {
       // generated data binding field id
       notifyPropertyChanged(355)
    }

    abstract fun onPinEntered(pin: String)

    @StringRes
    open fun getSubtitleResId(): Int {
        return R.string.payment_insert_pin_subtitle
    }

    fun isPinRequired(): Boolean {
        return true
    }

    @Bindable
    open fun getPinHint(): String? = null

    @Bindable
    open fun isPinMasked(): Boolean {
        return false
    }
}
