// Stand-in for the SQLite support library's SupportSQLiteStatement (androidx.sqlite, served, but
// the generated code calls parts it keeps private): binds values to a compiled statement, arguments
// counted from 1.
package b.t.a;

import android.database.sqlite.SQLiteStatement;

public class f_2 {
    public final SQLiteStatement statement;

    public f_2(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void a(int index, long value) {
        statement.bindLong(index, value);
    }

    public void a(int index) {
        statement.bindNull(index);
    }

    public void a(int index, String value) {
        statement.bindString(index, value);
    }
}
