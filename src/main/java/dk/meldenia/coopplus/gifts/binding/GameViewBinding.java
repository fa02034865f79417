/*
 * Abstract base that keeps the game tile's model in a protected field, which a subclass assigns in
 * its setter before requesting a rebind.
 */
package dk.meldenia.coopplus.gifts.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class GameViewBinding extends ViewDataBinding {

    // variables
    protected dk.meldenia.coopplus.gifts.game.GameViewModel game;

    protected GameViewBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
