/*
 * Shows the Prime menu as a dimmed drop-down popup below an anchor view. showAt builds a new
 * PopupWindow with one list model per entry, then shows and dims it. Clicks go through
 * itemClickHandler to whatever listener is set at click time, so setListener works before or after
 * showing. dismiss closes the popup most recently shown.
 */
package dk.meldenia.coopplus.prime.overview.menu

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dk.meldenia.coopplus.core.utils.extensions.getDrawableCompat
import dk.meldenia.coopplus.core.utils.extensions.getLayoutInflater
import dk.meldenia.coopplus.prime.R

class PrimeMenuPopup(
    private val container: ViewGroup,
    private val items: List<PrimeMenuItem>
) {
    private val context: Context = container.context
    /**
     * Reads listener on each click rather than capturing it, so while no listener is set, clicks
     * are ignored.
     */
    private val itemClickHandler: (PrimeMenuItem) -> Unit = { listener?.invoke(it) }
    private var popupWindow: PopupWindow? = null
    private var listener: ((PrimeMenuItem) -> Unit)? = null

    private fun createPopup(): PopupWindow {
        val contentView = context
            .getLayoutInflater()
            .inflate(R.layout.prime_popup_menu, container, false)
        // The last argument makes the popup focusable, so it receives key input such as the back
        // button.
        val popupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)

        // The !! throws if the inflated layout has no recycler_view.
        contentView.findViewById<RecyclerView>(R.id.recycler_view)!!.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                    // If this drawable is null, the decoration keeps its default divider.
                    context.getDrawableCompat(R.drawable.divider_list_grey)?.let { setDrawable(it) }
                }
            )
            adapter = PrimeMenuAdapter().apply {
                submitList(items.map { item ->
                    PrimeMenuItemModel(item, onClick = itemClickHandler)
                })
            }
        }

        return popupWindow
    }

    fun showAt(anchor: View) {
        popupWindow = createPopup().also {
            it.showAsDropDown(anchor)
            // Must run after showAsDropDown, because only a shown popup has a root view whose
            // layout params are WindowManager params that can be updated.
            it.applyDimming()
        }
    }

    private fun PopupWindow.applyDimming() {
        val container = contentView.rootView
        val context = contentView.context
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val params = container.layoutParams as WindowManager.LayoutParams
        params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        // Darkens everything behind the popup by half.
        params.dimAmount = 0.5f
        wm.updateViewLayout(container, params)
    }

    fun dismiss() {
        popupWindow?.dismiss()
    }

    fun setListener(listener: (PrimeMenuItem) -> Unit) {
        this.listener = listener
    }

}
