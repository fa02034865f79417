package dk.meldenia.coopplus.recipes.adapter

import io.brivafen.mvvm.recycler.IdentifiableItem

// Common type of the items shown by the recipe adapters
interface ListItem : IdentifiableItem
