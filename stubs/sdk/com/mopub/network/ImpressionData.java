// Stand-in for the MoPub SDK (ad service): the data of one ad impression.
package com.mopub.network;

import org.json.JSONObject;

/**
 * Holds only the raw JSON, unlike the MoPub SDK's class, which also offers typed getters for its
 * fields.
 */
public final class ImpressionData {
    private final JSONObject json;

    public ImpressionData(JSONObject json) {
        this.json = json;
    }

    public JSONObject getJsonRepresentation() {
        return json;
    }
}
