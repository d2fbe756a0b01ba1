/*
 * Keeps string settings in an in-memory map that can be loaded from, written to, or deleted as a
 * file of the given name in the internal files folder. _initialize must run first, because it sets
 * the file name and the empty map that the get and set calls use. Loading replaces the whole map
 * only when the file exists, so a missing file leaves the current values in place.
 */
package com.at.kanban.todo;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Key/value settings kept in a file of the app's files folder.
 */
public class appsettingsutils {
private BA ba;
private String _filename = "";
private Map _settings = null;
public String  _initialize(BA _ba,String _name) throws Exception{
ba = _ba;
_filename = _name;
_settings = new Map();
_settings.Initialize();
return "";
}
public boolean IsInitialized() {
// Only _initialize stores a BA, so a new object reports false until it runs.
return ba != null;
}
public String  _loadsettings() throws Exception{
if (Common.File.Exists(Common.File.getDirInternal(),_filename)) { 
_settings = Common.File.ReadMap(Common.File.getDirInternal(),_filename);
 };
return "";
}
public String  _savesettings() throws Exception{
Common.File.WriteMap(Common.File.getDirInternal(),_filename,_settings);
return "";
}
public String  _deletesettings() throws Exception{
Common.File.Delete(Common.File.getDirInternal(),_filename);
return "";
}
public String  _getkeyvalue2(String _key,Object _default) throws Exception{
// Values come back as text, and so does the default. For example, a missing key with default 1
// gives "1".
return BA.ObjectToString(_settings.GetDefault(_key,_default));
}
public String  _setkeyvalue(String _key,String _value) throws Exception{
_settings.Put(_key,_value);
return "";
}
}
