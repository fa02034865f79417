/*
 * Describes a hint attached to a view: its title and message, x and y anchor values, optional left
 * and right actions, and a close-button flag. HintBuilder collects resource ids, and build() turns
 * them into strings through the core component's navigator, which must be available when build()
 * runs. Equality and hashing use only the view id and the texts, so two hints that differ only in
 * their listeners, anchors or close flag count as equal.
 */
package dk.meldenia.coopplus.core.ui.hintview

import dk.meldenia.coopplus.core.CoreComponent
import dk.meldenia.coopplus.core.ui.R

data class Hint(
    val anchorViewId: Int,
    val title: String?,
    val message: String,
    val xAnchor: Float,
    val yAnchor: Float,
    val leftActionListener: Runnable?,
    val leftActionText: String?,
    val rightActionListener: Runnable?,
    val rightActionText: String?,
    val enableCloseButton: Boolean
) {
    // Anchors, listeners and the close button flag take no part in equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Hint) return false
        return anchorViewId == other.anchorViewId &&
            title == other.title &&
            message == other.message &&
            leftActionText == other.leftActionText &&
            rightActionText == other.rightActionText
    }

    /**
     * Uses exactly the fields compared in equals, so equal hints always have equal hashes.
     */
    override fun hashCode(): Int {
        var result = anchorViewId
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + message.hashCode()
        result = 31 * result + (leftActionText?.hashCode() ?: 0)
        result = 31 * result + (rightActionText?.hashCode() ?: 0)
        return result
    }

    class HintBuilder {
        /**
         * These defaults apply when setAnchor is never called.
         */
        private var xAnchor = 0.5f
        private var yAnchor = 0f

        private var messageRes: Int? = null

        private var leftActionListener: Runnable? = null
        private var rightActionListener: Runnable? = null

        /**
         * Both action texts are always resolved in build(), so an unset action gets the
         * R.string.empty string rather than null.
         */
        private var leftActionTextRes = R.string.empty
        private var rightActionTextRes = R.string.empty

        private var enableCloseButton = false
        private var anchorViewId: Int? = null
        /**
         * Setting the left action also clears any right action and resets its text to
         * R.string.empty.
         */
        fun setLeftAction(textRes: Int, listener: Runnable): HintBuilder {
            leftActionListener = listener
            leftActionTextRes = textRes
            rightActionListener = null
            rightActionTextRes = R.string.empty
            return this
        }

        fun setAnchor(x: Float, y: Float): HintBuilder {
            xAnchor = x
            yAnchor = y
            return this
        }

        fun build(anchorViewId: Int): Hint {
            // The navigator serves as the string resolver for every resource id used below.
            val stringResolver = CoreComponent.getComponent().navigator
            // Throws IllegalStateException when setMessageRes was never called.
            check(messageRes != null) { "Missing hint message" }
            return Hint(
                anchorViewId,
                this.anchorViewId?.let { stringResolver.getString(it) },
                stringResolver.getString(messageRes!!),
                xAnchor,
                yAnchor,
                leftActionListener,
                stringResolver.getString(leftActionTextRes),
                rightActionListener,
                stringResolver.getString(rightActionTextRes),
                enableCloseButton
            )
        }

        fun setEnableCloseButton(enable: Boolean): HintBuilder {
            enableCloseButton = enable
            return this
        }

        fun setMessageRes(res: Int): HintBuilder {
            messageRes = res
            return this
        }

        fun setAnchorViewId(res: Int): HintBuilder {
            anchorViewId = res
            return this
        }
    }
}
