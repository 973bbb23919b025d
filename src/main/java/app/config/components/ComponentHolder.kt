package app.config.components

/** The resolver a service holder (app.config.ServiceHolder) keeps; nothing in the app calls a member of it. */
interface ComponentHolder
