/*
 * Base holder for a search bar's three views (active icon, text input, clear button) and a
 * nullable Boolean search-active state, which subclasses must apply through setSearchActive.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class SearchBarBinding extends ViewDataBinding {
    public final ImageView searchActiveIcon;
    public final EditText searchInput;
    public final ImageView clearButton;
 
    /**
     * A Boolean object rather than a primitive, so the state can also be null.
     */
    protected Boolean mSearchActive;
    protected SearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView searchActiveIcon, EditText searchInput, ImageView clearButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchActiveIcon = searchActiveIcon;
        this.searchInput = searchInput;
        this.clearButton = clearButton;
    }
    public abstract void setSearchActive(Boolean searchActive);
}
