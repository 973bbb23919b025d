/*
 * Gives the MultiType ItemAdapter, with its load-state footer, a second package name.
 */
package lib.recycler.widget.list.adapter

typealias ItemAdapter = lib.widget.recycler.adapter.multi.ItemAdapter
