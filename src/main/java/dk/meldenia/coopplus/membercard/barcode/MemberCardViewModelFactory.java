/*
 * Dagger factory for BarcodeViewModel, which has no dependencies. create returns one shared
 * factory held lazily in InstanceHolder, while get builds a new BarcodeViewModel through
 * newInstance on each call.
 */
package dk.meldenia.coopplus.membercard.barcode;

import dagger.internal.Factory;

public final class MemberCardViewModelFactory implements Factory<BarcodeViewModel> {

    @Override
    public BarcodeViewModel get () {
        return MemberCardViewModelFactory.newInstance ();
    }

    public MemberCardViewModelFactory () {
    }

    public static MemberCardViewModelFactory create () {
        return InstanceHolder.INSTANCE;
    }

    public static BarcodeViewModel newInstance (
    ) {
        return new BarcodeViewModel ();
    }

    @SuppressWarnings ("rawtypes")
    private static final class InstanceHolder {
        private static final MemberCardViewModelFactory INSTANCE = new MemberCardViewModelFactory ();
    }
}
