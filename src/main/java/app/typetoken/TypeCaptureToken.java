/*
 * Gson type token that captures the generic type List<MerchantData>, so a JSON array can be parsed
 * into that list type.
 */
package app.typetoken;

import com.google.gson.reflect.TypeToken;
import com.milador.android.data.MerchantData;

import java.util.List;

public final class TypeCaptureToken extends TypeToken<List<MerchantData>> {
}
