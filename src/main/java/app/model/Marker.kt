package app.model

/** Marks the app's main screen, whose first resume starts the ad prefetch. */
interface Marker
