// Stand-in for the anywheresoftware.b4a runtime (not the real one): an activity that takes menu items.
package anywheresoftware.b4a;

public interface B4AActivity {
    void addMenuItem(B4AMenuItem item);
}
