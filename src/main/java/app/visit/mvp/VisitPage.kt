/*
 * Sets up VisitFragment with visitType 2.
 */
package app.visit.mvp

class VisitPage : VisitFragment() {
    override val visitType: Int get() = 2
}
