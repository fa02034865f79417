/*
 * Supplies a fragment's arguments Bundle on demand, and throws IllegalStateException through
 * error() when the fragment has no arguments.
 */
package dk.meldenia.coopplus.storefinder.map

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
  override fun invoke(): Bundle {
    return fragment.arguments ?: error("Fragment $fragment has null arguments")
  }
}
