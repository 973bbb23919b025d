package app.base.source

/** A source a feed is keyed to. */
interface Source
