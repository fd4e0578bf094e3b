package addon.database.converter;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * The preview list's way back from the database.
 */
public final class StringListConverter {

    private StringListConverter() {
    }

    /**
     * Reads the JSON that AddonDaoImpl stores for the preview list; the JSON null gives null.
     */
    public static ArrayList<String> fromJson(String json) {
        // A null column value also gives null, since Gson returns null for a null string.
        return new Gson().fromJson(json, new StringListTypeToken().getType());
    }
}
