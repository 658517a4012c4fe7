package app.contract

/**
 * Contract for the profile screen; each show call takes a title, subtitle, icon resource and tag.
 */
interface ProfileView {

    interface Listener

    class EmptyListener : Listener

    fun setListener(listener: Listener)

    fun showLicense(title: String, subtitle: String, icon: Int, tag: String)

    fun showCertificate(title: String, subtitle: String, icon: Int, tag: String)

    fun showToast(msg: String)

    fun isChecked(): Boolean

    fun showError(title: String, msg: String)

}
