// Stand-in for the anywheresoftware.b4a runtime (not the real one): a SQLite database, on Android's SQLiteDatabase.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

import anywheresoftware.b4a.objects.collections.List;

public class SQL {
    private SQLiteDatabase db;

    public void Initialize(String dir, String fileName, boolean createIfNecessary) {
        db = SQLiteDatabase.openDatabase(new File(dir, fileName).toString(), null,
                createIfNecessary ? SQLiteDatabase.OPEN_READWRITE | SQLiteDatabase.CREATE_IF_NECESSARY : SQLiteDatabase.OPEN_READWRITE);
    }

    public void ExecNonQuery(String statement) {
        db.execSQL(statement);
    }

    /** The values in args are bound to the statement's ? parameters. */
    public void ExecNonQuery2(String statement, List args) {
        db.execSQL(statement, args.getObject().toArray());
    }

    public CursorWrapper ExecQuery(String query) {
        CursorWrapper c = new CursorWrapper();
        c.cursor = db.rawQuery(query, null);
        return c;
    }

    public String ExecQuerySingleResult(String query) {
        try (Cursor c = db.rawQuery(query, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    public void Close() {
        if (db != null) {
            db.close();
        }
    }

    public static class CursorWrapper {
        private Cursor cursor;

        public int getRowCount() {
            return cursor.getCount();
        }

        public void setPosition(int position) {
            cursor.moveToPosition(position);
        }

        public int getColumnCount() {
            return cursor.getColumnCount();
        }

        public String GetColumnName(int index) {
            return cursor.getColumnName(index);
        }

        public int GetInt(String column) {
            return cursor.getInt(cursor.getColumnIndexOrThrow(column));
        }

        public String GetString2(int index) {
            return cursor.getString(index);
        }

        public void Close() {
            cursor.close();
        }
    }
}
