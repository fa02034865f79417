/*
 * Holds the shared view references for a billing-info checkout form that binds a
 * BillingInfoViewModel. The constructor stores a loading view, two text views, an icon and seven
 * included InputFieldBinding children. It registers each child with setContainedBinding so they
 * are handled as part of this binding. A concrete subclass supplies the views and the model.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.coopfood.checkout.BillingInfoViewModel;
import dk.meldenia.coopplus.core.ui.BubbleLoadView;

public abstract class CheckoutBaseBinding extends ViewDataBinding {
    public final BubbleLoadView bubbleView;
    /**
     * Set by subclasses; it holds the model that the form's expressions read.
     */
    protected BillingInfoViewModel mCheckout;
    public final InputFieldBinding firstInclude;
    public final InputFieldBinding secondInclude;
    public final InputFieldBinding thirdInclude;
    public final TextView titleText;
    public final ImageView iconImage;
    public final InputFieldBinding fourthInclude;
    public final InputFieldBinding fifthInclude;
    public final InputFieldBinding sixthInclude;
    public final TextView subtitleText;
    public final InputFieldBinding seventhInclude;

    /**
     * successText and imagePlaceholder are accepted here but not kept in any field.
     */
    protected CheckoutBaseBinding(Object bindingComponent, View root,
            int localFieldCount, BubbleLoadView bubbleView, InputFieldBinding firstInclude,
            InputFieldBinding secondInclude, InputFieldBinding thirdInclude, TextView titleText,
            ImageView iconImage, InputFieldBinding fourthInclude,
            InputFieldBinding fifthInclude, InputFieldBinding sixthInclude, TextView subtitleText,
            TextView successText, FrameLayout imagePlaceholder,
            InputFieldBinding seventhInclude) {
        // localFieldCount is the number of observable slots the subclass uses for
        // updateRegistration.
        super(bindingComponent, root, localFieldCount);
        this.bubbleView = bubbleView;
        this.firstInclude = firstInclude;
        // Each included binding is registered as contained so it is tied to this parent binding;
        // all seven includes follow the same pattern.
        setContainedBinding(this.firstInclude);
        this.secondInclude = secondInclude;
        setContainedBinding(this.secondInclude);
        this.thirdInclude = thirdInclude;
        setContainedBinding(this.thirdInclude);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.fourthInclude = fourthInclude;
        setContainedBinding(this.fourthInclude);
        this.fifthInclude = fifthInclude;
        setContainedBinding(this.fifthInclude);
        this.sixthInclude = sixthInclude;
        setContainedBinding(this.sixthInclude);
        this.subtitleText = subtitleText;
        this.seventhInclude = seventhInclude;
        setContainedBinding(this.seventhInclude);
    }
}
