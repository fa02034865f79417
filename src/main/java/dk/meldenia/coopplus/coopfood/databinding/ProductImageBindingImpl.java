/*
 * Binds an ImageZoomViewModel to a product image screen. setViewModel registers the model as
 * observed field 0, onChangeViewModel maps change ids to dirty bits, and executeBindings refreshes
 * only the views whose bits are set. Bit 0x1 covers a new model or an all-properties change, 0x2
 * covers the image url, 0x4 covers loading, and 0x8 covers a full refresh that also attaches the
 * button listener. The action button's click reaches onItemClick, which returns to the model's
 * goBack.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.utils.ViewUtils;

public class ProductImageBindingImpl extends ProductImageBinding implements dk.meldenia.coopplus.coopfood.clicks.ClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With both null, there are no included layouts and no view is located by id alone.
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    public ProductImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The four slots, as the casts below show: 0 is the root layout, 1 productImage, 2
        // actionButton and 3 bubbleView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ProductImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (dk.meldenia.coopplus.core.ui.BubbleLoadView) bindings[3]
            , (android.widget.Button) bindings[2]
            , (com.github.chrisbanes.photoview.PhotoView) bindings[1]
            );
        this.bubbleView.setTag(null);
        this.actionButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.productImage.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new dk.meldenia.coopplus.coopfood.clicks.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 falls inside both read masks (0xb and 0xd), so a full refresh reads every
            // property and sets the listener.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id other than viewModel returns false untouched; a mistyped value throws
        // ClassCastException in the cast.
        if (dk.meldenia.coopplus.coopfood.FoodCodes.viewModel == variableId) {
            setViewModel((dk.meldenia.coopplus.coopfood.products.image.ImageZoomViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(dk.meldenia.coopplus.coopfood.products.image.ImageZoomViewModel ViewModel) {
        // Registering first routes the new model's change events to local field 0, and bit 0x1
        // makes the next pass read everything from it.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(dk.meldenia.coopplus.coopfood.FoodCodes.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((dk.meldenia.coopplus.coopfood.products.image.ImageZoomViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(dk.meldenia.coopplus.coopfood.products.image.ImageZoomViewModel object, int fieldId) {
        // Each recognised id sets one bit and returns true to schedule a rebind; other ids return
        // false.
        if (fieldId == dk.meldenia.coopplus.coopfood.FoodCodes.all) {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        else if (fieldId == dk.meldenia.coopplus.coopfood.FoodCodes.imageUrl) {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        else if (fieldId == dk.meldenia.coopplus.coopfood.FoodCodes.loading) {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are snapshotted and cleared together under the lock, so changes during the pass
        // are kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        dk.meldenia.coopplus.coopfood.products.image.ImageZoomViewModel viewModel = mViewModel;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnImageLoaded = null;
        kotlin.jvm.functions.Function1<java.lang.Exception ,kotlin.Unit> viewModelOnImageError = null;
        java.lang.String viewModelImageUrl = null;
        boolean viewModelLoading = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb = 0x8 | 0x2 | 0x1, so the url and both load callbacks are read together. A
            // loading change (0x4) alone does not reload the image, while an imageUrl change (0x2)
            // reloads it with freshly read callbacks.
            if (((dirtyFlags & 0xbL) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.imageUrl
                        viewModelImageUrl = viewModel.getImageUrl();
                        // read viewModel.onLoadSuccess
                        viewModelOnImageLoaded = viewModel.getOnLoadSuccess();
                        // read viewModel.onLoadError
                        viewModelOnImageError = viewModel.getOnLoadError();
                    }
            }
            // 0xd = 0x8 | 0x4 | 0x1 ties the bubble's visibility to loading alone among the single
            // properties.
            if (((dirtyFlags & 0xdL) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.isLoading();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            ViewUtils.setVisible(this.bubbleView, viewModelLoading);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on full-refresh passes; the handler reads mViewModel at click time, so
            // a new model needs no new listener.
            this.actionButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // With no model, the url and both callbacks are passed as null. The placeholder
            // drawable is resolved from the image view's context on every load.
            dk.meldenia.coopplus.core.ui.utils.PicassoImageLoader.loadUrlWithCallbacks(this.productImage, viewModelImageUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.productImage.getContext(), dk.meldenia.coopplus.coopfood.R.drawable.ic_product_placeholder), viewModelOnImageLoaded, viewModelOnImageError);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        dk.meldenia.coopplus.coopfood.products.image.ImageZoomViewModel viewModel = mViewModel;



        // Every click, whatever its sourceId, calls goBack, and only when a model is set.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.goBack();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
