package facebooklogin

/** The Facebook login SDK's classes under the names the app imports. */
typealias FacebookLoginResult = com.facebook.login.LoginResult
/**
 * Plain aliases, so SDK instances pass wherever these names are expected.
 */
typealias FacebookManager = com.facebook.login.LoginManager
