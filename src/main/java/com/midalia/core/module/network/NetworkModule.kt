package com.midalia.core.module.network

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.midalia.core.mvvm.model.data.cefr.CoreCefr
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object NetworkModule {

    /**
     * Every API method takes its full address through @Url, so the base address only satisfies
     * Retrofit's builder.
     */
    fun createRetrofit(context: Context, gson: Gson): Retrofit = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build()

    /**
     * Reads epoch milliseconds or an ISO-8601 UTC time such as "2021-03-31T00:00:00"; anything else
     * gives null. Writes the ISO form.
     */
    class DateGsonAdapter : JsonDeserializer<Date?>, JsonSerializer<Date> {
        private val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }

        @Synchronized
        override fun deserialize(json: JsonElement?, type: Type, context: JsonDeserializationContext?): Date? {
            return try {
                val primitive = json!!.asJsonPrimitive
                if (primitive.isNumber) Date(primitive.asLong) else format.parse(primitive.asString)
            } catch (e: Exception) {
                null
            }
        }

        @Synchronized
        override fun serialize(src: Date, typeOfSrc: Type, context: JsonSerializationContext?): JsonElement {
            return JsonPrimitive(format.format(src))
        }
    }

    /**
     * Converts CoreCefr to and from its level name, such as "B2", in either case. An unknown level
     * gives null.
     */
    class CoreCefrGsonAdapter : JsonDeserializer<CoreCefr?>, JsonSerializer<CoreCefr> {
        override fun deserialize(json: JsonElement?, type: Type, context: JsonDeserializationContext?): CoreCefr? {
            return try {
                CoreCefr.valueOf(json!!.asString.uppercase(Locale.ENGLISH))
            } catch (e: Exception) {
                null
            }
        }

        override fun serialize(src: CoreCefr, typeOfSrc: Type, context: JsonSerializationContext?): JsonElement {
            return JsonPrimitive(src.name)
        }
    }
}
