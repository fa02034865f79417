/*
 * Dagger factory for MemberCardNavigator, which has no dependencies. create returns one shared
 * factory from InstanceHolder, and get delegates to newInstance, which constructs a new navigator
 * on every call.
 */
package dk.meldenia.coopplus.membercard;

import dagger.internal.Factory;

public final class MemberCardStateFactory implements Factory<MemberCardNavigator> {

    @Override
    public MemberCardNavigator get () {
        return MemberCardStateFactory.newInstance ();
    }

    public MemberCardStateFactory () {
    }

    public static MemberCardStateFactory create () {
        return InstanceHolder.INSTANCE;
    }

    public static MemberCardNavigator newInstance (
    ) {
        return new MemberCardNavigator ();
    }

    /**
     * The holder class is initialized by the JVM only on first access, so the shared factory is
     * built once and lazily.
     */
    @SuppressWarnings ("rawtypes")
    private static final class InstanceHolder {
        private static final MemberCardStateFactory INSTANCE = new MemberCardStateFactory ();
    }
}
