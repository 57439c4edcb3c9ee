// Stands in for kotlin.text.StringsKt.toDoubleOrNull, which R8 moved into this class.
package text;

public final class NumberUtils {
    public static Double parseNumberOrNull(String s) {
        return kotlin.text.StringsKt.toDoubleOrNull(s);
    }
}
