package dk.meldenia.coopplus.utils.views

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.util.regex.Pattern

class TruncatedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val layout = layout
        if (layout != null) {
            val lineCount = layout.lineCount
            if (lineCount > 0) {
                // Only the last line is checked, and a positive count means the text was cut
                // there.
                val ellipsisCount = layout.getEllipsisCount(lineCount - 1)
                if (ellipsisCount > 0) {
                    val text = layout.text.toString()

                    // Drops the partial word before each ellipsis, so "Hello wor…" becomes "Hello
                    // …".
                    setText(Pattern.compile(REGEX_ELLIPSE).matcher(text).replaceAll(UNI_CODE_ELLIPSE))
                }
            }
        }
    }

    companion object {
        private const val REGEX_ELLIPSE = "\\w+[\u2026]"
        private const val UNI_CODE_ELLIPSE = "\u2026"
    }
}
