/*
 * Streams JSON through one android.util.JsonWriter wrapped around the caller's Writer. The begin,
 * end, name and value methods pass straight through, so callers must keep the nesting balanced
 * themselves. writeObject and writeArray walk a parsed org.json tree recursively and emit it
 * through those same methods. close comes last: it closes the JsonWriter and, with it, the Writer.
 */
package com.pelvatix.ads.y0

import android.util.JsonWriter
import org.json.JSONArray
import org.json.JSONObject
import java.io.Closeable
import java.io.IOException
import java.io.Writer

/**
 * This class can be used to write JSON objects directly to a Writer without
 * constructing the entire tree in memory. This is useful for writing [JSONObject]
 * and [JSONArray] objects to a Writer one key value pair or array element at a
 * time.
 */
class JsonStreamWriter(writer: Writer) : Closeable {
    /**
     * All output goes through this single JsonWriter, so begin and end calls must nest correctly
     * across every method.
     */
    private val jsonWriter: JsonWriter
    /**
     * Signals the writing of the beginning of an array. Callers must call
     * [endArray] to close the array once all array elements have
     * been written.
     */
    fun beginArray() {
        // JsonWriter throws IllegalStateException if an array is opened where no value is allowed,
        // such as after a complete top-level value.
        jsonWriter.beginArray()
    }

    /**
     * Signals the writing of the beginning of a JSON object. Callers must invoke
     * [endObject] to close the object once all keys have
     * been written.
     */
    fun beginObject() {
        jsonWriter.beginObject()
    }

    /**
     * Signals the end of the array
     */
    fun endArray() {
        jsonWriter.endArray()
    }

    /**
     * Signals the end of the JSON object
     */
    fun endObject() {
        // JsonWriter throws IllegalStateException when the innermost open scope is an array or a
        // name is still waiting for its value.
        jsonWriter.endObject()
    }

    /**
     * Writes a key as a field of a JSON object. A call to
     * [beginObject] must be made before any calls to this method
     * are made.
     *
     * @param name A JSON string to output as a key for a JSON object
     */
    fun name(name: String) {
        // JsonWriter throws IllegalStateException if this is called outside an object or while a
        // name is still pending.
        jsonWriter.name(name)
    }

    /**
     * Writes a double as a value of a JSON object
     *
     * @param value A double to output as a value of the JSON Object
     */
    fun value(value: Double) {
        // JsonWriter rejects NaN and infinities with IllegalArgumentException unless it is
        // lenient.
        jsonWriter.value(value)
    }

    /**
     * Writes a long as a value of a JSON object
     *
     * @param value A long to output as a value of the JSON Object
     */
    fun value(value: Long) {
        // Longs are written unconverted, so 12345678901 keeps every digit instead of passing
        // through a double.
        jsonWriter.value(value)
    }

    /**
     * Writes a number as a value of a JSON object
     *
     * @param value A number to output as a value of the JSON Object
     */
    fun value(value: Number) {
        // JsonWriter writes the number's own string form, so an Integer 12 appears as 12.
        jsonWriter.value(value)
    }

    /**
     * Writes a string as a value of a JSON object
     *
     * @param value A string to output as a value of the JSON Object
     */
    fun value(value: String) {
        // JsonWriter quotes and escapes the string.
        jsonWriter.value(value)
    }

    /**
     * Writes a boolean as a value of a JSON object
     *
     * @param value A boolean to output as a value of the JSON Object
     */
    fun value(value: Boolean) {
        jsonWriter.value(value)
    }

    /**
     * Writes the content of a JSONObject to the stream as a complete JSON object,
     * including its opening and closing braces.
     *
     * @param jsonObject the object to write
     */
    fun writeObject(jsonObject: JSONObject) {
        // writeObject writes its own braces, so it must not be wrapped in beginObject and
        // endObject. When nesting it as a field value, call name first.
        beginObject()
        // Keys come in the JSONObject's own iteration order, and the round-trip test expects that
        // order to match the parsed text.
        val keys = jsonObject.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            val value = jsonObject[key]
            name(key)
            // Branch order matters: Boolean comes first, then Long and Double before the general
            // Number case, so an Integer such as 12 lands in value(Number) while 12345678901,
            // parsed as a Long, takes value(Long).
            if (value is JSONObject) {
                writeObject(value)
            } else if (value is JSONArray) {
                writeArray(value)
            } else if (value is Boolean) {
                value(value)
            } else if (value is Long) {
                value(value)
            } else if (value is Double) {
                value(value)
            } else if (value is Number) {
                value(value)
            } else if (value is String) {
                value(value)
            } else if (value === JSONObject.NULL) {
                // JSONObject.NULL is org.json's null sentinel and is written as the literal null.
                jsonWriter.nullValue()
            }
        }
        endObject()
    }

    /**
     * Writes the content of a JSONArray to the stream as a complete JSON array,
     * including its opening and closing brackets.
     *
     * @param jsonArray the object to write
     */
    fun writeArray(jsonArray: JSONArray) {
        // Like writeObject, this writes its own brackets, and nested values recurse, so depth is
        // bounded by the stack.
        beginArray()
        // An empty array still writes its brackets and gives [].
        val count = jsonArray.length()
        for (i in 0 until count) {
            val value = jsonArray[i]
            if (value is JSONObject) {
                writeObject(value)
            } else if (value is JSONArray) {
                writeArray(value)
            } else if (value is Boolean) {
                value(value)
            } else if (value is Long) {
                value(value)
            } else if (value is Double) {
                value(value)
            } else if (value is Number) {
                value(value)
            } else if (value is String) {
                value(value)
            } else if (value === JSONObject.NULL) {
                jsonWriter.nullValue()
            }
        }
        endArray()
    }

    @Throws(IOException::class)
    override fun close() {
        // Closing the JsonWriter also closes the underlying Writer. It throws IOException if the
        // document is incomplete.
        jsonWriter.close()
    }

    init {
        this.jsonWriter = JsonWriter(writer)
    }
}
