package app.contract

/**
 * The signalling session of the video consultation (App.session): it logs the lawyer in, answers
 * a citizen's call invitation and sends messages to the peer.
 */
interface ProfileView {

    interface Listener

    class EmptyListener : Listener

    fun setListener(listener: Listener)

    fun refuseCall(roomId: String, account: String, callType: Int, sessionId: String)

    fun acceptCall(roomId: String, account: String, callType: Int, sessionId: String)

    fun login(account: String)

    fun isOnline(): Boolean

    fun sendMessage(peerId: String, message: String)

}
