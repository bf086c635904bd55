package config

/** The screens' name for AppConfig.trackingDisabled. */
val analyticsDisabled: Boolean
    get() = AppConfig.trackingDisabled
