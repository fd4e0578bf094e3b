package com.belmelor.aponutwer.veturetus.database;

import android.content.Context;
import android.database.Cursor;

import addon.database.AddonDao;
import addon.database.AddonDaoImpl;
import b.r.f_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AddonDatabase_Impl extends AddonDatabase {
  /**
   * Written only under the lock in getAddonDao; volatile makes the finished instance visible to
   * threads that read it without locking.
   */
  public volatile AddonDao _addonDao;

  @Override
  public b.t.a.c_2 a(b.r.a_2 configuration) {
    final f_2 _openCallback = new f_2(configuration, new f_2.a_2(1) {
      // Creates the addon table with an autoincrement _id and six nullable text columns, then
      // stores the identity hash in a fixed row of room_master_table; IF NOT EXISTS and INSERT OR
      // REPLACE let these statements run again without failing.
      @Override
      public void a(b.t.a.b_2 _db) {
        ((b.t.a.g.a_2) _db).b.execSQL("CREATE TABLE IF NOT EXISTS `table_addon` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `preview` TEXT, `behavior` TEXT, `title` TEXT, `image` TEXT, `description` TEXT, `resource` TEXT)");
        ((b.t.a.g.a_2) _db).b.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        ((b.t.a.g.a_2) _db).b.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"b85691d79c543da535daa1d1f65cd32c\")");
      }

      // Removes only table_addon; room_master_table is left in place.
      @Override
      public void b(b.t.a.b_2 _db) {
        ((b.t.a.g.a_2) _db).b.execSQL("DROP TABLE IF EXISTS `table_addon`");
      }

      @Override
      public void c(b.t.a.b_2 _db) {
        // Expected columns: _id is INTEGER, NOT NULL and first primary-key column (position 1);
        // every other column is nullable TEXT with position 0, which is not part of the key.
        final HashMap<String, b.r.i.a_2.a_3> _columnsTableAddon = new HashMap<String, b.r.i.a_2.a_3>(7);
        _columnsTableAddon.put("_id", new b.r.i.a_2.a_3("_id", "INTEGER", true, 1));
        _columnsTableAddon.put("preview", new b.r.i.a_2.a_3("preview", "TEXT", false, 0));
        _columnsTableAddon.put("behavior", new b.r.i.a_2.a_3("behavior", "TEXT", false, 0));
        _columnsTableAddon.put("title", new b.r.i.a_2.a_3("title", "TEXT", false, 0));
        _columnsTableAddon.put("image", new b.r.i.a_2.a_3("image", "TEXT", false, 0));
        _columnsTableAddon.put("description", new b.r.i.a_2.a_3("description", "TEXT", false, 0));
        _columnsTableAddon.put("resource", new b.r.i.a_2.a_3("resource", "TEXT", false, 0));
        // The declared table has no foreign keys or indices, so both expected sets are empty.
        final HashSet<b.r.i.a_2.b_2> _foreignKeysTableAddon = new HashSet<b.r.i.a_2.b_2>(0);
        final HashSet<b.r.i.a_2.d_2> _indicesTableAddon = new HashSet<b.r.i.a_2.d_2>(0);
        final b.r.i.a_2 _infoTableAddon = new b.r.i.a_2("table_addon", _columnsTableAddon, _foreignKeysTableAddon, _indicesTableAddon);

        // Read the schema that table_addon actually has on disk
        final String _tableInfoQuery = "PRAGMA table_info(`" + "table_addon" + "`)";
        final b.t.a.g.a_2 _frameworkDb = (b.t.a.g.a_2) _db;
        final Cursor _columnCursor = _frameworkDb.a(_tableInfoQuery);
        final Map<String, b.r.i.a_2.a_3> _existingColumns = new HashMap<>();
        try {
          // When the cursor reports no columns, nothing is read and the found description has no
          // columns at all.
          if (_columnCursor.getColumnCount() > 0) {
            final int _nameIndex = _columnCursor.getColumnIndex("name");
            final int _typeIndex = _columnCursor.getColumnIndex("type");
            final int _notNullIndex = _columnCursor.getColumnIndex("notnull");
            final int _pkIndex = _columnCursor.getColumnIndex("pk");
            while (_columnCursor.moveToNext()) {
              final String _name = _columnCursor.getString(_nameIndex);
              final String _type = _columnCursor.getString(_typeIndex);
              // notnull arrives as an integer, so any non-zero value counts as NOT NULL; pk is
              // kept as the column's position in the primary key.
              final boolean _notNull = _columnCursor.getInt(_notNullIndex) != 0;
              final int _primaryKeyPosition = _columnCursor.getInt(_pkIndex);
              _existingColumns.put(_name, new b.r.i.a_2.a_3(_name, _type, _notNull, _primaryKeyPosition));
            }
          }
        } finally {
          _columnCursor.close();
        }

        final Set<b.r.i.a_2.b_2> _existingForeignKeys = new HashSet<>();
        final Cursor _foreignKeyCursor = _frameworkDb.a("PRAGMA foreign_key_list(`" + "table_addon" + "`)");
        try {
          final int _idIndex = _foreignKeyCursor.getColumnIndex("id");
          final int _seqIndex = _foreignKeyCursor.getColumnIndex("seq");
          final int _tableIndex = _foreignKeyCursor.getColumnIndex("table");
          final int _onDeleteIndex = _foreignKeyCursor.getColumnIndex("on_delete");
          final int _onUpdateIndex = _foreignKeyCursor.getColumnIndex("on_update");
          // The mappings come from b.r.i.a_2.a on this same cursor; the loop below seeks by
          // absolute position, so it does not depend on where that call left the cursor.
          final List<b.r.i.a_2.c_2> _mappings = b.r.i.a_2.a(_foreignKeyCursor);
          final int _count = _foreignKeyCursor.getCount();
          for (int _position = 0; _position < _count; _position++) {
            _foreignKeyCursor.moveToPosition(_position);
            // A foreign key over several columns has one row per column, and only its seq 0 row
            // creates an entry; every mapping whose b equals that row's id adds its d and e to the
            // column lists. For example, a two-column key with id 0 has rows with seq 0 and 1 but
            // yields one entry with two from and two to columns.
            if (_foreignKeyCursor.getInt(_seqIndex) == 0) {
              final int _id = _foreignKeyCursor.getInt(_idIndex);
              final List<String> _fromColumns = new ArrayList<>();
              final List<String> _toColumns = new ArrayList<>();
              for (b.r.i.a_2.c_2 _mapping : _mappings) {
                if (_mapping.b == _id) {
                  _fromColumns.add(_mapping.d);
                  _toColumns.add(_mapping.e);
                }
              }
              _existingForeignKeys.add(new b.r.i.a_2.b_2(_foreignKeyCursor.getString(_tableIndex), _foreignKeyCursor.getString(_onDeleteIndex),
                      _foreignKeyCursor.getString(_onUpdateIndex), _fromColumns, _toColumns));
            }
          }
        } finally {
          _foreignKeyCursor.close();
        }

        // Stays null when the index list cannot be read completely
        Set<b.r.i.a_2.d_2> _existingIndices = null;
        final Cursor _indexCursor = _frameworkDb.a("PRAGMA index_list(`" + "table_addon" + "`)");
        try {
          final int _nameIndex = _indexCursor.getColumnIndex("name");
          final int _originIndex = _indexCursor.getColumnIndex("origin");
          final int _uniqueIndex = _indexCursor.getColumnIndex("unique");
          if (_nameIndex != -1 && _originIndex != -1 && _uniqueIndex != -1) {
            final Set<b.r.i.a_2.d_2> _indices = new HashSet<>();
            boolean _complete = true;
            while (_indexCursor.moveToNext()) {
              // Only indices with origin "c", those made by CREATE INDEX, are collected; ones
              // SQLite creates for UNIQUE or PRIMARY KEY constraints are skipped.
              if (!"c".equals(_indexCursor.getString(_originIndex))) {
                continue;
              }
              final b.r.i.a_2.d_2 _index = b.r.i.a_2.a(_frameworkDb, _indexCursor.getString(_nameIndex),
                      _indexCursor.getInt(_uniqueIndex) == 1);
              // One null result abandons the whole set, so a partial list is never used in the
              // comparison.
              if (_index == null) {
                _complete = false;
                break;
              }
              _indices.add(_index);
            }
            if (_complete) {
              _existingIndices = _indices;
            }
          }
        } finally {
          _indexCursor.close();
        }

        final b.r.i.a_2 _existingTableAddon = new b.r.i.a_2("table_addon", _existingColumns, _existingForeignKeys, _existingIndices);
        // Example: a table on disk without the resource column gives six found columns against
        // seven expected, and this exception lists both descriptions.
        if (! _infoTableAddon.equals(_existingTableAddon)) {
          throw new IllegalStateException("Migration didn't properly handle table_addon(app.addon.model.Addon).\n"
                  + " Expected:\n" + _infoTableAddon + "\n"
                  + " Found:\n" + _existingTableAddon);
        }
      }
    }, "b85691d79c543da535daa1d1f65cd32c", "46f03275c71bdae816b4f1ea71e3f42c");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // Only the context is checked; the name may be passed on as it is, and configuration.a is cast
    // to b.t.a.g.c_2 to build the helper from context, name and callback.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final b.t.a.c_2.b_2 _sqliteConfig = new b.t.a.c_2.b_2(_context, _name, _openCallback);
    final b.t.a.c_2 _helper = ((b.t.a.g.c_2) configuration.a).a(_sqliteConfig);
    return _helper;
  }

  @Override
  public b.r.c_2 c() {
    return new b.r.c_2(this, "table_addon");
  }

  @Override
  public AddonDao getAddonDao() {
    // Double-checked locking: the unlocked read serves every call once the DAO exists, and the
    // second check inside synchronized keeps two racing threads from each creating an
    // AddonDaoImpl.
    if (_addonDao != null) {
      return _addonDao;
    } else {
      synchronized(this) {
        if(_addonDao == null) {
          _addonDao = new AddonDaoImpl(this);
        }
        return _addonDao;
      }
    }
  }
}
