package dk.meldenia.coopplus.core.utils

import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * Gives the window the soft input mode while the owner is resumed, and puts the window's previous
 * mode back when it pauses. A null window is left alone.
 */
class InputModeLifecycleHelper(private val window: Window?, private val mode: Mode) : LifecycleObserver {

    enum class Mode {
        ADJUST_RESIZE,
        ADJUST_PAN
    }

    private var previousMode: Int? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun applyMode() {
        val window = window ?: return
        previousMode = window.softInputMode
        window.setSoftInputMode(
            when (mode) {
                Mode.ADJUST_RESIZE -> WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                Mode.ADJUST_PAN -> WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
            }
        )
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun restoreMode() {
        previousMode?.let { window?.setSoftInputMode(it) }
        previousMode = null
    }
}
