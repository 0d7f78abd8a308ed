/*
 * A named, described cache entry that can render itself as a JSON object.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import org.json.JSONObject;

public interface CacheMetadataEntry {
    String cacheName();

    String cacheDescription();

    JSONObject toJsonObject();
}
