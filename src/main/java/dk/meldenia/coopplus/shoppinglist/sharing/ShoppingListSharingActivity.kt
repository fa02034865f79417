/*
 * Hosts the shopping list sharing screen: Dagger injects the activity, the layout is bound to a
 * view model taken from the injected provider, and the start target is then shown as a fragment in
 * the container. Later navigation requests with a titled SimpleNavTarget replace the fragment in
 * the same container, and any other target goes to the base activity. As a HasAndroidInjector, it
 * hands its dispatching injector to the fragments it hosts so they can be injected.
 */
package dk.meldenia.coopplus.shoppinglist.sharing

import android.os.Bundle
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dk.meldenia.coopplus.core.arch.BaseViewModelActivity
import dk.meldenia.coopplus.core.arch.navigateInContainer
import dk.meldenia.coopplus.core.navigation.target.NavTarget
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.shoppinglist.BR
import dk.meldenia.coopplus.shoppinglist.R
import dk.meldenia.coopplus.shoppinglist.databinding.ShoppingListSharingScreenBinding
import javax.inject.Inject
import javax.inject.Provider

class ShoppingListSharingActivity : BaseViewModelActivity<ShoppingListSharingViewModel, ShoppingListSharingScreenBinding>(),
                                    HasAndroidInjector
{
  companion object
  {
    // The same container takes both the start fragment and every later titled target.
    private val fragmentContainerId = R.id.fragment_container
  }

  @Inject
  lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

  override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

  @Inject
  lateinit var viewModelProvider: Provider<ShoppingListSharingViewModel>

  override val requestDarkStatusBarText = true

  override fun onCreate(savedInstanceState: Bundle?)
  {
    // Must run before bindScreen, because the bound reference viewModelProvider::get reads the
    // lateinit provider right away and would throw if it were not yet injected.
    AndroidInjection.inject(this)
    bindScreen(
      R.layout.shopping_list_sharing_screen,
      BR.viewModel,
      viewModelProvider::get
    )
    super.onCreate(savedInstanceState)
    // The cast fails if the activity was opened with a navTarget that is not a SimpleNavTarget.
    navigateInContainer(
      this,
      navTarget as SimpleNavTarget,
      fragmentContainerId
    )
    // Closing from the toolbar takes the same path as the system back button.
    binding.toolbar.setOnClose { onBackPressed() }
  }

  override fun navigateTo(target: NavTarget)
  {
    when (target)
    {
      is SimpleNavTarget ->
      {
        // Targets with a title are shown in the fragment container, the rest go to super
        if (target.title != null)
          navigateInContainer(
            this,
            target,
            fragmentContainerId
          )
        else super.navigateTo(target)
      }
      else -> super.navigateTo(target) // Forward to super so it can handle it
    }
  }
}
