package com.at.kanban.todo;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class global {
private static global mostCurrent = new global();
public static List _notificationlist = null;
/**
 * Shared database handle; _loadsql replaces it on each call, and _createtabitems and
 * _getfirsttabvalue close it before returning, so later users reopen it through _loadsql rather
 * than assuming it is open.
 */
public static anywheresoftware.b4a.sql.SQL _sql = null;
public static appsettingsutils _appsettings = null;
public static boolean _free_version = false;
public static String _app_name = "";
public static String _app_package_id = "";
public static String _app_link = "";
public static String _app_version = "";
public static String _app_db_name = "";
public static String _app_settings_name = "";
public anywheresoftware.b4a.keywords.Common __c = null;
public com.at.kanban.todo.main _main = null;
public com.at.kanban.todo.aabout _aabout = null;
public com.at.kanban.todo.newtodo _newtodo = null;
public com.at.kanban.todo.viewsettings _viewsettings = null;
public com.at.kanban.todo.moddrawables _moddrawables = null;
public com.at.kanban.todo.dbutils _dbutils = null;
public com.at.kanban.todo.utils _utils = null;
/**
 * Only static members are used here, so asking for an instance object always throws.
 */
public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
}
/**
 * Builds a new nine-entry palette on each call, indexed 0 to 8, each colour with alpha 180 of 255
 * (about 70% opaque); entries 0 to 3 share their RGB parts with the colours stored for the four
 * sample tasks.
 */
public static int[] _arrcolors(anywheresoftware.b4a.BA _ba) throws Exception{
int[] _retvalue = null;
_retvalue = new int[9];
_retvalue[0] = anywheresoftware.b4a.keywords.Common.Colors.ARGB(180,255,138,143);
_retvalue[1] = anywheresoftware.b4a.keywords.Common.Colors.ARGB(180,255,199,145);
_retvalue[2] = anywheresoftware.b4a.keywords.Common.Colors.ARGB(180,250,252,137);
_retvalue[3] = anywheresoftware.b4a.keywords.Common.Colors.ARGB(180,181,255,140);
_retvalue[4] = anywheresoftware.b4a.keywords.Common.Colors.ARGB(180,106,210,199);
_retvalue[5] = anywheresoftware.b4a.keywords.Common.Colors.ARGB(180,117,199,227);
_retvalue[6] = anywheresoftware.b4a.keywords.Common.Colors.ARGB(180,128,165,206);
_retvalue[7] = anywheresoftware.b4a.keywords.Common.Colors.ARGB(180,185,157,201);
_retvalue[8] = anywheresoftware.b4a.keywords.Common.Colors.ARGB(180,215,155,201);
return _retvalue;
}
/**
 * Inserts four sample rows into tblTodo, each due on the current date formatted by
 * dbutils._todate, placed on tab ids 1, 3, 1 and 2 with priority ids 0, 1, 2 and 1.
 */
public static String  _createsampleitems(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.Map _map = null;
// Reset is False, so existing rows stay and the samples are added to them.
_sql = _loadsql(_ba,anywheresoftware.b4a.keywords.Common.False);
_map = new anywheresoftware.b4a.objects.collections.Map();
_map.Initialize();
_map.Put("task","Sample Task #1");
_map.Put("notes","Ut enim ad minim veniam, quis nostrud exercitation ullamco laboris nisi ut aliquip ex ea commodo consequat. Duis aute irure dolor in reprehenderit in voluptate velit esse cillum dolore eu fugiat nulla pariatur.");
_map.Put("due_date",com.at.kanban.todo.dbutils._todate(_ba,anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
_map.Put("color_id",anywheresoftware.b4a.keywords.Common.Colors.RGB(255,138,143));
_map.Put("tab_id",1);
_map.Put("priority_id",0);
com.at.kanban.todo.dbutils._insertmap2(_ba,_sql,"tblTodo",_map);
// Initializing again gives an empty map, so each row carries only its own six keys into
// _insertmap2.
_map.Initialize();
_map.Put("task","Sample Task #2");
_map.Put("notes","Lorem ipsum dolor sit amet, consectetur adipisicing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Duis aute irure dolor in reprehenderit in voluptate velit esse cillum dolore eu fugiat nulla pariatur.");
_map.Put("due_date",com.at.kanban.todo.dbutils._todate(_ba,anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
_map.Put("color_id",anywheresoftware.b4a.keywords.Common.Colors.RGB(255,199,145));
_map.Put("tab_id",3);
_map.Put("priority_id",1);
com.at.kanban.todo.dbutils._insertmap2(_ba,_sql,"tblTodo",_map);
_map.Initialize();
_map.Put("task","Sample Task #3");
_map.Put("notes","Lorem ipsum dolor sit amet, consectetur adipisicing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Ut enim ad minim veniam, quis nostrud exercitation ullamco laboris nisi ut aliquip ex ea commodo consequat. Duis aute irure dolor in reprehenderit in voluptate velit esse cillum dolore eu fugiat nulla pariatur.");
_map.Put("due_date",com.at.kanban.todo.dbutils._todate(_ba,anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
_map.Put("color_id",anywheresoftware.b4a.keywords.Common.Colors.RGB(250,252,137));
_map.Put("tab_id",1);
_map.Put("priority_id",2);
com.at.kanban.todo.dbutils._insertmap2(_ba,_sql,"tblTodo",_map);
_map.Initialize();
_map.Put("task","Sample Task #4");
_map.Put("notes","Lorem ipsum dolor sit amet, consectetur adipisicing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Ut enim ad minim veniam, quis nostrud exercitation ullamco laboris nisi ut aliquip ex ea commodo consequat. Duis aute irure dolor in reprehenderit in voluptate velit esse cillum dolore eu fugiat nulla pariatur.");
_map.Put("due_date",com.at.kanban.todo.dbutils._todate(_ba,anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
_map.Put("color_id",anywheresoftware.b4a.keywords.Common.Colors.RGB(181,255,140));
_map.Put("tab_id",2);
_map.Put("priority_id",1);
com.at.kanban.todo.dbutils._insertmap2(_ba,_sql,"tblTodo",_map);
return "";
}
/**
 * Seeds tblTabs with three columns, all with wip 0, then closes the shared connection.
 */
public static String  _createtabitems(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.Map _map = null;
_sql = _loadsql(_ba,anywheresoftware.b4a.keywords.Common.False);
_map = new anywheresoftware.b4a.objects.collections.Map();
_map.Initialize();
_map.Put("tab_name","ToDo");
_map.Put("wip",0);
_map.Put("field_order",1);
com.at.kanban.todo.dbutils._insertmap2(_ba,_sql,"tblTabs",_map);
_map.Initialize();
_map.Put("tab_name","Doing");
_map.Put("wip",0);
_map.Put("field_order",2);
com.at.kanban.todo.dbutils._insertmap2(_ba,_sql,"tblTabs",_map);
_map.Initialize();
_map.Put("tab_name","Done");
_map.Put("wip",0);
// The field_order values 1, 2 and 4 still sort this tab last; _getfirsttabvalue relies on this
// ordering to pick the tab with order 1.
_map.Put("field_order",4);
com.at.kanban.todo.dbutils._insertmap2(_ba,_sql,"tblTabs",_map);
_sql.Close();
_map.Clear();
return "";
}
/**
 * Returns True when the stored "First Time" value is the string "1" or the key is absent, and
 * False for anything else, such as the "0" written by _setfirsttimetofalse.
 */
public static boolean  _firsttimecheck(anywheresoftware.b4a.BA _ba) throws Exception{
boolean _bln = false;
if (_appsettings.IsInitialized()) { 
 }else {
// When called from an activity, processBA is used so the settings are tied to the process rather
// than one activity.
_appsettings._initialize(_ba.processBA != null ? _ba.processBA : _ba,_app_settings_name);
_appsettings._loadsettings();
 };
// The "First Time" key defaults to 1 until it has been cleared
if (_appsettings._getkeyvalue2("First Time",1).equals(BA.NumberToString(1)) == false) {
_bln = anywheresoftware.b4a.keywords.Common.False;
 }else {
_bln = anywheresoftware.b4a.keywords.Common.True;
 };
return _bln;
}
/**
 * DateTime's date format is global, so it is set to "MMM dd, yyyy" only for this one Date call and
 * then restored; the result has a three-letter month, a two-digit day and a four-digit year.
 */
public static String  _formatdatetostring(anywheresoftware.b4a.BA _ba,long _date) throws Exception{
String _oldfmt = "";
_oldfmt = anywheresoftware.b4a.keywords.Common.DateTime.getDateFormat();
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("MMM dd, yyyy");
String _retvalue = anywheresoftware.b4a.keywords.Common.DateTime.Date(_date);
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat(_oldfmt);
return _retvalue;
}
public static String  _formatdbdatetoappdate(anywheresoftware.b4a.BA _ba,String _dt) throws Exception{
String _oldfmt = "";
_oldfmt = anywheresoftware.b4a.keywords.Common.DateTime.getDateFormat();
// Database dates are stored as yyyy-MM-dd
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
// DateParse returns ticks (milliseconds since the epoch)
long _ticks = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_dt);
// Restored before the call below, which saves this restored format as its own old one and puts it
// back in turn.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat(_oldfmt);
return _formatdatetostring(_ba,_ticks);
}
/**
 * The same colour at both ends of the gradient gives an even fill; the final 0 is passed unchanged
 * to moddrawables.
 */
public static anywheresoftware.b4a.objects.drawable.GradientDrawable  _getactionbarbackground(anywheresoftware.b4a.BA _ba) throws Exception{
return com.at.kanban.todo.moddrawables._gradienttopbottom(_ba,anywheresoftware.b4a.keywords.Common.Colors.RGB(205,38,38),anywheresoftware.b4a.keywords.Common.Colors.RGB(205,38,38),0);
}
/**
 * Returns the id of the tab with the lowest field_order, or 0 when tblTabs has no rows, closing
 * both the cursor and the connection either way.
 */
public static int  _getfirsttabvalue(anywheresoftware.b4a.BA _ba) throws Exception{
int _ret = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _dbcur = null;
_sql = _loadsql(_ba,anywheresoftware.b4a.keywords.Common.False);
_dbcur = com.at.kanban.todo.dbutils._execquery(_ba,_sql,"SELECT * FROM tblTabs ORDER BY field_order ASC LIMIT 1");
if (_dbcur.getRowCount()==0) { 
 }else {
_dbcur.setPosition(0);
_ret = _dbcur.GetInt("id");
 };
_dbcur.Close();
_sql.Close();
return _ret;
}
public static String  _hidekeyboard(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _act) throws Exception{
anywheresoftware.b4a.phone.Phone _p = null;
_p = new anywheresoftware.b4a.phone.Phone();
_p.HideKeyboard(_act);
return "";
}
public static String  _loadsettings(anywheresoftware.b4a.BA _ba,boolean _deleteit) throws Exception{
// Unlike the other settings helpers, this always re-initializes, even when _appsettings is already
// initialized.
_appsettings._initialize(_ba.processBA == null ? _ba : _ba.processBA,_app_settings_name);
// When _deleteit is True, the stored settings are deleted and the object is initialized again so
// the load below starts from the deleted store.
if (_deleteit) { 
_appsettings._deletesettings();
_appsettings._initialize(_ba.processBA != null ? _ba.processBA : _ba,_app_settings_name);
 };
_appsettings._loadsettings();
return "";
}
/**
 * _reset is passed straight to dbutils._initdb; the opened handle is both stored in _sql and
 * returned.
 */
public static anywheresoftware.b4a.sql.SQL  _loadsql(anywheresoftware.b4a.BA _ba,boolean _reset) throws Exception{
_sql = com.at.kanban.todo.dbutils._initdb(_ba,_app_db_name,_reset);
// Upgrade databases still at schema version 1
switch (com.at.kanban.todo.dbutils._getdbversion(_ba,_sql)) {
case 1: {
// Only the version number changes here; no schema statements run, and any version other than 1 is
// left as it is.
com.at.kanban.todo.dbutils._setdbversion(_ba,_sql,2);
 break; }
default:
 break;
}
return _sql;
}
/**
 * Sets the app constants and creates new, not yet initialized List, SQL and settings objects; the
 * IsInitialized checks in the settings helpers depend on _appsettings being non-null at that
 * point.
 */
public static String  _process_globals() throws Exception{
_free_version = anywheresoftware.b4a.keywords.Common.True;
_app_name = "Kanban Board 360";
_app_package_id = "com.at.kanban.todo";
// The link is the store page prefix with the package id appended.
_app_link = "https://play.google.com/store/apps/details?id="+_app_package_id;
_app_version = "Version 1.0.0";
_app_db_name = "kanban_data.db";
_app_settings_name = "kanban_data.cfg";
_notificationlist = new anywheresoftware.b4a.objects.collections.List();
_sql = new anywheresoftware.b4a.sql.SQL();
_appsettings = new appsettingsutils();
return "";
}
/**
 * If the settings were never loaded, they are initialized and loaded from file first, so the save
 * starts from the stored values.
 */
public static String  _savesettings(anywheresoftware.b4a.BA _ba) throws Exception{
if (_appsettings.IsInitialized()) { 
 }else {
_appsettings._initialize(_ba.processBA != null ? _ba.processBA : _ba,_app_settings_name);
_appsettings._loadsettings();
 };
_appsettings._savesettings();
return "";
}
public static String  _setellipsize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lbl,String _type) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
// Limits the label to one line, truncated as given by _type
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
// Reflection calls the label's underlying view methods directly; _type must name a
// TextUtils.TruncateAt constant such as END or MIDDLE.
_r.Target = _lbl.getObject();
_r.RunMethod2("setLines",BA.NumberToString(1),"java.lang.int");
_r.RunMethod2("setEllipsize",_type,"android.text.TextUtils$TruncateAt");
return "";
}
/**
 * Same as _setellipsize but with a caller-chosen line count; for example, 3 with "END" shows up to
 * three lines and truncates the end of the third.
 */
public static String  _setellipsize2(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lbl,String _type,int _nolines) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _lbl.getObject();
_r.RunMethod2("setLines",BA.NumberToString(_nolines),"java.lang.int");
_r.RunMethod2("setEllipsize",_type,"android.text.TextUtils$TruncateAt");
return "";
}
public static String  _setfirsttimetofalse(anywheresoftware.b4a.BA _ba) throws Exception{
if (_appsettings.IsInitialized()) { 
 }else {
_appsettings._initialize(_ba.processBA != null ? _ba.processBA : _ba,_app_settings_name);
_appsettings._loadsettings();
 };
// Stores "0", so later _firsttimecheck calls return False until the settings are deleted.
_appsettings._setkeyvalue("First Time",BA.NumberToString(0));
return "";
}
/**
 * Both this and _visitauthorpage start a browser activity on the same web page through an intent.
 */
public static String  _upgradeapppage(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneIntents _pintent = null;
_pintent = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(_ba,_pintent.OpenBrowser("http://www.appmaker.example"));
return "";
}
public static String  _visitauthorpage(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneIntents _pintent = null;
_pintent = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(_ba,_pintent.OpenBrowser("http://www.appmaker.example"));
return "";
}
}
