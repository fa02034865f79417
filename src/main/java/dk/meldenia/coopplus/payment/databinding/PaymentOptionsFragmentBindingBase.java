/*
 * Holds the typed view references for the payment options screen and the view-model slot that a
 * subclass fills. The constructor receives views already resolved from the inflated layout and
 * stores them in public final fields. It also registers each of the four method-row bindings as a
 * contained binding. Subclasses push view-model values into these fields and set mViewModel
 * through their own setter.
 */
package dk.meldenia.coopplus.payment.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.MoneyTextView;
import dk.meldenia.coopplus.core.ui.swipetopay.SwipeToPayView;
import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;
import dk.meldenia.coopplus.payment.options.PaymentOptionsViewModel;

/**
 * Abstract, with no binding logic of its own: it only declares the fields and a constructor that a
 * subclass calls with the resolved views.
 */
public abstract class PaymentOptionsFragmentBindingBase extends ViewDataBinding {
    public final MoneyTextView amountView;
    /**
     * The four method rows are bindings of an included row layout, not plain views, so each has
     * its own root view, item model and rebind cycle.
     */
    public final PaymentOptionsMethodItemBinding firstMethodItem;
    public final ImageView storeLogo;
    public final PaymentOptionsMethodItemBinding secondMethodItem;
    public final PaymentOptionsMethodItemBinding thirdMethodItem;
    public final PaymentOptionsMethodItemBinding fourthMethodItem;
    public final LinearLayout methodsContainer;
    public final ConstraintLayout rootLayout;
    public final TextView storeNameView;
    public final SwipeToPayView swipeToPayView;
    public final ToolbarView toolbarView;
    /**
     * Current view model; protected so that only subclasses assign it, and null until one does.
     */
    protected PaymentOptionsViewModel mViewModel;

    protected PaymentOptionsFragmentBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , MoneyTextView amountView
        , PaymentOptionsMethodItemBinding firstMethodItem
        , ImageView storeLogo
        , PaymentOptionsMethodItemBinding secondMethodItem
        , PaymentOptionsMethodItemBinding thirdMethodItem
        , PaymentOptionsMethodItemBinding fourthMethodItem
        , LinearLayout methodsContainer
        , ConstraintLayout rootLayout
        , TextView storeNameView
        , SwipeToPayView swipeToPayView
        , FrameLayout swipeButtonSection
        , TextView title
        , ToolbarView toolbarView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountView = amountView;
        this.firstMethodItem = firstMethodItem;
        // Each row is linked to this binding as its container right after it is stored, so a
        // rebind the row asks for is handled through this binding; the other three rows follow the
        // same pattern.
        setContainedBinding(this.firstMethodItem);
        this.storeLogo = storeLogo;
        this.secondMethodItem = secondMethodItem;
        setContainedBinding(this.secondMethodItem);
        this.thirdMethodItem = thirdMethodItem;
        setContainedBinding(this.thirdMethodItem);
        this.fourthMethodItem = fourthMethodItem;
        setContainedBinding(this.fourthMethodItem);
        this.methodsContainer = methodsContainer;
        this.rootLayout = rootLayout;
        this.storeNameView = storeNameView;
        this.swipeToPayView = swipeToPayView;
        this.toolbarView = toolbarView;
    }
}
