/*
 * Holds a bottom sheet's behavior state in a bindable field that starts collapsed, and the
 * controller methods change that field directly. The sheet view reports its own state changes
 * through the listener returned by getStateChangeListener. That listener writes the new state back
 * to the field and then calls onBottomSheetStateChanged. As a result, subclasses hear about
 * changes reported by the sheet, but not about states set by the controller methods.
 */
package dk.meldenia.coopplus.ui.bottomsheet

import com.google.android.material.bottomsheet.BottomSheetBehavior
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.ui.BindingVariables
import io.brivafen.utils.createBindableField
import io.brivafen.mvvm.BaseViewModel

/**
 * Base class that handles the state of a bottom sheet.
 */
abstract class BottomSheetFragment<C : OverlayCommands> : BaseViewModel<C>(),
    BottomSheetController {

    open var bottomSheetBehaviorState: Int by createBindableField(
        BottomSheetBehavior.STATE_COLLAPSED,
        BindingVariables.bottomSheetBehaviorState
    )
        protected set

    @get:JvmName("isBottomSheetHideable")
    var bottomSheetHideable: Boolean by createBindableField(
        true,
        BindingVariables.bottomSheetHideable
    )
        protected set

    private val stateChangeListener: (Int) -> Unit = {
        bottomSheetBehaviorState = it
        onBottomSheetStateChanged(it)
    }

    override fun toggleExpanded() {
        // Any state other than expanded, such as collapsed or hidden, leads to expanded.
        val newState = when (bottomSheetBehaviorState) {
            BottomSheetBehavior.STATE_EXPANDED -> BottomSheetBehavior.STATE_COLLAPSED
            else -> BottomSheetBehavior.STATE_EXPANDED
        }
        bottomSheetBehaviorState = newState
    }

    override fun expandIfCollapsed(): Boolean {
        // Acts only on exactly collapsed; a hidden sheet, for example, is left alone and false is
        // returned.
        return if (bottomSheetBehaviorState == BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehaviorState = BottomSheetBehavior.STATE_EXPANDED
            true
        } else {
            false
        }
    }

    override fun collapseIfExpanded(): Boolean {
        return if (bottomSheetBehaviorState == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehaviorState = BottomSheetBehavior.STATE_COLLAPSED
            true
        } else {
            false
        }
    }

    fun getStateChangeListener(): (Int) -> Unit {
        return stateChangeListener
    }

    open fun onBottomSheetStateChanged(@BottomSheetBehavior.State state: Int) {}
}
