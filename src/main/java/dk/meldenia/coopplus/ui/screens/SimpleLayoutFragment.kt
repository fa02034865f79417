/*
 * Fragment that only inflates a layout resource chosen by its arguments. createNavTarget puts the
 * layout id into a Bundle and wraps it, with the activity class and optional transition settings,
 * in a SimpleNavTarget. onCreateView reads the same key back to inflate the view.
 */
package dk.meldenia.coopplus.ui.screens

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.navigation.transition.TransitionSettings
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import io.brivafen.mvvm.ViewModel

class SimpleLayoutFragment : BaseViewModelFragment<ViewModel, ViewDataBinding>() {

    companion object {
        /**
         * The same key is written in createNavTarget and read in onCreateView, so both must stay
         * in sync.
         */
        private const val ARG_LAYOUT = "arg_layout"

        fun createNavTarget(
            activityClass: Class<out Activity>,
            @LayoutRes layout: Int,
            transitionSettings: TransitionSettings? = null
        ): SimpleNavTarget {
            val bundle = Bundle().apply {
                putInt(ARG_LAYOUT, layout)
            }

            return SimpleNavTarget(
                activityClass,
                SimpleLayoutFragment::class.java,
                args = bundle,
                transitionSettings = transitionSettings
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, instanceState: Bundle?): View {
        // Throws if the fragment was created without arguments; getInt returns 0 when the key is
        // absent.
        val layout = arguments!!.getInt(ARG_LAYOUT)
        // attachToRoot is false because the fragment's container adds the returned view itself.
        return inflater.inflate(layout, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
