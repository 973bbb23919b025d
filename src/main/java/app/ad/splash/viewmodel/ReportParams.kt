package app.ad.splash.viewmodel

/** The report's parameters under the name the event dispatcher calls: the flow's parameters with the given value. */
fun AdViewModel.buildReportParams(value: String): Map<String, String> = getParamsMapWith(value)
