package f

/**
 * This class can be used to handle software versions written in the form "major.minor.patch"
 *
 */
class a
/**
 * Constructs a version object from its major [d], minor [e] and patch [f_4] components
 *
 * @throws IllegalArgumentException if any of the input parameters is out of the ranges of 0..255
 */
(private val d: Int,
 private val e: Int,
 private val f_4: Int) : Comparable<a> {
    /**
     * Numeric code that can be used to compare versions
     */
    private val c: Int

    init {
        // The constructor throws IllegalArgumentException when b rejects a component.
        this.c = b(d, e, f_4)
    }

    /**
     * Encodes 3 digit version in order `major.minor.patch` to a single numeric integer number (version code).
     */
    @Throws(IllegalArgumentException::class)
    private fun b(major: Int, minor: Int, patch: Int): Int {
        // Each component gets 8 bits, so codes order like the components. For example, 1.4.10
        // gives 65536 + 1024 + 10 = 66570.
        return if (major < 0 || major > 255
                || minor < 0 || minor > 255
                || patch < 0 || patch > 255) {
            throw IllegalArgumentException("Version components are out of range: $major.$minor.$patch")
        } else (major shl 16) + (minor shl 8) + patch
    }

    /**
     * Compares this version with another one.
     *
     * @param other other version
     * @return 0 if equal, a negative number if this version is older, and a positive number if this version is newer than the other one
     */
    override fun compareTo(other: a): Int {
        // Codes lie in 0..0xFFFFFF, so this subtraction cannot overflow.
        return c - other.c
    }

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other is a) {
            // Equality and hashCode both use the code, which keeps them consistent with compareTo.
            c == other.c
        } else false
    }

    override fun hashCode(): Int {
        return c
    }

    override fun toString(): String {
        return "$d.$e.$f_4"
    }

    companion object {
        /**
         * Version 1.4.10
         */
        @JvmField
        val g = a(1, 4, 10)
    }
}
