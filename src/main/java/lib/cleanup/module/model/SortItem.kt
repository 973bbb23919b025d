package lib.cleanup.module.model

/** A sort popup's item (title, selected, its action): the tabs hand the popup their TitledSelection lists. */
typealias SortItem = app.model.state.TitledSelection
