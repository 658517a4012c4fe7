package backend

import com.google.gson.JsonObject

/** The stand-in's live rows of [table], where a test reads what the app stored. */
fun BackendServer.rows(table: String): List<JsonObject> = store.all(table)
