/*
 * Holds two int arrays, indexed by enum ordinal, that turn a Blob.Size or FeedType constant into a
 * fixed case number starting at 1. Switch statements can test that number instead of the ordinal
 * itself. Both arrays are filled once, in the static initializer, when the class is first loaded.
 */
package dk.meldenia.coopplus.home;

import dk.meldenia.coopplus.blobs.Blob;
import dk.meldenia.coopplus.newsfeed.data.FeedType;

/**
 * Ordinal lookup tables used by switches over {@link Blob.Size} and {@link FeedType}.
 */
public final class SwitchMaps {
    /**
     * The array is sized from values().length, so every ordinal is a valid index. Any constant not
     * assigned below keeps the default 0, which matches no case number.
     */
    public static final int[] $SwitchMap$dk$coop$coopplus$blobs$Blob$Size = new int[Blob.Size.values().length];
    public static final int[] $SwitchMap$dk$coop$coopplus$newsfeed$data$FeedType;

    static {
        // Case numbers follow the order of these assignments, not the declaration order of the
        // enum: XSMALL maps to 4 whatever its ordinal is.
        $SwitchMap$dk$coop$coopplus$blobs$Blob$Size[Blob.Size.SMALL.ordinal()] = 1;
        $SwitchMap$dk$coop$coopplus$blobs$Blob$Size[Blob.Size.MEDIUM.ordinal()] = 2;
        $SwitchMap$dk$coop$coopplus$blobs$Blob$Size[Blob.Size.LARGE.ordinal()] = 3;
        $SwitchMap$dk$coop$coopplus$blobs$Blob$Size[Blob.Size.XSMALL.ordinal()] = 4;
        // This array is created inside the static block rather than at its declaration, and it
        // maps the seven listed FeedType constants to 1 through 7.
        $SwitchMap$dk$coop$coopplus$newsfeed$data$FeedType = new int[FeedType.values().length];
        $SwitchMap$dk$coop$coopplus$newsfeed$data$FeedType[FeedType.BONUS.ordinal()] = 1;
        $SwitchMap$dk$coop$coopplus$newsfeed$data$FeedType[FeedType.INTERNAL_LINK_GENERAL.ordinal()] = 2;
        $SwitchMap$dk$coop$coopplus$newsfeed$data$FeedType[FeedType.INTERNAL_LINK_IMAGE.ordinal()] = 3;
        $SwitchMap$dk$coop$coopplus$newsfeed$data$FeedType[FeedType.INTERNAL_LINK_VIDEO.ordinal()] = 4;
        $SwitchMap$dk$coop$coopplus$newsfeed$data$FeedType[FeedType.EXTERNAL_LINK_GENERAL.ordinal()] = 5;
        $SwitchMap$dk$coop$coopplus$newsfeed$data$FeedType[FeedType.EXTERNAL_LINK_VIDEO.ordinal()] = 6;
        $SwitchMap$dk$coop$coopplus$newsfeed$data$FeedType[FeedType.EXTERNAL_LINK_IMAGE.ordinal()] = 7;
    }
}
