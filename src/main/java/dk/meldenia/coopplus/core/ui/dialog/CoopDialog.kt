/*
 * Shows a full-width custom dialog with a title, a message, an optional icon, an optional text
 * input and up to two buttons, all configured before the dialog is created. CoopDialogBuilder
 * gathers the settings, and build() copies them into the dialog's private fields. onCreate then
 * inflates the layout and applies those fields to the views, so text, icon and hint setters only
 * take effect if they run before the dialog is first shown. For every text, a nonzero resource id
 * wins over a plain string. Buttons whose final text is empty are hidden.
 */
package dk.meldenia.coopplus.core.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import dk.meldenia.coopplus.core.ui.R

class CoopDialog(context: Context) : Dialog(context) {

    private lateinit var primaryButton: Button
    private lateinit var secondaryButton: Button
    private lateinit var inputField: TextInputEditText
    private lateinit var inputContainer: TextInputLayout

    /**
     * Zero means no resource is set; in onCreate, a nonzero id replaces the matching String field.
     */
    private var primaryButtonTextRes = 0
    private var secondaryButtonTextRes = 0
    private var titleRes = 0
    private var messageRes = 0
    private var inputHintRes = 0
    private var iconRes = 0
    private var primaryButtonText: String? = null
    private var secondaryButtonText: String? = null
    private var titleText: String? = null
    private var messageText: CharSequence? = null
    private var primaryCallback: (() -> Unit)? = null
    private var secondaryCallback: (() -> Unit)? = null
    private var inputCallback: ((String) -> Unit)? = null


    /**
     * Falls back to an empty string when the field holds no Editable; it reads a lateinit view, so
     * it only works after onCreate.
     */
    private val inputText get() = inputField.text?.toString() ?: ""


    /**
     * Overrides Dialog.setTitle only to store the id without calling super; the title view is
     * filled in onCreate, so a call after creation does not change the shown title.
     */
    override fun setTitle(titleRes: Int) {
        this.titleRes = titleRes
    }

    private fun assignTitleText(title: String?) {
        titleText = title
    }

    private fun assignPrimaryButtonText(text: String?) {
        primaryButtonText = text
    }

    private fun assignSecondaryButtonText(text: String?) {
        secondaryButtonText = text
    }

    fun setIconRes(iconRes: Int) {
        this.iconRes = iconRes
    }

    private fun assignMessageRes(res: Int) {
        messageRes = res
    }

    private fun assignMessageText(message: CharSequence?) {
        messageText = message
    }

    fun setInputHintRes(res: Int) {
        inputHintRes = res
    }

    private fun assignPrimaryButtonTextRes(res: Int) {
        primaryButtonTextRes = res
    }

    private fun assignSecondaryButtonTextRes(res: Int) {
        secondaryButtonTextRes = res
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before setContentView, because the platform rejects feature requests once
        // content is added; it also removes the window title, since the layout has its own title
        // view.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.coop_dialog)
        // Set after setContentView so the dialog spans the full width and is only as tall as its
        // content.
        window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // These lateinit views are only assigned here, so anything that touches them before
        // onCreate throws.
        primaryButton = findViewById(R.id.coop_dialog_primary_button)
        secondaryButton = findViewById(R.id.coop_dialog_secondary_button)
        inputField = findViewById(R.id.input_field)
        inputContainer = findViewById(R.id.input_container)

        val messageView = findViewById<TextView>(R.id.dialog_body)
        val titleView = findViewById<TextView>(R.id.dialog_title)

        // When neither a resource nor a text was given, titleText is null and the title view shows
        // no text.
        if (titleRes != 0) {
            titleView.setText(titleRes)
        } else {
            titleView.text = titleText
        }

        if (messageRes != 0) {
            messageView.setText(messageRes)
        } else {
            messageView.text = messageText
            // Only Spannable messages get LinkMovementMethod, so link spans inside them can be
            // clicked; plain strings keep the default behaviour.
            if (messageText is Spannable) {
                messageView.movementMethod = LinkMovementMethod.getInstance()
            }
        }

        // The input container is made visible only when a hint resource is set; otherwise it keeps
        // whatever visibility the layout gives it.
        if (inputHintRes != 0) {
            inputContainer.visibility = View.VISIBLE
            inputField.setHint(inputHintRes)
        }

        if (primaryButtonTextRes != 0) {
            primaryButton.setText(primaryButtonTextRes)
        } else {
            // A null text becomes "", and the visibility check below then hides the button.
            primaryButton.text = primaryButtonText ?: ""
        }

        if (secondaryButtonTextRes != 0) {
            secondaryButton.setText(secondaryButtonTextRes)
        } else {
            secondaryButton.text = secondaryButtonText ?: ""
        }

        if (iconRes != 0) {
            // The icon is drawn below the message text; with no icon, all compound drawables are
            // cleared.
            messageView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, iconRes)
        } else {
            messageView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        }

        // Visibility is decided after both texts are applied. For example, a builder given only
        // setPrimaryButtonRes leaves the secondary text "", so the secondary button is GONE.
        primaryButton.visibility = if (primaryButton.text.isEmpty()) View.GONE else View.VISIBLE
        secondaryButton.visibility = if (secondaryButton.text.isEmpty()) View.GONE else View.VISIBLE

        // The primary button does not dismiss the dialog. It runs primaryCallback and then
        // inputCallback with the current input text, which may be "", so the callers must close
        // the dialog themselves.
        primaryButton.setOnClickListener {
            primaryCallback?.invoke()
            inputCallback?.invoke(inputText)
        }

        // The secondary callback runs before dismiss(), so the dialog is still showing while it
        // executes.
        secondaryButton.setOnClickListener {
            secondaryCallback?.invoke()
            dismiss()
        }
    }

    /**
     * The click listeners read the callback fields at click time, so the callback setters still
     * work after the dialog is shown.
     */
    fun setPrimaryCallback(primaryCallback: (() -> Unit)?) {
        this.primaryCallback = primaryCallback
    }

    fun setSecondaryCallback(secondaryCallback: (() -> Unit)?) {
        this.secondaryCallback = secondaryCallback
    }

    fun setInputCallback(inputCallback: ((String) -> Unit)?) {
        this.inputCallback = inputCallback
    }

    /**
     * Holds the same fields as the dialog; each setter returns this for chaining, and the last
     * call wins wherever two setters write the same field.
     */
    class CoopDialogBuilder(private val context: Context) {

        private var primaryButtonTextRes = 0
        private var secondaryButtonTextRes = 0
        private var titleRes = 0
        private var messageRes = 0
        private var inputHintRes = 0
        private var iconRes = 0
        private var primaryButtonText: String? = null
        private var secondaryButtonText: String? = null
        private var titleText: String? = null
        private var messageText: CharSequence? = null
        private var primaryCallback: (() -> Unit)? = null
        private var secondaryCallback: (() -> Unit)? = null
        private var inputCallback: ((String) -> Unit)? = null

        /**
         * This shares primaryCallback with setPrimaryButtonRes. If a primary resource id is also
         * set, that id's text is shown instead of this string.
         */
        fun setPrimaryButtonText(text: String, callback: (() -> Unit)?): CoopDialogBuilder {
            primaryButtonText = text
            primaryCallback = callback
            return this
        }

        fun setPrimaryButtonRes(textRes: Int, callback: (() -> Unit)?): CoopDialogBuilder {
            primaryButtonTextRes = textRes
            primaryCallback = callback
            return this
        }

        fun setSecondaryButtonText(text: String, callback: (() -> Unit)? = null): CoopDialogBuilder {
            secondaryButtonText = text
            secondaryCallback = callback
            return this
        }

        fun setSecondaryButtonRes(textRes: Int, callback: (() -> Unit)?): CoopDialogBuilder {
            secondaryButtonTextRes = textRes
            secondaryCallback = callback
            return this
        }

        /**
         * This writes primaryButtonTextRes, so it replaces the primary button label from earlier
         * calls but keeps primaryCallback; a click then fires both primaryCallback, if set, and
         * this callback.
         */
        fun setInputField(hintRes: Int, buttonTextRes: Int, callback: ((String) -> Unit)?): CoopDialogBuilder {
            inputHintRes = hintRes
            primaryButtonTextRes = buttonTextRes
            inputCallback = callback
            return this
        }

        fun setIconRes(iconRes: Int): CoopDialogBuilder {
            this.iconRes = iconRes
            return this
        }

        fun setTitleText(text: String): CoopDialogBuilder {
            titleText = text
            return this
        }

        fun setTitleRes(res: Int): CoopDialogBuilder {
            titleRes = res
            return this
        }

        fun setMessageRes(res: Int): CoopDialogBuilder {
            messageRes = res
            return this
        }

        fun setMessage(message: CharSequence): CoopDialogBuilder {
            messageText = message
            return this
        }

        /**
         * Each text is passed as a resource id or as a string, never both; onCreate applies the
         * same resource-first rule again.
         */
        fun build(): CoopDialog {
            val dialog = CoopDialog(context)
            if (titleRes != 0) dialog.setTitle(titleRes) else dialog.assignTitleText(titleText)
            if (messageRes != 0) dialog.assignMessageRes(messageRes) else dialog.assignMessageText(messageText)
            if (primaryButtonTextRes != 0) dialog.assignPrimaryButtonTextRes(primaryButtonTextRes) else dialog.assignPrimaryButtonText(primaryButtonText)
            if (secondaryButtonTextRes != 0) dialog.assignSecondaryButtonTextRes(secondaryButtonTextRes) else dialog.assignSecondaryButtonText(secondaryButtonText)
            // The hint id is passed even when it is 0, in which case onCreate leaves the input
            // container as the layout has it.
            dialog.setInputHintRes(inputHintRes)
            dialog.setPrimaryCallback(primaryCallback)
            dialog.setSecondaryCallback(secondaryCallback)
            dialog.setInputCallback(inputCallback)
            dialog.setIconRes(iconRes)
            return dialog
        }
    }
}
