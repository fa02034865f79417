/*
 * Binds the gift info card's container, toolbar and acknowledge button to a GiftInfoViewModel.
 * setInfo observes the model in slot 0, and property changes reach onInfoChanged through
 * onFieldChange, where they set dirtyFlags bits. executeBindings consumes those bits under the
 * lock to refresh the button's visibility and the toolbar's close action. The button's
 * PositionClickListener is built with this binding as its callback, and onItemClick asks the
 * current model to acknowledge the reward.
 */
package dk.meldenia.coopplus.gifts.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;
import dk.meldenia.coopplus.gifts.listener.PositionClickListener;

/**
 * The binding is its own click callback, so the model is read at click time rather than captured
 * when the listener is built.
 */
public class InfoCardBinding extends InfoViewBinding implements PositionClickListener.OnItemClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final Button button;
    // listeners
    private final View.OnClickListener clickListener;

    public InfoCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Bits: 1 whole model or setInfo, 2 dismissAction, 4 ackButtonVisible, 8 full invalidation.
     */
    private long dirtyFlags = -1L;

    private InfoCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The toolbar at binding index 1 goes to the base class, which exposes it as a public
        // field; the container is index 0 and the button index 2.
        super(bindingComponent, root, 1,
                (ToolbarView) bindings[1]);
        container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        button = (Button) bindings[2];
        this.button.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        // Runs after clickListener exists, so the first pass (bit 8) can attach it.
        invalidateAll();
    }

    private boolean onInfoChanged(dk.meldenia.coopplus.gifts.info.GiftInfoViewModel info, int fieldId) {
        if (fieldId == dk.meldenia.coopplus.gifts.BR._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        if (fieldId == dk.meldenia.coopplus.gifts.BR.dismissAction) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        if (fieldId == dk.meldenia.coopplus.gifts.BR.ackButtonVisible) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    public void setInfo(@Nullable dk.meldenia.coopplus.gifts.info.GiftInfoViewModel info) {
        updateRegistration(0, info);
        this.info = info;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(dk.meldenia.coopplus.gifts.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean infoAckButtonVisible = false;
        kotlin.jvm.functions.Function0<kotlin.Unit> infoDismissAction = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        dk.meldenia.coopplus.gifts.info.GiftInfoViewModel info = this.info;

        // 15 covers all four bits. 11 = 8+2+1 refreshes the close action and 13 = 8+4+1 the
        // button's visibility. A change to dismissAction alone (2) leaves the button untouched,
        // because 2 & 13 is 0.
        if ((dirtyFlags & 15) != 0) {
            if ((dirtyFlags & 11) != 0) {
                if (info != null) {
                    infoDismissAction = info.getDismissAction();
                }
            }
            if ((dirtyFlags & 13) != 0) {
                if (info != null) {
                    infoAckButtonVisible = info.isAckButtonVisible();
                }
            }
        }
        // apply changes
        if ((dirtyFlags & 8) != 0) {
            // The listener does not depend on model data, so it is attached only on full
            // invalidation, not on each model change.
            this.button.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 13) != 0) {
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.button, infoAckButtonVisible);
        }
        if ((dirtyFlags & 11) != 0) {
            // With no model set, null is passed as the close action.
            this.toolbar.setOnCloseAction(infoDismissAction);
        }
    }

    @Override
    public final void onItemClick(int index, View view) {
        dk.meldenia.coopplus.gifts.info.GiftInfoViewModel info = this.info;
        // info != null
        boolean infoJavaLangObjectNull = (info) != (null);
        if (infoJavaLangObjectNull) {
            info.acknowledgeReward();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone selects every branch in executeBindings, including the step that
            // attaches the listener.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        switch (index) {
            case 0:
                return onInfoChanged((dk.meldenia.coopplus.gifts.info.GiftInfoViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel id is handled; any other id returns false.
        boolean variableSet = true;
        if (dk.meldenia.coopplus.gifts.BR.viewModel == variableId) {
            setInfo((dk.meldenia.coopplus.gifts.info.GiftInfoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
