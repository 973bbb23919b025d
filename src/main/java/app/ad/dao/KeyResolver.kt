/*
 * Declares one lookup that maps a string key to a file entry.
 */
package app.ad.dao

import app.scan.model.FileEntry

interface KeyResolver {

    fun resolve(key: String): FileEntry

}
