/*
 * Statistics whose max, avg and min are nullable AqiLevel objects.
 */
package net.dallanor.model

class Summary : Statistics<AirQualityDetail.AqiLevel?>()
