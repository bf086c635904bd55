/*
 * Wraps one DeliveryDatesAttributes object under the delivery_dates_attributes key.
 */
package com.app.sefamerve.api.response

data class DeliveryDates(
    val delivery_dates_attributes: DeliveryDatesAttributes
)
