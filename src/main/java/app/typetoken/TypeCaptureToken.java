package app.typetoken;

import com.google.gson.reflect.TypeToken;

/**
 * Declares no members. All behaviour comes from Gson's TypeToken.
 */
public final class TypeCaptureToken extends TypeToken {
}
