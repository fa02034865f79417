/*
 * Binds one game tile to a GameViewModel: the tile's container, its cropped image and its loading
 * bubble. setGame registers the model as observed slot 0, so its property changes come back
 * through onFieldChange and onGameChanged, and each change sets a bit in dirtyFlags. setGame and
 * invalidateAll also set bits and ask for a rebind. executeBindings then takes and clears the bits
 * under the object lock, reads only the model properties whose bits are set, and pushes those
 * values to the views.
 */
package dk.meldenia.coopplus.gifts.binding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.BubbleLoadView;
import dk.meldenia.coopplus.core.ui.TopCropImageView;

public class GameTileBinding extends GameViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout container;
    @NonNull
    private final TopCropImageView image;
    @NonNull
    private final BubbleLoadView bubble;

    public GameTileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the layout under root and returns its views by binding index; 3 is the
        // slot count, matching indexes 0 to 2 read in the next constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Bit map: 1 whole model or setGame, 2 backgroundColor, 4 imageUri, 8 showBackgroundImage2, 16
     * inProgress, 32 full invalidation. It starts at -1 and is replaced by 32 when the constructor
     * calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    private GameTileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // One local field slot, used by the game model registered in setGame.
        super(bindingComponent, root, 1);
        container = (FrameLayout) bindings[0];
        // Clears the layout tag that mapBindings matched on, for each view in turn.
        this.container.setTag(null);
        image = (TopCropImageView) bindings[1];
        this.image.setTag(null);
        bubble = (BubbleLoadView) bindings[2];
        this.bubble.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass applies all values, even before any model is
        // set.
        invalidateAll();
    }

    /**
     * Maps a changed property id to its bit and returns true, so the library requests a rebind; an
     * unknown id returns false and leaves the flags untouched.
     */
    private boolean onGameChanged(dk.meldenia.coopplus.gifts.game.GameViewModel game, int fieldId) {
        if (fieldId == dk.meldenia.coopplus.gifts.BR._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        if (fieldId == dk.meldenia.coopplus.gifts.BR.backgroundColor) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        if (fieldId == dk.meldenia.coopplus.gifts.BR.imageUri) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        if (fieldId == dk.meldenia.coopplus.gifts.BR.showBackgroundImage2) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        if (fieldId == dk.meldenia.coopplus.gifts.BR.inProgress) {
            synchronized (this) {
                dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    public void setGame(@Nullable dk.meldenia.coopplus.gifts.game.GameViewModel game) {
        // Moves the slot-0 observation from any previous model to this one; a null model only
        // drops it.
        updateRegistration(0, game);
        this.game = game;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(dk.meldenia.coopplus.gifts.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        boolean gameShowBackgroundImage2 = false;
        boolean gameInProgress = false;
        int gameBackgroundColor = 0;
        Uri gameImageUri = null;
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change flagged while views are being updated
        // lands in the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        dk.meldenia.coopplus.gifts.game.GameViewModel game = this.game;

        // 63 covers all six bits. Each inner mask is 32|1 plus one property bit; for example 37 =
        // 32+4+1 for imageUri. A change to imageUri alone (4) reloads the image but skips color,
        // visibility and bubble, because 4 & 35, 4 & 41 and 4 & 49 are all zero.
        if ((dirtyFlags & 63) != 0) {
            if ((dirtyFlags & 37) != 0) {
                // With no model, the defaults declared above (null, false, false, 0) are what get
                // applied.
                if (game != null) {
                    gameImageUri = game.getImageUri();
                }
            }
            if ((dirtyFlags & 41) != 0) {
                if (game != null) {
                    gameShowBackgroundImage2 = game.getShowBackgroundImage();
                }
            }
            if ((dirtyFlags & 49) != 0) {
                if (game != null) {
                    gameInProgress = game.isInProgress();
                }
            }
            if ((dirtyFlags & 35) != 0) {
                if (game != null) {
                    gameBackgroundColor = game.getBackgroundColor();
                }
            }
        }
        // apply changes

        if ((dirtyFlags & 35) != 0) {
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setBackgroundRes(this.container, gameBackgroundColor);
        }
        if ((dirtyFlags & 41) != 0) {
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setInvisible(this.image, gameShowBackgroundImage2);
        }
        if ((dirtyFlags & 37) != 0) {
            dk.meldenia.coopplus.core.ui.utils.PicassoImageLoader.loadScaled(this.image, gameImageUri, 0f);
        }
        if ((dirtyFlags & 49) != 0) {
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.bubble, gameInProgress);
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
            // Assigns rather than ORs: bit 32 alone selects every branch in executeBindings, so
            // any other pending bits add nothing.
            dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so any other index reports no change.
        switch (index) {
            case 0:
                return onGameChanged((dk.meldenia.coopplus.gifts.game.GameViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted; false tells the caller that this layout has no such
        // variable.
        if (dk.meldenia.coopplus.gifts.BR.viewModel == variableId) {
            setGame((dk.meldenia.coopplus.gifts.game.GameViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
