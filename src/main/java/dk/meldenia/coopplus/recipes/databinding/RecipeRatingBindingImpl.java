/*
 * Shows a RecipeDetailsViewModel in the rating row. setDetails or setVariable stores and observes
 * the model, onChangeDetails records which property changed as a bit in mDirtyFlags, and
 * executeBindings reads only the flagged properties and writes them to the title text, rating bar,
 * review count and tags view. Bit 0x1 stands for the whole model, 0x2 to 0x10 for title, rating,
 * ratingText and tags, and 0x20 for a full invalidation; the mask is guarded by
 * synchronized(this).
 */
package dk.meldenia.coopplus.recipes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.meldenia.coopplus.recipes.BindingIds;

public class RecipeRatingBindingImpl extends RecipeRatingBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view here is found by id alone; all five are tagged in the layout.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Only BindingIds.viewModel sets the details model; other ids return false.
     */
    @java.lang.Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable java.lang.Object variable) {
        boolean variableSet = true;
        if (dk.meldenia.coopplus.recipes.BindingIds.viewModel == variableId) {
            setDetails((dk.meldenia.coopplus.recipes.ui.details.RecipeDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public RecipeRatingBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 5 is the size of the array mapBindings returns, slots 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RecipeRatingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.RatingBar) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (dk.meldenia.coopplus.recipes.ui.custom.TagsViewLayout) bindings[4]
            );
        // Slot 1 has no public field in the base type and receives the title text.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.ratingBar.setTag(null);
        this.ratingContainer.setTag(null);
        this.reviewCountText.setTag(null);
        this.tagsView.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts as all ones; this replaces it with 0x20 and schedules the first bind.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock keeps changes that arrive during the pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int detailsGetRating = 0;
        dk.meldenia.coopplus.recipes.ui.details.RecipeDetailsViewModel details = mDetails;
        java.lang.String detailsGetRatingText = null;
        java.lang.String detailsGetTitle = null;
        java.util.List detailsGetTags = null;

        if ((dirtyFlags & 0x3fL) != 0) {

                // safeUnbox turns a null model or a null getTotalTime result into 0, so the bar is
                // set to 0 then. A rating change sets 0x4, which passes this 0x25 test and rereads
                // this value.
                if ((dirtyFlags & 0x25L) != 0) {
                    // read details.totalTime
                    detailsGetRating = ViewDataBinding.safeUnbox(details != null ? details.getTotalTime() : null);
                }
                if ((dirtyFlags & 0x29L) != 0) {
                    if (details != null) {
                        // read details.ratingText
                        detailsGetRatingText = details.getRatingText();
                    }
                }
                if ((dirtyFlags & 0x23L) != 0) {
                    if (details != null) {
                        // read details.title
                        detailsGetTitle = details.getTitle();
                    }
                }
                // A null model leaves the list null, and setTags is then called with null.
                if ((dirtyFlags & 0x31L) != 0) {
                    if (details != null) {
                        // read details.tags
                        detailsGetTags = details.getTags();
                    }
                }
        }
        if ((dirtyFlags & 0x23L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, detailsGetTitle);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, detailsGetRating);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.reviewCountText, detailsGetRatingText);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.tagsView.setTags(detailsGetTags);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        // Assignment, not OR, since 0x20 alone passes every test in executeBindings.
        synchronized(this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    // dirty flag values
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the details model, is observed.
        switch (localFieldId) {
            case 0 :
                return onChangeDetails((dk.meldenia.coopplus.recipes.ui.details.RecipeDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDetails(dk.meldenia.coopplus.recipes.ui.details.RecipeDetailsViewModel Details, int fieldId) {
        // Known ids set one bit and return true to request a rebind: all 0x1, title 0x2, rating
        // 0x4, ratingText 0x8, tags 0x10; other ids return false and mark nothing.
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BindingIds.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BindingIds.rating) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BindingIds.ratingText) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BindingIds.tags) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setDetails(@androidx.annotation.Nullable dk.meldenia.coopplus.recipes.ui.details.RecipeDetailsViewModel Details) {
        // Moves observation to the new model under local field 0 before storing it, so later
        // property changes reach onChangeDetails.
        updateRegistration(0, Details);
        this.mDetails = Details;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the change under BindingIds.viewModel, the same id setVariable accepts for
        // this model.
        notifyPropertyChanged(dk.meldenia.coopplus.recipes.BindingIds.viewModel);
        super.requestRebind();
    }
}
