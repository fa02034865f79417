/*
 * Feeds the slider's value and its changes to data binding. bindValueChange replaces any listener
 * that was set before.
 */
@file:JvmName("AmountSliderViewKt")

package dk.meldenia.coopplus.prime.view

import androidx.databinding.InverseBindingListener

fun getSliderValue(sliderView: AmountSliderView): Int {
    return sliderView.value
}

fun bindValueChange(view: AmountSliderView, valueChange: InverseBindingListener) {
    view.setOnSliderChangeListener { _, _ -> valueChange.onChange() }
}
