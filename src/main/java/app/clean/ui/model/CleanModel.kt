package app.clean.ui.model

/** The clean model (app.search.viewmodel) under the name the chat-app clean page's scene launcher imports. */
typealias CleanModel = app.search.viewmodel.CleanModel
