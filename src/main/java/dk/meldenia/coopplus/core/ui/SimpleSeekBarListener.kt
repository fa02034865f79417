/*
 * Gives empty start- and stop-tracking handlers, so subclasses only need to implement
 * onProgressChanged.
 */
package dk.meldenia.coopplus.core.ui

import android.widget.SeekBar

abstract class SimpleSeekBarListener : SeekBar.OnSeekBarChangeListener {
    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }
}
