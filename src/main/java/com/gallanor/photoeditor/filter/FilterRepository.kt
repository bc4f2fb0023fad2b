/*
 * Builds the fixed catalogue of filters offered to the user, one FilterItem per effect, through a
 * lazily created single instance. getInstance creates the repository on its first call under a
 * class-level lock and returns the same object afterwards. createFilterList builds a new mutable
 * list on every call, so callers may change their copy without affecting others. List order is
 * display order, because FilterAdapter maps a row position straight to the item at that index and
 * builds the row's filter from its effect type.
 */
package com.gallanor.photoeditor.filter

import com.gallanor.photoeditor.FilterEffects
import com.gallanor.photoeditor.R

class FilterRepository private constructor() {
    companion object {
        /**
         * Holds the single repository. It stays null until the first getInstance call and nothing
         * here clears it afterwards.
         */
        private var _instance: FilterRepository? = null

        @JvmStatic
        fun getInstance(): FilterRepository? {
            if (_instance == null) {
                synchronized(FilterRepository::class.java) {
                    if (_instance == null) {
                        _instance = FilterRepository()
                    }
                }
            }
            return _instance
        }
    }

    /**
     * Returns 45 items in a fixed order. The title of the item at index i is the decimal string of
     * i + 1, so index 0 has "1" and index 44 has "45". Every item passes 0 as assetResId, which
     * FilterItem drops, plus a raw resource tied to the effect.
     */
    fun createFilterList(): List<FilterItem> {
        val filterUris: MutableList<FilterItem> = ArrayList()
        // Index 0 is what FilterAdapter's initial selectedIndex of 0 points at. It pairs the
        // NORMAL effect with the afterglow raw resource, unlike every later entry, whose raw
        // resource has the same name as the effect after the ACV_ prefix.
        filterUris.add(FilterItem("1", FilterEffects.Effect.NORMAL, 0, R.raw.afterglow))
        filterUris.add(
            FilterItem(
                "2",
                FilterEffects.Effect.ACV_alice_in_wonderland,
                0,
                R.raw.alice_in_wonderland
            )
        )
        // Adding, removing or reordering entries shifts every later position, so any selection
        // index a caller has stored would then point at a different effect.
        filterUris.add(FilterItem("3", FilterEffects.Effect.ACV_ambers, 0, R.raw.ambers))
        filterUris.add(
            FilterItem(
                "4",
                FilterEffects.Effect.ACV_august_march,
                0,
                R.raw.august_march
            )
        )
        filterUris.add(FilterItem("5", FilterEffects.Effect.ACV_aurora, 0, R.raw.aurora))
        filterUris.add(
            FilterItem(
                "6",
                FilterEffects.Effect.ACV_blood_orange,
                0,
                R.raw.blood_orange
            )
        )
        filterUris.add(
            FilterItem(
                "7",
                FilterEffects.Effect.ACV_blue_poppies,
                0,
                R.raw.blue_poppies
            )
        )
        filterUris.add(FilterItem("8", FilterEffects.Effect.ACV_carousel, 0, R.raw.carousel))
        filterUris.add(
            FilterItem(
                "9",
                FilterEffects.Effect.ACV_cold_desert,
                0,
                R.raw.cold_desert
            )
        )
        filterUris.add(
            FilterItem(
                "10",
                FilterEffects.Effect.ACV_cold_heart,
                0,
                R.raw.cold_heart
            )
        )
        filterUris.add(
            FilterItem(
                "11",
                FilterEffects.Effect.ACV_digital_film,
                0,
                R.raw.digital_film
            )
        )
        filterUris.add(
            FilterItem(
                "12",
                FilterEffects.Effect.ACV_documentary,
                0,
                R.raw.documentary
            )
        )
        filterUris.add(FilterItem("13", FilterEffects.Effect.ACV_electric, 0, R.raw.electric))
        filterUris.add(
            FilterItem(
                "14",
                FilterEffects.Effect.ACV_ghosts_in_your_head,
                0,
                R.raw.ghosts_in_your_head
            )
        )
        filterUris.add(
            FilterItem(
                "15",
                FilterEffects.Effect.ACV_good_luck_charm,
                0,
                R.raw.good_luck_charm
            )
        )
        // Nothing checks that titles or effects are unique. A repeated effect would simply show up
        // as a second row with the same preview.
        filterUris.add(FilterItem("16", FilterEffects.Effect.ACV_green_envy, 0, R.raw.green_envy))
        filterUris.add(
            FilterItem(
                "17",
                FilterEffects.Effect.ACV_humming_bees,
                0,
                R.raw.humming_bees
            )
        )
        filterUris.add(
            FilterItem(
                "18",
                FilterEffects.Effect.ACV_hummingbirds,
                0,
                R.raw.hummingbirds
            )
        )
        filterUris.add(FilterItem("19", FilterEffects.Effect.ACV_kiss_kiss, 0, R.raw.kiss_kiss))
        filterUris.add(
            FilterItem(
                "20",
                FilterEffects.Effect.ACV_left_hand_blues,
                0,
                R.raw.left_hand_blues
            )
        )
        filterUris.add(
            FilterItem(
                "21",
                FilterEffects.Effect.ACV_light_parades,
                0,
                R.raw.light_parades
            )
        )
        filterUris.add(FilterItem("22", FilterEffects.Effect.ACV_lullabye, 0, R.raw.lullabye))
        filterUris.add(
            FilterItem(
                "23",
                FilterEffects.Effect.ACV_midnight_hour,
                0,
                R.raw.midnight_hour
            )
        )
        filterUris.add(
            FilterItem(
                "24",
                FilterEffects.Effect.ACV_moth_wings,
                0,
                R.raw.moth_wings
            )
        )
        filterUris.add(
            FilterItem(
                "25",
                FilterEffects.Effect.ACV_old_postcards,
                0,
                R.raw.old_postcards
            )
        )
        // old_postcards and old_postcards_ii are distinct effects with distinct raw resources, so
        // they give two separate rows, at indices 24 and 25.
        filterUris.add(
            FilterItem(
                "26",
                FilterEffects.Effect.ACV_old_postcards_ii,
                0,
                R.raw.old_postcards_ii
            )
        )
        filterUris.add(
            FilterItem(
                "27",
                FilterEffects.Effect.ACV_peacock_feathers,
                0,
                R.raw.peacock_feathers
            )
        )
        filterUris.add(FilterItem("28", FilterEffects.Effect.ACV_pistol, 0, R.raw.pistol))
        filterUris.add(FilterItem("29", FilterEffects.Effect.ACV_ragdoll, 0, R.raw.ragdoll))
        filterUris.add(
            FilterItem(
                "30",
                FilterEffects.Effect.ACV_rivers_and_rain,
                0,
                R.raw.rivers_and_rain
            )
        )
        filterUris.add(
            FilterItem(
                "31",
                FilterEffects.Effect.ACV_rose_thorns_one,
                0,
                R.raw.rose_thorns_one
            )
        )
        // Likewise the two rose_thorns variants are separate effects at indices 30 and 31, each
        // with its own raw resource.
        filterUris.add(
            FilterItem(
                "32",
                FilterEffects.Effect.ACV_rose_thorns_two,
                0,
                R.raw.rose_thorns_two
            )
        )
        filterUris.add(
            FilterItem(
                "33",
                FilterEffects.Effect.ACV_set_you_free,
                0,
                R.raw.set_you_free
            )
        )
        filterUris.add(FilterItem("34", FilterEffects.Effect.ACV_snow_white, 0, R.raw.snow_white))
        filterUris.add(FilterItem("35", FilterEffects.Effect.ACV_sparks, 0, R.raw.sparks))
        filterUris.add(
            FilterItem(
                "36",
                FilterEffects.Effect.ACV_toes_in_the_ocean,
                0,
                R.raw.toes_in_the_ocean
            )
        )
        filterUris.add(
            FilterItem(
                "37",
                FilterEffects.Effect.ACV_twin_lungs,
                0,
                R.raw.twin_lungs
            )
        )
        filterUris.add(
            FilterItem(
                "38",
                FilterEffects.Effect.ACV_tz_curves_s,
                0,
                R.raw.tz_curves_s
            )
        )
        filterUris.add(
            FilterItem(
                "39",
                FilterEffects.Effect.ACV_wild_at_heart,
                0,
                R.raw.wild_at_heart
            )
        )
        filterUris.add(
            FilterItem(
                "40",
                FilterEffects.Effect.ACV_window_warmth,
                0,
                R.raw.window_warmth
            )
        )
        // The last five entries, indices 40 to 44, keep the same rule as the rest: the raw
        // resource name equals the effect name after the ACV_ prefix.
        filterUris.add(
            FilterItem(
                "41",
                FilterEffects.Effect.ACV_daisyspell,
                0,
                R.raw.daisyspell
            )
        )
        filterUris.add(FilterItem("42", FilterEffects.Effect.ACV_goldvase, 0, R.raw.goldvase))
        filterUris.add(FilterItem("43", FilterEffects.Effect.ACV_lemonpell, 0, R.raw.lemonpell))
        filterUris.add(FilterItem("44", FilterEffects.Effect.ACV_oldpoppy, 0, R.raw.oldpoppy))
        filterUris.add(FilterItem("45", FilterEffects.Effect.ACV_ivorybow, 0, R.raw.ivorybow))
        // The mutable list goes out typed as a read-only List. Nothing here keeps a reference to
        // it, so each call allocates all 45 items anew.
        return filterUris
    }
}
