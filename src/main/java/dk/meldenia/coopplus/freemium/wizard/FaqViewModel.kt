/*
 * Shows an FAQ page in an overlay web view with its back button hidden. The initial URL comes from
 * a string resource and pageUrl from a bindable field. Its back action pops the freemium
 * navigator's back stack.
 */
package dk.meldenia.coopplus.freemium.wizard

import dk.meldenia.coopplus.core.arch.web.BaseWebViewModel
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.freemium.FreemiumIds
import dk.meldenia.coopplus.freemium.R
import dk.meldenia.coopplus.freemium.flow.FreemiumNavigator
import io.brivafen.utils.createBindableField

class FaqViewModel(
  private val stringResources: StringResolver,
  navigator: FreemiumNavigator
) : BaseWebViewModel<OverlayCommands>() {

  override val initialUrl: String
    get() {
      return stringResources.getString(R.string.freemium_wizard_text)
    }

  /**
   * The FAQ address is held in a bindable field under the FreemiumIds.url binding id, and pageUrl
   * reads that same value.
   */
  private val faqUrl by createBindableField(
    "https://member-app.shop.example/faq/faq/medlemskab/hvorfor-koster-det-200-kroner-at-blive-medlem/",
    FreemiumIds.url
  )

  /**
   * The lambda captures the navigator constructor parameter, so no separate field is needed to
   * keep it.
   */
  private val onClose: () -> Unit = { navigator.shouldPopBackStack() }

  override val backAction: () -> Unit
    get() = onClose

  override val isBackButtonHidden: Boolean
    get() = true

  override val pageUrl: String get() = faqUrl
}
