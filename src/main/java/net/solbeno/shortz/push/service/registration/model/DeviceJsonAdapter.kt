/*
 * Converts a Device to and from a JSON object with the keys zid, appId, firebaseToken and
 * senderId. Reading puts each key's value into a nullable local and skips unknown keys. Once the
 * object closes, it builds the Device, and it fails if any key held null or never appeared.
 * Writing emits all four keys in a fixed order through one shared string adapter.
 */
package net.solbeno.shortz.push.service.registration.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeviceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Device>() {
  /**
   * Positions in this list are the indexes that selectName returns in fromJson, so reordering it
   * would send values to the wrong when branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("zid", "appId", "firebaseToken",
      "senderId")

  /**
   * One String adapter is shared by all four fields, since each has the same type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "zid")

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Device").append(')')
    }

  override fun fromJson(reader: JsonReader): Device {
    var zid: String? = null
    var appId: String? = null
    var firebaseToken: String? = null
    var senderId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a key not in options. A repeated key overwrites the earlier
      // value.
      when (reader.selectName(options)) {
        0 -> {
          zid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zid", "zid", reader)
        }
        1 -> {
          appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId", "appId",
              reader)
        }
        2 -> {
          firebaseToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firebaseToken", "firebaseToken",
              reader)
        }
        3 -> {
          senderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("senderId",
              "senderId", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Missing keys are checked only after the whole object is read, so {"zid":"a"} passes zid and
    // then fails on appId.
    reader.endObject()
    return Device(
        zid = zid ?: throw Util.missingProperty("zid", "zid", reader),
        appId = appId ?: throw Util.missingProperty("appId", "appId", reader),
        firebaseToken = firebaseToken ?: throw Util.missingProperty("firebaseToken",
            "firebaseToken", reader),
        senderId = senderId ?: throw Util.missingProperty("senderId", "senderId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Device?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("zid")
    stringAdapter.toJson(writer, value_.zid)
    writer.name("appId")
    stringAdapter.toJson(writer, value_.appId)
    writer.name("firebaseToken")
    stringAdapter.toJson(writer, value_.firebaseToken)
    writer.name("senderId")
    stringAdapter.toJson(writer, value_.senderId)
    writer.endObject()
  }
}
