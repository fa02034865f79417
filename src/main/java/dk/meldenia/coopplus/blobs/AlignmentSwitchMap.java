/*
 * Gives nine Slot.Alignment constants fixed case numbers from 1 to 9, stored at each constant's
 * ordinal. A switch over an alignment can then use map[alignment.ordinal()] and still pick the
 * right case if the enum's declaration order changes.
 */
package dk.meldenia.coopplus.blobs;

public final class AlignmentSwitchMap {
  /**
   * The array is sized to the enum's constant count, and any constant not set below keeps 0, which
   * matches none of the cases 1 to 9.
   */
  public static final int[] $SwitchMap$dk$coop$coopplus$blobs$Slot$Alignment = new int[Slot.Alignment.values().length];

  static  {
    $SwitchMap$dk$coop$coopplus$blobs$Slot$Alignment[Slot.Alignment.TOP_START.ordinal()] = 1;
    $SwitchMap$dk$coop$coopplus$blobs$Slot$Alignment[Slot.Alignment.TOP_CENTER.ordinal()] = 2;
    $SwitchMap$dk$coop$coopplus$blobs$Slot$Alignment[Slot.Alignment.TOP_END.ordinal()] = 3;
    $SwitchMap$dk$coop$coopplus$blobs$Slot$Alignment[Slot.Alignment.MIDDLE_START.ordinal()] = 4;
    $SwitchMap$dk$coop$coopplus$blobs$Slot$Alignment[Slot.Alignment.MIDDLE_CENTER.ordinal()] = 5;
    $SwitchMap$dk$coop$coopplus$blobs$Slot$Alignment[Slot.Alignment.MIDDLE_END.ordinal()] = 6;
    $SwitchMap$dk$coop$coopplus$blobs$Slot$Alignment[Slot.Alignment.BOTTOM_START.ordinal()] = 7;
    $SwitchMap$dk$coop$coopplus$blobs$Slot$Alignment[Slot.Alignment.BOTTOM_CENTER.ordinal()] = 8;
    $SwitchMap$dk$coop$coopplus$blobs$Slot$Alignment[Slot.Alignment.BOTTOM_END.ordinal()] = 9;
  }
}
