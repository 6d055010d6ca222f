/*
 * Converts ContentType to and from JSON strings for Gson. Reading lowercases the string and looks
 * it up, and falls back to Scenario on any failure. Writing emits the value as a primitive. Both
 * methods are synchronized and report the adapter to ObjectTracker.
 */
package org.garratra.module.app.module

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import common.ObjectTracker
import content.ContentType
import java.lang.reflect.Type
import java.util.Locale

class NetworkModule {
    class BookCategoryGsonAdapter : JsonDeserializer<ContentType>, JsonSerializer<ContentType> {
        @Synchronized
        override fun deserialize(json: JsonElement?, type: Type, context: JsonDeserializationContext?): ContentType {
            ObjectTracker.track(this)
            return try {
                // Locale.ENGLISH keeps the lowercasing the same on every device locale; in
                // Turkish, for example, "I" would become a dotless i.
                ContentType.fromValue(json!!.asString?.lowercase(Locale.ENGLISH))
            } catch (e: Exception) {
                // A null element, a value that isn't a string, or any exception from fromValue
                // ends here.
                ContentType.Scenario
            }
        }

        @Synchronized
        override fun serialize(src: ContentType?, typeOfSrc: Type, context: JsonSerializationContext?): JsonElement {
            ObjectTracker.track(this)
            return JsonPrimitive(src?.value)
        }
    }
}
