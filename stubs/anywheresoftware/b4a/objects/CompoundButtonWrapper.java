// Stand-in for the anywheresoftware.b4a runtime (not the real one): a checkable button; radio buttons
// in the same parent are one group.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

public class CompoundButtonWrapper<T extends CompoundButton> extends TextViewWrapper<T> {
    public boolean getChecked() {
        return getObject().isChecked();
    }

    public void setChecked(boolean checked) {
        getObject().setChecked(checked);
    }

    public static class RadioButtonWrapper extends CompoundButtonWrapper<RadioButton> {
        @Override
        protected RadioButton createView(Context context) {
            RadioButton rb = new RadioButton(context);
            rb.setOnCheckedChangeListener((button, checked) -> {
                ViewGroup parent = (ViewGroup) button.getParent();
                for (int i = 0; checked && parent != null && i < parent.getChildCount(); i++) {
                    if (parent.getChildAt(i) instanceof RadioButton && parent.getChildAt(i) != button) {
                        ((RadioButton) parent.getChildAt(i)).setChecked(false);
                    }
                }
            });
            return rb;
        }
    }
}
