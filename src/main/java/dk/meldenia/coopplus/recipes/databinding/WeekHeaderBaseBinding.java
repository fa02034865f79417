/*
 * Abstract base for the week header binding: it holds the NovoViewModel that subclasses read when
 * binding, and each subclass must implement setViewModel to register and store that model.
 */
package dk.meldenia.coopplus.recipes.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.recipes.injection.search.NovoViewModel;

public abstract class WeekHeaderBaseBinding extends ViewDataBinding {


    // variables
    protected NovoViewModel viewModel;

    protected WeekHeaderBaseBinding(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount
            );
    }

    public abstract void setViewModel(@Nullable NovoViewModel ViewModel);

}
