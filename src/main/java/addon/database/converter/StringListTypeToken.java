package addon.database.converter;

import java.util.ArrayList;

/**
 * This empty subclass fixes the generic argument ArrayList<String> in the class signature, where
 * it can be read back through reflection.
 */
public final class StringListTypeToken extends c.d.b.d0.a_2<ArrayList<String>> {
}
