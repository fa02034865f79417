/*
 * Wraps a search text field and wires it to callers. The text goes to a Relay on every change and
 * whenever the field gains focus, and the binding's search-active flag follows whether the text is
 * blank. A search is submitted through the clear button's click listener, which the Enter key also
 * triggers, so Enter does nothing until setOnSearchClicked has installed that listener. Showing
 * the keyboard is posted with a delay, while hiding it happens at once.
 */
package dk.meldenia.coopplus.coopfood.ui

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import dk.meldenia.coopplus.coopfood.R
import dk.meldenia.coopplus.coopfood.databinding.SearchBarBinding
import dk.meldenia.coopplus.core.utils.extensions.AndroidUtils
import dk.meldenia.coopplus.core.utils.extensions.hideSoftKeyboard
import dk.meldenia.coopplus.core.utils.extensions.showSoftKeyboard

class FoodSearchBar @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attributeSet, defStyle) {

    private val binding = DataBindingUtil.inflate<SearchBarBinding>(
        AndroidUtils.getLayoutInflater(context), R.layout.cf_search_bar, this, true
    )

    init {
        // Tapping the active search icon empties the field and opens the keyboard again.
        binding.searchActiveIcon.setOnClickListener {
            binding.searchInput.setText("")
            binding.searchInput.showSoftKeyboard()
        }

        binding.searchInput.setOnKeyListener { _, _, keyEvent ->
            when {
                // Only the release of Enter is handled and consumed. The press, and every other
                // key, is passed on.
                keyEvent.action == KeyEvent.ACTION_UP && keyEvent.keyCode == KeyEvent.KEYCODE_ENTER -> {
                    // Reuses the submit logic set in setOnSearchClicked. callOnClick does nothing
                    // until a listener has been set.
                    binding.clearButton.callOnClick()
                    true
                }

                else -> false
            }
        }
    }

    /**
     * The keyboard opens 800 ms later on the main thread. The Boolean result tells whether the
     * runnable was queued.
     */
    private fun showKeypadDelayed(): Boolean = Handler(Looper.getMainLooper())
        .postDelayed({
            binding.searchInput.showSoftKeyboard()
        }, 800)

    fun setKeypadVisibility(visible: Boolean) {
        if (visible) {
            showKeypadDelayed()
        } else {
            binding.searchInput.hideSoftKeyboard()
        }
    }

    fun setOnSearchClicked(clickHandler: (String) -> Unit) {
        binding.clearButton.setOnClickListener {
            val searchInputText = binding.searchInput.text.toString()
            // Empty input is ignored, with no callback and the keyboard left open. A blank text
            // such as " " still counts as a search.
            if (searchInputText.isNotEmpty()) {
                // Setting the same text again fires the text watcher, so the relay receives the
                // submitted text once more.
                binding.searchInput.setText(searchInputText)
                clickHandler(searchInputText)
                binding.searchInput.hideSoftKeyboard()
            }
        }
    }

    /**
     * If setTextChangeRelay has been called, this also pushes the input to the relay through the
     * text watcher.
     */
    fun setSearchInput(input: String) = binding.searchInput.run {
        setText(input)
        hideSoftKeyboard()
    }

    fun setTextChangeRelay(relay: com.jakewharton.rxrelay2.Relay<String>) {
        binding.searchInput.run {
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // Gaining focus re-sends the current text, so subscribers get a value even
                    // before anything is typed.
                    relay.accept(text.toString())
                }
            }
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(text: Editable?) {
                    // Null or blank text turns the search-active state off. For example, " " gives
                    // false and "ab" gives true.
                    binding.setSearchActive(!(text?.isBlank() ?: true))

                    relay.accept(text.toString())
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) = Unit
            })
        }
    }
}
