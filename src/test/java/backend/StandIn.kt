// In the stand-in's own package, whose data is package-private: what tests read and change while they run.
package backend

import com.google.gson.JsonObject

/** The stand-in's live rows of [table], where a test reads what the app stored. */
fun BackendServer.rows(table: String): List<JsonObject> = store.all(table)

/** Sets [key] of the stand-in's lawyer [id] to [value], as an edit of data.json would. */
fun BackendServer.editLawyer(id: Int, key: String, value: String) = synchronized(store) { store.lawyer("$id").addProperty(key, value) }

/** Changes the stand-in's live rows of [table] between its requests, as an edit of data.json would. */
fun BackendServer.editRows(table: String, edit: MutableList<JsonObject>.() -> Unit) = synchronized(store) { store.all(table).edit() }
