package f

import java.io.Serializable

/**
 * Represents a generic pair of two values
 *
 * @param <A> first value type parameter
 * @param <B> second value type parameter
 */
class c_2<A, B>
/**
 * Constructs a pair containing two given objects [c] and [d]
 */
(private val c: A,
 private val d: B) : Serializable {
    /**
     * c() and a() return the same value, as do d() and b().
     */
    fun c(): A {
        return c
    }

    fun d(): B {
        return d
    }

    override fun toString(): String {
        return "($c, $d)"
    }

    fun a(): A {
        return c
    }

    fun b(): B {
        return d
    }

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is c_2<*, *>) {
                // Kotlin == is null-safe, so null components compare equal to null.
                if (c == other.c && d == other.d) {
                    return true
                }
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Null components hash as 0, which matches equals.
        return (c?.hashCode() ?: 0) * 31 + (d?.hashCode() ?: 0)
    }
}
