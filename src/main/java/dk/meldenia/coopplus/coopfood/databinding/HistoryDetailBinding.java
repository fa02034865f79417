/*
 * Binds an order-history view model to a screen with a loading bubble, an empty-state text, a logo
 * image target, an order list and an included summary toolbar. Setters and observable callbacks
 * only set bits in dirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits and updates just the views whose masks match. The history model is observed as local field
 * 2 and is also handed to the included binding as its view model, observed as field 1, and the
 * included binding is executed at the end of every pass.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.coopfood.BR;
import dk.meldenia.coopplus.coopfood.R;
import dk.meldenia.coopplus.coopfood.history.OrderHistoryAdapter;
import dk.meldenia.coopplus.coopfood.history.OrderHistoryViewModel;
import dk.meldenia.coopplus.coopfood.ui.BasketToolbarViewModel;
import dk.meldenia.coopplus.core.arch.utils.RecyclerViewUtils;
import dk.meldenia.coopplus.core.ui.BubbleLoadView;
import dk.meldenia.coopplus.core.ui.utils.PicassoImageLoader;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.core.ui.viewgroupimagetargets.ConstraintLayoutImageTarget;

import java.util.List;

public class HistoryDetailBinding extends OrderHistoryBinding {

    private static final ViewDataBinding.IncludedLayouts definedLayouts;
    private static final SparseIntArray includedViews;

    static {
        // Six view slots are mapped. Slot 0, the root, includes cf_toolbar, whose binding lands in
        // slot 4, and the view with id container, which has no binding tag, is placed in slot 5.
        definedLayouts = new ViewDataBinding.IncludedLayouts(6);
        definedLayouts.setIncludes(0, new String[]{"cf_toolbar"}, new int[]{4}, new int[]{R.layout.cf_toolbar});
        includedViews = new SparseIntArray();
        includedViews.put(R.id.container, 5);
    }

    private final TextView statusText;

    private final ConstraintLayoutImageTarget imageTarget;

    private long dirtyFlags = -1;

    public HistoryDetailBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, definedLayouts, includedViews));
    }


    /**
     * Local field count 3 matches the ids handled in onFieldChange: 0 for the toolbar, 1 for the
     * cart item, 2 for the history model.
     */
    private HistoryDetailBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 3
                , (BubbleLoadView) views[3]
                , (LinearLayout) views[5]
                , (RecyclerView) views[1]
                , (SummaryBinding) views[4]
        );
        this.bubbleView.setTag(null);
        this.imageTarget = (ConstraintLayoutImageTarget) views[0];
        this.imageTarget.setTag(null);
        this.statusText = (TextView) views[2];
        this.statusText.setTag(null);
        this.historyList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x80 is set, but every mask in executeBindings contains it, so the next pass
            // recomputes every value and creates a new adapter.
            dirtyFlags = 0x80L;
        }
        detailBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (detailBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.history == variableId) {
            setHistoryItem((OrderHistoryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Registers the model as observable field 2, replacing any previous registration, so its
     * property changes reach onChangeHistory. Bit 0x4 is in every data mask, so a new model
     * refreshes all views except the adapter, which only a full rebind recreates.
     */
    public void setHistoryItem(OrderHistoryViewModel History) {
        updateRegistration(2, History);
        this.viewModel = History;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.history);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((SummaryBinding) object, fieldId);
            case 1:
                return onChangeCartItem((BasketToolbarViewModel) object, fieldId);
            case 2:
                return onChangeHistory((OrderHistoryViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(SummaryBinding object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCartItem(BasketToolbarViewModel object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each property maps to one bit: _all to 0x4, error to 0x8, orderHistoryViewModels to 0x10,
     * noItems to 0x20 and loading to 0x40. Any other property is ignored.
     */
    private boolean onChangeHistory(OrderHistoryViewModel object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.error) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.orderHistoryViewModels) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == BR.noItems) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == BR.loading) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives while views are
        // being updated sets fresh bits for the following pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        OrderHistoryViewModel History = this.viewModel;
        Uri imageUri = null;
        boolean emptyVisible = false;
        List historyItems = null;
        OrderHistoryViewModel toolbarState = null;
        boolean loadingVisible = false;

        // 0xfe leaves out 0x1, so a change reported by the included toolbar binding alone reads
        // nothing from the model and only reaches the executeBindingsOn call at the end.
        if ((dirtyFlags & 0xfeL) != 0) {

            if ((dirtyFlags & 0xc4L) != 0) {

                // With a null model every value keeps its default: false for both visibility
                // flags, and null for the logo URI, the list and the toolbar state.
                if (History != null) {
                    loadingVisible = History.isLoading();
                }
            }
            if ((dirtyFlags & 0xa4L) != 0) {

                if (History != null) {
                    emptyVisible = History.hasNoItems();
                }
            }
            if ((dirtyFlags & 0x86L) != 0) {

                    if (History != null) {
                        // the history also backs the toolbar state
                        toolbarState = History;
                    }
                updateRegistration(1, toolbarState);
            }
            // 0x8c includes the error bit 0x8, so an error change also reloads the logo.
            if ((dirtyFlags & 0x8cL) != 0) {

                if (History != null) {
                    imageUri = History.getLogoUri();
                }
            }
            if ((dirtyFlags & 0x94L) != 0) {

                if (History != null) {
                    historyItems = History.getOrderHistoryViewModels();
                }
            }
        }
        // Worked case: a loading change sets 0x40. Of the view masks, only 0xc4 contains it, so
        // only the bubble's visibility is updated.
        if ((dirtyFlags & 0xc4L) != 0) {

            ViewUtils.setVisible(this.bubbleView, loadingVisible);
        }
        if ((dirtyFlags & 0x8cL) != 0) {

            PicassoImageLoader.loadInto(this.imageTarget, imageUri, AppCompatResources.getDrawable(this.imageTarget.getContext(), R.drawable.bg_coop_food));
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            ViewUtils.setVisible(this.statusText, emptyVisible);
        }
        // The adapter is created only on a full rebind. List changes under 0x94 pass new items to
        // the list without replacing the adapter.
        if ((dirtyFlags & 0x80L) != 0) {

            this.historyList.setAdapter(OrderHistoryAdapter.create());
        }
        if ((dirtyFlags & 0x94L) != 0) {

            RecyclerViewUtils.setItems(this.historyList, historyItems);
        }
        if ((dirtyFlags & 0x86L) != 0) {

            this.detailBinding.setViewModel(toolbarState);
        }
        executeBindingsOn(detailBinding);
    }
}
