// Stand-in for the anywheresoftware.b4a runtime (not the real one): a map that keeps its keys in order.
package anywheresoftware.b4a.objects.collections;

import java.util.LinkedHashMap;

public class Map {
    private java.util.Map<Object, Object> map;

    public void Initialize() {
        map = new LinkedHashMap<>();
    }

    public boolean IsInitialized() {
        return map != null;
    }

    public java.util.Map<Object, Object> getObject() {
        return map;
    }

    public void Put(Object key, Object value) {
        map.put(key, value);
    }

    public Object GetDefault(Object key, Object defaultValue) {
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    public int getSize() {
        return map.size();
    }

    public void Clear() {
        map.clear();
    }
}
