/*
 * Holds two tables with identical contents that turn DialogAction ordinals into the positive
 * labels 1 to 3 used by switch statements.
 */
package dk.meldenia.coopplus.core.arch.utils;

// Lookup tables from DialogAction ordinals to switch case indices.
public final class DialogActionOrdinals {
	/**
	 * The table is indexed by ordinal, so reordering the enum constants keeps the mapping right,
	 * and any constant not listed maps to 0.
	 */
	public static final int[] $SwitchMap$dk$coop$coopplus$core$arch$utils$DialogAction = new int[DialogAction.values().length];
	public static final int[] $SwitchMap$dk$coop$coopplus$core$arch$utils$DialogAction$;

	static {
		$SwitchMap$dk$coop$coopplus$core$arch$utils$DialogAction[DialogAction.PRIMARY.ordinal()] = 1;
		$SwitchMap$dk$coop$coopplus$core$arch$utils$DialogAction[DialogAction.SECONDARY.ordinal()] = 2;
		$SwitchMap$dk$coop$coopplus$core$arch$utils$DialogAction[DialogAction.DISMISS.ordinal()] = 3;
		// The second table is filled the same way: PRIMARY 1, SECONDARY 2, DISMISS 3.
		$SwitchMap$dk$coop$coopplus$core$arch$utils$DialogAction$ = new int[DialogAction.values().length];
		$SwitchMap$dk$coop$coopplus$core$arch$utils$DialogAction$[DialogAction.PRIMARY.ordinal()] = 1;
		$SwitchMap$dk$coop$coopplus$core$arch$utils$DialogAction$[DialogAction.SECONDARY.ordinal()] = 2;
		$SwitchMap$dk$coop$coopplus$core$arch$utils$DialogAction$[DialogAction.DISMISS.ordinal()] = 3;
	}
}
