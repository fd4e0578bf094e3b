// Stand-in for the SQLite support library's SupportSQLiteOpenHelper (androidx.sqlite, served, but
// the generated code calls parts it keeps private): opens or creates the database file on first
// use.
package b.t.a;

import android.content.Context;

public interface c_2 {
    /** The open database. */
    b.t.a.b_2 a();

    void close();

    /** What to open: the context, the file's name and the callback. */
    class b_2 {
        public final Context a;
        public final String b;
        public final a_2 c;

        public b_2(Context context, String name, a_2 callback) {
            this.a = context;
            this.b = name;
            this.c = callback;
        }
    }

    /** Told when the file is created (a), its version changed (b) and it is opened (c). */
    abstract class a_2 {
        public final int a;

        public a_2(int version) {
            this.a = version;
        }

        public abstract void a(b.t.a.b_2 db);

        public abstract void b(b.t.a.b_2 db, int oldVersion, int newVersion);

        public abstract void c(b.t.a.b_2 db);
    }
}
