/*
 * Gives the Gson-backed JsonParser, with its static fromJson, the name JsonUtils.
 */
package lib.json.util

typealias JsonUtils = jsonkit.core.util.JsonParser
