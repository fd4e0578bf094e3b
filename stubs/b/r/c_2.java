// Stand-in for Room's invalidation tracker (androidx.room, served, but the generated code calls
// parts it keeps private). Nothing observes the tables in this app, so it only takes the names it
// is given.
package b.r;

public class c_2 {
    public c_2(e_2 database, String... tableNames) {
    }
}
