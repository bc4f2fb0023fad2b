/*
 * Unit-tests the small helper classes under Robolectric, each through its public calls. It covers
 * ConnectivityChecker against shadowed network states, Version ordering and range checks, Pair
 * equality, and a JsonStreamWriter round trip along with its misuse. It also checks that the id
 * tables agree with each other and that AppUtils measures text width as expected.
 */
package com.gallanor.photoeditor

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import app.res.DimenIds
import app.res.DrawableIds
import app.res.dimen.DimenRes
import com.gallanor.photoeditor.network.connectivity.ConnectivityChecker
import com.gallanor.photoeditor.util.AppUtils
import com.pelvatix.ads.y0.JsonStreamWriter
import f.Pair
import f.Version
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import java.io.StringWriter
import java.lang.reflect.Modifier

/**
 * The classes that callers use directly, each through its own code.
 */
@RunWith(RobolectricTestRunner::class)
class HelperClassesTest {

    @Test
    fun connectedWhenAnyListedNetworkIsConnected() {
        val context = RuntimeEnvironment.getApplication()
        val connectivity = shadowOf(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        // Registers a network of the given type and state on the shadowed ConnectivityManager; a
        // later call for the same type changes that network's state.
        fun network(type: Int, state: NetworkInfo.State) = connectivity.setNetworkInfo(
            type, ShadowNetworkInfo.newInstance(null, type, 0, true, state))
        network(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.DISCONNECTED)
        // Mobile down while Wi-Fi is connected still counts as connected.
        network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTED)
        assertTrue(ConnectivityChecker(context).isConnected())
        // With every registered network disconnected, the checker reports offline.
        network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.DISCONNECTED)
        assertFalse(ConnectivityChecker(context).isConnected())
    }

    @Test
    fun versionsCompareByTheirComponents() {
        assertEquals("1.4.10", Version.VERSION_1_4_10.toString())
        assertTrue(Version(1, 4, 10) < Version(1, 5, 0))
        // 2.0.0 encodes to 131072 and 1.255.255 to 131071, so one step in major outranks a maxed
        // minor and patch.
        assertTrue(Version(2, 0, 0) > Version(1, 255, 255))
        assertEquals(Version(1, 4, 10), Version.VERSION_1_4_10)
        assertEquals(Version(1, 4, 10).hashCode(), Version.VERSION_1_4_10.hashCode())
        assertNotEquals(Version(1, 4, 10), Version(1, 4, 11))
    }

    @Test
    fun versionComponentsOutside0To255AreRefused() {
        // Each call puts one component just past a bound of 0..255.
        assertThrows(IllegalArgumentException::class.java) { Version(256, 0, 0) }
        assertThrows(IllegalArgumentException::class.java) { Version(0, -1, 0) }
        assertThrows(IllegalArgumentException::class.java) { Version(0, 0, 256) }
    }

    @Test
    fun pairsAreEqualByTheirComponentsNullsToo() {
        assertEquals("(a, 1)", Pair("a", 1).toString())
        assertEquals(Pair("a", 1), Pair("a", 1))
        assertEquals(Pair("a", 1).hashCode(), Pair("a", 1).hashCode())
        assertNotEquals(Pair("a", 1), Pair("a", 2))
        // Null components compare and hash as equal, through the null-safe equals and the 0 hash.
        assertEquals(Pair(null, null), Pair(null, null))
        assertEquals(Pair(null, null).hashCode(), Pair(null, null).hashCode())
        // A null component against a non-null one makes the pairs unequal.
        assertNotEquals(Pair(null, 1), Pair("a", 1))
    }

    @Test
    fun jsonIsStreamedAsItStands() {
        // The text has no spaces and a key order the writer reproduces, so the output can be
        // compared as a plain string. It covers an Integer, a Double, a Long, a Boolean, null,
        // nested arrays, a nested object and an empty array.
        val json = """{"name":"frame","size":12,"ratio":1.5,"big":12345678901,"on":true,"none":null,""" +
                """"tags":["a",null,[1,2],{"x":false}],"inner":{"list":[]}}"""
        val out = StringWriter()
        // use closes the stream once writeObject returns.
        JsonStreamWriter(out).use { it.writeObject(JSONObject(json)) }
        assertEquals(json, out.toString())
    }

    @Test
    fun aNameOutsideAnObjectIsRefused() {
        val writer = JsonStreamWriter(StringWriter())
        writer.beginArray()
        assertThrows(IllegalStateException::class.java) { writer.name("name") }
    }

    /**
     * Collects every static int field of a class by name through reflection, which is how the id
     * tables expose their values.
     */
    private fun values(table: Class<*>) = table.declaredFields
        .filter { Modifier.isStatic(it.modifiers) && it.type == Int::class.javaPrimitiveType }
        .associate { it.name to it.getInt(null) }

    @Test
    fun idTablesGiveEveryNameItsValue() {
        // These four assertions pin known entries to fixed values.
        assertEquals(2131165199, DimenIds.abc_action_bar_stacked_max_height)
        assertEquals(2131165596, DimenIds.tooltip_y_offset_touch)
        assertEquals(2131230726, DrawableIds.abc_ab_share_pack_mtrl_alpha)
        assertEquals(2131165548, DimenRes.mtrl_tooltip_arrowSize)
        val dimenIds = values(DimenIds::class.java)
        val dimenRes = values(DimenRes::class.java)
        // Every DimenIds name must exist in DimenRes with the same value, and the name serves as
        // the failure message.
        for ((name, value) in dimenIds) assertEquals(name, dimenRes[name], value)
        for (table in listOf(dimenIds, dimenRes, values(DrawableIds::class.java))) {
            // If a table has fewer distinct values than fields, two names share one value, and the
            // test fails.
            assertEquals(table.size, table.values.toSet().size)
        }
    }

    @Test
    fun asciiCountsHalfAndHalvesRoundUp() {
        // The expected widths fit ASCII characters counting half with the total rounded up: three
        // halves make 1.5, which rounds to 2, and two halves plus one whole non-ASCII character
        // make 2.
        assertEquals(2, AppUtils.measureTextWidth("abc"))
        assertEquals(2, AppUtils.measureTextWidth("ab\u6c49"))
    }
}
