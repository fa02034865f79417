/*
 * A FlexboxLayout that shows recipe tags as centered, wrapping rows of buttons, with the count
 * limited by the maxTagsCount XML attribute. The constructor fixes the flex settings and reads the
 * limit once. Each setTags call discards all existing children and builds new buttons from the
 * given list.
 */
package dk.meldenia.coopplus.recipes.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent
import dk.meldenia.coopplus.core.utils.extensions.AndroidUtils
import dk.meldenia.coopplus.recipes.R
import dk.meldenia.coopplus.recipes.domain.RecipeTag
import kotlin.math.min

class TagsViewLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : FlexboxLayout(context, attrs, defStyleAttr) {

    /**
     * Int.MAX_VALUE means no limit; it is set only in init, from the attribute or this same
     * default.
     */
    private var maxTagsCount: Int = Int.MAX_VALUE

    init {
        flexWrap = FlexWrap.WRAP
        alignItems = AlignItems.FLEX_START
        justifyContent = JustifyContent.CENTER
        flexDirection = FlexDirection.ROW

        val styledAttributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.TagsViewLayout,
            defStyleAttr,
            0
        )

        // The TypedArray must be recycled once read, and maxTagsCount is copied out before that
        // happens.
        maxTagsCount = styledAttributes.getInt(R.styleable.TagsViewLayout_maxTagsCount, Int.MAX_VALUE)
        styledAttributes.recycle()
    }

    private fun createTagButton(tag: RecipeTag): Button {
        // attachToRoot is false, so the button gets layout params from this parent without being
        // added; setTags adds it.
        val button = AndroidUtils.getLayoutInflater(context).inflate(
            R.layout.recipes_tag_button,
            this,
            false
        ) as Button

        button.text = tag.displayName
        return button
    }

    fun setTags(tags: List<RecipeTag>?) {
        // Children are removed before the null/empty check, so a null or empty list leaves the
        // layout empty.
        removeAllViews()

        if(tags.isNullOrEmpty()) return

        // Ensure the amount of tags we have is within the max amount we want
        val tagCount: Int = when(maxTagsCount) {
                // With a limit of 3, five tags give 3 buttons and two tags give 2. A limit of 0 or
                // below gives an empty range, so no buttons are added.
                Int.MAX_VALUE -> tags.size
                else -> min(maxTagsCount, tags.size)

            }

        (0 until tagCount).forEach { index ->
            addView(createTagButton(tags[index]))
        }
    }
}
