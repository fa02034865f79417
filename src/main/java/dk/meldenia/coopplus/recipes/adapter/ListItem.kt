package dk.meldenia.coopplus.recipes.adapter

import io.brivafen.mvvm.recycler.e

// Common type of the items shown by the recipe adapters
interface ListItem : e
