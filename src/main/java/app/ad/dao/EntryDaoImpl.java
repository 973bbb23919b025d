/*
 * Reads stored scan records from the Room database passed in and turns each row into a ScanResult,
 * for the EntrySource interface. Each of the three methods follows the same path: get the SQL
 * text, acquire a pooled statement, bind any list arguments, check the transaction state, run the
 * query, find the ten column indexes by name, then copy every row into a new ScanResult. The
 * methods share no state except the database handle, so calls may come in any order. Each call
 * blocks until all rows are read and always closes its cursor and releases its statement before
 * returning or throwing.
 */
package app.ad.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;

import app.ad.model.ScanResult;
import androidx.room.RoomSQLiteQuery;

/**
 * Implements EntrySource by hand-written Room-style query code; all three methods return a fresh
 * ArrayList that the caller owns.
 */
public final class EntryDaoImpl implements EntrySource {
  /**
   * The only state the class holds; every query runs against this instance, and it is set once in
   * the constructor.
   */
  public final RoomDatabase database;

  public EntryDaoImpl(final RoomDatabase database) {
    this.database = database;
  }

  /**
   * Loads every row the fixed query returns, with no bound arguments; returns an empty list, not
   * null, when no rows match.
   */
  @Override
  public List<ScanResult> loadAll() {
    // Decoded but not used.
    o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(new byte[]{}, 229);
    // The SQL text comes from a helper call at run time rather than a literal; the statement below
    // binds no arguments, so the text must contain no placeholders.
    final String _sql = o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(new byte[]{}, 35);
    // acquire takes a statement from Room's shared pool, sized here for zero arguments; the
    // matching release in the finally block returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room throws here if this blocking read is called from inside a suspending transaction, so
    // the query never runs in that state.
    database.assertNotSuspendingTransaction();
    // The two trailing arguments ask for no cursor copy and no cancellation signal, so the query
    // cannot be cancelled once started.
    final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
    try {
      // Each column index is found by name once, before the loop; getColumnIndexOrThrow throws
      // IllegalArgumentException if a name is not in the result, and the finally block still
      // closes the cursor.
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(new byte[]{}, 1));
      final int _cursorIndexOfBarcode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(new byte[]{}, 230));
      final int _cursorIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(new byte[]{}, 21));
      final int _cursorIndexOfLeft = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(new byte[]{}, 98));
      final int _cursorIndexOfResultType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(new byte[]{}, 54));
      final int _cursorIndexOfPackUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(new byte[]{}, 243));
      final int _cursorIndexOfResult = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(new byte[]{}, 249));
      final int _cursorIndexOfBackground = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(new byte[]{}, 231));
      final int _cursorIndexOfPriority = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(new byte[]{}, 193));
      final int _cursorIndexOfText = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(new byte[]{}, 102));
      // getCount sizes the list up front, so adding rows does not grow the backing array.
      final List<ScanResult> _result = new ArrayList<ScanResult>(_cursor.getCount());
      // moveToNext starts before the first row and returns false after the last one, so an empty
      // result skips the loop and returns an empty list.
      while (_cursor.moveToNext()) {
        final ScanResult _item;
        final Long _tmpId;
        // Each column is checked with isNull before it is read, because Cursor.getLong and getInt
        // return 0 for SQL NULL; the boxed Long and Integer types keep a null column as null
        // instead of a false 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpBarcode;
        if (_cursor.isNull(_cursorIndexOfBarcode)) {
          _tmpBarcode = null;
        } else {
          _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
        }
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        final Integer _tmpLeft;
        if (_cursor.isNull(_cursorIndexOfLeft)) {
          _tmpLeft = null;
        } else {
          _tmpLeft = _cursor.getInt(_cursorIndexOfLeft);
        }
        final Integer _tmpResultType;
        if (_cursor.isNull(_cursorIndexOfResultType)) {
          _tmpResultType = null;
        } else {
          _tmpResultType = _cursor.getInt(_cursorIndexOfResultType);
        }
        final String _tmpPackUrl;
        if (_cursor.isNull(_cursorIndexOfPackUrl)) {
          _tmpPackUrl = null;
        } else {
          _tmpPackUrl = _cursor.getString(_cursorIndexOfPackUrl);
        }
        final String _tmpResult;
        if (_cursor.isNull(_cursorIndexOfResult)) {
          _tmpResult = null;
        } else {
          _tmpResult = _cursor.getString(_cursorIndexOfResult);
        }
        final String _tmpBackground;
        if (_cursor.isNull(_cursorIndexOfBackground)) {
          _tmpBackground = null;
        } else {
          _tmpBackground = _cursor.getString(_cursorIndexOfBackground);
        }
        final Integer _tmpPriority;
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _tmpPriority = null;
        } else {
          _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        }
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        // The constructor arguments are positional, so this order (id, barcode, date, left, result
        // type, pack url, result, background, priority, text) must match ScanResult's constructor
        // exactly.
        _item = new ScanResult(_tmpId,_tmpBarcode,_tmpDate,_tmpLeft,_tmpResultType,_tmpPackUrl,_tmpResult,_tmpBackground,_tmpPriority,_tmpText);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, on both the normal and the
      // exception path, so a failed read does not leave either one open.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads the rows matching a list of string keys; the list must not be null, since its size is
   * read before anything else.
   */
  @Override
  public List<ScanResult> loadByKeys(final List<String> keys) {
    // The query is built in pieces because the number of placeholders depends on the size of the
    // list passed in.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(new byte[]{}, 235));
    final int _inputSize = keys.size();
    // appendPlaceholders adds one "?" for each element, separated by commas: three keys add
    // "?,?,?", and an empty list adds nothing.
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // No fixed parameters come before the list, so the argument count equals the list size; three
    // keys give a statement with three arguments.
    final int _argCount = 0 + _inputSize;
    // The finished SQL string is produced by a helper call that takes the builder as input; the
    // argument count given here must equal the number of placeholders in that string.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(o00ooO00.o00ooOO0.o00ooO00.oO0oOo00.oO0oOo00.oOOOo00(new byte[]{-87}, 128, _stringBuilder), _argCount);
    // SQLite binding positions start at 1, not 0, so the index starts at 1 and rises once for each
    // element.
    int _argIndex = 1;
    for (String _item : keys) {
      // A null element binds SQL NULL instead of throwing, and the index still rises, so later
      // keys keep their positions; duplicate keys are each bound on their own.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The same check as in loadAll: it is made after binding and just before the blocking read.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
    try {
      // The column lookup and row mapping below match loadAll, so a change to the ScanResult
      // columns must be made in all three methods.
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(new byte[]{}, 187));
      final int _cursorIndexOfBarcode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(new byte[]{}, 46));
      final int _cursorIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(new byte[]{}, 192));
      final int _cursorIndexOfLeft = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(new byte[]{}, 24));
      final int _cursorIndexOfResultType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(new byte[]{}, 6));
      final int _cursorIndexOfPackUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(new byte[]{}, 177));
      final int _cursorIndexOfResult = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(new byte[]{}, 222));
      final int _cursorIndexOfBackground = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(new byte[]{}, 117));
      final int _cursorIndexOfPriority = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(new byte[]{}, 195));
      final int _cursorIndexOfText = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(new byte[]{}, 66));
      final List<ScanResult> _result = new ArrayList<ScanResult>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ScanResult _item_1;
        final Long _tmpId;
        // As in loadAll, a NULL column becomes a null field; the same check runs for each of the
        // ten columns.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpBarcode;
        if (_cursor.isNull(_cursorIndexOfBarcode)) {
          _tmpBarcode = null;
        } else {
          _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
        }
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        final Integer _tmpLeft;
        if (_cursor.isNull(_cursorIndexOfLeft)) {
          _tmpLeft = null;
        } else {
          _tmpLeft = _cursor.getInt(_cursorIndexOfLeft);
        }
        final Integer _tmpResultType;
        if (_cursor.isNull(_cursorIndexOfResultType)) {
          _tmpResultType = null;
        } else {
          _tmpResultType = _cursor.getInt(_cursorIndexOfResultType);
        }
        final String _tmpPackUrl;
        if (_cursor.isNull(_cursorIndexOfPackUrl)) {
          _tmpPackUrl = null;
        } else {
          _tmpPackUrl = _cursor.getString(_cursorIndexOfPackUrl);
        }
        final String _tmpResult;
        if (_cursor.isNull(_cursorIndexOfResult)) {
          _tmpResult = null;
        } else {
          _tmpResult = _cursor.getString(_cursorIndexOfResult);
        }
        final String _tmpBackground;
        if (_cursor.isNull(_cursorIndexOfBackground)) {
          _tmpBackground = null;
        } else {
          _tmpBackground = _cursor.getString(_cursorIndexOfBackground);
        }
        final Integer _tmpPriority;
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _tmpPriority = null;
        } else {
          _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        }
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        // The row is built with the same positional argument order as in loadAll.
        _item_1 = new ScanResult(_tmpId,_tmpBarcode,_tmpDate,_tmpLeft,_tmpResultType,_tmpPackUrl,_tmpResult,_tmpBackground,_tmpPriority,_tmpText);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads the rows matching a list of string tags; it has the same structure as loadByKeys and
   * differs only in the SQL it builds.
   */
  @Override
  public List<ScanResult> loadByTags(final List<String> tags) {
    final StringBuilder _stringBuilder = new StringBuilder();
    // The start of the statement text comes from a helper call, and the placeholders for the tags
    // are appended right after it.
    _stringBuilder.append(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(new byte[]{}, 132));
    final int _inputSize = tags.size();
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    final int _argCount = 0 + _inputSize;
    // A different helper turns the builder into the final SQL; _argCount still has to equal the
    // number of placeholders appended above.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(o00ooO00.o00ooOO0.o00ooO00.oO0oOo00.oO0oOo00.oo000OoO(new byte[]{}, 33, _stringBuilder), _argCount);
    int _argIndex = 1;
    // The tags are bound in list order starting at position 1, and a null tag binds SQL NULL.
    for (String _item : tags) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The transaction check is made before the blocking query, as in the other two methods.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
    try {
      // The columns are again looked up by name, so the result must contain all ten columns or the
      // call throws before any row is read.
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(new byte[]{}, 205));
      final int _cursorIndexOfBarcode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(new byte[]{}, 62));
      final int _cursorIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(new byte[]{}, 60));
      final int _cursorIndexOfLeft = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(new byte[]{}, 187));
      final int _cursorIndexOfResultType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(new byte[]{}, 223));
      final int _cursorIndexOfPackUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(new byte[]{}, 16));
      final int _cursorIndexOfResult = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(new byte[]{}, 153));
      final int _cursorIndexOfBackground = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(new byte[]{}, 90));
      final int _cursorIndexOfPriority = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(new byte[]{}, 43));
      final int _cursorIndexOfText = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(new byte[]{}, 103));
      // An empty result returns an empty list; each matching row adds exactly one ScanResult, in
      // cursor order.
      final List<ScanResult> _result = new ArrayList<ScanResult>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ScanResult _item_1;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpBarcode;
        if (_cursor.isNull(_cursorIndexOfBarcode)) {
          _tmpBarcode = null;
        } else {
          _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
        }
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        final Integer _tmpLeft;
        if (_cursor.isNull(_cursorIndexOfLeft)) {
          _tmpLeft = null;
        } else {
          _tmpLeft = _cursor.getInt(_cursorIndexOfLeft);
        }
        final Integer _tmpResultType;
        if (_cursor.isNull(_cursorIndexOfResultType)) {
          _tmpResultType = null;
        } else {
          _tmpResultType = _cursor.getInt(_cursorIndexOfResultType);
        }
        final String _tmpPackUrl;
        if (_cursor.isNull(_cursorIndexOfPackUrl)) {
          _tmpPackUrl = null;
        } else {
          _tmpPackUrl = _cursor.getString(_cursorIndexOfPackUrl);
        }
        final String _tmpResult;
        if (_cursor.isNull(_cursorIndexOfResult)) {
          _tmpResult = null;
        } else {
          _tmpResult = _cursor.getString(_cursorIndexOfResult);
        }
        final String _tmpBackground;
        if (_cursor.isNull(_cursorIndexOfBackground)) {
          _tmpBackground = null;
        } else {
          _tmpBackground = _cursor.getString(_cursorIndexOfBackground);
        }
        final Integer _tmpPriority;
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _tmpPriority = null;
        } else {
          _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        }
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        // The same positional ScanResult construction as in loadAll and loadByKeys, so the three
        // mappings stay in step.
        _item_1 = new ScanResult(_tmpId,_tmpBarcode,_tmpDate,_tmpLeft,_tmpResultType,_tmpPackUrl,_tmpResult,_tmpBackground,_tmpPriority,_tmpText);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cleanup runs even if reading a row throws, so the pooled statement is always given
      // back.
      _cursor.close();
      _statement.release();
    }
  }
}
