/*
 * Packs a major.minor.patch version into one int code with eight bits per component, and uses that
 * code for ordering, equality and hashing so all three agree. The constructor validates through
 * encode and throws for any component outside 0..255. toString rebuilds the dotted form from the
 * stored components rather than from the code.
 */
package f

/**
 * This class can be used to handle software versions written in the form "major.minor.patch"
 *
 */
class Version
/**
 * Constructs a version object from its major [major], minor [minor] and patch [patch] components
 *
 * @throws IllegalArgumentException if any of the input parameters is out of the ranges of 0..255
 */
(private val major: Int,
 private val minor: Int,
 private val patch: Int) : Comparable<Version> {
    /**
     * Numeric code that can be used to compare versions
     */
    private val code: Int

    init {
        // The constructor throws IllegalArgumentException when encode rejects a component.
        this.code = encode(major, minor, patch)
    }

    /**
     * Encodes 3 digit version in order `major.minor.patch` to a single numeric integer number (version code).
     */
    @Throws(IllegalArgumentException::class)
    private fun encode(major: Int, minor: Int, patch: Int): Int {
        // Each component gets 8 bits, so codes order like the components. For example, 1.4.10
        // gives 65536 + 1024 + 10 = 66570.
        return if (major < 0 || major > 255
                || minor < 0 || minor > 255
                || patch < 0 || patch > 255) {
            // A component above 255 would spill into its neighbour's bits: 1.256.0 would encode as
            // 131072, the same code as 2.0.0.
            throw IllegalArgumentException("Version components are out of range: $major.$minor.$patch")
        } else (major shl 16) + (minor shl 8) + patch
    }

    /**
     * Compares this version with another one.
     *
     * @param other other version
     * @return 0 if equal, a negative number if this version is older, and a positive number if this version is newer than the other one
     */
    override fun compareTo(other: Version): Int {
        // Codes lie in 0..0xFFFFFF, so this subtraction cannot overflow.
        return code - other.code
    }

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other is Version) {
            // Equality and hashCode both use the code, which keeps them consistent with compareTo.
            code == other.code
        } else false
    }

    override fun hashCode(): Int {
        // Each valid version has its own code, so hashes collide only between equal versions.
        return code
    }

    override fun toString(): String {
        return "$major.$minor.$patch"
    }

    companion object {
        /**
         * Version 1.4.10
         */
        @JvmField
        val VERSION_1_4_10 = Version(1, 4, 10)
    }
}
