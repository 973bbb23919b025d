package app.city.model

/** A city as the location pages show it: its name, its full name and its detail line. */
class City(
    var name: String = "",
    var fullName: String = "",
    var detail: String = "",
)
