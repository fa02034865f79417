/*
 * Abstract base binding for an item layout that exposes its root ConstraintLayout as a public
 * final field, assigned once by the protected constructor that a concrete binding calls with the
 * mapped views.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    protected ItemBinding(
            Object componentObject, View rootView, int viewId
            , ConstraintLayout rootLayout
            , ImageView imageView
            , ImageView iconView
            , ImageView checkView
            , TextView titleText) {
        super(componentObject, rootView, viewId);
        this.rootLayout = rootLayout;
    }
}
