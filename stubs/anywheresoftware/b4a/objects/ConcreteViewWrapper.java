// Stand-in for the anywheresoftware.b4a runtime (not the real one): a wrapper of any view.
package anywheresoftware.b4a.objects;

import android.view.View;

public class ConcreteViewWrapper extends ViewWrapper<View> {
}
