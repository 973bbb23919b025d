package app.config.remote

/** A fixed Int default of the config beans: [IntCallable]. */
typealias ConstantCallable = IntCallable<Any>

/** A fixed Long default of the config beans: [LongResult]. */
typealias FixedValueCallable = LongResult<Any>
