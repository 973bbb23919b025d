/*
 * Function object that hands back its string argument unchanged.
 */
package app.console.state

private object IdentityStringLambda : (String) -> String {
    override fun invoke(p1: String): String {
        return p1
    }
}
