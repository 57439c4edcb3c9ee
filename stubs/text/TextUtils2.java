// Stands in for kotlin.text.StringsKt.isBlank, which R8 moved into this class.
package text;

public final class TextUtils2 {
    public static boolean isEmpty(String s) {
        return kotlin.text.StringsKt.isBlank(s);
    }
}
