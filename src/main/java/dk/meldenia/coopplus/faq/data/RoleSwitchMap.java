/*
 * Keeps a table, filled once at class load, that gives MEMBER 1, FREEMIUM 2 and ANONYMOUS 3. Any
 * slot not set stays 0.
 */
package dk.meldenia.coopplus.faq.data;

import dk.meldenia.coopplus.core.auth.user.Role;

// Maps Role ordinals to switch case indices.
public final class RoleSwitchMap {
  public static final int[] $SwitchMap$dk$coop$coopplus$core$auth$user$Role = new int[Role.values().length];

  static {
    $SwitchMap$dk$coop$coopplus$core$auth$user$Role[Role.MEMBER.ordinal()] = 1;
    $SwitchMap$dk$coop$coopplus$core$auth$user$Role[Role.FREEMIUM.ordinal()] = 2;
    $SwitchMap$dk$coop$coopplus$core$auth$user$Role[Role.ANONYMOUS.ordinal()] = 3;
  }
}
