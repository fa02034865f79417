package dk.meldenia.coopplus.coopfood.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class QuantityBaseBinding extends ViewDataBinding {
    public final ConstraintLayout container;

    /**
     * Only container is kept; the delete, add, remove and quantity views are taken but not
     * stored.
     */
    protected QuantityBaseBinding(Object bindingComponent, View root,
            int localFieldCount, ConstraintLayout container, ImageView deleteAll,
            ImageView quantityAdd, ImageView quantityRemove,
            TextView quantityWhenExpanded) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }
}
