package net.solbeno.core.ktx

import android.util.Base64
import java.util.Locale

/**
 * A fixed English locale keeps results stable on devices whose default locale changes letter
 * mapping.
 */
fun String.toLowerCaseIgnoreLocale() = lowercase(Locale.ENGLISH)

fun String.toUpperCaseIgnoreLocale() = uppercase(Locale.ENGLISH)

fun String.equalsIgnoreCaseAndLocale(other: String) =
    this.toLowerCaseIgnoreLocale() == other.toLowerCaseIgnoreLocale()

fun String.appendEndSlashIfMissing() = if (!this.endsWith("/")) "$this/" else this

@Suppress("deprecation")
fun String.capitalizeIgnoreLocale() = capitalize(Locale.ENGLISH)

/**
 * Defaults give URL-safe output on one line, with no line breaks inserted.
 */
fun String.toBase64EncodedString(flags: Int = Base64.URL_SAFE or Base64.NO_WRAP): String {
    return Base64.encode(this.toByteArray(Charsets.UTF_8), flags).decodeToString()
}

/**
 * Ensures that strings used as URLs for [retrofit2.Retrofit.Builder.baseUrl] are parsable by
 * [retrofit2.Retrofit.Builder.build].
 *
 * Null or blank input is replaced by a valid placeholder URL ending with a slash.
 */
fun String?.toSafeRetrofitEndpoint(): String {
    // Returned for null or blank input so that building Retrofit still gets a parsable base URL
    // that ends in a slash.
    val uri = "https://1234RetrofitwillCrashIfNotValidUriWithSlash.com/"

    return if (this.isNullOrBlank()) {
        uri
    } else {
        appendForwardSlashIfMissing()
    }
}

fun String.appendForwardSlashIfMissing(): String {
    // Throws on an empty string, because last() needs at least one character.
    return if (this.last() == '/') this else "$this/"
}
