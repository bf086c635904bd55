package config

/** True in the build for Huawei devices (HMS instead of Google services); this build is the Google one. */
const val isHms = false
