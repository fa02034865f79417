package dk.meldenia.coopplus.offers.overview;

import dk.meldenia.coopplus.core.auth.user.Role;

// Ordinal lookup table used by switch statements over Role
public final class RoleSwitchMap {
    public static final int[] $SwitchMap$dk$coop$coopplus$core$auth$user$Role = new int[Role.values().length];

    static {
        // Only FREEMIUM gets case 1. Every other role reads 0, which matches no case.
        $SwitchMap$dk$coop$coopplus$core$auth$user$Role[Role.FREEMIUM.ordinal()] = 1;
    }
}
