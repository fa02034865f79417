/*
 * Concrete binding for the barcode dialog: it shows the view model's barcode image and text and
 * forwards action-button clicks to the view model. setViewModel sets a bit in mDirtyFlags, and so
 * does onFieldChange, which receives changes once the model is observed in slot 0. executeBindings
 * later snapshots and clears those bits, updating only the views whose bits are set. The button's
 * listener is a ClickListener wrapping this binding, and handleClick finishes the dialog through
 * completeDialog when a view model is present.
 */
package dk.meldenia.coopplus.membercard.binding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.meldenia.coopplus.membercard.BR;
import dk.meldenia.coopplus.membercard.R;
import dk.meldenia.coopplus.membercard.barcode.BarcodeViewModel;
import dk.meldenia.coopplus.membercard.listener.ClickListener;

/**
 * This class holds all the views and binds their data properties.
 */
@SuppressWarnings("unused")
public class MemberBarcodeDialogBindingImpl extends MemberBarcodeDialogBinding implements ClickListener.ClickHandler {

    /**
     * There are no included layouts for mapBindings.
     */
    private static final IncludedLayouts sIncludes = null;

    /**
     * Slots 4 and 5 hold the dialog container and the title. Slots 0 to 3 are the card, image,
     * text and button cast in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray ();

    static {
        sViewsWithIds.put (R.id.coop_dialog, 4);
        sViewsWithIds.put (R.id.dialog_title, 5);
    }

    @NonNull
    private final CardView cardView;

    @NonNull
    private final ImageView imageView;

    @NonNull
    private final TextView titleText;

    /**
     * Created once in the constructor and attached to the button only on a full rebind, bit 0x8.
     */
    @Nullable
    private final View.OnClickListener clickCallback;

    /**
     * Bits: 0x1 means the view model was replaced or its barcode changed, 0x2 barcodeImage
     * changed, 0x4 barcodeText changed, and 0x8 is a full rebind from invalidateAll. Starting at
     * -1 sets all of them.
     */
    private long mDirtyFlags = -1;

    public MemberBarcodeDialogBindingImpl (DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, slots 0 to 5.
        this (bindingComponent, root, mapBindings (bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Set the view model.
     *
     * @param viewModel the view model
     */
    public void setViewModel (@Nullable BarcodeViewModel viewModel) {
        // Moves the observation on slot 0 to the new model so that its property changes reach
        // onFieldChange; a null model leaves nothing observed.
        updateRegistration (0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that viewModel changed, then schedules executeBindings.
        notifyPropertyChanged (BR.viewModel);
        super.requestRebind ();
    }

    private boolean onChangeViewModel (BarcodeViewModel viewModel, int fieldId) {
        // A barcode change sets the same bit as a new view model, so both the image and the text
        // are read again.
        if (fieldId == BR.barcode) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.barcodeImage) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.barcodeText) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings () {
        long dirtyFlags;

        // The flags are copied and cleared under the lock, so changes that arrive while the views
        // are updated set new bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        final BarcodeViewModel viewModel = this.viewModel;

        Bitmap barcodeImage = null;
        String barcodeText = null;

        // 0xf covers every bit, so the reads are skipped when nothing is dirty.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x1, 0x4 and 0x8 together, so the text is read again when the model,
            // barcodeText or everything changed. For example, flags of 0x2 alone skip this read.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.barcodeText
                    barcodeText = viewModel.getBarcodeText ();
                }
            }
            // 0xb is 0x1, 0x2 and 0x8 together for the image, so a change to barcodeText alone
            // leaves the image untouched.
            if ((dirtyFlags & 0xbL) != 0) {
                if (viewModel != null) {
                    // read viewModel.barcodeImage
                    barcodeImage = viewModel.getBarcodeImage ();
                }
            }
        }
        // The click listener never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.actionButton.setOnClickListener (clickCallback);
        }

        // With no view model, barcodeImage stays null and the image view is cleared.
        if ((dirtyFlags & 0xbL) != 0) {
            this.imageView.setImageBitmap (barcodeImage);
        }
        // Uses the same mask as the read above, so the text view is written only when the text was
        // read again.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText (this.titleText, barcodeText);
        }
    }

    @Override
    final public void handleClick (int _viewId, @Nullable View wrappedView) {
        final BarcodeViewModel viewModel = this.viewModel;
        final boolean hasViewModel = viewModel != null;
        if (hasViewModel) {
            viewModel.completeDialog ();
        }
    }

    @Override
    public boolean hasPendingBindings () {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll () {
        synchronized (this) {
            // Assigns 0x8 instead of ORing, so earlier bits are dropped. 0x8 alone still passes
            // the 0xd, 0xb and 0x8 masks, so every view and the listener are refreshed.
            mDirtyFlags = 0x8L;
        }
        requestRebind ();
    }

    @Override
    protected boolean onFieldChange (int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, registered by setViewModel; other slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel ((BarcodeViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable (int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel ((BarcodeViewModel) variable);
        } else {
            // Any other id returns false, telling the caller that the variable does not belong to
            // this layout.
            variableSet = false;
        }
        return variableSet;
    }

    private MemberBarcodeDialogBindingImpl (DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // A local field count of 1 covers the view-model slot. bindings[3] is the action button,
        // bindings[4] the container and bindings[5] the title.
        super(bindingComponent, root, 1, (LinearLayout) bindings[4], (Button) bindings[3], (TextView) bindings[5]);

        // Binding tags are cleared on each mapped view, and setRootTag then marks the root as
        // belonging to this binding.
        this.actionButton.setTag (null);

        this.cardView = (CardView) bindings[0];
        this.cardView.setTag (null);

        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag (null);

        this.titleText = (TextView) bindings[2];
        this.titleText.setTag (null);

        setRootTag (root);

        // Assigned before invalidateAll, so clickCallback is already set when the 0x8 rebind
        // attaches it to the button.
        clickCallback = new ClickListener (this, 1);
        invalidateAll ();
    }
}
