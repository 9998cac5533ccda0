/*
 * Author model read from the JSON keys id and name, each with a default when absent.
 */
package net.solbeno.models.service.story

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Author(

    @Json(name = "id")
    val uuid: String = "1337",

    @Json(name = "name")
    val name: String = "Name"
)
