// Stands in for kotlin.ResultKt.throwOnFailure, which R8 moved into this class.
package dialogs;

public final class PermissionDialogsKt {
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
