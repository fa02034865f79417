/*
 * Text view that checks after each draw whether its last line was ellipsized. If it was, it
 * replaces the text so that a partial word directly before the ellipsis is dropped.
 */
package dk.meldenia.coopplus.core.ui

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.util.regex.Pattern

class TruncatedTextView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : AppCompatTextView(context, attrs, defStyle) {

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val layout = layout
        if (layout != null) {
            val lines = layout.lineCount
            if (lines > 0) {
                if (layout.getEllipsisCount(lines - 1) > 0) {
                    val text = layout.text.toString()
                    // For example, "see the harbo…" becomes "see the …". Setting text triggers a
                    // new layout and draw.
                    this.text = Pattern.compile("\\w+[…]").matcher(text).replaceAll("…")
                }
            }
        }
    }
}
