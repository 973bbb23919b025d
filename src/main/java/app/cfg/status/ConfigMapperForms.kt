package app.cfg.status

import com.vimedia.core.kinetic.api.Constant.CFGCODE

/** The result-code mapping in the object form the config store calls it. */
object ConfigMapper {
    fun toCfgCode(code: Int): CFGCODE = app.cfg.status.toCfgCode(code)
}
