/*
 * Binds an ActivableOfferItem to a list row with an action button, an image, a title, a second
 * image and an included offer_base_list_item_layout held as the OfferBinding details. setViewModel
 * marks the mask and requests a rebind. executeBindings copies the item's activation state, button
 * text and icon URL into the views, hands the item to the included binding, and then runs that
 * binding's pending work. A click on the image goes through OfferClickListener to onItemClick,
 * which notifies the current item. Pending checks and invalidation are passed on to the included
 * binding as well.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.meldenia.coopplus.core.ui.utils.PicassoImageLoader;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.offers.BindingIds;
import dk.meldenia.coopplus.offers.R;
import dk.meldenia.coopplus.offers.listeners.OfferClickListener;
import dk.meldenia.coopplus.offers.overview.activable.ActivableOfferItem;

public class OfferItemBinding3 extends ActivableListItemBinding implements OfferClickListener.OnItemClickCallback {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ImageView mImageView;
    private final ConstraintLayout mRootLayout;
    private final View.OnClickListener mCallback;
    // Bits: 1 = included layout changed, 2 = view model set, 4 = full rebind
    private long mDirtyFlags = -1;

    static {
        // The array has six slots: the root, views 1 to 4, and slot 5, which holds the included
        // layout declared under root index 0.
        IncludedLayouts includes = new IncludedLayouts(6);
        includes.setIncludes(0, new String[]{"offer_base_list_item_layout"}, new int[]{5}, new int[]{R.layout.offer_base_list_item_layout});
        sIncludes = includes;
        sViewsWithIds = null;
    }

    public OfferItemBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private OfferItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, local id 0, is declared for the included OfferBinding, whose
        // changes arrive in onFieldChange.
        super(bindingComponent, root, 1
                , (Button) bindings[2]
                , (ImageView) bindings[1]
                , (OfferBinding) bindings[5]
                , (TextView) bindings[3]
        );
        this.actionButton.setTag(null);
        this.image.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mImageView = (ImageView) bindings[4];
        this.mImageView.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // The listener wraps this binding as its callback with id 1; onItemClick ignores both the
        // id and the view.
        this.mCallback = new OfferClickListener(this, 1);
        invalidateAll();
    }

    /**
     * executeBindings tests only bits 2 and 4, so this bit only keeps a pass pending; the included
     * binding itself is run on every pass through executeBindingsOn.
     */
    private boolean onChangeIncludeLayout(OfferBinding includeLayout, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(ActivableOfferItem viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String title5;
        String activateButtonText;
        boolean activable;
        boolean cancelable;
        boolean activated;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ActivableOfferItem viewModel1 = this.mViewModel;
        title5 = null;
        activable = false;
        cancelable = false;
        activateButtonText = null;
        activated = false;

        // Mask 6 means bit 2 (a new view model) or bit 4 (a full rebind); both cases read all five
        // getters together.
        if ((dirtyFlags & 6) != 0) {
            // A null item leaves the defaults: a disabled button with null text, false for both
            // visibility calls, and a null URL passed to the image loader.
            if (viewModel1 != null) {
                activable = viewModel1.getActivable();
                cancelable = viewModel1.getCancelable();
                activateButtonText = viewModel1.getActivateButtonText();
                activated = viewModel1.getActivated();
                title5 = viewModel1.getOfferTypeIconUrl();
            }
        }
        if ((dirtyFlags & 6) != 0) {
            this.actionButton.setEnabled(activable);
            TextViewBindingAdapter.setText(this.actionButton, activateButtonText);
            // details receives the same item, possibly null, and applies it only when
            // executeBindingsOn runs below.
            this.details.setOffer(viewModel1);
            ViewUtils.setVisible(this.mImageView, cancelable);
            PicassoImageLoader.loadUrlWithClient(this.mImageView, title5, true);
            ViewUtils.setVisible(this.title, activated);
        }
        // The listener is attached only on a full rebind, because mCallback never changes and
        // reads mViewModel at click time.
        if ((4 & dirtyFlags) != 0) {
            this.image.setOnClickListener(this.mCallback);
        }
        // Runs the included binding's pending updates after its offer was set, so the row and its
        // included part are drawn from the same item in one pass.
        ViewDataBinding.executeBindingsOn(this.details);
    }

    @Override
    public final void onItemClick(int index, View view) {
        boolean hasViewModel = true;
        ActivableOfferItem viewModel1 = this.mViewModel;
        // The item is read when the click happens, so a click before any view model is set, or
        // after it was set to null, does nothing.
        if (viewModel1 == null) {
            hasViewModel = false;
        }
        if (hasViewModel) {
            viewModel1.notifyItemClicked();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the included layout also counts as pending for this row.
        if (this.details.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        // The included binding is invalidated too, so the executeBindingsOn call in the next pass
        // has work pending there.
        this.details.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludeLayout((OfferBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((ActivableOfferItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
