/*
 * Drives the Task screen through its bar buttons, menu, dialogs, date picker, colour overlay and
 * Back key, and checks the rows in tblTodo after each step. Every test starts as a new process,
 * and App.launch runs first-run setup. So the four sample tasks have ids 1 to 4, and the next new
 * task gets id 5. Each dialog answer is queued before the click that opens the dialog.
 */
package com.at.kanban.todo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.LabelWrapper;

/** The Task screen driven as a user drives it. */
@RunWith(RobolectricTestRunner.class)
public class TaskScreenTest {
    private static final int YES = DialogInterface.BUTTON_POSITIVE;
    /**
     * These are the neutral and negative dialog buttons, named for the answer each test gives with
     * them.
     */
    private static final int NO_CANCEL = DialogInterface.BUTTON_NEUTRAL;
    private static final int NO_NEGATIVE = DialogInterface.BUTTON_NEGATIVE;

    @Before
    public void freshProcess() {
        App.newProcess();
    }

    private static String count() throws Exception {
        return App.query("SELECT COUNT(*) FROM tblTodo");
    }

    /** Opens the Task screen on a stored task, as the board does: _recid set, then newtodo started. */
    private static newtodo edit(long id) {
        // _recid 0 opens a blank new task, and any other value loads that stored row.
        newtodo._recid = id;
        // No intent is passed, because the screen takes the task from the static _recid.
        newtodo screen = Robolectric.buildActivity(newtodo.class).setup().get();
        App.idle();
        return screen;
    }

    @Test
    public void saveNeedsANameThenInsertsOnceAndUpdates() throws Exception {
        newtodo screen = App.launch();
        // A name made only of spaces counts as empty. Saving then only shows a warning, and the
        // count stays at the four samples.
        screen._txttaskname.setText("   ");
        App.answer(YES);
        // On the bar, button 0 closes, 1 saves, and 2 deletes or discards.
        App.barButton(screen, 1).performClick();
        assertEquals("Please enter a task!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertEquals("4;", count());

        screen._txttaskname.setText("Buy milk");
        screen._txtnotes.setText("2 litres");
        // The priority stored is the option number minus one: opt3 gives 2 here, and opt1 gives 0
        // further down.
        screen._opt3.getObject().performClick();
        App.barButton(screen, 1).performClick();
        assertEquals("Task was saved successfully!", ShadowToast.getTextOfLatestToast());
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        // A new task goes to tab 1, with today's date in stored form and the default colour.
        String row = "Buy milk|2 litres|" + today + "|" + global._arrcolors(null)[2] + "|1|2;";
        assertEquals(row, App.query("SELECT task, notes, due_date, color_id, tab_id, priority_id FROM tblTodo WHERE id = 5"));

        screen._txttaskname.setText("Buy oat milk");
        // Saving again on the same screen updates row 5 instead of inserting, so the count stays
        // at 5.
        App.menu(screen, "Save");
        assertEquals("5;", count());
        assertEquals("Buy oat milk;", App.query("SELECT task FROM tblTodo WHERE id = 5"));
    }

    @Test
    public void editShowsTheStoredTaskAndSavesIt() throws Exception {
        App.launch();
        App.query("UPDATE tblTodo SET due_date = '2026-03-05' WHERE id = 2");
        newtodo screen = edit(2);
        assertEquals("Sample Task #2", screen._txttaskname.getText());
        assertTrue(screen._txtnotes.getText().startsWith("Lorem ipsum"));
        assertEquals("Mar 05, 2026", screen._btndate.getText());
        // The colour tag comes back as the text of a number, so it is parsed and cast before
        // comparing.
        assertEquals(0xFFFFC791, (int) Double.parseDouble(screen._pnlchoosecolor.getTag().toString()));
        assertTrue(screen._opt2.getChecked());

        screen._opt1.getObject().performClick();
        screen._txttaskname.setText("Renamed");
        App.barButton(screen, 1).performClick();
        // Only the name and priority change; the stored date and tab are kept.
        assertEquals("Renamed|2026-03-05|0|3;", App.query("SELECT task, due_date, priority_id, tab_id FROM tblTodo WHERE id = 2"));
        assertEquals("4;", count());
    }

    @Test
    public void deleteAsksFirst() throws Exception {
        App.launch();
        newtodo screen = edit(3);
        // Cancelling the delete question keeps both the row and the screen.
        App.answer(NO_CANCEL);
        App.barButton(screen, 2).performClick();
        assertEquals("Do you want to delete this task?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertFalse(screen.isFinishing());
        App.answer(YES);
        // Yes to the delete question from the menu removes row 3 and closes the screen.
        App.menu(screen, "Delete");
        assertEquals("3;", count());
        assertEquals("", App.query("SELECT id FROM tblTodo WHERE id = 3"));
        assertTrue(screen.isFinishing());

        screen = edit(0);
        screen._txttaskname.setText("Draft");
        // A new task with typed text asks before discarding it, and the negative answer keeps the
        // screen open.
        App.answer(NO_NEGATIVE);
        App.barButton(screen, 2).performClick();
        assertEquals("Any unsaved changes will be lost. Do you want to continue?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertFalse(screen.isFinishing());
        App.answer(YES);
        App.barButton(screen, 2).performClick();
        assertTrue(screen.isFinishing());

        screen = edit(0);
        // A new task with nothing typed closes without asking and stores nothing.
        App.barButton(screen, 2).performClick();
        assertTrue(screen.isFinishing());
        assertEquals("3;", count());
    }

    /** Clicks the date button, sets the picker to the date and answers with the button. */
    private static void pickDate(newtodo screen, int year, int month, int day, int button) {
        App.onDialog(d -> {
            // The picker is found in the dialog's view tree and set directly, and then the chosen
            // button is clicked.
            App.find(d.getWindow().getDecorView(), DatePicker.class).updateDate(year, month, day);
            d.getButton(button).performClick();
        });
        screen._btndate.getObject().performClick();
    }

    @Test
    public void dueDateIsPickedInTheDialog() throws Exception {
        newtodo screen = App.launch();
        // Months count from 0, so 0 is January. The button shows the date in display form and
        // keeps the stored yyyy-MM-dd form as its tag.
        pickDate(screen, 2027, 0, 15, YES);
        assertEquals("Jan 15, 2027", screen._btndate.getText());
        assertEquals("2027-01-15", screen._btndate.getTag());

        // Cancelling leaves both the text and the tag as they were.
        pickDate(screen, 2028, 5, 1, NO_CANCEL);
        assertEquals("Jan 15, 2027", screen._btndate.getText());
        assertEquals("2027-01-15", screen._btndate.getTag());
    }

    @Test
    public void colourIsPickedFromTheOverlay() throws Exception {
        newtodo screen = App.launch();
        assertFalse(screen._pnlcolormainback.getVisible());
        screen._pnlchoosecolor.getObject().performClick();
        assertTrue(screen._pnlcolormainback.getVisible());
        // Picking a colour closes the overlay and makes that colour the swatch's tag.
        screen._pnlcolor5.getObject().performClick();
        assertFalse(screen._pnlcolormainback.getVisible());
        assertEquals(global._arrcolors(null)[4], screen._pnlchoosecolor.getTag());
        screen._txttaskname.setText("Paint");
        App.menu(screen, "Save");
        assertEquals(global._arrcolors(null)[4] + ";", App.query("SELECT color_id FROM tblTodo WHERE task = 'Paint'"));

        screen._pnlchoosecolor.getObject().performClick();
        // Tapping the overlay's background closes it and keeps the colour.
        screen._pnlcolormainback.getObject().performClick();
        assertFalse(screen._pnlcolormainback.getVisible());
        assertEquals(global._arrcolors(null)[4], screen._pnlchoosecolor.getTag());

        screen._pnlchoosecolor.getObject().performClick();
        // The first Back only closes the open overlay, and the second one finishes the screen.
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        App.idle();
        assertFalse(screen._pnlcolormainback.getVisible());
        assertFalse(screen.isFinishing());
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        App.idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void closeFromTheBarOrTheMenu() {
        newtodo screen = App.launch();
        // A long click shows the button's text as a toast.
        App.barButton(screen, 1).performLongClick();
        assertEquals("Save", ShadowToast.getTextOfLatestToast());
        App.barButton(screen, 0).performClick();
        assertTrue(screen.isFinishing());

        screen = edit(0);
        App.menu(screen, "Close");
        assertTrue(screen.isFinishing());
    }

    @Test
    @Config(qualifiers = "w640dp-h960dp-mdpi")
    public void designerScriptsScaleByTheScreenDiagonal() throws Exception {
        // A 640 x 960 dip screen has twice the diagonal of 320 x 480: the scale is 1 + 0.3 x (2 - 1).
        newtodo screen = App.launch();
        // At mdpi a dip is a pixel, so 390 and 91 are layout sizes of 300 and 70 multiplied by
        // 1.3.
        assertEquals(390, screen._lbl1.getWidth());
        assertEquals(91, screen._pnlcolor1.getWidth());
        for (String script : new String[] {"newtodo", "colorpicker", "settingsdatabase", "settingstab"}) {
            LabelWrapper label = new LabelWrapper();
            label.setObject(new TextView(screen));
            // A single label at left 10, top 20, 100 by 50, with text size 10 px, is given to each
            // script.
            new BALayout(screen).addView(label.getObject(), new BALayout.LayoutParams(10, 20, 100, 50));
            label.getObject().setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, 10);
            LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views = new LinkedHashMap<>();
            views.put("label", new LayoutBuilder.ViewWrapperAndAnchor(label));
            // Each script class is looked up by name, so a class with a static LS_general must
            // exist for every name. Every script moves and sizes the label by 1.3, giving 13, 26,
            // 130, 65 and text size 13.
            Class.forName("com.at.kanban.todo.designerscripts.LS_" + script).getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
                    .invoke(null, views, 640, 960, 1f);
            assertEquals(script, "13,26,130,65,13.0", label.getLeft() + "," + label.getTop() + "," + label.getWidth() + "," + label.getHeight() + "," + label.getObject().getTextSize());
        }
    }
}
