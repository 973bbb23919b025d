package app.config.model

class Params {
    var offset = 0
    var count = 0
    var scale = 0F
}
