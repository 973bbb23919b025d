/*
 * Looks up one FileEntry by package name through Room. It binds the name as the query's single
 * argument, runs the query, and maps the first row's id, rank, summary and title columns into a
 * FileEntry. It returns null when no row matches. The cursor and the statement are released on
 * every path, including when a read throws.
 */
package app.ad.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.scan.model.FileEntry;
import strings.codec.ByteStringDecoder;
import ext.db.cursor.util.ActionUtils;
import lib.db.SqlQuery;
import lib.db.util.DbUtil;
import strings.codec.StringDecoder;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AdInfoDaoImpl implements KeyResolver {
  public final RoomDatabase __db;

  public AdInfoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public FileEntry resolve(String packageName) {
    final String _sql = StringDecoder.decode(new byte[]{}, 178);
    // The statement is acquired with one argument slot, and Room's slots start at 1, so the
    // package name binds to index 1.
    final SqlQuery _statement = SqlQuery.acquire(StringDecoder.decode(new byte[]{}, 76), 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, packageName);
    // Room checks that this blocking query is not running inside a suspending transaction before
    // it executes.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DbUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = ActionUtils.getColumnIndex(_cursor, ByteStringDecoder.decode(new byte[]{}, 208));
      final int _cursorIndexOfRank = ActionUtils.getColumnIndex(_cursor, ByteStringDecoder.decode(new byte[]{}, 34));
      final int _cursorIndexOfSummary = ActionUtils.getColumnIndex(_cursor, ByteStringDecoder.decode(new byte[]{}, 164));
      final int _cursorIndexOfTitle = ActionUtils.getColumnIndex(_cursor, ByteStringDecoder.decode(new byte[]{}, 84));
      final FileEntry _result;
      // Only the first row is read and any further rows are ignored, so an empty cursor yields
      // null.
      if(_cursor.moveToFirst()) {
        final Long _tmpId;
        // Each column is checked for SQL NULL so that the wrapper fields stay null instead of
        // taking the cursor's primitive default.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Integer _tmpRank;
        if (_cursor.isNull(_cursorIndexOfRank)) {
          _tmpRank = null;
        } else {
          _tmpRank = _cursor.getInt(_cursorIndexOfRank);
        }
        final String _tmpSummary;
        if (_cursor.isNull(_cursorIndexOfSummary)) {
          _tmpSummary = null;
        } else {
          _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _result = new FileEntry(_tmpId,_tmpRank,_tmpSummary,_tmpTitle);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
