/*
 * Tests global's module functions with no activity running, except where a window is needed. They
 * cover saved settings, database creation and upgrade, date formatting, colours and labels, hiding
 * the keyboard, and browser links. freshProcess clears the static flags and runs the process
 * globals again before each test, as a new app start would.
 */
package com.at.kanban.todo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

import java.io.File;
import java.util.GregorianCalendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

/** global's settings, database, dates, look and links. */
@RunWith(RobolectricTestRunner.class)
public class GlobalTest {
    private BA ba;

    @Before
    public void freshProcess() {
        App.newProcess();
        // The BA is built on the application with a null process BA, which makes it a
        // process-level BA.
        ba = new BA(RuntimeEnvironment.getApplication(), null, null, "com.at.kanban.todo", "com.at.kanban.todo.global");
        main.initializeProcessGlobals();
    }

    @Test
    public void settingsSurviveANewProcessUntilDeleted() throws Exception {
        assertTrue(global._firsttimecheck(ba));
        global._setfirsttimetofalse(ba);
        global._savesettings(ba);
        // A new process reads the saved flag back from the file, so it is no longer a first run.
        App.newProcess();
        main.initializeProcessGlobals();
        assertFalse(global._firsttimecheck(ba));
        // Passing true deletes the settings file, after which the check reports a first run again.
        global._loadsettings(ba, true);
        assertFalse(new File(RuntimeEnvironment.getApplication().getFilesDir(), "kanban_data.cfg").exists());
        assertTrue(global._firsttimecheck(ba));
    }

    @Test
    public void databaseIsCreatedUpgradedAndFilled() throws Exception {
        // A new file starts at version 1. _loadsql then raises it to 2, and a version that is
        // already higher, such as 3, is left as it is.
        assertEquals(1, dbutils._getdbversion(ba, dbutils._initdb(ba, "kanban_data.db", false)));
        assertEquals(2, dbutils._getdbversion(ba, global._loadsql(ba, false)));
        dbutils._setdbversion(ba, global._sql, 3);
        assertEquals(3, dbutils._getdbversion(ba, global._loadsql(ba, false)));
        // With no tabs in tblTabs, 0 comes back.
        assertEquals(0, global._getfirsttabvalue(ba));

        global._createtabitems(ba);
        assertEquals(1, global._getfirsttabvalue(ba));
        Map tab = new Map();
        tab.Initialize();
        tab.Put("tab_name", "Backlog");
        tab.Put("field_order", 0);
        // AUTOINCREMENT continues after the three default tabs, so the new tab gets id 4. With
        // field_order 0 it is then the tab that _getfirsttabvalue picks.
        assertEquals(4, dbutils._insertmap2(ba, global._loadsql(ba, false), "tblTabs", tab));
        assertEquals(4, global._getfirsttabvalue(ba));
        global._createsampleitems(ba);
        // The samples go to tabs 1, 3, 1 and 2, whichever tab is picked first.
        assertEquals("Sample Task #1|1;Sample Task #2|3;Sample Task #3|1;Sample Task #4|2;", App.query("SELECT task, tab_id FROM tblTodo"));

        // A reset deletes the file, so the version is 1 again and the tables start empty.
        assertEquals(1, dbutils._getdbversion(ba, dbutils._initdb(ba, "kanban_data.db", true)));
        assertEquals("", App.query("SELECT id FROM tblTabs"));
    }

    @Test
    public void datesAreFormattedAndTheFormatRestored() throws Exception {
        // A different format is set first so that the last check proves both helpers restore it.
        Common.DateTime.setDateFormat("HH:mm");
        assertEquals("Mar 05, 2026", global._formatdbdatetoappdate(ba, "2026-03-05"));
        // GregorianCalendar months count from 0, so 2 is March.
        assertEquals("Mar 05, 2026", global._formatdatetostring(ba, new GregorianCalendar(2026, 2, 5).getTimeInMillis()));
        assertEquals("HH:mm", Common.DateTime.getDateFormat());
    }

    @Test
    public void lookColoursBarAndLabels() throws Exception {
        int[] colors = global._arrcolors(ba);
        assertEquals(9, colors.length);
        assertEquals(0xB4FF8A8F, colors[0]);
        int red = 0xFFCD2626;
        // The bar background is a two-stop gradient of one colour, so both stops are equal.
        assertArrayEquals(new int[] {red, red}, global._getactionbarbackground(ba).getObject().getColors());

        LabelWrapper label = new LabelWrapper();
        label.Initialize(ba, "");
        global._setellipsize(ba, label, "END");
        // _setellipsize allows a single line; _setellipsize2 takes the line count.
        assertEquals(1, label.getObject().getMaxLines());
        assertEquals(TextUtils.TruncateAt.END, label.getObject().getEllipsize());
        global._setellipsize2(ba, label, "MIDDLE", 3);
        assertEquals(3, label.getObject().getMaxLines());
        assertEquals(TextUtils.TruncateAt.MIDDLE, label.getObject().getEllipsize());

        // Hiding the keyboard needs an activity window, so the app is launched and the screen's
        // own BA and activity are passed in.
        newtodo screen = App.launch();
        InputMethodManager imm = (InputMethodManager) screen.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(screen._txttaskname.getObject(), 0);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        global._hidekeyboard(screen.activityBA, screen._activity);
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void linksOpenTheBrowser() throws Exception {
        global._upgradeapppage(ba);
        global._visitauthorpage(ba);
        // Both calls start a view intent for the same address, so two started intents are read
        // back in order.
        for (int i = 0; i < 2; i++) {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals("http://www.appmaker.example", intent.getDataString());
        }
    }
}
