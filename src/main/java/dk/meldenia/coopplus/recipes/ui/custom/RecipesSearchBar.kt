/*
 * A FrameLayout that inflates the search bar layout and connects its input field, search icon and
 * close icon to callbacks the caller supplies. Pressing Enter is routed through the search icon's
 * click, so the handler from setOnSearchClicked serves both the icon and the keyboard. Gaining
 * focus puts the binding into its searching state. setOnEnterSearchModeListener replaces the focus
 * listener installed in init. Closing works in two stages: a tap with text present clears it, and
 * a tap on empty text hides the keyboard and leaves searching state. setTextChangeRelay pushes
 * each non-empty edit, lowercased and trimmed, into an RxRelay.
 */
package dk.meldenia.coopplus.recipes.ui.custom

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import dk.meldenia.coopplus.core.utils.extensions.AndroidUtils
import dk.meldenia.coopplus.core.utils.extensions.hideSoftKeyboard
import dk.meldenia.coopplus.recipes.R
import dk.meldenia.coopplus.recipes.databinding.SearchBarBinding
import com.jakewharton.rxrelay2.Relay
import java.util.Locale

class RecipesSearchBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * attachToRoot is true, so the inflated layout becomes this view's child, and the binding
     * holds references to its views.
     */
    private val binding: SearchBarBinding = DataBindingUtil.inflate(
        AndroidUtils.getLayoutInflater(context),
        R.layout.recipes_search_bar,
        this,
        true
    )

    init {
        binding.searchInput.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                return when {
                    // Key-down returns false and falls through to default handling, so only the
                    // release of Enter triggers a search, once per press.
                    event?.action == KeyEvent.ACTION_UP && event.keyCode == KeyEvent.KEYCODE_ENTER -> {
                        // This runs whatever listener setOnSearchClicked installed, so an empty
                        // query is ignored here as well; until that is called, Enter is consumed
                        // and nothing else happens.
                        binding.searchIcon.callOnClick()
                        true
                    }
                    else -> false
                }
            }
        })

        // A view holds a single focus listener, so this default is dropped entirely once
        // setOnEnterSearchModeListener is called.
        binding.searchInput.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                // Losing focus does not leave searching state; only the close icon's second stage
                // turns it off.
                if (hasFocus) {
                    binding.setSearching(true)
                }
            }
        }
    }

    private class RelayTextWatcher(private val relay: Relay<String>) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            // Empty text is not forwarded, so clearing the field, including through the close
            // icon, emits nothing and subscribers keep the last non-empty query.
            if(s != null && s.isNotEmpty()) {
                // For example, "  Pasta " becomes "pasta"; Locale.ROOT keeps the lowercasing the
                // same whatever the device language is.
                relay.accept(s.toString().toLowerCase(Locale.ROOT).trim())
            }
        }
    }

    fun setOnCloseSearchHandler(onClearSearchClicked: (clearText: Boolean) -> Unit) {
        binding.closeIcon.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // First tap with text present: clear it and stay in search mode, passing false to
                // the handler; the next tap on empty text passes true and exits.
                if (binding.searchInput.text.isNotEmpty()) {
                    binding.searchInput.text.clear()
                    onClearSearchClicked(false)
                } else {
                    binding.searchInput.hideSoftKeyboard()
                    binding.setSearching(false)
                    onClearSearchClicked(true)
                }
            }
        })
    }

    fun setOnEnterSearchModeListener(listener: (focusHasChanged: Boolean) -> Unit) {
        binding.searchInput.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                // The caller's listener hears both focus gain and focus loss, but only a gain
                // changes the searching state.
                if(hasFocus)
                    binding.setSearching(hasFocus)

                listener(hasFocus)
            }
        }
    }

    fun setOnSearchClicked(clickHandler: (query: String) -> Unit) {
        binding.searchIcon.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val query: String = binding.searchInput.text.toString()

                // Returning here leaves the keyboard open. Whitespace-only text is not empty, so
                // it reaches the handler untrimmed, unlike the trimmed values sent to the relay.
                if (query.isEmpty()) {
                    return
                }

                binding.searchInput.hideSoftKeyboard()
                clickHandler(query.toLowerCase(Locale.ROOT))
            }
        })
    }

    fun setTextChangeRelay(relay: Relay<String>) {
        // The clear happens before the watcher is attached, so the new relay never sees this
        // reset.
        binding.searchInput.text.clear()
        binding.searchInput.addTextChangedListener(RelayTextWatcher(relay))
    }

}
