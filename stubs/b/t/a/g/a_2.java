// Stand-in for the SQLite support library's FrameworkSQLiteDatabase (androidx.sqlite, served, but
// the generated code calls parts it keeps private): Android's SQLiteDatabase, in field b.
package b.t.a.g;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class a_2 implements b.t.a.b_2 {
    public final SQLiteDatabase b;

    public a_2(SQLiteDatabase database) {
        this.b = database;
    }

    public Cursor a(String sql) {
        return b.rawQuery(sql, null);
    }
}
