/*
 * Binds a RecipeDetailsViewModel to the recipe details header and passes the same view model on to
 * the included video and rating bindings. Change callbacks set bits in mDirtyFlags.
 * executeBindings reads and clears them, reads only the flagged properties, updates the matching
 * views and then runs the children's bindings in the same pass. invalidateAll and
 * hasPendingBindings also cover both children. Share and favourite clicks come back through
 * onItemClick.
 */
package dk.meldenia.coopplus.recipes.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import dk.meldenia.coopplus.core.ui.utils.PicassoImageLoader;
import dk.meldenia.coopplus.recipes.BindingIds;
import dk.meldenia.coopplus.recipes.ImageBinder;
import dk.meldenia.coopplus.recipes.ImageSize;
import dk.meldenia.coopplus.recipes.R;
import dk.meldenia.coopplus.recipes.listeners.PositionClickListener;
import dk.meldenia.coopplus.recipes.ui.details.RecipeDetailsViewModel;

public class RecipesMainFragmentBindingImpl extends RecipesMainFragmentBinding implements PositionClickListener.OnItemClickCallback {

    /**
     * There are fourteen binding slots. The root in slot 0 includes the video and rating layouts,
     * which mapBindings places in slots 8 and 9.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);

    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    /**
     * Bits: 1 rating widget, 2 video widget, 4 whole view model, 8 favourite, 16 chef icon URL, 32
     * chef image URL, 64 title, 128 full rebind. The value is -1 until invalidateAll sets it to
     * 128.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes.setIncludes(0, new String[]{"recipes_video_widget", "recipes_rating_layout"}, new int[]{8, 9}, new int[]{R.layout.recipes_video_widget, R.layout.recipes_rating_layout});
        sViewsWithIds = new SparseIntArray();
        // Slots 10 to 13 hold views found by their id rather than by a binding tag.
        sViewsWithIds.put(R.id.space, 10);
        sViewsWithIds.put(R.id.space_2, 11);
        sViewsWithIds.put(R.id.recipe_tabs, 12);
        sViewsWithIds.put(R.id.drawer_container, 13);
    }

    public RecipesMainFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private RecipesMainFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are three observable slots, as the switch in onFieldChange shows: 0 the rating
        // binding, 1 the video binding, 2 the view model.
        super(bindingComponent, root, 3, (AppCompatImageView) bindings[1], (ImageView) bindings[3], (CircleImageView) bindings[5], (ImageView) bindings[4], (ImageView) bindings[2], (DetailActionBindingBase) bindings[8], (ViewPager2) bindings[13], (LinearLayout) bindings[7], (RecipeRatingBinding) bindings[9], (TextView) bindings[6], (MotionLayout) bindings[0], (TabLayout) bindings[12], (Space) bindings[10], (Space) bindings[11]);
        this.imageView.setTag(null);
        this.placeholderView.setTag(null);
        this.avatarView.setTag(null);
        this.shareButton.setTag(null);
        this.favoriteButton.setTag(null);
        this.ratingContainer.setTag(null);
        this.titleView.setTag(null);
        this.motionLayout.setTag(null);
        setRootTag(root);
        // Source id 2 belongs to the share button and id 1 to the favourite button, as the
        // listener setup in executeBindings shows.
        this.mCallback1 = new PositionClickListener(this, 2);
        this.mCallback2 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock. Besides this binding's own flags, pending work in either child
        // also counts.
        if (videoWidget.hasPendingBindings() || ratingWidget.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 128;
        }
        // The children are invalidated too, so the next pass rebinds everything they own.
        videoWidget.invalidateAll();
        ratingWidget.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRatingViewModel((RecipeRatingBinding) object, fieldId);
            case 1:
                return onChangeDataSource((DetailActionBindingBase) object, fieldId);
            case 2:
                return onChangeViewModel((RecipeDetailsViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * A child change with BindingIds.all sets bit 1 here, or bit 2 for the video widget. No view
     * mask in executeBindings includes these bits, but they still schedule a pass that ends by
     * executing both children.
     */
    private boolean onChangeRatingViewModel(RecipeRatingBinding RatingViewModel, int fieldId) {
        if (fieldId != BindingIds.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeDataSource(DetailActionBindingBase DataSource, int fieldId) {
        if (fieldId != BindingIds.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Each supported property sets one bit and returns true; unknown ids return false.
     * BindingIds.all sets bit 4, which is part of every view mask.
     */
    private boolean onChangeViewModel(RecipeDetailsViewModel ViewModel, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == BindingIds.favorite) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == BindingIds.chefIconUrl) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == BindingIds.chefImageUrl) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId != BindingIds.title) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        }
    }

    public void setViewModel(RecipeDetailsViewModel viewModel) {
        // Slot 2 observes the new view model. The children are not updated here; they receive it
        // on the next pass through bit 4.
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are read and cleared under the lock, so changes made during the pass are
            // kept for the next one.
            this.mDirtyFlags = 0;
        }
        RecipeDetailsViewModel viewModel = this.viewModel;
        // 0x80 is the full-rebind bit, 0x04 a change of the whole view model
        long imageDirtyFlags = 132 & dirtyFlags;
        boolean isFavorite = false;
        // The placeholder matters only when the image is rebound, which happens exactly when this
        // value is nonzero.
        int imagePlaceholder = imageDirtyFlags != 0 ? R.drawable.ic_recipe_placeholder : 0;
        String chefImageUrl;
        String title;
        Uri imageUrl;
        String chefIconUrl;
        // 252 covers every view-model bit plus 128. Each property mask is 4|128 plus its own bit:
        // 140 favourite, 148 chef icon, 164 chef image, 196 title. Example: a favourite change
        // leaves the flags at 8, so only isFavorite is read and only favoriteButton.setSelected
        // runs, though both children still execute at the end.
        if ((252 & dirtyFlags) != 0) {
            if ((dirtyFlags & 140) != 0 && viewModel != null) {
                isFavorite = viewModel.isFavorite();
            }
            chefImageUrl = (dirtyFlags & 164) != 0 && viewModel != null ? viewModel.getChefImageUrl() : null;
            imageUrl = imageDirtyFlags != 0 && viewModel != null ? viewModel.getImageUrl() : null;
            chefIconUrl = (dirtyFlags & 148) != 0 && viewModel != null ? viewModel.getChefIconUrl() : null;
            title = (dirtyFlags & 196) != 0 && viewModel != null ? viewModel.getTitle() : null;
        } else {
            // No view-model bit is set, so none of the guarded bindings below run and these values
            // go unused.
            imageUrl = null;
            chefIconUrl = null;
            chefImageUrl = null;
            title = null;
        }
        if (imageDirtyFlags != 0) {
            ImageBinder.bindImage(this.imageView, imageUrl, imagePlaceholder, ImageSize.wideThumbnail());
            // The children receive the current view model, which may be null, whenever it is
            // replaced or on a full rebind.
            this.videoWidget.setItem(viewModel);
            this.ratingWidget.setDetails(viewModel);
        }
        if ((dirtyFlags & 148) != 0) {
            PicassoImageLoader.loadUrl(this.placeholderView, chefIconUrl);
        }
        if ((dirtyFlags & 164) != 0) {
            PicassoImageLoader.loadUrl(this.avatarView, chefImageUrl);
        }
        if ((dirtyFlags & 128) != 0) {
            // Set once per full rebind. The callbacks read viewModel at click time, so swapping
            // the view model needs no new listeners.
            this.shareButton.setOnClickListener(this.mCallback1);
            this.favoriteButton.setOnClickListener(this.mCallback2);
        }
        if ((dirtyFlags & 140) != 0) {
            this.favoriteButton.setSelected(isFavorite);
        }
        if ((dirtyFlags & 196) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        // Runs after this binding's own views, so both children bind the view model they were just
        // given.
        ViewDataBinding.executeBindingsOn(this.videoWidget);
        ViewDataBinding.executeBindingsOn(this.ratingWidget);
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        boolean isFavorite = false;
        switch (sourceId) {
            case 1:
                RecipeDetailsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    isFavorite = true;
                }
                if (isFavorite) {
                    viewModel.toggleFavorite();
                    return;
                }
                return;
            case 2:
                RecipeDetailsViewModel viewModel2 = this.viewModel;
                if (viewModel2 != null) {
                    isFavorite = true;
                }
                if (isFavorite) {
                    viewModel2.goBack();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false. The children's variables are set from executeBindings, not
        // here.
        if (BindingIds.viewModel == variableId) {
            setViewModel((RecipeDetailsViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
