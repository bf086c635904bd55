package app.productdetail

/** TabSwitchListener under the name ProductDetailResponseHandler uses. */
typealias ProductDetailTabSelectedListener = TabSwitchListener
