// Stand-in for the anywheresoftware.b4a runtime (not the real one): a wrapper of an Android view,
// placed by BALayout.LayoutParams, raising <event>_click and <event>_longclick where its module has them.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> {
    public static int lastId;
    private T view;

    public T getObject() {
        return view;
    }

    public void setObject(T view) {
        this.view = view;
    }

    /** Creates the view, for the wrappers that Initialize makes one. */
    protected T createView(Context context) {
        throw new UnsupportedOperationException();
    }

    public void Initialize(BA ba, String eventName) {
        setObject(createView(ba.context));
        innerInitialize(ba, eventName.toLowerCase(BA.cul));
    }

    protected void innerInitialize(final BA ba, final String event) {
        if (ba.subExists(event + "_click")) {
            view.setOnClickListener(v -> ba.raiseEvent(v, event + "_click"));
        }
        if (ba.subExists(event + "_longclick")) {
            view.setOnLongClickListener(v -> {
                ba.raiseEvent(v, event + "_longclick");
                return true;
            });
        }
    }

    private BALayout.LayoutParams place() {
        return (BALayout.LayoutParams) view.getLayoutParams();
    }

    public int getLeft() {
        return place().left;
    }

    public void setLeft(int left) {
        place().left = left;
        view.requestLayout();
    }

    public int getTop() {
        return place().top;
    }

    public int getWidth() {
        return view.getLayoutParams().width;
    }

    public int getHeight() {
        return view.getLayoutParams().height;
    }

    public void setHeight(int height) {
        view.getLayoutParams().height = height;
        view.requestLayout();
    }

    public void SetLayout(int left, int top, int width, int height) {
        view.setLayoutParams(new BALayout.LayoutParams(left, top, width, height));
    }

    public Object getTag() {
        return view.getTag();
    }

    public void setTag(Object tag) {
        view.setTag(tag);
    }

    public boolean getVisible() {
        return view.getVisibility() == View.VISIBLE;
    }

    public void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setBackground(Drawable background) {
        view.setBackground(background);
    }

    public void setColor(int color) {
        view.setBackgroundColor(color);
    }

    public void BringToFront() {
        view.bringToFront();
    }

    public boolean RequestFocus() {
        return view.requestFocus();
    }
}
