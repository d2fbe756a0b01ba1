/*
 * Static helpers for the app's SQLite database. They open or recreate the file with its tables,
 * read and write a one-row schema version, and build INSERT and UPDATE statements from maps. Every
 * helper works on an open SQL object and never closes it; only _executemap2 closes the cursor it
 * opens. Table names, column keys and where clauses are pasted into the SQL text, while the values
 * are bound as parameters.
 */
package com.at.kanban.todo;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

public class dbutils {
/**
 * Opens the database in the app's files folder. A new file gets the schema and version 1; with
 * _reset the old file is deleted first.
 */
public static SQL  _initdb(BA _ba,String _name,boolean _reset) throws Exception{
String _dir = Common.File.getDirInternal();
if (_reset) { 
Common.File.Delete(_dir,_name);
 };
// This check runs after the optional delete, so a reset always counts as new and gets the schema
// again.
boolean _isnew = Common.File.Exists(_dir,_name) == false;
SQL _sql = new SQL();
// True lets the SQL library create the file when it does not exist.
_sql.Initialize(_dir,_name,Common.True);
if (_isnew) { 
_sql.ExecNonQuery("CREATE TABLE tblTabs (id INTEGER PRIMARY KEY AUTOINCREMENT, tab_name TEXT, wip INTEGER, field_order INTEGER)");
_sql.ExecNonQuery("CREATE TABLE tblTodo (id INTEGER PRIMARY KEY AUTOINCREMENT, task TEXT, notes TEXT, due_date TEXT, color_id INTEGER, tab_id INTEGER, priority_id INTEGER)");
// tblVersion holds a single row. The version helpers read one value and update every row.
_sql.ExecNonQuery("CREATE TABLE tblVersion (version INTEGER)");
_sql.ExecNonQuery("INSERT INTO tblVersion (version) VALUES (1)");
 };
return _sql;
}
public static int  _getdbversion(BA _ba,SQL _sql) throws Exception{
// The single result comes back as text, for example "2", and is parsed as a number and then cut to
// int.
return (int) BA.ObjectToNumber(_sql.ExecQuerySingleResult("SELECT version FROM tblVersion"));
}
public static String  _setdbversion(BA _ba,SQL _sql,int _version) throws Exception{
List _args = new List();
_args.Initialize();
_args.Add(_version);
_sql.ExecNonQuery2("UPDATE tblVersion SET version = ?",_args);
return "";
}
public static String  _todate(BA _ba,long _ticks) throws Exception{
String _oldfmt = Common.DateTime.getDateFormat();
// The date format is shared by the whole process, so it is switched to a zero-padded
// year-month-day pattern for this one call and then put back.
Common.DateTime.setDateFormat("yyyy-MM-dd");
String _retvalue = Common.DateTime.Date(_ticks);
Common.DateTime.setDateFormat(_oldfmt);
return _retvalue;
}
/**
 * Inserts the map's keys as columns, the values bound as parameters, and returns the new row's id.
 */
public static long  _insertmap2(BA _ba,SQL _sql,String _table,Map _m) throws Exception{
StringBuilder _cols = new StringBuilder();
StringBuilder _marks = new StringBuilder();
List _args = new List();
_args.Initialize();
for (java.util.Map.Entry<Object, Object> _e : _m.getObject().entrySet()) {
// Columns, placeholders and arguments are built in the same pass, so they stay in the same order.
// For example, keys task and tab_id give "(task, tab_id) VALUES (?, ?)". An empty map gives "()",
// which SQLite rejects, so the insert throws.
_cols.append(_cols.length() == 0 ? "" : ", ").append(_e.getKey());
_marks.append(_marks.length() == 0 ? "?" : ", ?");
_args.Add(_e.getValue());
}
_sql.ExecNonQuery2("INSERT INTO " + _table + " (" + _cols + ") VALUES (" + _marks + ")",_args);
// last_insert_rowid belongs to the connection, so it returns the id of the insert just run on
// _sql. The id arrives as text and is parsed to a long.
return Long.parseLong(_sql.ExecQuerySingleResult("SELECT last_insert_rowid()"));
}
/**
 * Sets the map's columns, the values bound as parameters, on the rows that _where selects.
 */
public static String  _updaterecord3(BA _ba,SQL _sql,String _table,Map _fields,String _where) throws Exception{
StringBuilder _sets = new StringBuilder();
List _args = new List();
_args.Initialize();
for (java.util.Map.Entry<Object, Object> _e : _fields.getObject().entrySet()) {
// Example: keys task and notes give "task = ?, notes = ?", with the two values bound in that
// order.
_sets.append(_sets.length() == 0 ? "" : ", ").append(_e.getKey()).append(" = ?");
_args.Add(_e.getValue());
}
// _where is appended after one space, so it must bring its own keyword, for example "WHERE id =
// 5". An empty string updates every row of the table.
_sql.ExecNonQuery2("UPDATE " + _table + " SET " + _sets + " " + _where,_args);
return "";
}
public static SQL.CursorWrapper  _execquery(BA _ba,SQL _sql,String _query) throws Exception{
// The returned cursor stays open, and the caller has to close it.
return _sql.ExecQuery(_query);
}
/**
 * The first row as a map of lower-case column name to value; empty when there is no row.
 */
public static Map  _executemap2(BA _ba,SQL _sql,String _query) throws Exception{
SQL.CursorWrapper _cur = _sql.ExecQuery(_query);
Map _res = new Map();
_res.Initialize();
// Only the first row is read. Every value is fetched with GetString2, whatever its column type.
// Names are lower-cased with the US locale, so "Tab_ID" becomes "tab_id".
if (_cur.getRowCount() > 0) { 
_cur.setPosition(0);
for (int _i = 0; _i < _cur.getColumnCount(); _i++) {
_res.Put(_cur.GetColumnName(_i).toLowerCase(BA.cul),_cur.GetString2(_i));
}
 };
// The cursor is closed both when a row was found and when none was.
_cur.Close();
return _res;
}
public static String  _execnonquery(BA _ba,SQL _sql,String _query) throws Exception{
_sql.ExecNonQuery(_query);
return "";
}
}
