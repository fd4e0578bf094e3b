/*
 * Captures ArrayList<String> as a Gson type token, keeping the element type at runtime.
 */
package addon.database.converter;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class StringListTypeToken extends TypeToken<ArrayList<String>> {
}
