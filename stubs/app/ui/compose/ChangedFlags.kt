// Stands in for compose-runtime's internal updateChangedFlags, which ComposableCallAdapter calls.
package app.ui.compose

internal fun updateChangedFlags(flags: Int): Int {
    val lowBits = flags and 0b001_001_001_001_001_001_001_001_001_001_0
    val highBits = flags and (0b001_001_001_001_001_001_001_001_001_001_0 shl 1)
    return (flags and (0b011_011_011_011_011_011_011_011_011_011_0).inv()) or
        (lowBits or (highBits shr 1)) or ((lowBits shl 1) and highBits)
}
