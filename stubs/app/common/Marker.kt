// Compile-level stand-in for kotlinx.coroutines' internal Symbol (library copy app/scope): a named marker
// value compared by identity.
package app.common

class Marker(@JvmField val symbol: String, @JvmField val id: Int) {
    override fun toString(): String = "<$symbol>"
}
