package app.cfg.status

import app.core.api.StatusChecker
import com.vimedia.core.kinetic.api.Constant.CFGCODE

/**
 * [StatusChecker] that maps raw config result codes to [CFGCODE] values.
 */
class ConfigStatusChecker : StatusChecker {

    override fun isSuccess(code: Int): Boolean =
        ConfigMapper.toCfgCode(code) == CFGCODE.SUCCESS

    /**
     * True for the codes whose [CFGCODE] ordinal is 3, 4, 5, 6 or 8.
     */
    override fun isFinished(code: Int): Boolean {
        val ordinal = ConfigMapper.toCfgCode(code).ordinal
        return ordinal == 3 || ordinal == 4 || ordinal == 5 || ordinal == 6 || ordinal == 8
    }

    override fun isTasking(code: Int): Boolean =
        ConfigMapper.toCfgCode(code) == CFGCODE.FAIL_TASKING

    override fun isExpired(code: Int): Boolean =
        ConfigMapper.toCfgCode(code) == CFGCODE.FAIL_EXPIRES
}
