// Stand-in for Room's TableInfo (androidx.room, served, but the generated code calls parts it keeps
// private): a table's columns, foreign keys and indices, read from SQLite's PRAGMAs and compared
// with the declared ones.
package b.r.i;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class a_2 {
    public final String name;
    public final Map<String, a_3> columns;
    public final Set<b_2> foreignKeys;
    /** Null when the indices could not be read; then they take no part in the comparison. */
    public final Set<d_2> indices;

    public a_2(String name, Map<String, a_3> columns, Set<b_2> foreignKeys, Set<d_2> indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    /** The rows of PRAGMA foreign_key_list: one column mapping each. */
    public static List<c_2> a(Cursor cursor) {
        int id = cursor.getColumnIndex("id");
        int from = cursor.getColumnIndex("from");
        int to = cursor.getColumnIndex("to");
        // Kept in cursor order; Room sorts the mappings by key id and sequence.
        List<c_2> mappings = new ArrayList<>();
        while (cursor.moveToNext()) {
            mappings.add(new c_2(cursor.getInt(id), cursor.getString(from), cursor.getString(to)));
        }
        return mappings;
    }

    /** The index's columns from PRAGMA index_xinfo, or null when they can't be read. */
    public static d_2 a(b.t.a.g.a_2 db, String name, boolean unique) {
        try (Cursor cursor = db.a("PRAGMA index_xinfo(`" + name + "`)")) {
            int seqno = cursor.getColumnIndex("seqno");
            int cid = cursor.getColumnIndex("cid");
            int column = cursor.getColumnIndex("name");
            if (seqno == -1 || cid == -1 || column == -1) {
                return null;
            }
            List<String> columns = new ArrayList<>();
            // Cursor order is kept; Room's TableInfo orders an index's columns by seqno.
            while (cursor.moveToNext()) {
                if (cursor.getInt(cid) >= 0) {
                    columns.add(cursor.getString(column));
                }
            }
            return new d_2(name, unique, columns);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof a_2)) {
            return false;
        }
        a_2 that = (a_2) other;
        return name.equals(that.name) && columns.equals(that.columns)
                && foreignKeys.equals(that.foreignKeys)
                && (indices == null || that.indices == null || indices.equals(that.indices));
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, columns, foreignKeys);
    }

    @Override
    public String toString() {
        return "TableInfo{name='" + name + "', columns=" + columns + ", foreignKeys=" + foreignKeys
                + ", indices=" + indices + "}";
    }

    /** A column: its name, declared type, NOT NULL, and position in the primary key (0: none). */
    public static class a_3 {
        public final String name;
        public final String type;
        public final boolean notNull;
        public final int primaryKeyPosition;

        public a_3(String name, String type, boolean notNull, int primaryKeyPosition) {
            this.name = name;
            this.type = type;
            this.notNull = notNull;
            this.primaryKeyPosition = primaryKeyPosition;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof a_3)) {
                return false;
            }
            a_3 that = (a_3) other;
            return name.equals(that.name) && type.equalsIgnoreCase(that.type)
                    && notNull == that.notNull && primaryKeyPosition == that.primaryKeyPosition;
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, notNull, primaryKeyPosition);
        }

        @Override
        public String toString() {
            return "Column{" + name + " " + type + (notNull ? " NOT NULL" : "") + " pk="
                    + primaryKeyPosition + "}";
        }
    }

    /** A foreign key. */
    public static class b_2 extends Parts {
        public b_2(String table, String onDelete, String onUpdate, List<String> from, List<String> to) {
            super(table, onDelete, onUpdate, from, to);
        }
    }

    /** One column mapping of a foreign key: b is the key's id, d and e its columns. */
    public static class c_2 {
        public final int b;
        public final String d;
        public final String e;

        public c_2(int id, String from, String to) {
            this.b = id;
            this.d = from;
            this.e = to;
        }
    }

    /** An index. */
    public static class d_2 extends Parts {
        /**
         * Names are compared exactly here; Room treats any two names starting with index_ as
         * equal.
         */
        public d_2(String name, boolean unique, List<String> columns) {
            super(name, unique, columns);
        }
    }

    /** What a foreign key or an index is made of; two are equal when their parts are. */
    public abstract static class Parts {
        public final List<Object> parts;

        public Parts(Object... parts) {
            this.parts = Arrays.asList(parts);
        }

        @Override
        public boolean equals(Object other) {
            return other != null && other.getClass() == getClass() && parts.equals(((Parts) other).parts);
        }

        @Override
        public int hashCode() {
            return parts.hashCode();
        }

        @Override
        public String toString() {
            return getClass().getSimpleName() + parts;
        }
    }
}
