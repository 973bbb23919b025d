package app.config.model

import android.app.Application

object AppHolder {
  lateinit var application: Application
}
