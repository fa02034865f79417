/*
 * Abstract base binding for the inspiration products screen that exposes its recycler, motion
 * layout, scroll view, texts, image and the included summary toolbar binding as public final
 * fields. A concrete binding passes the mapped views to the protected constructor and stores the
 * inspiration view model in the protected field.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.coopfood.products.inspiration.InspirationProductsViewModel;

public abstract class InspirationBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final MotionLayout motionLayout;
    public final NestedScrollView scrollView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final AppCompatImageView imageView;
    public final SummaryBinding toolbarBinding;

    protected InspirationBinding(
            Object componentObject, View rootView, int viewId
            , SummaryBinding toolbarBinding
            , RecyclerView recyclerView
            , MotionLayout motionLayout
            , NestedScrollView scrollView
            , TextView titleText
            , TextView subtitleText
            , AppCompatImageView imageView) {
        super(componentObject, rootView, viewId);
        this.toolbarBinding = toolbarBinding;
        // Linked right after assignment, so the included binding's rebind requests route through
        // this binding from construction on.
        setContainedBinding(this.toolbarBinding);
        this.recyclerView = recyclerView;
        this.motionLayout = motionLayout;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.imageView = imageView;
    }
    protected InspirationProductsViewModel inspiration;
}
