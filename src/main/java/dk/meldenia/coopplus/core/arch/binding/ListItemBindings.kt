package dk.meldenia.coopplus.core.arch.binding

// The list item bindings under the names of their layouts (list_item_*), which their users use.

typealias ListItemLoadingBinding = ListLoadingBinding

typealias ListItemMonthHeaderBinding = MonthHeaderBinding

typealias ListItemSeeMoreBinding = SeeMoreBinding

typealias ListItemTextBinding = TextItemBinding
