/*
 * Reversibly maps strings to int arrays and back. For example, 'A' (65) encodes to 281, and decode
 * subtracts 21 and shifts right by two.
 */
package app.crypto

// Each character is stored as (code shl 2) + 21
object StringCodec {
    fun decode(kk: IntArray): String {
        val stringBuilder = StringBuilder()
        for (k in kk) {
            stringBuilder.append(((k - 21) shr 2).toChar())
        }
        return stringBuilder.toString()
    }

    fun encode(kk: String): IntArray {
        val intArray = IntArray(kk.length)
        (0 until kk.length).forEach {
            intArray[it] = (kk[it].toInt() shl 2) + 21
        }
        return intArray
    }
}
