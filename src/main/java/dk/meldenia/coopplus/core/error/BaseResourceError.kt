/*
 * Open ResourceError base holding the resource ids, with the button defaulting to OK and no body
 * args.
 */
package dk.meldenia.coopplus.core.error

import dk.meldenia.coopplus.core.R

open class BaseResourceError(
    override val titleResId: Int,
    override val bodyResId: Int,
    override val buttonResId: Int = R.string.button_ok,
    override val bodyArgs: Array<Any>? = null
) : ResourceError {

    /**
     * Prints the runtime class name, so each subclass or object logs distinctly.
     */
    override fun toString(): String = this::class.java.simpleName
}
