/*
 * A password transformation that shows every character of the text as one chosen mask character,
 * while keeping the source's length.
 */
package dk.meldenia.coopplus.core.ui.utils

import android.text.method.PasswordTransformationMethod
import android.view.View

class MaskCharTransformationMethod(val maskChar: Char) : PasswordTransformationMethod() {
    override fun getTransformation(source: CharSequence, view: View?): CharSequence {
        return object : CharSequence {
            override val length: Int
                get() = source.length

            /**
             * The index is ignored, so each position reads as maskChar: a five-character source
             * shows five mask characters.
             */
            override operator fun get(index: Int) = maskChar

            override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
                return source.subSequence(startIndex, endIndex)
            }
        }
    }
}
