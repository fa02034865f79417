/*
 * Dagger factory that builds a BarcodeDialogController from an ActivityTracker and a
 * DialogPresenter. get resolves both providers at call time and hands the values to newInstance,
 * which constructs the controller. create wraps the two providers in a new factory.
 */
package dk.meldenia.coopplus.membercard.barcode;

import dagger.internal.Factory;

import dk.meldenia.coopplus.core.arch.dialogs.ActivityTracker;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;

import javax.inject.Provider;

public final class MemberCardDialogFactory implements Factory<BarcodeDialogController> {

    /**
     * Supplies the ActivityTracker, which becomes the controller's first constructor argument.
     */
    private final Provider<ActivityTracker> dialogProvider;

    private final Provider<DialogPresenter> dialogManagerProvider;

    public MemberCardDialogFactory (
        Provider<ActivityTracker> dialogProvider,
        Provider<DialogPresenter> dialogManagerProvider
    ) {
        super ();

        this.dialogProvider = dialogProvider;
        this.dialogManagerProvider = dialogManagerProvider;
    }

    /**
     * Each call resolves both providers again and builds a new controller; nothing is cached.
     */
    @Override
    public BarcodeDialogController get () {
        return MemberCardDialogFactory.newInstance (
            dialogProvider.get (),
            dialogManagerProvider.get ()
        );
    }

    public static MemberCardDialogFactory create (
        Provider<ActivityTracker> dialogProvider,
        Provider<DialogPresenter> dialogManagerProvider
    ) {
        return new MemberCardDialogFactory (
            dialogProvider,
            dialogManagerProvider
        );
    }

    /**
     * Order is tracker first, then presenter, matching the BarcodeDialogController constructor.
     */
    public static BarcodeDialogController newInstance (
        ActivityTracker dialog,
        DialogPresenter dialogManager
    ) {
        return new BarcodeDialogController (dialog, dialogManager);
    }
}
