package app.clean.ui.viewmodel

/** The clean model (app.search.viewmodel) under the name the chat-app clean page's handlers import. */
typealias CleanModel = app.search.viewmodel.CleanModel
