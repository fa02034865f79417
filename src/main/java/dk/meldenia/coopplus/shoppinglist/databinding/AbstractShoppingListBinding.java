/*
 * Base for the data-binding class of a shopping-list screen. It keeps the toolbar view that the
 * subclass constructor passes in, and it holds a view-model slot that subclasses fill and then
 * read while binding.
 */
package dk.meldenia.coopplus.shoppinglist.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;
import dk.meldenia.coopplus.shoppinglist.sharing.ShoppingListShareCodeChooseViewModel;

public abstract class AbstractShoppingListBinding extends ViewDataBinding {

    /**
     * Set by the subclass setter and read by both executeBindings and the click handlers, so a
     * null here leaves the screen unbound.
     */
    protected ShoppingListShareCodeChooseViewModel viewModel;
    public final ToolbarView toolbar;

    protected AbstractShoppingListBinding(Object bindingComponent, View root,
            int localFieldCount, LinearLayout bodyContainer, TextView label,
            ToolbarView toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
    }

}
