/*
 * Binds one payment-method row to a PaymentMethodViewModel. setModel stores the model, observes it
 * through local slot 0 and schedules a rebind, and property changes reported by the model set bits
 * in mDirtyFlags. executeBindings later takes and clears those bits, then rewrites only the views
 * whose bits are set: the icon, title and subtitle, the row's enabled state, alpha, visibility and
 * selected state, the selection icon and its tint, and the amount. A click on the row goes through
 * an ItemClickListener into onItemClick, which calls select() on the current model. Bits: 0x1
 * model replaced, 0x2 and 0x4 single model properties, 0x8 full invalidation.
 */
package dk.meldenia.coopplus.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.meldenia.coopplus.BR;
import dk.meldenia.coopplus.R;
import dk.meldenia.coopplus.core.ui.MoneyTextView;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.common.listener.ItemClickListener;
import dk.meldenia.coopplus.paymentflow.methods.PaymentMethodsViewModel;

/**
 * Extends PaymentMethodItemBinding, whose constructor receives four of the views and which holds
 * iconView, selectedIcon, titleText, subtitleText and mModel; as ItemClickListener.Callback it
 * receives the row's clicks.
 */
public class PaymentOptionBinding extends PaymentMethodItemBinding implements ItemClickListener.Callback {

    /**
     * Both tables are null, so mapBindings collects only the views that carry binding tags: the
     * layout has no included layouts and no extra id-only views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final MoneyTextView amountView;

    private final ConstraintLayout root;

    private final View.OnClickListener clickListener;

    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces this with 0x8
     * before any binding runs.
     */
    private long mDirtyFlags = -1L;

    public PaymentOptionBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers the 6 tagged views of the layout into an array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PaymentOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 means only one observable is tracked, the model, in slot 0. Array
        // order: 0 root, 1 icon, 2 title, 3 subtitle, 4 amount, 5 selection icon.
        super(bindingComponent, root, 1
                , (ImageView) bindings[1]
                , (AppCompatImageView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        // Clears the binding tags that mapBindings used to find each view, now that the views are
        // held in fields.
        this.iconView.setTag(null);
        this.selectedIcon.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.amountView = (MoneyTextView) bindings[4];
        this.amountView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Built once here but attached to the row only in executeBindings, when bit 0x8 is set.
        clickListener = new ItemClickListener(this, 1);
        // Makes the first executeBindings pass fill every view and attach the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: every mask tested in executeBindings contains 0x8, so this
            // bit alone already refreshes all views.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false, telling the caller that this
        // layout has no such variable.
        if (BR.viewModel == variableId) {
            setModel((PaymentMethodsViewModel.PaymentMethodViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(PaymentMethodsViewModel.PaymentMethodViewModel Model) {
        // Moves observation in slot 0 to the new model, so its later property changes reach
        // onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            // Bit 0x1 is in every mask except 0x8, so a new model refreshes all views but does not
            // reattach the click listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings instead of running it now, so several changes made before the
        // next pass are merged into one.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only registration and holds the model.
            case 0:
                return onViewModelChanged((PaymentMethodsViewModel.PaymentMethodViewModel) object, fieldId);
        }
        return false;
    }

    // Marks the dirty bit for the changed property of the model (0 means all properties)
    private boolean onViewModelChanged(PaymentMethodsViewModel.PaymentMethodViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 384) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 309) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Unrecognised field ids return false, so no rebind is requested for them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under the same lock means a change that arrives during this pass
        // sets its bits again and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PaymentMethodsViewModel.PaymentMethodViewModel model = this.mModel;
        // When a local's mask is not dirty it keeps its default, but that default is never written
        // to a view, because each view write below checks the same mask that fills its value.
        float rootAlpha = 0.0f;
        String modelDescription = null;
        Drawable selectedIconDrawable = null;
        boolean hasDescription;
        int modelLogoResId;
        boolean modelAdjustable;
        boolean modelIsEnabled;
        int selectedIconTint;
        String modelDisplayName;
        float modelPayableAmount;
        boolean modelHasPayableAmount;

        if ((dirtyFlags & 0xfL) != 0) {
            // Read only when bit 0x1, 0x4 or 0x8 is set and a model exists; with a null model the
            // amount view receives 0.0f.
            if ((dirtyFlags & 0xdL) != 0 && model != null) {
                modelPayableAmount = model.getPayableAmount();
            } else {
                modelPayableAmount = 0.0f;
            }
            long modelDirtyFlags = dirtyFlags & 0x9L;
            if (modelDirtyFlags != 0) {
                boolean modelIsSelected;
                // With a null model the row is blanked: no name, no description, logo id 0, not
                // selected, not adjustable and disabled.
                if (model != null) {
                    modelIsSelected = model.isSelected();
                    modelLogoResId = model.getLogoResId();
                    modelDescription = model.getDescription();
                    modelAdjustable = model.isAdjustable();
                    modelDisplayName = model.getName();
                    modelIsEnabled = model.isEnabled();
                } else {
                    modelDisplayName = null;
                    modelIsSelected = false;
                    modelLogoResId = 0;
                    modelAdjustable = false;
                    modelIsEnabled = false;
                }
                if (modelDirtyFlags != 0) {
                    dirtyFlags |= modelIsSelected ? 32L : 16L;
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    dirtyFlags |= modelIsEnabled ? 512L : 256L;
                }
                Context context;
                int drawableResId;
                // Selected rows show ic_arrow_down and other rows show
                // ic_payment_checkbox_selector, both resolved through AppCompatResources from the
                // icon's own context.
                if (modelIsSelected) {
                    context = this.selectedIcon.getContext();
                    drawableResId = R.drawable.ic_arrow_down;
                } else {
                    context = this.selectedIcon.getContext();
                    drawableResId = R.drawable.ic_payment_checkbox_selector;
                }
                selectedIconDrawable = AppCompatResources.getDrawable(context, drawableResId);
                // Disabled rows are drawn at half opacity: isEnabled() false gives alpha 0.5f,
                // true gives 1.0f.
                rootAlpha = modelIsEnabled ? 1.0f : 0.5f;
                // The subtitle is shown whenever getDescription() is non-null, so an empty string
                // still counts as a description.
                hasDescription = modelDescription != null;
            } else {
                modelDescription = null;
                modelDisplayName = null;
                hasDescription = false;
                modelLogoResId = 0;
                modelAdjustable = false;
                modelIsEnabled = false;
            }
            long selectionDirtyFlags = dirtyFlags & 0xbL;
            if (selectionDirtyFlags != 0) {
                if (model != null) {
                    modelHasPayableAmount = model.hasPayableAmount();
                } else {
                    modelHasPayableAmount = false;
                }
                if (selectionDirtyFlags != 0) {
                    dirtyFlags |= modelHasPayableAmount ? 128L : 64L;
                }
                // The tint is coop_apple when hasPayableAmount() is true and coop_silver
                // otherwise, including when no model is bound.
                selectedIconTint = ViewDataBinding.getColorFromResource(this.selectedIcon,
                        modelHasPayableAmount ? R.color.coop_apple : R.color.coop_silver);
            } else {
                selectedIconTint = 0;
                modelHasPayableAmount = false;
            }
        } else {
            modelPayableAmount = 0.0f;
            modelDisplayName = null;
            modelDescription = null;
            modelHasPayableAmount = false;
            modelAdjustable = false;
            hasDescription = false;
            modelLogoResId = 0;
            modelIsEnabled = false;
            selectedIconTint = 0;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            ViewUtils.setImageResourceIfSet(this.iconView, modelLogoResId);
            ViewUtils.setImage(this.selectedIcon, selectedIconDrawable);
            this.root.setEnabled(modelIsEnabled);
            // The row's visibility is passed isAdjustable(), independently of its enabled state
            // and alpha, which follow isEnabled().
            ViewUtils.setVisible(this.root, modelAdjustable);
            TextViewBindingAdapter.setText(this.titleText, modelDisplayName);
            TextViewBindingAdapter.setText(this.subtitleText, modelDescription);
            ViewUtils.setVisible(this.subtitleText, hasDescription);
            // setAlpha exists only from API 11, so older platforms skip the dimming.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.root.setAlpha(rootAlpha);
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // setImageTintList needs API 21; below that the selection icon keeps its untinted
            // drawable.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.selectedIcon.setImageTintList(Converters.convertColorToColorStateList(selectedIconTint));
            }
            // The row's selected state follows hasPayableAmount(), not isSelected(); isSelected()
            // only chooses the icon drawable.
            this.root.setSelected(modelHasPayableAmount);
        }
        // Only full invalidation attaches the listener, because the listener object never changes
        // after construction.
        if ((dirtyFlags & 0x8L) != 0) {
            this.root.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A lone bit 0x4 (field 309) reaches only this write, so the amount refreshes without
            // touching texts or icons.
            this.amountView.setAmount(modelPayableAmount);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Position and view are ignored; with no model bound the click does nothing.
        PaymentMethodsViewModel.PaymentMethodViewModel model = this.mModel;
        // model != null
        boolean modelNotNull = (model) != (null);
        if (modelNotNull) {
            model.select();
        }
    }
}
