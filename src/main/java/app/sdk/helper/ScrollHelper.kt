package app.sdk.helper

/** The list scroll helper that a feed page hands its scroll listener (PageScrollListener); the listener calls none of it. */
interface ScrollHelper
