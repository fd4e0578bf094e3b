// Stand-in for Room's RoomDatabase (androidx.room, served, but the generated code calls parts it
// keeps private): opens the database through the helper that the generated subclass builds, and
// runs queries and transactions on Android's SQLite.
package b.r;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

public abstract class e_2 {
    public b.t.a.c_2 helper;

    /** Builds the open helper; the file is opened or created on first use. */
    public void init(a_2 configuration) {
        helper = a(configuration);
    }

    public abstract b.t.a.c_2 a(a_2 configuration);

    public abstract c_2 c();

    public SQLiteDatabase database() {
        return ((b.t.a.g.a_2) helper.a()).b;
    }

    /** Runs the query with its bound arguments. */
    public Cursor a(g_2 query) {
        // Room asserts it is off the main thread first; this stub does not.
        return database().rawQueryWithFactory((db, driver, table, program) -> {
            query.bindTo(program);
            return new SQLiteCursor(driver, table, program);
        }, query.a, null, null);
    }

    public void b() {
        database().beginTransaction();
    }

    public void j() {
        database().setTransactionSuccessful();
    }

    public void d() {
        database().endTransaction();
    }

    public void close() {
        helper.close();
    }
}
