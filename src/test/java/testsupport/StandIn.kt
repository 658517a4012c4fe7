// In the stand-in's own package, whose data is package-private, to change it while a test runs.
package backend

/** Sets [key] of the stand-in's lawyer [id] to [value], as an edit of data.json would. */
fun BackendServer.editLawyer(id: Int, key: String, value: String) = synchronized(store) { store.lawyer("$id").addProperty(key, value) }
