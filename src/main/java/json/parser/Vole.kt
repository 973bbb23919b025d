/*
 * Makes the JSON codec available in this package under the name Vole.
 */
package json.parser

typealias Vole = util.json.JsonCodec
