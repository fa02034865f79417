package dk.meldenia.coopplus.coopfood.data.basket

/**
 * Data class for holding current state of basket
 */
data class BasketState(
    val basket: Basket?,
    val pendingActions: Map<Int, BasketManager.BasketAction>
)
