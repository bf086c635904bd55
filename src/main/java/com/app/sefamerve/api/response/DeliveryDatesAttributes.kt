/*
 * Start and end of a delivery date range, both kept as strings.
 */
package com.app.sefamerve.api.response

data class DeliveryDatesAttributes(
    val date_end: String,
    val date_start: String
)
