/*
 * Sentinel marking lazy holders whose value has not been computed yet.
 */
package stdlib

internal object UninitializedValue {}
