// Stand-in for the anywheresoftware.b4a runtime (not the real one): a wrapper of a drawable that changes with the view's state.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.drawable.Drawable;

public class StateListDrawable {
    private android.graphics.drawable.StateListDrawable drawable;

    public void Initialize() {
        drawable = new android.graphics.drawable.StateListDrawable();
    }

    /** State is an android.R.attr state such as state_pressed; 0 matches any state. */
    public void AddState(int state, Drawable d) {
        drawable.addState(new int[] {state}, d);
    }

    public android.graphics.drawable.StateListDrawable getObject() {
        return drawable;
    }
}
