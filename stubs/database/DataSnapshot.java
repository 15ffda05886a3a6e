// Stands in for Firebase's data snapshot: a read-only view of parsed JSON.
package database;

import com.google.gson.JsonElement;

public final class DataSnapshot {
    private final JsonElement json;

    public DataSnapshot(JsonElement json) {
        this.json = json;
    }

    /** The child under key; its value is null when there is none. */
    public DataSnapshot child(String key) {
        return new DataSnapshot(json != null && json.isJsonObject() ? json.getAsJsonObject().get(key) : null);
    }

    /** Text of a plain value, the JSON text of an object or list, or null. */
    public Object getValue() {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        // Firebase returns typed values, Maps and Lists instead of text.
        return json.isJsonPrimitive() ? json.getAsString() : json.toString();
    }
}
