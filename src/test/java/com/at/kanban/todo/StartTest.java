/*
 * Checks a first launch from start to finish. The Task screen shows its bar, menu and new-task
 * defaults, and the database holds three default tabs and four sample tasks. A second launch in a
 * new process then adds nothing, because the saved first-run flag makes main skip setup.
 */
package com.at.kanban.todo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.format.DateFormat;
import android.view.ViewGroup;
import android.widget.Button;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

/** main on a new install opens the Task screen after the first-run setup; a second start adds none. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launchOpensANewTaskAfterTheFirstRunSetup() throws Exception {
        App.newProcess();
        newtodo screen = App.launch();
        assertEquals("Kanban Board 360", screen._ab._title.getText());
        assertEquals("Task", screen._ab._subtitle.getText());
        ViewGroup bar = (ViewGroup) screen._pnlactionbar.getObject();
        int barWidth = bar.getLayoutParams().width;
        // The bar holds two labels and three buttons.
        assertEquals(5, bar.getChildCount());
        // The first button was added at the left position, so its left is 0.
        assertEquals(0, ((anywheresoftware.b4a.BALayout.LayoutParams) App.barButton(screen, 0).getLayoutParams()).left);
        RoboMenu menu = new RoboMenu(screen);
        screen.onCreateOptionsMenu(menu);
        assertEquals("Save,Delete,Close", menu.getItem(0).getTitle() + "," + menu.getItem(1).getTitle() + "," + menu.getItem(2).getTitle());
        assertEquals("", screen._txttaskname.getText());
        assertEquals("", screen._txtnotes.getText());
        // A new task's date defaults to today, in the display format.
        assertEquals(new SimpleDateFormat("MMM dd, yyyy", Locale.US).format(new Date()), screen._btndate.getText());
        // The default colour is the third entry of the colour list.
        assertEquals(global._arrcolors(null)[2], screen._pnlchoosecolor.getTag());
        assertTrue(screen._opt2.getChecked());
        assertEquals("1|ToDo;2|Doing;3|Done;", App.query("SELECT id, tab_name FROM tblTabs ORDER BY id"));
        assertEquals("4", App.query("SELECT COUNT(*) FROM tblTodo").replace(";", ""));
        // The flag is stored as text, so it reads back "0" rather than the default 1.
        assertEquals("0", global._appsettings._getkeyvalue2("First Time", 1));

        // Running the process globals again reloads the saved settings, so first-run setup is
        // skipped this time.
        App.newProcess();
        App.launch();
        assertEquals("4", App.query("SELECT COUNT(*) FROM tblTodo").replace(";", ""));
        assertEquals("3", App.query("SELECT COUNT(*) FROM tblTabs").replace(";", ""));
    }
}
