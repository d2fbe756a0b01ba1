// Stand-in for the anywheresoftware.b4a runtime (not the real one): a list.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;

public class List {
    private java.util.List<Object> list;

    public void Initialize() {
        list = new ArrayList<>();
    }

    public java.util.List<Object> getObject() {
        return list;
    }

    public void Add(Object item) {
        list.add(item);
    }
}
