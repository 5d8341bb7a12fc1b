/*
 * Finds a user record by userId in the array under the users key of backend.state(), returning
 * that record object, which tests read or change, or null when no userId matches.
 */
package com.quaratra.demeanor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import backend.Backend;

/** The stand-in's user records, for the mine tests. */
final class MineState {
    static JsonObject user(Backend backend, String userId) {
        for (JsonElement e : backend.state().getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("userId").getAsString().equals(userId)) return e.getAsJsonObject();
        }
        return null;
    }
}
