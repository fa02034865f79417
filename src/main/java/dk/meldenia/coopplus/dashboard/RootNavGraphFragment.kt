/*
 * Hosts the app's root navigation graph and shows a data-bound layout whose view model is the
 * TabbarViewModel taken from the hosting DashboardActivity.
 */
package dk.meldenia.coopplus.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.bindings.NavGraphRootLayoutBinding

class RootNavGraphFragment : NavHostFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The graph is set only after super.onCreate, because NavHostFragment creates its
        // navController there.
        navController.setGraph(R.navigation.app_nav_graph)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = NavGraphRootLayoutBinding.inflate(inflater, container, false)
        // Requires a DashboardActivity host whose viewModel is a TabbarViewModel, or a cast
        // throws.
        val viewModel = (requireActivity() as DashboardActivity).viewModel as TabbarViewModel
        binding.viewModel = viewModel
        return binding.root
    }
}
