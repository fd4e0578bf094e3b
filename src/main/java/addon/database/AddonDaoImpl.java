/*
 * Maps add-on records to and from the SQLite table table_addon. The constructor keeps the given
 * sql handle and builds an insertion object whose INSERT text and per-field mapping of one Addon
 * are defined here. InsertAddonsTask drives that object between its own calls on sql. getAll and
 * getPage run SELECT queries through the same handle, turn each cursor row into an Addon, and
 * release the cursor and statement in a finally block. The preview list is the one field stored as
 * JSON text.
 */
package addon.database;

import android.database.Cursor;

import addon.database.converter.StringListConverter;

import app.addon.model.Addon;

import b.r.e_2;
import b.r.g_2;
import b.t.a.f_2;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

public final class AddonDaoImpl implements AddonDao {
  /**
   * Shared with InsertAddonsTask, which makes its transaction calls on it directly, and used by
   * both read methods to run their queries.
   */
  public final e_2 sql;
  public final b.r.b_2 insertionAdapter;

  public AddonDaoImpl(e_2 sql) {
    this.sql = sql;
    this.insertionAdapter = new b.r.b_2(sql) {
      // A localId of 0 (an add-on from the server) becomes NULL, so SQLite assigns the next _id.
      @Override
      public String c() {
        // With OR ABORT, a nonzero localId that already exists makes SQLite stop the statement
        // with a constraint error instead of replacing the stored row.
        return "INSERT OR ABORT INTO `table_addon` (`_id`,`preview`,`behavior`,`title`,`image`,`description`,`resource`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void a(f_2 statement, Object o) {
        // Unchecked cast, so an object that is not an Addon throws ClassCastException.
        final Addon addon = (Addon) o;
        statement.a(1, addon.localId);
        final ArrayList<String> _tmp = addon.getPreviews();
        // The preview list is stored as a JSON string
        final Gson _gson = new Gson();
        final String _tmp_1;
        // A null list becomes Gson's JSON null, the text null, not an SQL NULL.
        if (_tmp == null) {
          final JsonNull _jsonNull = JsonNull.INSTANCE;
          final StringWriter _writer = new StringWriter();
          try {
            _gson.toJson(_jsonNull, _gson.newJsonWriter(_writer));
          } catch (IOException e) {
            // Rethrown as Gson's unchecked JsonIOException so it can leave this method without a
            // throws clause.
            throw new JsonIOException(e);
          }
          _tmp_1 = _writer.toString();
        } else {
          // Serialized by runtime class, so a list of "a" and "b" is stored as the text ["a","b"].
          final Class _listClass = _tmp.getClass();
          final StringWriter _writer = new StringWriter();
          try {
            _gson.toJson(_tmp, _listClass, _gson.newJsonWriter(_writer));
          } catch (IOException e) {
            throw new JsonIOException(e);
          }
          _tmp_1 = _writer.toString();
        }
        if (_tmp_1 == null) {
          statement.a(2);
        } else {
          statement.a(2, _tmp_1);
        }
        // Positions 3 to 7 follow the column order written in c(); a null field takes the
        // one-argument call instead of the value call.
        if (addon.behavior == null) {
          statement.a(3);
        } else {
          statement.a(3, addon.behavior);
        }
        if (addon.title == null) {
          statement.a(4);
        } else {
          statement.a(4, addon.title);
        }
        if (addon.image == null) {
          statement.a(5);
        } else {
          statement.a(5, addon.image);
        }
        if (addon.description == null) {
          statement.a(6);
        } else {
          statement.a(6, addon.description);
        }
        if (addon.resource == null) {
          statement.a(7);
        } else {
          statement.a(7, addon.resource);
        }
      }
    };
  }


  /**
   * Reads every row with no ORDER BY, so rows come back in SQLite's own order; an empty table
   * gives an empty list.
   */
  public List<Addon> getAll() {
    final String _sql = "SELECT * FROM table_addon";
    final g_2 _statement = g_2.a(_sql, 0);
    final Cursor _cursor = sql.a(_statement);
    try {
      // Looked up once before the loop; getColumnIndexOrThrow throws IllegalArgumentException if
      // any of the seven columns is missing.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
        final int _cursorIndexOfPreview = _cursor.getColumnIndexOrThrow("preview");
      final int _cursorIndexOfBehavior = _cursor.getColumnIndexOrThrow("behavior");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfResource = _cursor.getColumnIndexOrThrow("resource");
      final List<Addon> _result = new ArrayList<Addon>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Addon _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final ArrayList<String> _tmpPreview;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfPreview);
        // The stored preview text is handed to StringListConverter.fromJson to rebuild the list.
        _tmpPreview = StringListConverter.fromJson(_tmp);
        final String _tmpBehavior;
        _tmpBehavior = _cursor.getString(_cursorIndexOfBehavior);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpResource;
        _tmpResource = _cursor.getString(_cursorIndexOfResource);
        // Arguments must stay in the Addon constructor's order.
        _item = new Addon(_tmpId,_tmpPreview,_tmpBehavior,_tmpTitle,_tmpImage,_tmpDescription,_tmpResource);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.b();
    }
  }

  /**
   * Returns at most limit rows after skipping offset rows; limit 20 and offset 40 gives rows 41 to
   * 60, and an offset past the end gives an empty list.
   */
  public List<Addon> getPage(int limit, int offset) {
    final String _sql = "SELECT * FROM table_addon LIMIT ? OFFSET ?";
    final g_2 _statement = g_2.a(_sql, 2);
    // limit and offset go to placeholders 1 and 2 in that order; SQLite treats a negative LIMIT as
    // no limit.
    _statement.a(1, limit);
    _statement.a(2, offset);
    final Cursor _cursor = sql.a(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
        final int _cursorIndexOfPreview = _cursor.getColumnIndexOrThrow("preview");
      final int _cursorIndexOfBehavior = _cursor.getColumnIndexOrThrow("behavior");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfResource = _cursor.getColumnIndexOrThrow("resource");
      final List<Addon> _result = new ArrayList<Addon>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Addon _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final ArrayList<String> _tmpPreview;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfPreview);
        _tmpPreview = StringListConverter.fromJson(_tmp);
        final String _tmpBehavior;
        _tmpBehavior = _cursor.getString(_cursorIndexOfBehavior);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpResource;
        _tmpResource = _cursor.getString(_cursorIndexOfResource);
        _item = new Addon(_tmpId,_tmpPreview,_tmpBehavior,_tmpTitle,_tmpImage,_tmpDescription,_tmpResource);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.b();
    }
  }
}
