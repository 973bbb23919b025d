package app.console.state

import app.core.viewmodel.BaseHelper
import lib.data.MutableBox

class ConsoleViewModel : BaseHelper() {
    val syncFlag = MutableBox<Boolean>()
}
