/*
 * Reads and writes a taxonomy as JSON over HTTP at the given taxman URL. Both public functions
 * open a connection, pass it through connect, and throw RuntimeException with the response text
 * when the status is not a success.
 */
package net.solbeno.zeppa.event.taxonomy

import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

fun getTaxonomy(taxmanURL: URL): JSONObject {
    val connection = taxmanURL.openConnection() as HttpURLConnection
    connect(connection)

    val stream = connection.inputStream
    val body = stream.bufferedReader().use { it.readText() }

    if (connection.responseCode !in 200 until 300) {
        throw RuntimeException("Unable to get taxonomy from taxman API\n$body")
    }

    connection.disconnect()

    return JSONObject(body)
}

private fun connect(connection: HttpURLConnection) {
    // Headers must be set before connect() is called; if TAXMAN_API_KEY is unset, no apikey header
    // is sent.
    System.getenv("TAXMAN_API_KEY")?.apply {
        connection.setRequestProperty("apikey", this)
    }
    connection.connect()
}

fun putTaxonomy(taxonomy: JSONObject, taxmanURL: URL) {
    val connection = taxmanURL.openConnection() as HttpURLConnection
    connection.requestMethod = "PUT"
    connection.setRequestProperty("Content-Type", "application/json")
    // doOutput has to be enabled before connecting so the request body can be written afterwards.
    connection.doOutput = true
    connection.doInput = true

    connect(connection)

    val stream = connection.outputStream
    stream
            .bufferedWriter()
            .use { it.write(taxonomy.toString()) }

    // Only 200 and 201 count as success here, while getTaxonomy accepts any 2xx status.
    if (connection.responseCode !in 200..201) {
        val errorBody = connection.errorStream.bufferedReader().use { it.readText() }
        // A JSON error body is reduced to its issues array, printed with a one-space indent.
        val responseBody = if (connection.contentType.startsWith("application/json")) {
            JSONObject(errorBody).getJSONArray("issues").toString(1)
        } else {
            errorBody
        }

        throw RuntimeException("Unable to update remote taxonomy.\n${connection.responseMessage}\n" +
                "$responseBody")
    }

    connection.disconnect()
}
