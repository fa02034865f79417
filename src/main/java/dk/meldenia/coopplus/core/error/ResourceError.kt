/*
 * AppError that stores string resource ids and resolves the title, body and button text through
 * CoreComponent's navigator each time they are read. CoreComponent must therefore be set up before
 * any text is accessed.
 */
package dk.meldenia.coopplus.core.error

import androidx.annotation.StringRes
import dk.meldenia.coopplus.core.CoreComponent
import dk.meldenia.coopplus.core.R

interface ResourceError : AppError {

    override val body: String
        get() = bodyArgs?.let { args -> CoreComponent.getComponent().navigator.getString(bodyResId, *args) }
            ?: CoreComponent.getComponent().navigator.getString(bodyResId)

    val bodyArgs: Array<Any>?
        get() = null

    @get:StringRes
    val bodyResId: Int

    @get:StringRes
    val buttonResId: Int
        get() = R.string.button_ok

    override val buttonText: String
        get() = CoreComponent.getComponent().navigator.getString(buttonResId)

    @get:StringRes
    val titleResId: Int

    override val title: String
        get() = CoreComponent.getComponent().navigator.getString(titleResId)
}
