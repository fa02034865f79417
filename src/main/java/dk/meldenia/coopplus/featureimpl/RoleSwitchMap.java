package dk.meldenia.coopplus.featureimpl;

import dk.meldenia.coopplus.core.auth.user.Role;

// Maps Role ordinals to the case labels of a switch over Role.
public final class RoleSwitchMap {
    /**
     * One slot per Role constant, indexed by ordinal. Any role not set below keeps 0, which
     * matches no case label.
     */
    public static final int[] $SwitchMap$dk$coop$coopplus$core$auth$user$Role = new int[Role.values().length];

    static {
        $SwitchMap$dk$coop$coopplus$core$auth$user$Role[Role.MEMBER.ordinal()] = 1;
        $SwitchMap$dk$coop$coopplus$core$auth$user$Role[Role.FREEMIUM.ordinal()] = 2;
        $SwitchMap$dk$coop$coopplus$core$auth$user$Role[Role.ANONYMOUS.ordinal()] = 3;
    }
}
