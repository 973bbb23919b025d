/*
 * Reads the balance and its LiveData from ScoreHolder's shared instance on every call, so nothing
 * is cached here; one lazily made AccountManager is shared.
 */
package com.mc.cpyr.lib_common.data.account

import androidx.lifecycle.LiveData
import app.award.ui.presenter.ScoreHolder

/** The user's gold balance: the kept reward score. */
class AccountManager private constructor() {

    fun getBalance(): Float = ScoreHolder.getInstance().currentScore()

    fun getBalanceLiveData(): LiveData<Float> = ScoreHolder.getInstance().scoreLiveData

    companion object {
        private val holder by lazy { AccountManager() }

        @JvmStatic
        fun getInstance(): AccountManager = holder
    }
}
