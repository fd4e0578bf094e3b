// Stand-in for Room's EntityInsertionAdapter (androidx.room, served, but the generated code calls
// parts it keeps private): compiles the subclass's INSERT statement once and runs it for each
// entity.
package b.r;

import android.database.sqlite.SQLiteStatement;

import b.t.a.f_2;

public abstract class b_2 {
    public final e_2 database;

    public b_2(e_2 database) {
        this.database = database;
    }

    /** The INSERT statement. */
    public abstract String c();

    /** Binds the entity's values to the statement. */
    public abstract void a(f_2 statement, Object entity);

    public final void a(Iterable<?> entities) {
        // No main-thread check here; Room's adapter throws on the main thread unless allowed.
        SQLiteStatement statement = database.database().compileStatement(c());
        try {
            for (Object entity : entities) {
                a(new f_2(statement), entity);
                statement.executeInsert();
            }
        } finally {
            statement.close();
        }
    }
}
