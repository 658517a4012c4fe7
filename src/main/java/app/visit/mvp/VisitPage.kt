package app.visit.mvp

class VisitPage : VisitFragment() {
    /**
     * Type 2 makes loadVisits query the case endpoint.
     */
    override fun getVisitType(): Int = 2
}
