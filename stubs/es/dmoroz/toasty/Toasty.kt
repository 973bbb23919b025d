// Stand-in for the Toasty library under the name some files import it by (es.dmoroz.toasty): the same class as
// es.dmoral.toasty.Toasty.
package es.dmoroz.toasty

typealias Toasty = es.dmoral.toasty.Toasty
