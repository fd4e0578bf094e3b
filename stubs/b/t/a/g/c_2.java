// Stand-in for the SQLite support library's FrameworkSQLiteOpenHelperFactory (androidx.sqlite,
// served, but the generated code calls parts it keeps private): an open helper on Android's
// SQLiteOpenHelper.
package b.t.a.g;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class c_2 {
    public b.t.a.c_2 a(b.t.a.c_2.b_2 configuration) {
        return new Helper(configuration);
    }

    static final class Helper extends SQLiteOpenHelper implements b.t.a.c_2 {
        final b.t.a.c_2.a_2 callback;

        Helper(b.t.a.c_2.b_2 configuration) {
            super(configuration.a, configuration.b, null, configuration.c.a);
            this.callback = configuration.c;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            callback.a(new b.t.a.g.a_2(db));
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            callback.b(new b.t.a.g.a_2(db), oldVersion, newVersion);
        }

        @Override
        public void onOpen(SQLiteDatabase db) {
            callback.c(new b.t.a.g.a_2(db));
        }

        @Override
        public b.t.a.b_2 a() {
            // A new wrapper each call; the framework helper reuses one per open database.
            return new b.t.a.g.a_2(getWritableDatabase());
        }
    }
}
