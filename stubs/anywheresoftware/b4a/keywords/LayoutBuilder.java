// Stand-in for the anywheresoftware.b4a runtime (not the real one): loads a layout from a plain
// text file in assets and scales views for the screen. The file format is this loader's own:
// one view a line, "name parent left top width height [text]", lengths in dip, parent "-" for
// the panel that loads it; lines starting with # are comments.
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.TextViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

public class LayoutBuilder {
    private static double scaleRate;

    public static class ViewWrapperAndAnchor {
        public final ViewWrapper<?> vw;

        public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** Multiplies each view's position, size and text size by 1 + rate x (diagonal / 320 x 480 dip diagonal - 1). */
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
        double scale = 1 + scaleRate * (Math.hypot(dm.widthPixels, dm.heightPixels) / dm.density / Math.hypot(320, 480) - 1);
        for (ViewWrapperAndAnchor v : views.values()) {
            v.vw.SetLayout((int) Math.round(v.vw.getLeft() * scale), (int) Math.round(v.vw.getTop() * scale),
                    (int) Math.round(v.vw.getWidth() * scale), (int) Math.round(v.vw.getHeight() * scale));
            if (v.vw.getObject() instanceof TextView) {
                TextView t = (TextView) v.vw.getObject();
                t.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (t.getTextSize() * scale));
            }
        }
    }

    /** Creates the layout's views in the panel, binds each to the module's field _name, then runs the layout's designer script. */
    public static void loadLayout(String name, BA ba, ViewGroup panel) throws Exception {
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(Common.File.open(Common.File.getDirAssets(), name + ".txt")))) {
            for (String line; (line = reader.readLine()) != null; ) {
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] f = line.split(" +", 7);
                String key = f[0].toLowerCase(BA.cul);
                ViewWrapper<?> vw = (ViewWrapper<?>) ba.activity.getClass().getField("_" + key).get(ba.activity);
                vw.Initialize(ba, f[0]);
                ViewGroup parent = f[1].equals("-") ? panel : (ViewGroup) views.get(f[1].toLowerCase(BA.cul)).vw.getObject();
                parent.addView(vw.getObject(), new BALayout.LayoutParams(Common.DipToCurrent(Integer.parseInt(f[2])), Common.DipToCurrent(Integer.parseInt(f[3])),
                        Common.DipToCurrent(Integer.parseInt(f[4])), Common.DipToCurrent(Integer.parseInt(f[5]))));
                if (f.length > 6) {
                    ((TextViewWrapper<?>) vw).setText(f[6]);
                }
                views.put(key, new ViewWrapperAndAnchor(vw));
            }
        }
        Class.forName(BA.applicationContext.getPackageName() + ".designerscripts.LS_" + name.toLowerCase(BA.cul))
                .getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
                .invoke(null, views, panel.getLayoutParams().width, panel.getLayoutParams().height, Common.Density);
    }
}
