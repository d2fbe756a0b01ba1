// Stand-in for the anywheresoftware.b4a runtime (not the real one): the keywords that the app
// calls, handed on to Android.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Properties;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.collections.Map;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static float Density = 1;

    public static class Colors {
        public static final int White = 0xFFFFFFFF;

        public static int RGB(int r, int g, int b) {
            return ARGB(255, r, g, b);
        }

        public static int ARGB(int a, int r, int g, int b) {
            return (a << 24) | (r << 16) | (g << 8) | b;
        }
    }

    /** One process-wide date pattern, read by Date and DateParse. */
    public static class DateTime {
        private static String dateFormat = "MM/dd/yyyy";

        public static long getNow() {
            return System.currentTimeMillis();
        }

        public static String getDateFormat() {
            return dateFormat;
        }

        public static void setDateFormat(String pattern) {
            dateFormat = pattern;
        }

        public static String Date(long ticks) {
            return new SimpleDateFormat(dateFormat, BA.cul).format(new java.util.Date(ticks));
        }

        public static long DateParse(String date) throws ParseException {
            return new SimpleDateFormat(dateFormat, BA.cul).parse(date).getTime();
        }
    }

    public static class File {
        public static String getDirAssets() {
            return "AssetsDir";
        }

        public static String getDirInternal() {
            return BA.applicationContext.getFilesDir().toString();
        }

        public static boolean Exists(String dir, String fileName) {
            // Given DirAssets, this stub checks a plain file path under a folder named AssetsDir
            // rather than the app's assets, so an asset gives false unless such a folder exists;
            // B4A's File.Exists looks inside the assets in that case.
            return new java.io.File(dir, fileName).exists();
        }

        public static boolean Delete(String dir, String fileName) {
            return new java.io.File(dir, fileName).delete();
        }

        public static InputStream open(String dir, String fileName) throws IOException {
            return dir.equals(getDirAssets()) ? BA.applicationContext.getAssets().open(fileName) : new FileInputStream(new java.io.File(dir, fileName));
        }

        public static Map ReadMap(String dir, String fileName) throws IOException {
            Properties p = new Properties();
            try (InputStream in = open(dir, fileName)) {
                p.load(in);
            }
            Map m = new Map();
            m.Initialize();
            m.getObject().putAll(p);
            return m;
        }

        public static void WriteMap(String dir, String fileName, Map map) throws IOException {
            Properties p = new Properties();
            for (java.util.Map.Entry<Object, Object> e : map.getObject().entrySet()) {
                p.setProperty(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
            }
            try (FileOutputStream out = new FileOutputStream(new java.io.File(dir, fileName))) {
                p.store(out, null);
            }
        }
    }

    public static class KeyCodes {
        public static final int KEYCODE_BACK = 4;
    }

    public static class DialogResponse {
        public static final int POSITIVE = -1;
        public static final int NEGATIVE = -2;
        public static final int CANCEL = -3;
    }

    /** A bitmap wrapper: getObject() is the Bitmap. */
    public static class BitmapWrapper {
        private Bitmap bitmap;

        public Bitmap getObject() {
            return bitmap;
        }
    }

    public static int DipToCurrent(int length) {
        return Math.round(length * Density);
    }

    public static int PerXToCurrent(float percentage, BA ba) {
        return Math.round(ba.vg.getWidth() * percentage / 100);
    }

    public static int PerYToCurrent(float percentage, BA ba) {
        return Math.round(ba.vg.getHeight() * percentage / 100);
    }

    public static Object Sender(BA ba) {
        return ba.sharedProcessBA.sender;
    }

    public static void ToastMessageShow(String message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void Msgbox(String message, String title, BA ba) {
        Msgbox2(message, title, "OK", "", "", null, ba);
    }

    public static int Msgbox2(String message, String title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
        return Msgbox.showAndWait(ba, new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message), icon, positive, cancel, negative);
    }

    /** Processes the messages that wait in the main looper. */
    public static void DoEvents() {
        final boolean[] reached = {false};
        BA.handler.post(() -> reached[0] = true);
        Msgbox.loop(() -> reached[0]);
    }

    public static BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
        BitmapWrapper b = new BitmapWrapper();
        try (InputStream in = File.open(dir, fileName)) {
            b.bitmap = BitmapFactory.decodeStream(in);
        }
        return b;
    }

    public static void StartActivity(BA ba, Object activity) {
        // Only an Intent or a Class is taken here, so a module name passed as a String fails the
        // cast, while B4A's StartActivity also accepts the activity's name as a string; the stub
        // also starts the activity at once, whereas B4A waits until the message queue is free.
        Intent intent = activity instanceof Intent ? (Intent) activity : new Intent(ba.context, (Class<?>) activity);
        if (!(ba.context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ba.context.startActivity(intent);
    }
}
