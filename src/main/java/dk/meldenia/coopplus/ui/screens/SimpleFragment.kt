/*
 * Shows a plain layout with no extra logic, and the layout resource id travels in the fragment
 * arguments under arg_layout. The Factory writes that id into the arguments of a SimpleNavTarget.
 * onCreateView reads it back and inflates it without attaching it to the container.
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
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.core.navigation.transition.TransitionSettings
import io.brivafen.mvvm.ViewModelLifecycle

class SimpleFragment : BaseViewModelFragment<ViewModelLifecycle, ViewDataBinding>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // requireArguments throws if the fragment was created without arguments.
        return inflater.inflate(requireArguments().getInt("arg_layout"), container, false)
    }

    companion object Factory {
        fun newTarget(activityClass: Class<out Activity>, @LayoutRes layout: Int, transitionSettings: TransitionSettings?): SimpleNavTarget {
            val args = Bundle().apply {
                putInt("arg_layout", layout)
            }
            return SimpleNavTarget(activityClass, SimpleFragment::class.java, args = args, transitionSettings = transitionSettings)
        }
    }
}
