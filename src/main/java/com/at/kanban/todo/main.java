/*
 * Entry activity. It creates the process-level BA, runs each module's process globals once, and on
 * a first run fills the database and saves the setting that records it. It then opens the Task
 * screen on a new task and finishes itself. The static flag keeps the globals from running twice
 * in one process; the tests clear it to act like a fresh start.
 */
package com.at.kanban.todo;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class main extends Activity {
    static boolean processGlobalsRun = false;
    public static BA processBA;

    /**
     * Runs each module's _process_globals once per process.
     */
    public static void initializeProcessGlobals() {
        if (processGlobalsRun) {
            return;
        }
        // The flag is set before the calls, so if one of them throws, a later call does not try
        // again.
        processGlobalsRun = true;
        try {
            global._process_globals();
            newtodo._process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing a null process BA makes this the process-level BA that the modules are given.
        processBA = new BA(this, null, null, "com.at.kanban.todo", "com.at.kanban.todo.main");
        initializeProcessGlobals();
        try {
            // The first run makes the default tabs and sample tasks, then records that it ran.
            if (global._firsttimecheck(processBA)) {
                global._createtabitems(processBA);
                global._createsampleitems(processBA);
                // The flag is cleared before the save so that the saved file records it. Without
                // the save, the next process would run setup again and add a second set of
                // samples.
                global._setfirsttimetofalse(processBA);
                global._savesettings(processBA);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // 0 opens the Task screen on a new task.
        newtodo._recid = 0;
        Common.StartActivity(processBA, newtodo.getObject());
        // Finishing removes main from the back stack, so Back on the Task screen does not return
        // to it.
        finish();
    }
}
