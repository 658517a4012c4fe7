/*
 * Pairs an integer code with a payload of any type, and equals compares both.
 */
package videochat

data class EventMessage(
    val code: Int,
    val data:Any
)
