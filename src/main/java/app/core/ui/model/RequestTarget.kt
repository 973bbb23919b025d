package app.core.ui.model

/** Where an image request's result goes. */
interface RequestTarget
