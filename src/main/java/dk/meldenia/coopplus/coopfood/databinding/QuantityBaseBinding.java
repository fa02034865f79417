package dk.meldenia.coopplus.coopfood.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class QuantityBaseBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    /**
     * Only rootLayout is kept; the delete, add, remove and quantity views are taken but not
     * stored.
     */
    protected QuantityBaseBinding(Object bindingComponent, View root,
            int localFieldCount, ConstraintLayout rootLayout, ImageView deleteAll,
            ImageView quantityAdd, ImageView quantityRemove,
            TextView quantityWhenExpanded) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }
}
