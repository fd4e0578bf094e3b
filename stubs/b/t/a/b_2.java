// Stand-in for the SQLite support library's SupportSQLiteDatabase (androidx.sqlite, not served
// here): the type the open callbacks receive; b.t.a.g.a_2 is the one kind there is.
package b.t.a;

public interface b_2 {
}
