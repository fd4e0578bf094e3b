// Stand-in for Room's database configuration (androidx.room, served, but the generated code calls
// parts it keeps private): what the generated AddonDatabase_Impl reads to build its open helper.
package b.r;

import android.content.Context;

public class a_2 {
    /** The factory of the SQLite open helper, a b.t.a.g.c_2. */
    public final Object a;
    public final Context b;
    /** The database file's name. */
    public final String c;

    public a_2(Object factory, Context context, String name) {
        this.a = factory;
        this.b = context;
        this.c = name;
    }
}
