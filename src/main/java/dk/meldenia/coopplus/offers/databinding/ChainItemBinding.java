/*
 * Binds an OfferItemModel to a card that shows an image and a caption. The image URL, the image
 * load callbacks and the caption text are read from the model only when it is replaced. The
 * caption's visibility instead follows an ObservableBoolean, which executeBindings fetches from
 * the model and registers as observed field 0, so toggling it rebinds only that visibility. Card
 * clicks are routed through OfferClickListener to onItemClick, which notifies the current model.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.meldenia.coopplus.core.ui.utils.PicassoImageLoader;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.offers.BR;
import dk.meldenia.coopplus.offers.chains.chain.items.OfferItemModel;
import dk.meldenia.coopplus.offers.listeners.OfferClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class ChainItemBinding extends OfferPrintedImageItemBinding implements OfferClickListener.OnItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    // views
    @NonNull
    private final ConstraintLayout container;
    // runnables
    private final View.OnClickListener clickListener;
    /**
     * Bits: 0x1 means the observed boolean changed, 0x2 the model was replaced, 0x4 a full rebind.
     * It starts at -1, so everything is pending.
     */
    private long dirtyFlags = -1L;

    public ChainItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private ChainItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ImageView) bindings[3]
                , (CardView) bindings[2]
                , (TextView) bindings[1]
        );
        this.image.setTag(null);
        this.card.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.caption.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new OfferClickListener(this, 1);
        // Invalidate all in case of multithreading
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setChain((OfferItemModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setChain(@Nullable OfferItemModel Chain) {
        // Unlike its ObservableBoolean, the model itself is not registered for changes; only
        // replacing it through this setter marks 0x2.
        this.printedImage = Chain;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // Local field 0 is the ObservableBoolean registered in executeBindings, not the model.
        return onChainFieldChange((ObservableBoolean) object, fieldId);
    }

    private boolean onChainFieldChange(ObservableBoolean Chain, int fieldId) {
        // Only BR._all is recognised. ObservableBoolean.set notifies with that id, so any change
        // to the flag marks bit 0x1.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String ChainName = null;
        Function1<Exception, Unit> ChainOnImageError = null;
        Function0<Unit> ChainOnImageLoaded = null;
        OfferItemModel chainItem = this.printedImage;
        boolean ChainNameVisible = false;
        String ChainImageUrl = null;

        // The boolean is fetched and re-registered on every pass that has any bit set, so the
        // observation moves with a replaced model or a newly returned observable. A null model or
        // a null observable leaves the caption visibility false.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {
                if (chainItem != null) {
                    // The image URL comes from getOfferName, the caption from getOfferSubtitle,
                    // the error callback from getOnError and the loaded callback from getOnRetry;
                    // all four stay null for a null model.
                    ChainImageUrl = chainItem.getOfferName();
                    ChainName = chainItem.getOfferSubtitle();
                    ChainOnImageError = chainItem.getOnError();
                    ChainOnImageLoaded = chainItem.getOnRetry();
                }
            }

            ObservableBoolean chainNameVisibleObservable = null;
            if (chainItem != null) {
                chainNameVisibleObservable = chainItem.isLoading();
            }
            updateRegistration(0, chainNameVisibleObservable);

            if (chainNameVisibleObservable != null) {
                ChainNameVisible = chainNameVisibleObservable.get();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The image and caption text are refreshed only on model replacement or a full rebind,
            // not when the observed boolean changes.
            PicassoImageLoader.loadUrlWithCallbacks(this.image, ChainImageUrl, null, ChainOnImageLoaded, ChainOnImageError);
            TextViewBindingAdapter.setText(this.caption, ChainName);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is constant, so it is attached only on a full rebind.
            this.card.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewUtils.setVisible(this.caption, ChainNameVisible);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Uses the model current at click time; nothing happens if it is null.
        OfferItemModel chainItem = this.printedImage;
        // chainItem != null
        if ((chainItem != null ? 1 : 0) != 0) {
            chainItem.notifyClicked();
        }
    }
}
