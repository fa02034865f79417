package dk.meldenia.coopplus.core.resources

import android.content.Context

class StringResolver(private val context: Context) {

    // The amount is also passed as the single format argument.
    fun getQuantityString(resId: Int, amount: Long): String {
        // Amounts beyond Int range wrap on conversion, so both the plural choice and the shown
        // number would be wrong.
        return context.resources.getQuantityString(resId, amount.toInt(), amount.toInt())
    }

    fun getQuantityString(resId: Int, amount: Long, vararg formatArgs: Any?): String {
        // Here amount only picks the plural form; it is shown only if also passed in formatArgs.
        return context.resources.getQuantityString(resId, amount.toInt(), *formatArgs)
    }

    fun getString(resId: Int): String = context.getString(resId)

    fun getString(resId: Int, vararg formatArgs: Any?): String = context.getString(resId, *formatArgs)

    // getString and getQuantityString with format arguments, under the names most callers use.
    fun getStringFormatted(resId: Int, vararg formatArgs: Any?): String = getString(resId, *formatArgs)

    fun getQuantityStringFormatted(resId: Int, amount: Number, vararg formatArgs: Any?): String =
        getQuantityString(resId, amount.toLong(), *formatArgs)
}
