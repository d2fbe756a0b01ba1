// Stand-in for the anywheresoftware.b4a runtime (not the real one): a wrapper of a gradient drawable.
package anywheresoftware.b4a.objects.drawable;

public class GradientDrawable {
    private android.graphics.drawable.GradientDrawable drawable;

    /** Orientation is the name of a GradientDrawable.Orientation, such as TOP_BOTTOM. */
    public void Initialize(String orientation, int[] colors) {
        drawable = new android.graphics.drawable.GradientDrawable(android.graphics.drawable.GradientDrawable.Orientation.valueOf(orientation), colors);
    }

    public void setCornerRadius(float radius) {
        drawable.setCornerRadius(radius);
    }

    public android.graphics.drawable.GradientDrawable getObject() {
        return drawable;
    }
}
