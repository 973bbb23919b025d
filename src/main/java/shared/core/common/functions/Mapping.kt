package shared.core.common.functions

/** A mapping of keys to values (the config's name registry, app.config.Registry, is one); it declares no member. */
interface Mapping<K, V>
