package app.cache.loader

/** The document-tree scanner, which the entry collector is made for (its host). */
typealias RefreshFragment = DocumentTreeScanner
