/*
 * Supplies a fragment's argument Bundle on demand, throwing IllegalStateException if the fragment
 * has no arguments set.
 */
package dk.meldenia.coopplus.moremenu.partnerbenefits

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsGetter(private val fragment: Fragment) : () -> Bundle {
    override fun invoke() = fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
