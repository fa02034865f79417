/*
 * Dagger module whose method returns the shopping list repository typed as Destroyable.
 */
package dk.meldenia.coopplus.shoppinglist.data

import dagger.Module

import dk.meldenia.coopplus.core.di.Destroyable

@Module
class ShoppingListModule {

    fun provideDestroyable(repository: ShoppingListRepository): Destroyable = repository

}
