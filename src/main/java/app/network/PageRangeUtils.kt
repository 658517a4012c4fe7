/*
 * Helpers for page-range strings, query encoding and upload paths.
 */
package app.network

import config.AgoraConfig
import java.io.File
import java.util.Date
import java.util.regex.Pattern

private val rangePattern = Pattern.compile("(\\d+)-([\\d,]+);?")

private val numberPattern = Pattern.compile("[,-](\\d+)")

/**
 * For "1-2,3;4-5" this gives {"1": ["2","3"], "4": ["5"]}; a repeated page key keeps its last
 * list.
 */
fun parseRanges(ranges: String?): Map<String, List<String>> {
    val result = mutableMapOf<String, List<String>>()
    //根据规则分割
    val matcher = rangePattern.matcher(ranges)
    while (matcher.find()) {
        val page = matcher.group(1)!!
        val pages = matcher.group(2)!!.split(",")
        result[page] = pages
    }
    return result
}
/**
 * Collects only the numbers that follow a comma or a dash, so "1-2,3;4-5" gives "2,3,5".
 */
fun extractNumbers(ranges: String?): String {
    val matcher = numberPattern.matcher(ranges)
    val results = mutableListOf<String>()
    while (matcher.find()) {
        results.add(matcher.group(1))
    }
    return results.joinToString(",")
}

/**
 * This relies on Map.toString, so {a=b, c=d} becomes "a-b;c-d".
 */
fun Map<String, String>.mapToQuery(): String = this.toString()
    .replace(", ", ";")
    .replace("=", "-")
    .replace("{", "")
    .replace("}", "")

fun isNull(o: Any?): Boolean = o == null

val basePath: String
    get() = "prod/mobile"

fun String.buildUploadPath(): String {
    val sdf = AgoraConfig.dateFormat()
    val time = sdf.format(Date())
    val f = File(this)
    val fileName = f.name
    return "${basePath}/legalAdviser/${time}_${fileName}"
}
