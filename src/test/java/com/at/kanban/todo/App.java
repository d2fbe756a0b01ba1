/*
 * Test helpers that drive the app under Robolectric the way a user would. launch creates main and
 * then the activity main asked for. idle advances the main looper. onDialog and answer press
 * dialog buttons once a dialog is showing. query returns database rows as text. An answer must be
 * queued before the click that opens its dialog, because onDialog posts a runnable that keeps
 * retrying on the looper until the dialog is up.
 */
package com.at.kanban.todo;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

import anywheresoftware.b4a.sql.SQL;

/** Runs the app as a user would: main starts newtodo; dialogs are answered by clicking their buttons. */
class App {
    /** Robolectric keeps static fields from one test to the next; a real process starts them fresh. */
    static void newProcess() {
        main.processGlobalsRun = false;
        newtodo.isFirst = true;
    }

    /** Launches main and the Task screen it starts, and waits for the screen's first layout. */
    static newtodo launch() {
        Robolectric.buildActivity(main.class).setup();
        // main only asks for the next screen, so the started intent is read from the shadow
        // application and its activity is built here.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        newtodo screen = Robolectric.buildActivity(newtodo.class, started).setup().get();
        // 100 ms of looper time lets posted work, such as the first layout, run.
        idle();
        return screen;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Runs action on the next dialog that shows, from the main looper, as a user's click would. */
    static void onDialog(Consumer<AlertDialog> action) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                // The runnable reposts itself until the latest dialog is showing, and then acts on
                // it once. If no dialog ever shows, it keeps reposting.
                if (dialog == null || !dialog.isShowing()) {
                    handler.post(this);
                } else {
                    action.accept(dialog);
                }
            }
        });
    }

    static void answer(int button) {
        onDialog(d -> d.getButton(button).performClick());
    }

    static void menu(newtodo screen, String title) {
        RoboMenu menu = new RoboMenu(screen);
        // The screen fills the menu itself, and then the item with that title is clicked.
        screen.onCreateOptionsMenu(menu);
        menu.findMenuItem(title).click();
    }

    /** The bar's buttons are the views of the action bar panel after its two labels. */
    static View barButton(newtodo screen, int index) {
        // Index 0 is the first button added after the title and subtitle labels.
        return ((ViewGroup) screen._pnlactionbar.getObject()).getChildAt(2 + index);
    }

    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        // The search is depth-first. The root is returned when it matches; otherwise the result is
        // the first match among the children in order, or null.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static String query(String sql) throws Exception {
        // Each call opens its own connection and closes it afterwards.
        SQL db = global._loadsql(main.processBA, false);
        SQL.CursorWrapper c = dbutils._execquery(main.processBA, db, sql);
        StringBuilder out = new StringBuilder();
        for (int row = 0; row < c.getRowCount(); row++) {
            c.setPosition(row);
            for (int col = 0; col < c.getColumnCount(); col++) {
                out.append(col == 0 ? "" : "|").append(c.GetString2(col));
            }
            out.append(";");
        }
        db.Close();
        return out.toString();
    }
}
