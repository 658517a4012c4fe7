package app.io

import java.io.File

/**
 * Example: a.txt, b.txt and "exists" give "a.txt -> b.txt: exists"; a null other or reason is left
 * out.
 */
private fun buildMessage(
    file: File,
    other: File?,
    reason: String?
): String {
    val sb = StringBuilder()
    sb.append(file.toString())

    if (other != null)
        sb.append(" -> $other")

    if (reason != null)
        sb.append(": $reason")

    return sb.toString()
}

/**
 * Formats the exception [message][java.lang.Throwable.message]
 * based on subject [file], optional target [other] and an optional [reason].
 */
public fun exceptionMessage(
    file: File,
    other: File?,
    reason: String?
): String = buildMessage(file, other, reason)
