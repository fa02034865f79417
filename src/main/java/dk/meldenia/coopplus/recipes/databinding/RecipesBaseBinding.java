/*
 * Abstract ViewDataBinding that adds no views or variables; its constructor passes its arguments
 * unchanged to the superclass.
 */
package dk.meldenia.coopplus.recipes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RecipesBaseBinding extends ViewDataBinding {

    protected RecipesBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
