package app.handlers

/** The row of the outfit detail list that holds the back and checkout buttons. */
class CheckoutModel
