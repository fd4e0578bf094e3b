// Stand-in for the SQLite support library's SupportSQLiteDatabase (androidx.sqlite, served, but the
// generated code calls parts it keeps private): the type the open callbacks receive; b.t.a.g.a_2 is
// the one kind there is.
package b.t.a;

/**
 * Empty, unlike SupportSQLiteDatabase, which declares queries and transactions.
 */
public interface b_2 {
}
