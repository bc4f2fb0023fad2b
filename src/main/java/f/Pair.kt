/*
 * A serializable holder of two values with value equality: equals and hashCode compare both
 * components, nulls included, and toString prints them in parentheses. Each component can be read
 * through either accessor style.
 */
package f

import java.io.Serializable

/**
 * Represents a generic pair of two values
 *
 * @param <A> first value type parameter
 * @param <B> second value type parameter
 */
class Pair<A, B>
/**
 * Constructs a pair containing two given objects [first] and [second]
 */
(private val first: A,
 private val second: B) : Serializable {
    /**
     * first() and getFirst() return the same value, as do second() and getSecond().
     */
    fun first(): A {
        return first
    }

    fun second(): B {
        return second
    }

    override fun toString(): String {
        // Null components print as null, giving (null, null).
        return "($first, $second)"
    }

    fun getFirst(): A {
        return first
    }

    fun getSecond(): B {
        return second
    }

    override fun equals(other: Any?): Boolean {
        // The same reference short-circuits to true; any other type, or a differing component,
        // ends at false.
        if (this !== other) {
            if (other is Pair<*, *>) {
                // Kotlin == is null-safe, so null components compare equal to null.
                if (first == other.first && second == other.second) {
                    return true
                }
            }
            return false
        }
        return true
    }

    /**
     * For Pair("a", 1) the hash is 97 * 31 + 1 = 3008.
     */
    override fun hashCode(): Int {
        // Null components hash as 0, which matches equals.
        return (first?.hashCode() ?: 0) * 31 + (second?.hashCode() ?: 0)
    }
}
