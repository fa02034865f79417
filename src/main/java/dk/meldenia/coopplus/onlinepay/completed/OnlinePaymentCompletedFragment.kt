/*
 * Shows the payment-completed screen. On attach it injects its dependencies, then builds its view
 * model with the callback URL taken from the navigation arguments. After the view is created it
 * wires the toolbar close action to the view model.
 */
package dk.meldenia.coopplus.onlinepay.completed

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.ui.screens.ScreenFragment
import javax.inject.Inject
import javax.inject.Provider

class OnlinePaymentCompletedFragment : ScreenFragment<OnlinePaymentCompletedViewModel>() {
  @Inject
  lateinit var viewModelProvider: Provider<OnlinePaymentCompletedViewModel>

  override fun showVoucher(): Boolean = true

  /**
   * The callback URL is set before the view model is returned, so it is in place for a manual
   * close or the timed one.
   */
  override fun createViewModel(): OnlinePaymentCompletedViewModel {
    val resource = viewModelProvider.get()
    val args: OnlinePaymentCompletedFragmentArgs by navArgs()
    resource.setCallbackUrl(args.callbackUrl)
    return resource
  }

  public override fun onAttach(context: Context) {
    // Injection has to happen before createViewModel reads the lateinit viewModelProvider, which
    // would throw if it were still unset.
    AndroidSupportInjection.inject(this)
    super.onAttach(context)
  }

  public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    with(binding) {
      this.toolbar.onCloseAction = {
        viewModel.onClose()
      }
    }
  }
}
