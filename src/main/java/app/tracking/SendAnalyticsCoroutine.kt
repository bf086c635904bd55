/*
 * Posts the analytics data and lists to the configured collector URL.
 */
package app.tracking

import config.AppConfig
import network.ShopApiClient

suspend fun sendAnalytics(service: ShopApiClient, data: HashMap<String, String>, lp: ArrayList<String>, bd: ArrayList<String>) =
    service.api().sfmCollector(AppConfig.collectorUrl, data, lp, bd)
