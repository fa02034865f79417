/*
 * RecyclerView that lays its items out in a vertical grid and expects a RetailSelectorAdapter. The
 * column count comes from the columnNumber XML attribute and falls back to 2.
 */
package dk.meldenia.coopplus.ui.views.retailselector

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dk.meldenia.coopplus.ui.R

class RetailSelectorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {
    override fun setAdapter(adapter: Adapter<*>?) {
        // Kotlin assert only throws when JVM assertions are enabled; otherwise any adapter, null
        // included, is passed on.
        assert(adapter is RetailSelectorAdapter)
        { "The adapter should extend RetailSelectorAdapter" }
        super.setAdapter(adapter)
    }

    init {
        val columnNumber: Int
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.StoreSelectorView)
            columnNumber = typedArray.getInteger(R.styleable.StoreSelectorView_columnNumber, 2)
            // Recycled right after reading, since the typed array is not used again.
            typedArray.recycle()
        } else {
            // Constructed from code without attributes, so the default of 2 columns applies.
            columnNumber = 2
        }
        layoutManager = GridLayoutManager(context, columnNumber, GridLayoutManager.VERTICAL, false)
    }
}
