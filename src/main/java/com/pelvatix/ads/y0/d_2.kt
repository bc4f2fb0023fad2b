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
class d_2(writer: Writer) : Closeable {
    /**
     * All output goes through this single JsonWriter, so begin and end calls must nest correctly
     * across every method.
     */
    private val c: JsonWriter
    /**
     * Signals the writing of the beginning of an array. Callers must call
     * [w] to close the array once all array elements have
     * been written.
     */
    fun f() {
        c.beginArray()
    }

    /**
     * Signals the writing of the beginning of a JSON object. Callers must invoke
     * [A] to close the object once all keys have
     * been written.
     */
    fun l() {
        c.beginObject()
    }

    /**
     * Signals the end of the array
     */
    fun w() {
        c.endArray()
    }

    /**
     * Signals the end of the JSON object
     */
    fun A() {
        c.endObject()
    }

    /**
     * Writes a key as a field of a JSON object. A call to
     * [l] must be made before any calls to this method
     * are made.
     *
     * @param name A JSON string to output as a key for a JSON object
     */
    fun D(name: String) {
        // JsonWriter throws IllegalStateException if this is called outside an object or while a
        // name is still pending.
        c.name(name)
    }

    /**
     * Writes a double as a value of a JSON object
     *
     * @param value A double to output as a value of the JSON Object
     */
    fun G(value: Double) {
        // JsonWriter rejects NaN and infinities with IllegalArgumentException unless it is
        // lenient.
        c.value(value)
    }

    /**
     * Writes a long as a value of a JSON object
     *
     * @param value A long to output as a value of the JSON Object
     */
    fun H(value: Long) {
        c.value(value)
    }

    /**
     * Writes a number as a value of a JSON object
     *
     * @param value A number to output as a value of the JSON Object
     */
    fun N(value: Number) {
        c.value(value)
    }

    /**
     * Writes a string as a value of a JSON object
     *
     * @param value A string to output as a value of the JSON Object
     */
    fun O(value: String) {
        c.value(value)
    }

    /**
     * Writes a boolean as a value of a JSON object
     *
     * @param value A boolean to output as a value of the JSON Object
     */
    fun P(value: Boolean) {
        c.value(value)
    }

    /**
     * Writes the content of a JSONObject to the stream as a complete JSON object,
     * including its opening and closing braces.
     *
     * @param jsonObject the object to write
     */
    fun Q(jsonObject: JSONObject) {
        // Q writes its own braces, so it must not be wrapped in l and A. When nesting it as a
        // field value, call D first.
        l()
        val keys = jsonObject.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            val value = jsonObject[key]
            D(key)
            if (value is JSONObject) {
                Q(value)
            } else if (value is JSONArray) {
                R(value)
            } else if (value is Boolean) {
                P(value)
            } else if (value is Long) {
                H(value)
            } else if (value is Double) {
                G(value)
            } else if (value is Number) {
                N(value)
            } else if (value is String) {
                O(value)
            } else if (value === JSONObject.NULL) {
                c.nullValue()
            }
        }
        A()
    }

    /**
     * Writes the content of a JSONArray to the stream as a complete JSON array,
     * including its opening and closing brackets.
     *
     * @param jsonArray the object to write
     */
    fun R(jsonArray: JSONArray) {
        // Like Q, this writes its own brackets, and nested values recurse, so depth is bounded by
        // the stack.
        f()
        val count = jsonArray.length()
        for (i in 0 until count) {
            val value = jsonArray[i]
            if (value is JSONObject) {
                Q(value)
            } else if (value is JSONArray) {
                R(value)
            } else if (value is Boolean) {
                P(value)
            } else if (value is Long) {
                H(value)
            } else if (value is Double) {
                G(value)
            } else if (value is Number) {
                N(value)
            } else if (value is String) {
                O(value)
            } else if (value === JSONObject.NULL) {
                c.nullValue()
            }
        }
        w()
    }

    @Throws(IOException::class)
    override fun close() {
        // Closing the JsonWriter also closes the underlying Writer. It throws IOException if the
        // document is incomplete.
        c.close()
    }

    init {
        this.c = JsonWriter(writer)
    }
}
