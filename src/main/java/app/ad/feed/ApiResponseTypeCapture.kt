/*
 * Fixes the TypeCapture type argument to ApiResponse of T.
 */
package app.ad.feed

class ApiResponseTypeCapture<T> : TypeCapture<ApiResponse<T>>()
