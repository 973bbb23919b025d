package support.lifecycle

/** AndroidX's ViewModelProvider under the name the scene result page imports. */
typealias ViewModelProvider = androidx.lifecycle.ViewModelProvider
