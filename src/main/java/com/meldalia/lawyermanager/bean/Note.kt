/*
 * Serializable note with nullable content and related id and a required integer tag.
 */
package com.meldalia.lawyermanager.bean

import java.io.Serializable

data class Note(
    val content:String?,
    val tag:Int,
    val relatedId:String?
):Serializable
