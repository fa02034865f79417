/*
 * Holds the search bar's close icon, text input and search icon, with a nullable Boolean searching
 * state, leaving setSearching and the binding logic to a subclass. The constructor keeps each view
 * it receives as a public final field.
 */
package dk.meldenia.coopplus.recipes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SearchBarBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final android.widget.ImageView closeIcon;
    @androidx.annotation.NonNull
    public final android.widget.EditText searchInput;
    @androidx.annotation.NonNull
    public final android.widget.ImageView searchIcon;
    // variables
    protected Boolean mSearching;

    protected SearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView closeIcon
        , android.widget.EditText searchInput
        , android.widget.ImageView searchIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIcon = closeIcon;
        this.searchInput = searchInput;
        this.searchIcon = searchIcon;
    }
    /**
     * The state is boxed, so it may be null as well as true or false; the subclass stores it in
     * mSearching.
     */
    public abstract void setSearching(@androidx.annotation.Nullable Boolean Searching);
}
