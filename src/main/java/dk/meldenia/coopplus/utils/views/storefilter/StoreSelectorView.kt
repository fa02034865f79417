/*
 * Sets up a RecyclerView with a vertical grid whose column count comes from the view's XML
 * attributes, and checks that any adapter given to it is a StoreSelectorAdapter.
 */
package dk.meldenia.coopplus.utils.views.storefilter

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dk.meldenia.coopplus.R

class StoreSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    init {
        val spanCount = attrs?.let {
            val a = context.obtainStyledAttributes(it, R.styleable.StoreSelectorView)
            // Index 0 is the first attribute of the styleable; when it is absent, or no attributes
            // are passed at all, the grid falls back to two columns.
            val r = a.getInteger(0, 2)
            a.recycle()
            r
        } ?: 2

        layoutManager = GridLayoutManager(context, spanCount, GridLayoutManager.VERTICAL, false)
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        //Make sure that the adapter is of the StoreSelectorAdapter type
        val condition = adapter is StoreSelectorAdapter<*, *>
        // Kotlin's assert only runs when JVM assertions are enabled; otherwise any adapter is
        // passed through unchecked.
        assert(condition) { "The adapter should extend StoreSelectorAdapter" }
        super.setAdapter(adapter)
    }
}
