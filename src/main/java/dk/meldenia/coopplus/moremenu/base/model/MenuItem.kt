package dk.meldenia.coopplus.moremenu.base.model

/** The menu items used in the "more" menu. */
data class MenuItem(
    val id: Int,
    val icon: Int,
    val name: Int,
    val showBadge: Boolean = false,
    val onClickListener: (() -> Unit)? = null
)
