package facebookinternal

/** The Facebook SDK's callback manager under the name the app imports. */
typealias CallbackManagerImpl = com.facebook.internal.CallbackManagerImpl
