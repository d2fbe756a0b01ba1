// Stand-in for the anywheresoftware.b4a runtime (not the real one): modal input dialogs.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.widget.DatePicker;

import java.util.Calendar;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;

/**
 * ColorPickerDialog has no members in this stub, while the library's dialog can be shown with a
 * Show method.
 */
public class InputDialog {
    /** A date picker dialog: Show waits for the answer, and the positive button keeps the picked date. */
    public static class DateDialog {
        private long dateTicks;
        private boolean showCalendar = true;

        public void setShowCalendar(boolean show) {
            showCalendar = show;
        }

        public long getDateTicks() {
            return dateTicks;
        }

        public void setDateTicks(long ticks) {
            dateTicks = ticks;
        }

        @SuppressWarnings("deprecation")
        public int Show(String message, String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(dateTicks);
            DatePicker picker = new DatePicker(ba.context);
            picker.setCalendarViewShown(showCalendar);
            picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
            int answer = Msgbox.showAndWait(ba, new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message).setView(picker), icon, positive, cancel, negative);
            if (answer == Common.DialogResponse.POSITIVE) {
                c.clear();
                c.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                dateTicks = c.getTimeInMillis();
            }
            return answer;
        }
    }

    /** Created by the app but not shown. */
    public static class ColorPickerDialog {
    }
}
