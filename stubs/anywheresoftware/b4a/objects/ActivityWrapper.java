// Stand-in for the anywheresoftware.b4a runtime (not the real one): the activity, wrapping its root layout.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;

public class ActivityWrapper extends PanelWrapper {
    private BA ba;

    public ActivityWrapper(BA ba, String eventName) {
        reinitializeForShell(ba, eventName);
    }

    public void reinitializeForShell(BA ba, String eventName) {
        this.ba = ba;
        setObject(ba.vg);
    }

    @Override
    public void Initialize(BA ba, String eventName) {
        reinitializeForShell(ba, eventName);
        innerInitialize(ba, eventName.toLowerCase(BA.cul));
    }

    public void AddMenuItem(String title, String eventName) {
        ((B4AActivity) ba.activity).addMenuItem(new B4AMenuItem(title, null, eventName, false));
    }

    public void CloseMenu() {
        ba.activity.closeOptionsMenu();
    }

    public void Finish() {
        ba.activity.finish();
    }
}
