/*
 * Converts a RegisterDeviceRequest to and from a JSON object with a single devicePayload key, and
 * hands the nested object to the Device adapter obtained from Moshi. Unknown keys are skipped, and
 * reading fails if devicePayload is absent or null.
 */
package net.solbeno.shortz.push.service.registration.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegisterDeviceRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RegisterDeviceRequest>() {
  /**
   * Only devicePayload is matched, and the property name device never appears as a JSON key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("devicePayload")

  private val deviceAdapter: JsonAdapter<Device> = moshi.adapter(Device::class.java, emptySet(),
      "device")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("RegisterDeviceRequest").append(')')
    }

  override fun fromJson(reader: JsonReader): RegisterDeviceRequest {
    var device: Device? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Errors cite both the Kotlin name device and the JSON name devicePayload.
          device = deviceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device",
              "devicePayload", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RegisterDeviceRequest(
        device = device ?: throw Util.missingProperty("device", "devicePayload", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RegisterDeviceRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("devicePayload")
    // The nested Device is written as an object using the keys set by the Device adapter.
    deviceAdapter.toJson(writer, value_.device)
    writer.endObject()
  }
}
