package support.collection

/** The event parameters that [strings.codec.StringDecoder]'s params forms start and the analytics dispatcher takes. */
typealias ParamMap = HashMap<String, Any?>
