/*
 * Plain holder of seventy independent nullable String properties, setting1 through setting70. Each
 * has a public getter and setter and is null until assigned. The class computes nothing from these
 * values, checks none of them and ties none to another, so any meaning, default or format comes
 * from the code that writes and reads them.
 */
package com.gallanor.photoeditor.settings

class AppSettings {
    /**
     * Kotlin generates getSetting1 and setSetting1 for Java callers. A read before any write
     * returns null, so every reader must handle null.
     */
    var setting1: String? = null
    var setting2: String? = null
    var setting3: String? = null
    var setting4: String? = null
    var setting5: String? = null
    var setting6: String? = null
    var setting7: String? = null
    var setting8: String? = null
    var setting9: String? = null
    var setting10: String? = null
    var setting11: String? = null
    var setting12: String? = null
    var setting13: String? = null
    var setting14: String? = null
    var setting15: String? = null
    var setting16: String? = null
    var setting17: String? = null
    var setting18: String? = null
    var setting19: String? = null
    var setting20: String? = null
    var setting21: String? = null
    var setting22: String? = null
    var setting23: String? = null
    var setting24: String? = null
    var setting25: String? = null
    var setting26: String? = null
    var setting27: String? = null
    var setting28: String? = null
    var setting29: String? = null
    var setting30: String? = null
    var setting31: String? = null
    var setting32: String? = null
    var setting33: String? = null
    var setting34: String? = null
    var setting35: String? = null
    var setting36: String? = null
    var setting37: String? = null
    var setting38: String? = null
    var setting39: String? = null
    var setting40: String? = null
    var setting41: String? = null
    var setting42: String? = null
    var setting43: String? = null
    var setting44: String? = null
    var setting45: String? = null
    var setting46: String? = null
    var setting47: String? = null
    var setting48: String? = null
    var setting49: String? = null
    var setting50: String? = null
    var setting51: String? = null
    var setting52: String? = null
    var setting53: String? = null
    var setting54: String? = null
    var setting55: String? = null
    var setting56: String? = null
    var setting57: String? = null
    var setting58: String? = null
    var setting59: String? = null
    var setting60: String? = null
    var setting61: String? = null
    var setting62: String? = null
    var setting63: String? = null
    var setting64: String? = null
    var setting65: String? = null
    var setting66: String? = null
    var setting67: String? = null
    var setting68: String? = null
    var setting69: String? = null
    var setting70: String? = null

    fun setReserved1(reserved1: String?) {
    }

    fun setReserved2(reserved1: String?) {
    }

    fun setReserved3(reserved1: String?) {
    }

    fun setReserved4(reserved1: String?) {
    }

    fun setReserved5(reserved1: String?) {
    }

    fun setReserved6(reserved1: String?) {
    }

    fun setReserved7(reserved1: String?) {
    }
}
