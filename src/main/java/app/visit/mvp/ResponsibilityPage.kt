/*
 * Sets up VisitFragment with visitType 1.
 */
package app.visit.mvp

class ResponsibilityPage : VisitFragment() {
    override val visitType: Int get() = 1
}
