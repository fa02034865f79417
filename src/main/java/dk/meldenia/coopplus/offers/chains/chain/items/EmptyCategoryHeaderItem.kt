/*
 * Header variant inheriting CategoryHeaderItem's title-only equality unchanged.
 */
package dk.meldenia.coopplus.offers.chains.chain.items

class EmptyCategoryHeaderItem(
  title: String,
  description: String,
  placeholder: String
) : CategoryHeaderItem(title, description, placeholder)
