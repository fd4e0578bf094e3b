// Stand-in for Room's RoomSQLiteQuery (androidx.room, served, but the generated code calls parts it
// keeps private): a query's SQL and the values bound to its arguments.
package b.r;

import android.database.sqlite.SQLiteProgram;

public class g_2 {
    public final String a;
    /**
     * Longs only; Room's query also binds null, strings, doubles and blobs.
     */
    public final long[] args;

    public g_2(String sql, int argCount) {
        this.a = sql;
        this.args = new long[argCount];
    }

    public static g_2 a(String sql, int argCount) {
        return new g_2(sql, argCount);
    }

    /** Binds argument index, counted from 1. */
    public void a(int index, long value) {
        args[index - 1] = value;
    }

    /** Release: nothing is pooled here. */
    public void b() {
    }

    public void bindTo(SQLiteProgram program) {
        for (int i = 0; i < args.length; i++) {
            program.bindLong(i + 1, args[i]);
        }
    }
}
