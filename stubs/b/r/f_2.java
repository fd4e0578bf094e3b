// Stand-in for Room's RoomOpenHelper (androidx.room, served, but the generated code calls parts it
// keeps private): creates the tables when the file is new, recreates them on a version change
// (there are no migrations), and validates the schema each time the database opens.
package b.r;

import b.t.a.b_2;

public class f_2 extends b.t.a.c_2.a_2 {
    public final a_2 delegate;

    /**
     * Hashes ignored here; Room checks the identity hash on open.
     */
    public f_2(b.r.a_2 configuration, a_2 delegate, String identityHash, String legacyHash) {
        super(delegate.a);
        this.delegate = delegate;
    }

    @Override
    public void a(b_2 db) {
        delegate.a(db);
    }

    @Override
    public void b(b_2 db, int oldVersion, int newVersion) {
        delegate.b(db);
        delegate.a(db);
    }

    @Override
    public void c(b_2 db) {
        delegate.c(db);
    }

    /** What the generated database supplies: a creates the tables, b drops them, c validates. */
    public abstract static class a_2 {
        public final int a;

        public a_2(int version) {
            this.a = version;
        }

        public abstract void a(b_2 db);

        public abstract void b(b_2 db);

        public abstract void c(b_2 db);
    }
}
