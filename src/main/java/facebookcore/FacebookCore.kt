package facebookcore

/** The Facebook SDK's core classes under the names the app imports. */
typealias CallbackManager = com.facebook.CallbackManager
typealias FacebookException = com.facebook.FacebookException
/**
 * Aliases add no new type; values are the SDK classes themselves.
 */
typealias AuthorizationException = com.facebook.FacebookAuthorizationException
typealias FacebookLoginCallback<T> = com.facebook.FacebookCallback<T>
