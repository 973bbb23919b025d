package app.launcher.model;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import strings.codec.ByteStringDecoder;
import oOOO0O0.oOo00Ooo.o00O0OOO_2;
import oOOO0O0.oOo00Ooo.oO0oO0oO;
import oOOO0O0.oOo00Ooo.oOO000o0_2;
import oOOO0O0.oOo00Ooo.oOOO0O0_2;
import oOOO0O0.oOo00Ooo.oo0o0oo0_2;

/**
 * Room DAO implementation for {@link DisconnectRecord} rows.
 */
public final class PageDaoImpl implements AdBaseLoader {
    public final RoomDatabase database;
    public final oo0o0oo0_2<DisconnectRecord> insertAdapter;
    public final oOOO0O0_2<DisconnectRecord> deleteStatement;
    public final oOO000o0_2 clearStatement;

    public PageDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new oo0o0oo0_2<DisconnectRecord>(database) {
            @Override
            public String ooo0OoO() {
                return ByteStringDecoder.decode(new byte[]{}, 0xAB);
            }

            @Override
            public void o00ooO00(oOOO0O0.ooOOoO00.oO0oOo00.oOoo0oO statement, DisconnectRecord bean) {
                if (bean.shownCount == null) {
                    statement.o00O0oO(1);
                } else {
                    statement.ooOOoO00(1, bean.shownCount);
                }
                statement.ooOOoO00(2, bean.timestamp);
                statement.ooOOoO00(3, bean.retryCount);
            }
        };
        this.deleteStatement = new oOOO0O0_2<DisconnectRecord>(database) {
            @Override
            public String ooo0OoO() {
                return oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(new byte[]{}, 0x1B);
            }

            @Override
            public void o00ooO00(oOOO0O0.ooOOoO00.oO0oOo00.oOoo0oO statement, DisconnectRecord bean) {
                if (bean.shownCount == null) {
                    statement.o00O0oO(1);
                } else {
                    statement.ooOOoO00(1, bean.shownCount);
                }
            }
        };
        this.clearStatement = new oOO000o0_2(database) {
            @Override
            public String ooo0OoO() {
                final String query = ByteStringDecoder.decode(new byte[]{}, 0xAE);
                return oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(new byte[]{}, 0xEF);
            }
        };
    }


    @Override
    public Object delete(final DisconnectRecord[] entities, o00000oO.oo00OO0.ooo0OoO<? super o00000oO.oOoo0oO> continuation) {
        return oO0oO0oO.o00OOO(this.database, true, new Callable<o00000oO.oOoo0oO>() {
            @Override
            public o00000oO.oOoo0oO call() throws Exception {
                database.oO0oOo00();
                database.o00oO0o();
                try {
                    final oOOO0O0.ooOOoO00.oO0oOo00.oOoo0oO statement = deleteStatement.oO0oOo00();
                    try {
                        for (DisconnectRecord entity : entities) {
                            deleteStatement.o00ooO00(statement, entity);
                            statement.oOo0oooo();
                        }
                    } finally {
                        deleteStatement.ooO0oo(statement);
                    }
                    database.o0O0OOOo();
                    return o00000oO.oOoo0oO.oO0oOo00;
                } finally {
                    database.o00ooOO0();
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(final DisconnectRecord[] entities, o00000oO.oo00OO0.ooo0OoO<? super o00000oO.oOoo0oO> continuation) {
        return oO0oO0oO.o00OOO(this.database, true, new Callable<o00000oO.oOoo0oO>() {
            @Override
            public o00000oO.oOoo0oO call() throws Exception {
                database.oO0oOo00();
                database.o00oO0o();
                try {
                    insertAdapter.insert(entities);
                    database.o0O0OOOo();
                    return o00000oO.oOoo0oO.oO0oOo00;
                } finally {
                    database.o00ooOO0();
                }
            }
        }, continuation);
    }

    @Override
    public Object clearAll(o00000oO.oo00OO0.ooo0OoO<? super o00000oO.oOoo0oO> continuation) {
        return oO0oO0oO.o00OOO(this.database, true, new Callable<o00000oO.oOoo0oO>() {
            @Override
            public o00000oO.oOoo0oO call() throws Exception {
                final oOOO0O0.ooOOoO00.oO0oOo00.oOoo0oO acquire = clearStatement.oO0oOo00();
                database.oO0oOo00();
                database.o00oO0o();
                try {
                    acquire.oOo0oooo();
                    database.o0O0OOOo();
                    return o00000oO.oOoo0oO.oO0oOo00;
                } finally {
                    database.o00ooOO0();
                    clearStatement.ooO0oo(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object getSince(final long timestamp, o00000oO.oo00OO0.ooo0OoO<? super List<DisconnectRecord>> continuation) {
        final java.lang.String _sql = oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(new byte[]{}, 0x71);
        final o00O0OOO_2 _statement = o00O0OOO_2.o00oO0o(
            oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(new byte[]{}, 0x49), 1);
        int _argIndex = 1;
        _statement.ooOOoO00(_argIndex, timestamp);
        final CancellationSignal cancellationSignal = new CancellationSignal();
        return oO0oO0oO.oO0oOo00(database, false, cancellationSignal, new Callable<List<DisconnectRecord>>() {
            @Override
            public List<DisconnectRecord> call() throws Exception {
                final Cursor _cursor = oOOO0O0.oOo00Ooo.o0O0o00O.o00OOO.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = oOo0oooo.oO0oOo00.oO0oOo00.ooo0OoO.oO0oOo00.oO0o000(_cursor, oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(new byte[]{}, 0xFF));
                    final int _cursorIndexOfTimestamp = oOo0oooo.oO0oOo00.oO0oOo00.ooo0OoO.oO0oOo00.oO0o000(_cursor, oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(new byte[]{}, 0xD9));
                    final int _cursorIndexOfRetryCount = oOo0oooo.oO0oOo00.oO0oOo00.ooo0OoO.oO0oOo00.oO0o000(_cursor, oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(new byte[]{}, 0x5B));
                    final ArrayList<DisconnectRecord> _result = new ArrayList<DisconnectRecord>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final long _tmpTimestamp;
                        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        final int _tmpRetryCount;
                        _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount);
                        final DisconnectRecord _item;
                        _item = new DisconnectRecord(_tmpTimestamp, _tmpRetryCount);
                        final Integer _tmpShownCount;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpShownCount = null;
                        } else {
                            _tmpShownCount = _cursor.getInt(_cursorIndexOfId);
                        }
                        _item.shownCount = _tmpShownCount;
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAll(o00000oO.oo00OO0.ooo0OoO<? super List<DisconnectRecord>> continuation) {
        final java.lang.String _sql = ByteStringDecoder.decode(new byte[]{}, 0xAE);
        final o00O0OOO_2 _statement = o00O0OOO_2.o00oO0o(
            oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(new byte[]{}, 0x3D), 0);
        final CancellationSignal cancellationSignal = new CancellationSignal();
        return oO0oO0oO.oO0oOo00(database, false, cancellationSignal, new Callable<List<DisconnectRecord>>() {
            @Override
            public List<DisconnectRecord> call() throws Exception {
                final Cursor _cursor = oOOO0O0.oOo00Ooo.o0O0o00O.o00OOO.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = oOo0oooo.oO0oOo00.oO0oOo00.ooo0OoO.oO0oOo00.oO0o000(_cursor, ByteStringDecoder.decode(new byte[]{}, 0xFC));
                    final int _cursorIndexOfTimestamp = oOo0oooo.oO0oOo00.oO0oOo00.ooo0OoO.oO0oOo00.oO0o000(_cursor, oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(new byte[]{}, 0x49));
                    final int _cursorIndexOfRetryCount = oOo0oooo.oO0oOo00.oO0oOo00.ooo0OoO.oO0oOo00.oO0o000(_cursor, ByteStringDecoder.decode(new byte[]{}, 0x7E));
                    final ArrayList<DisconnectRecord> _result = new ArrayList<DisconnectRecord>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final long _tmpTimestamp;
                        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        final int _tmpRetryCount;
                        _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount);
                        final DisconnectRecord _item;
                        _item = new DisconnectRecord(_tmpTimestamp, _tmpRetryCount);
                        final Integer _tmpShownCount;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpShownCount = null;
                        } else {
                            _tmpShownCount = _cursor.getInt(_cursorIndexOfId);
                        }
                        _item.shownCount = _tmpShownCount;
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }
}
