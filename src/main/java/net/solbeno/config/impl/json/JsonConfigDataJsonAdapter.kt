/*
 * Converts a JsonConfigData to and from a JSON object with Moshi, one property at a time, using
 * per-type adapters taken once from the given Moshi instance. Reading matches each JSON name
 * against a fixed option table and stores the decoded value in a local. It also records, in two
 * bit masks, which parameters that have defaults were present. When every defaulted parameter was
 * present the constructor is called directly; otherwise a cached reflective constructor receives
 * the masks so the Kotlin defaults fill the gaps. Writing emits every property under its JSON
 * name, and the cached constructor is the only mutable state kept between calls.
 */
package net.solbeno.config.impl.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import net.solbeno.config.api.ForceUpgradeType
import net.solbeno.config.api.paywall.ConfigPaywallType
import net.solbeno.models.service.Genre
import net.solbeno.models.service.episode.ConsumptionMode
import java.lang.reflect.Constructor

/**
 * Every nested adapter is resolved from the given Moshi once, in the field initializers, so
 * fromJson and toJson only reuse them.
 */
public class JsonConfigDataJsonAdapter(moshi: Moshi) : JsonAdapter<JsonConfigData>() {
  /**
   * The position of each name here is the value selectName returns, and fromJson's when branches
   * and mask bits are keyed to those positions, so inserting or reordering a name shifts every
   * branch after it. These are JSON names; three differ from the properties they fill:
   * subscriptionIds fills nativeSubscriptionIds, eventLoggerConfigurations fills eventLoggers, and
   * featureFlags fills features.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("experimentId", "enabled",
      "shortzEndpoint", "authEndpoint", "rewardsEndpoint", "authV2Endpoint",
      "pushRegistrationEndpoint", "landingEndpoint", "storiesEndpoint", "episodesEndpoint",
      "modulesEndpoint", "forceUpgrade", "billingEndpoint", "acceptTos", "marketingEndpoint",
      "termsOfServiceUrl", "privacyPolicyUrl", "personalDataManagementUrl", "accountManagementUrl",
      "passwordResetUrl", "showInterestsPicker", "configRefresh", "genres", "subscriptionIds",
      "allSubscriptionIds", "logsinkUrl", "eventLoggerConfigurations", "featureFlags", "debug",
      "country", "adConfig", "paywallConfig", "landingPageIds", "defaultTextConsumptionMode",
      "appVersionCode", "lastModified", "osApiVersion")

  /**
   * Shared by every String property on both the read and write paths, not only experimentId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "experimentId")

  /**
   * Shared by enabled and showInterestsPicker.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "enabled")

  private val forceUpgradeTypeAdapter: JsonAdapter<ForceUpgradeType> =
      moshi.adapter(ForceUpgradeType::class.java, emptySet(), "forceUpgrade")

  /**
   * Shared by configRefresh and lastModified.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "configRefresh")

  private val listOfGenreAdapter: JsonAdapter<List<Genre>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Genre::class.java), emptySet(),
      "genres")

  /**
   * Shared by subscriptionIds and allSubscriptionIds.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "nativeSubscriptionIds")

  private val listOfJsonEventLoggerConfigAdapter: JsonAdapter<List<JsonEventLoggerConfig>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      JsonEventLoggerConfig::class.java), emptySet(), "eventLoggers")

  /**
   * The Boolean value type uses javaObjectType because a type argument of a parameterized Java
   * type must be the boxed class, not primitive boolean.
   */
  private val mapOfStringBooleanAdapter: JsonAdapter<Map<String, Boolean>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Boolean::class.javaObjectType), emptySet(), "features")

  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "debug")

  /**
   * Typed nullable so that fromJson stores a JSON null for adConfig as is instead of throwing, and
   * toJson can pass a null adConfig straight through.
   */
  private val nullableJsonAdConfigAdapter: JsonAdapter<JsonAdConfig?> =
      moshi.adapter(JsonAdConfig::class.java, emptySet(), "adConfig")

  /**
   * Nullable for the same reason as the adConfig adapter: a null paywallConfig is kept on read and
   * passed through on write.
   */
  private val nullableMapOfConfigPaywallTypeJsonPaywallConfigAdapter:
      JsonAdapter<Map<ConfigPaywallType, JsonPaywallConfig>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, ConfigPaywallType::class.java,
      JsonPaywallConfig::class.java), emptySet(), "paywallConfig")

  private val jsonLandingPageIdsAdapter: JsonAdapter<JsonLandingPageIds> =
      moshi.adapter(JsonLandingPageIds::class.java, emptySet(), "landingPageIds")

  /**
   * Nullable like the adConfig adapter, so defaultTextConsumptionMode may be read or written as
   * null.
   */
  private val nullableConsumptionModeAdapter: JsonAdapter<ConsumptionMode?> =
      moshi.adapter(ConsumptionMode::class.java, emptySet(), "defaultTextConsumptionMode")

  /**
   * Shared by appVersionCode and osApiVersion.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "appVersionCode")

  @Volatile
  private var constructorRef: Constructor<JsonConfigData>? = null

  override fun toString(): String {
    // The result, "GeneratedJsonAdapter(JsonConfigData)", is exactly 36 characters, matching the
    // capacity given to buildString, so the builder never has to grow.
    return buildString(36) {
      append("GeneratedJsonAdapter(").append("JsonConfigData").append(')')
    }
  }

  /**
   * Reads one JSON object in a single pass. Unknown names are skipped, and a repeated name
   * overwrites the earlier value because the locals are simply reassigned. A JSON null for a
   * non-nullable property throws at once via unexpectedNull. A missing required property is only
   * detected after the object ends, and then throws via missingProperty.
   */
  public override fun fromJson(reader: JsonReader): JsonConfigData {
    // Locals start as null so that an absent property can be told apart from a decoded one;
    // required properties are tested against null after the loop.
    var experimentId: String? = null
    var enabled: Boolean? = null
    var shortzEndpoint: String? = null
    var authEndpoint: String? = null
    var rewardsEndpoint: String? = null
    var authV2Endpoint: String? = null
    var pushRegistrationEndpoint: String? = null
    var landingEndpoint: String? = null
    var storiesEndpoint: String? = null
    var episodesEndpoint: String? = null
    var modulesEndpoint: String? = null
    var forceUpgrade: ForceUpgradeType? = null
    var billingEndpoint: String? = null
    var acceptTos: String? = null
    var marketingEndpoint: String? = null
    var termsOfServiceUrl: String? = null
    var privacyPolicyUrl: String? = null
    var personalDataManagementUrl: String? = null
    var accountManagementUrl: String? = null
    var passwordResetUrl: String? = null
    // showInterestsPicker, appVersionCode, lastModified and osApiVersion start with placeholders
    // rather than null because they feed primitive parameters of the reflective constructor, where
    // a null argument could not be unboxed. While the matching mask bit stays set, the defaults
    // constructor ignores the placeholder and applies the property's own default.
    var showInterestsPicker: Boolean? = false
    var configRefresh: Long? = null
    var genres: List<Genre>? = null
    var subscriptionIds: List<String>? = null
    var allSubscriptionIds: List<String>? = null
    var logsinkUrl: String? = null
    var eventLoggerConfigurations: List<JsonEventLoggerConfig>? = null
    var featureFlags: Map<String, Boolean>? = null
    var debug: Map<String, String>? = null
    var country: String? = null
    var adConfig: JsonAdConfig? = null
    var paywallConfig: Map<ConfigPaywallType, JsonPaywallConfig>? = null
    var landingPageIds: JsonLandingPageIds? = null
    var defaultTextConsumptionMode: ConsumptionMode? = null
    var appVersionCode: Int? = 0
    var lastModified: Long? = 0L
    var osApiVersion: Int? = 0
    // Holds one bit per constructor parameter: bit n stands for parameter n, from 0 to 31.
    // Starting at -1 sets every bit, and a branch clears its bit only for parameters that have a
    // default, so a bit still set tells the defaults constructor to use the default. For example,
    // reading marketingEndpoint (index 14) ANDs with 0xffffbfff, clearing bit 14.
    var mask0 = -1
    // Covers parameters 32 to 36, landingPageIds through osApiVersion, as bits 0 to 4; bits 5 and
    // up are never cleared.
    var mask1 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matched name's position in options, or -1 if there is no match.
      // Branches that leave the masks alone, such as 1 for enabled, are properties without a
      // default; their presence is checked after the loop instead.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName does not consume an unmatched name, so skipName is needed first; skipValue
          // then discards a value of any shape, including nested objects and arrays.
          reader.skipValue()
        }
        0 -> {
          // The arguments to unexpectedNull are the Kotlin property name followed by the JSON
          // name. An absent experimentId is not an error, because it has a default.
          experimentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "experimentId", "experimentId", reader)
          // Clears bit 0 for experimentId. A Kotlin hex literal above 0x7fffffff is a Long, so
          // toInt() turns it back into the 32-bit pattern used by the Int mask.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // No mask change: enabled has no default, so if it is absent, missingProperty throws after
        // the loop.
        1 -> enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled",
              "enabled", reader)
        2 -> shortzEndpoint = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "shortzEndpoint", "shortzEndpoint", reader)
        3 -> authEndpoint = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "authEndpoint", "authEndpoint", reader)
        4 -> rewardsEndpoint = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "rewardsEndpoint", "rewardsEndpoint", reader)
        5 -> authV2Endpoint = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "authV2Endpoint", "authV2Endpoint", reader)
        6 -> pushRegistrationEndpoint = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "pushRegistrationEndpoint", "pushRegistrationEndpoint", reader)
        7 -> landingEndpoint = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "landingEndpoint", "landingEndpoint", reader)
        8 -> storiesEndpoint = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "storiesEndpoint", "storiesEndpoint", reader)
        9 -> episodesEndpoint = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "episodesEndpoint", "episodesEndpoint", reader)
        10 -> modulesEndpoint = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "modulesEndpoint", "modulesEndpoint", reader)
        11 -> forceUpgrade = forceUpgradeTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "forceUpgrade", "forceUpgrade", reader)
        12 -> billingEndpoint = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "billingEndpoint", "billingEndpoint", reader)
        13 -> acceptTos = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("acceptTos",
              "acceptTos", reader)
        14 -> {
          marketingEndpoint = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "marketingEndpoint", "marketingEndpoint", reader)
          // 0xffffbfff has only bit 14 (0x4000) clear, the marketingEndpoint bit.
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> termsOfServiceUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "termsOfServiceUrl", "termsOfServiceUrl", reader)
        16 -> privacyPolicyUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "privacyPolicyUrl", "privacyPolicyUrl", reader)
        17 -> personalDataManagementUrl = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("personalDataManagementUrl", "personalDataManagementUrl",
            reader)
        18 -> {
          accountManagementUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "accountManagementUrl", "accountManagementUrl", reader)
          // Clears bit 18 (0x40000), the accountManagementUrl bit.
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          passwordResetUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "passwordResetUrl", "passwordResetUrl", reader)
          // Clears bit 19 (0x80000), the passwordResetUrl bit.
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          showInterestsPicker = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "showInterestsPicker", "showInterestsPicker", reader)
          // Clears bit 20. A JSON null still throws here even though the local started as false;
          // only absence falls back to the default.
          mask0 = mask0 and 0xffefffff.toInt()
        }
        // Required Long with no mask bit; bit 21 stays set and is part of the expected value
        // 0x20e3bffe.
        21 -> configRefresh = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "configRefresh", "configRefresh", reader)
        22 -> genres = listOfGenreAdapter.fromJson(reader) ?: throw Util.unexpectedNull("genres",
              "genres", reader)
        // The JSON name subscriptionIds fills the property nativeSubscriptionIds, so the error
        // gives the property name first and the JSON name second.
        23 -> subscriptionIds = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "nativeSubscriptionIds", "subscriptionIds", reader)
        24 -> {
          allSubscriptionIds = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "allSubscriptionIds", "allSubscriptionIds", reader)
          // Clears bit 24 (0x1000000), the allSubscriptionIds bit.
          mask0 = mask0 and 0xfeffffff.toInt()
        }
        25 -> {
          logsinkUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logsinkUrl",
              "logsinkUrl", reader)
          mask0 = mask0 and 0xfdffffff.toInt()
        }
        26 -> {
          eventLoggerConfigurations = listOfJsonEventLoggerConfigAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("eventLoggers", "eventLoggerConfigurations", reader)
          // Clears bit 26, the eventLoggers bit.
          mask0 = mask0 and 0xfbffffff.toInt()
        }
        27 -> {
          // The JSON name featureFlags fills the property features.
          featureFlags = mapOfStringBooleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "features", "featureFlags", reader)
          // Clears bit 27, the features bit; debug below clears bit 28.
          mask0 = mask0 and 0xf7ffffff.toInt()
        }
        28 -> {
          debug = mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("debug",
              "debug", reader)
          mask0 = mask0 and 0xefffffff.toInt()
        }
        // country is required, so bit 29 stays set, which is why 0x20e3bffe includes 0x20000000.
        29 -> country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country",
              "country", reader)
        30 -> {
          // No null check, because adConfig is nullable. An explicit JSON null is stored and still
          // clears bit 30, so the constructor takes that null rather than the property's default.
          adConfig = nullableJsonAdConfigAdapter.fromJson(reader)
          mask0 = mask0 and 0xbfffffff.toInt()
        }
        31 -> {
          paywallConfig = nullableMapOfConfigPaywallTypeJsonPaywallConfigAdapter.fromJson(reader)
          // 0x7fffffff clears bit 31, the sign bit; it already fits in an Int, so unlike the other
          // masks it needs no toInt().
          mask0 = mask0 and 0x7fffffff
        }
        32 -> {
          landingPageIds = jsonLandingPageIdsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "landingPageIds", "landingPageIds", reader)
          // Parameter 32 is the first one tracked in mask1, at bit 0.
          mask1 = mask1 and 0xfffffffe.toInt()
        }
        33 -> {
          // Nullable like adConfig: a JSON null is kept and still clears bit 1 of mask1.
          defaultTextConsumptionMode = nullableConsumptionModeAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffffd.toInt()
        }
        34 -> {
          appVersionCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appVersionCode",
              "appVersionCode", reader)
          // Clears bit 2 of mask1, the appVersionCode bit.
          mask1 = mask1 and 0xfffffffb.toInt()
        }
        35 -> {
          lastModified = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastModified",
              "lastModified", reader)
          // Clears bit 3 of mask1, the lastModified bit.
          mask1 = mask1 and 0xfffffff7.toInt()
        }
        36 -> {
          osApiVersion = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("osApiVersion",
              "osApiVersion", reader)
          // Clears bit 4 of mask1. Once all five of mask1's properties are read, mask1 is
          // 0xffffffe0, which is -32.
          mask1 = mask1 and 0xffffffef.toInt()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // 0x20e3bffe is -1 with the twelve defaulted bits of mask0 cleared (0, 14, 18–20, 24–28, 30,
    // 31), leaving only the bits of required parameters (1–13, 15–17, 21–23, 29); -32 is mask1
    // with bits 0–4 cleared. Equality means every defaulted parameter was read, so the !! on their
    // locals cannot fail, because each clearing branch stored a non-null value or a permitted
    // null. Required properties are still checked via missingProperty here, since their absence
    // does not show in the masks.
    if (mask0 == 0x20e3bffe && mask1 == -32) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return JsonConfigData(
          experimentId = experimentId!!,
          enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
          shortzEndpoint = shortzEndpoint ?: throw Util.missingProperty("shortzEndpoint",
              "shortzEndpoint", reader),
          authEndpoint = authEndpoint ?: throw Util.missingProperty("authEndpoint", "authEndpoint",
              reader),
          rewardsEndpoint = rewardsEndpoint ?: throw Util.missingProperty("rewardsEndpoint",
              "rewardsEndpoint", reader),
          authV2Endpoint = authV2Endpoint ?: throw Util.missingProperty("authV2Endpoint",
              "authV2Endpoint", reader),
          pushRegistrationEndpoint = pushRegistrationEndpoint ?:
              throw Util.missingProperty("pushRegistrationEndpoint", "pushRegistrationEndpoint",
              reader),
          landingEndpoint = landingEndpoint ?: throw Util.missingProperty("landingEndpoint",
              "landingEndpoint", reader),
          storiesEndpoint = storiesEndpoint ?: throw Util.missingProperty("storiesEndpoint",
              "storiesEndpoint", reader),
          episodesEndpoint = episodesEndpoint ?: throw Util.missingProperty("episodesEndpoint",
              "episodesEndpoint", reader),
          modulesEndpoint = modulesEndpoint ?: throw Util.missingProperty("modulesEndpoint",
              "modulesEndpoint", reader),
          forceUpgrade = forceUpgrade ?: throw Util.missingProperty("forceUpgrade", "forceUpgrade",
              reader),
          billingEndpoint = billingEndpoint ?: throw Util.missingProperty("billingEndpoint",
              "billingEndpoint", reader),
          acceptTos = acceptTos ?: throw Util.missingProperty("acceptTos", "acceptTos", reader),
          marketingEndpoint = marketingEndpoint!!,
          termsOfServiceUrl = termsOfServiceUrl ?: throw Util.missingProperty("termsOfServiceUrl",
              "termsOfServiceUrl", reader),
          privacyPolicyUrl = privacyPolicyUrl ?: throw Util.missingProperty("privacyPolicyUrl",
              "privacyPolicyUrl", reader),
          personalDataManagementUrl = personalDataManagementUrl ?:
              throw Util.missingProperty("personalDataManagementUrl", "personalDataManagementUrl",
              reader),
          accountManagementUrl = accountManagementUrl!!,
          passwordResetUrl = passwordResetUrl!!,
          showInterestsPicker = showInterestsPicker!!,
          configRefresh = configRefresh ?: throw Util.missingProperty("configRefresh",
              "configRefresh", reader),
          genres = genres ?: throw Util.missingProperty("genres", "genres", reader),
          nativeSubscriptionIds = subscriptionIds ?:
              throw Util.missingProperty("nativeSubscriptionIds", "subscriptionIds", reader),
          allSubscriptionIds = allSubscriptionIds!!,
          logsinkUrl = logsinkUrl!!,
          eventLoggers = eventLoggerConfigurations!!,
          features = featureFlags!!,
          debug = debug!!,
          country = country ?: throw Util.missingProperty("country", "country", reader),
          adConfig = adConfig,
          paywallConfig = paywallConfig,
          landingPageIds = landingPageIds!!,
          defaultTextConsumptionMode = defaultTextConsumptionMode,
          appVersionCode = appVersionCode!!,
          lastModified = lastModified!!,
          osApiVersion = osApiVersion!!
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    val localConstructorRef = this.constructorRef
        ?: JsonConfigData::class.java.getDeclaredConstructor(java.lang.String::class.java,
        Boolean::class.javaPrimitiveType, java.lang.String::class.java,
        java.lang.String::class.java, java.lang.String::class.java, java.lang.String::class.java,
        java.lang.String::class.java, java.lang.String::class.java, java.lang.String::class.java,
        java.lang.String::class.java, java.lang.String::class.java, ForceUpgradeType::class.java,
        java.lang.String::class.java, java.lang.String::class.java, java.lang.String::class.java,
        java.lang.String::class.java, java.lang.String::class.java, java.lang.String::class.java,
        java.lang.String::class.java, java.lang.String::class.java,
        Boolean::class.javaPrimitiveType, Long::class.javaPrimitiveType, List::class.java,
        List::class.java, List::class.java, java.lang.String::class.java, List::class.java,
        Map::class.java, Map::class.java, java.lang.String::class.java, JsonAdConfig::class.java,
        Map::class.java, JsonLandingPageIds::class.java, ConsumptionMode::class.java,
        Int::class.javaPrimitiveType, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).
        also {
      // The lookup lists the 37 property types, then two Int masks, then the class of
      // Util.DEFAULT_CONSTRUCTOR_MARKER. Primitive parameters use javaPrimitiveType, because
      // getDeclaredConstructor matches types exactly and throws NoSuchMethodException on a
      // mismatch. Storing the result lets later calls skip the lookup.
      this.constructorRef = it
    }
    // The arguments follow the same order as the lookup. Defaulted parameters may be passed as
    // null or as placeholders, since their set bits select the defaults, and the final null fills
    // the marker slot. Required properties still throw via missingProperty before the call. An
    // exception from the constructor itself comes back wrapped in InvocationTargetException, as
    // with any reflective call.
    return localConstructorRef.newInstance(
        experimentId,
        enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
        shortzEndpoint ?: throw Util.missingProperty("shortzEndpoint", "shortzEndpoint", reader),
        authEndpoint ?: throw Util.missingProperty("authEndpoint", "authEndpoint", reader),
        rewardsEndpoint ?: throw Util.missingProperty("rewardsEndpoint", "rewardsEndpoint", reader),
        authV2Endpoint ?: throw Util.missingProperty("authV2Endpoint", "authV2Endpoint", reader),
        pushRegistrationEndpoint ?: throw Util.missingProperty("pushRegistrationEndpoint",
            "pushRegistrationEndpoint", reader),
        landingEndpoint ?: throw Util.missingProperty("landingEndpoint", "landingEndpoint", reader),
        storiesEndpoint ?: throw Util.missingProperty("storiesEndpoint", "storiesEndpoint", reader),
        episodesEndpoint ?: throw Util.missingProperty("episodesEndpoint", "episodesEndpoint",
            reader),
        modulesEndpoint ?: throw Util.missingProperty("modulesEndpoint", "modulesEndpoint", reader),
        forceUpgrade ?: throw Util.missingProperty("forceUpgrade", "forceUpgrade", reader),
        billingEndpoint ?: throw Util.missingProperty("billingEndpoint", "billingEndpoint", reader),
        acceptTos ?: throw Util.missingProperty("acceptTos", "acceptTos", reader),
        marketingEndpoint,
        termsOfServiceUrl ?: throw Util.missingProperty("termsOfServiceUrl", "termsOfServiceUrl",
            reader),
        privacyPolicyUrl ?: throw Util.missingProperty("privacyPolicyUrl", "privacyPolicyUrl",
            reader),
        personalDataManagementUrl ?: throw Util.missingProperty("personalDataManagementUrl",
            "personalDataManagementUrl", reader),
        accountManagementUrl,
        passwordResetUrl,
        showInterestsPicker,
        configRefresh ?: throw Util.missingProperty("configRefresh", "configRefresh", reader),
        genres ?: throw Util.missingProperty("genres", "genres", reader),
        subscriptionIds ?: throw Util.missingProperty("nativeSubscriptionIds", "subscriptionIds",
            reader),
        allSubscriptionIds,
        logsinkUrl,
        eventLoggerConfigurations,
        featureFlags,
        debug,
        country ?: throw Util.missingProperty("country", "country", reader),
        adConfig,
        paywallConfig,
        landingPageIds,
        defaultTextConsumptionMode,
        appVersionCode,
        lastModified,
        osApiVersion,
        mask0,
        mask1,
        null
    )
  }

  /**
   * Writes every property under the JSON names used in options, including the three that differ
   * from property names, so fromJson can read the output back.
   */
  public override fun toJson(writer: JsonWriter, value_: JsonConfigData?) {
    // Only the top-level value is rejected when null; nullable properties inside it are handed to
    // their nullable adapters below.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("experimentId")
    stringAdapter.toJson(writer, value_.experimentId)
    writer.name("enabled")
    booleanAdapter.toJson(writer, value_.enabled)
    writer.name("shortzEndpoint")
    stringAdapter.toJson(writer, value_.shortzEndpoint)
    writer.name("authEndpoint")
    stringAdapter.toJson(writer, value_.authEndpoint)
    writer.name("rewardsEndpoint")
    stringAdapter.toJson(writer, value_.rewardsEndpoint)
    writer.name("authV2Endpoint")
    stringAdapter.toJson(writer, value_.authV2Endpoint)
    writer.name("pushRegistrationEndpoint")
    stringAdapter.toJson(writer, value_.pushRegistrationEndpoint)
    writer.name("landingEndpoint")
    stringAdapter.toJson(writer, value_.landingEndpoint)
    writer.name("storiesEndpoint")
    stringAdapter.toJson(writer, value_.storiesEndpoint)
    writer.name("episodesEndpoint")
    stringAdapter.toJson(writer, value_.episodesEndpoint)
    writer.name("modulesEndpoint")
    stringAdapter.toJson(writer, value_.modulesEndpoint)
    writer.name("forceUpgrade")
    forceUpgradeTypeAdapter.toJson(writer, value_.forceUpgrade)
    writer.name("billingEndpoint")
    stringAdapter.toJson(writer, value_.billingEndpoint)
    writer.name("acceptTos")
    stringAdapter.toJson(writer, value_.acceptTos)
    writer.name("marketingEndpoint")
    stringAdapter.toJson(writer, value_.marketingEndpoint)
    writer.name("termsOfServiceUrl")
    stringAdapter.toJson(writer, value_.termsOfServiceUrl)
    writer.name("privacyPolicyUrl")
    stringAdapter.toJson(writer, value_.privacyPolicyUrl)
    writer.name("personalDataManagementUrl")
    stringAdapter.toJson(writer, value_.personalDataManagementUrl)
    writer.name("accountManagementUrl")
    stringAdapter.toJson(writer, value_.accountManagementUrl)
    writer.name("passwordResetUrl")
    stringAdapter.toJson(writer, value_.passwordResetUrl)
    writer.name("showInterestsPicker")
    booleanAdapter.toJson(writer, value_.showInterestsPicker)
    writer.name("configRefresh")
    longAdapter.toJson(writer, value_.configRefresh)
    writer.name("genres")
    listOfGenreAdapter.toJson(writer, value_.genres)
    writer.name("subscriptionIds")
    // nativeSubscriptionIds is written under the JSON name subscriptionIds, matching option 23.
    listOfStringAdapter.toJson(writer, value_.nativeSubscriptionIds)
    writer.name("allSubscriptionIds")
    listOfStringAdapter.toJson(writer, value_.allSubscriptionIds)
    writer.name("logsinkUrl")
    stringAdapter.toJson(writer, value_.logsinkUrl)
    writer.name("eventLoggerConfigurations")
    // eventLoggers is written under eventLoggerConfigurations, matching option 26.
    listOfJsonEventLoggerConfigAdapter.toJson(writer, value_.eventLoggers)
    writer.name("featureFlags")
    // features is written under featureFlags, matching option 27.
    mapOfStringBooleanAdapter.toJson(writer, value_.features)
    writer.name("debug")
    mapOfStringStringAdapter.toJson(writer, value_.debug)
    writer.name("country")
    stringAdapter.toJson(writer, value_.country)
    writer.name("adConfig")
    // adConfig may be null here; the nullable adapter accepts it.
    nullableJsonAdConfigAdapter.toJson(writer, value_.adConfig)
    writer.name("paywallConfig")
    // paywallConfig may be null; it goes through the nullable map adapter.
    nullableMapOfConfigPaywallTypeJsonPaywallConfigAdapter.toJson(writer, value_.paywallConfig)
    writer.name("landingPageIds")
    jsonLandingPageIdsAdapter.toJson(writer, value_.landingPageIds)
    writer.name("defaultTextConsumptionMode")
    // defaultTextConsumptionMode may be null and is written through its nullable adapter.
    nullableConsumptionModeAdapter.toJson(writer, value_.defaultTextConsumptionMode)
    writer.name("appVersionCode")
    intAdapter.toJson(writer, value_.appVersionCode)
    writer.name("lastModified")
    longAdapter.toJson(writer, value_.lastModified)
    writer.name("osApiVersion")
    intAdapter.toJson(writer, value_.osApiVersion)
    writer.endObject()
  }
}
