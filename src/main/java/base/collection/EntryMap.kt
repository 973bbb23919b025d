package base.collection

/** The registry's map of entries by key. */
typealias EntryMap<K, V> = HashMap<K, V>
