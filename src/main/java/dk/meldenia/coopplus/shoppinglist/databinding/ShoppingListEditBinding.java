/*
 * Abstract binding for the add-to-shopping-list screen. It exposes the search field, the
 * favourites and suggestion RecyclerViews, the title and count texts, the content layout and the
 * done button as public fields. It also holds a ShoppingListAddViewModel for the subclass to bind.
 * The subclass passes the views in from its mapped array in the constructor's parameter order,
 * which differs from the field order, so changes to either must keep the two in step.
 */
package dk.meldenia.coopplus.shoppinglist.databinding;

import android.view.View;

import dk.meldenia.coopplus.shoppinglist.viewmodel.ShoppingListAddViewModel;

public abstract class ShoppingListEditBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.Button doneButton;

    public final androidx.recyclerview.widget.RecyclerView itemList;

    public final android.widget.TextView titleText;

    public final android.widget.TextView countText;

    public final android.widget.EditText searchInput;

    public final androidx.recyclerview.widget.RecyclerView suggestionList;

    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    /**
     * Null until the subclass's setViewModel runs; the subclass reads it again at every binding
     * pass, text change and click.
     */
    protected ShoppingListAddViewModel viewModel;

    /**
     * Each view is assigned by parameter name, not position, so adding a parameter means adding
     * the matching cast in the subclass at the same position.
     */
    protected ShoppingListEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleTextView
        , androidx.recyclerview.widget.RecyclerView itemListView
        , android.widget.EditText searchInputView
        , androidx.recyclerview.widget.RecyclerView suggestionListView
        , android.widget.TextView countTextView
        , androidx.constraintlayout.widget.ConstraintLayout contentLayoutView
        , android.widget.Button doneButtonView
        , android.widget.TextView toolbarTitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleTextView;
        this.itemList = itemListView;
        this.searchInput = searchInputView;
        this.suggestionList = suggestionListView;
        this.countText = countTextView;
        this.contentLayout = contentLayoutView;
        this.doneButton = doneButtonView;
    }

}
