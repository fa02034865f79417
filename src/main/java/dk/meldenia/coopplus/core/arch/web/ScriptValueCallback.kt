/*
 * Wraps a string lambda as a ValueCallback receiving evaluated JavaScript values.
 */
package dk.meldenia.coopplus.core.arch.web

import android.webkit.ValueCallback

internal class ScriptValueCallback(private val function: (String) -> Unit) : ValueCallback<String> {
    override fun onReceiveValue(value: String) = function(value)
}
