/*
 * Binds the QR scan screen's views to a StandaloneScanViewModel: the model's loading, can-scan and
 * camera-permission values set the visibility of the load view, the bottom panel and the content
 * container, and the toolbar's back action asks the model to close. Changes reported by the
 * observed model set bits in dirtyFlags and a rebind is requested. executeBindings later reads and
 * clears those bits and updates only the views whose masks match. Bit 16 stands for a full
 * refresh: invalidateAll sets it and every view mask contains it, so the first pass after
 * construction updates everything.
 */
package dk.meldenia.coopplus.scanpay.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.BubbleLoadView;
import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.scanpay.BR;
import dk.meldenia.coopplus.scanpay.R;
import dk.meldenia.coopplus.scanpay.listeners.PositionClickListener;
import dk.meldenia.coopplus.scanpay.injection.StandaloneScanViewModel;

public class QrScanBinding extends FrameToolbarBindingBase implements PositionClickListener.PositionClickCallback {

    private static final IncludedLayouts includes;
    /**
     * Lists the views found by resource id rather than by binding tag, with their slots in the
     * bindings array (5 and 6); there are no included layouts.
     */
    private static final SparseIntArray viewsWithIds;

    private final View.OnClickListener onBackClick;
    private final ConstraintLayout rootLayout;
    private final LinearLayout bottomPanel;
    private final BubbleLoadView loadView;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 16 before any
     * binding pass runs.
     */
    private long dirtyFlags = -1L;

    public QrScanBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 7 views into an array: slot 0 is the root layout, slots 1 to 4 are
        // tagged views and slots 5 and 6 come from viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private QrScanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0, which setModel uses for the view
        // model.
        super(bindingComponent, root, 1, (FrameLayout) bindings[2], (View) bindings[6], (FrameLayout) bindings[5], (ToolbarView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The tags used by mapBindings are cleared once the views have been captured.
        this.rootLayout.setTag(null);
        this.bottomPanel = (LinearLayout) bindings[3];
        this.bottomPanel.setTag(null);
        this.loadView = (BubbleLoadView) bindings[4];
        this.loadView.setTag(null);
        this.contentContainer.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Position 1 comes back to onPositionClick, which ignores it and only closes through the
        // model.
        this.onBackClick = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onModelChanged((StandaloneScanViewModel) object, fieldId);
    }

    /**
     * Each property gets its own bit: bit 2 feeds the content container, bit 4 the bottom panel,
     * bit 8 the load view, and bit 1 (_all) all three. Any other property returns false, so no
     * rebind follows.
     */
    private boolean onModelChanged(StandaloneScanViewModel standaloneScanViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == BR.contentVisible) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == BR.permissionVisible) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId != BR.loading) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
    }

    /**
     * updateRegistration moves the slot 0 observer from the previous model to this one. Bit 1
     * makes the next pass re-read all three model values; with a null model all three views are
     * passed false.
     */
    public void setModel(StandaloneScanViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (BR.model != variableId) {
            return false;
        }
        setModel((StandaloneScanViewModel) value);
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so changes reported while the views are
            // updated set fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StandaloneScanViewModel model = this.mViewModel;
        boolean loadingVisible = false;
        boolean panelVisible = false;
        boolean contentVisible = false;
        // Masks: 25 = 16+8+1 for the load view, 21 = 16+4+1 for the bottom panel, 19 = 16+2+1 for
        // the content container. For example, a loading change sets bit 8, which only 25 contains,
        // so only isLoading is read and only the load view is updated.
        if ((dirtyFlags & 31) != 0) {
            if ((dirtyFlags & 25) != 0 && model != null) {
                loadingVisible = model.isLoading();
            }
            if ((dirtyFlags & 21) != 0 && model != null) {
                panelVisible = model.canScan();
            }
            if ((dirtyFlags & 19) != 0 && model != null) {
                contentVisible = model.getHasCameraPermission();
            }
        }
        if ((dirtyFlags & 21) != 0) {
            ViewUtils.setVisible(this.bottomPanel, panelVisible);
        }
        if ((dirtyFlags & 25) != 0) {
            ViewUtils.setVisible(this.loadView, loadingVisible);
        }
        if ((dirtyFlags & 19) != 0) {
        	ViewUtils.fadeInVisible(contentContainer, contentVisible);
        }
        // Bit 16 is only set by invalidateAll(), so the listener is bound once
        if ((dirtyFlags & 16) != 0) {
            this.toolbar.setOnBack(this.onBackClick);
        }
    }

    @Override
    public final void onPositionClick(int position, View view) {
        StandaloneScanViewModel model = this.mViewModel;
        if ((model != null ? 1 : 0) != 0) {
            model.requestClose();
        }
    }

    static {
        includes = null;
        // Maps the scanner container and QR frame ids to binding slots 5 and 6, which the
        // constructor passes to the base class.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.scanner_container, 5);
        viewsWithIds.put(R.id.qr_frame, 6);
    }
}
