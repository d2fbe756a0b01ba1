package com.at.kanban.todo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class newtodo extends Activity implements B4AActivity {
    /**
     * Set false in onCreate and true once WaitForLayout sees a measured width, so the create and
     * resume sequence in afterFirstLayout runs at most once per onCreate.
     */
    static boolean afterFirstLayout;
    private static boolean processGlobalsRun = false;
    /**
     * True until the first afterFirstLayout finishes; it decides whether onCreate builds processBA
     * and is passed to activity_create as firstTime, so an instance created again in the same
     * process gets false.
     */
    static boolean isFirst = true;
    /**
     * Id of the row being edited, with 0 meaning a task not yet stored; _saverecord puts the id
     * returned by the insert here so later saves update that row, and _process_globals resets it
     * to 0.
     */
    public static long _recid = 0;
    /**
     * Live instance, set in onCreate and onResume and cleared in onPause; every static handler
     * below dereferences it, so a handler running while it is null would throw.
     */
    public static newtodo mostCurrent;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing, so the next onCreate can
     * finish it; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Process-wide event dispatcher, built only by the first onCreate in the process and reused by
     * later instances.
     */
    public static BA processBA;
    /**
     * Per-instance dispatcher built in afterFirstLayout; it stays null until then, which onResume
     * uses to tell the first resume from later ones.
     */
    BA activityBA;
    /**
     * Created lazily by addMenuItem and read by onCreateOptionsMenu; it stays null if no item was
     * ever added.
     */
    ArrayList<B4AMenuItem> menuItems;
    BALayout layout;
    ActivityWrapper _activity;
    public Common __c = null;
    public PanelWrapper _pnlactionbar = null;
    public clsactionbar _ab = null;
    public ScrollViewWrapper _sv = null;
    public InputDialog.ColorPickerDialog _colorpicker = null;
    public ButtonWrapper _btndate = null;
    public LabelWrapper _lbl1 = null;
    public LabelWrapper _lbl2 = null;
    public LabelWrapper _lbl3 = null;
    public LabelWrapper _lbl4 = null;
    public PanelWrapper _pnlchoosecolor = null;
    public EditTextWrapper _txtnotes = null;
    public EditTextWrapper _txttaskname = null;
    public LabelWrapper _lbl5 = null;
    public CompoundButtonWrapper.RadioButtonWrapper _opt1 = null;
    public CompoundButtonWrapper.RadioButtonWrapper _opt2 = null;
    public CompoundButtonWrapper.RadioButtonWrapper _opt3 = null;
    public PanelWrapper _pnlcolor1 = null;
    public PanelWrapper _pnlcolor2 = null;
    public PanelWrapper _pnlcolor3 = null;
    public PanelWrapper _pnlcolor4 = null;
    public PanelWrapper _pnlcolor5 = null;
    public PanelWrapper _pnlcolor6 = null;
    public PanelWrapper _pnlcolor7 = null;
    public PanelWrapper _pnlcolor8 = null;
    public PanelWrapper _pnlcolor9 = null;
    public PanelWrapper _pnlcolormain = null;
    public PanelWrapper _pnlcolormainback = null;
    public main _main = null;
    public global _global = null;
    public aabout _aabout = null;
    public viewsettings _viewsettings = null;
    public moddrawables _moddrawables = null;
    public dbutils _dbutils = null;
    public utils _utils = null;
    /**
     * Cached results of subExists for the key handlers; null means not checked yet, so each lookup
     * happens once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

    /**
     * Looks up the package's main class by reflection and calls its static
     * initializeProcessGlobals; any failure, such as a missing class or method, is rethrown as a
     * RuntimeException, which stops the screen from starting.
     */
    public static void initializeProcessGlobals() {
        try {
            Class<?> cls = Class.forName(BA.applicationContext.getPackageName() + ".main");
            cls.getMethod("initializeProcessGlobals", new Class[0]).invoke(null, new Object[0]);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first instance in the process builds processBA, registers this class's handler
        // methods with it and records the screen density; any later instance instead finishes an
        // earlier instance that is still alive and not itself.
        if (isFirst) {
            processBA = new BA(getApplicationContext(), null, null, "com.at.kanban.todo", "com.at.kanban.todo.newtodo");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity activity = previousOne.get();
            if (activity != null && activity != this) {
                BA.LogInfo("Killing previous instance (newtodo).");
                activity.finish();
            }
        }
        // requestFeature has to come before setContentView on the next lines, or Android throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        mostCurrent = this;
        // Drops the reference to the old activity dispatcher until afterFirstLayout installs the
        // new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        // View sizes are unknown until the first layout pass, so WaitForLayout polls every 5 ms
        // instead of building the screen here.
        afterFirstLayout = false;
        BA.handler.postDelayed(new WaitForLayout(), 5L);
    }

    /**
     * Polls until the root layout has a nonzero width, copies the measured size into its layout
     * params and then calls afterFirstLayout once; it stops quietly if that already happened or if
     * no instance is current, as after an early pause.
     */
    private static class WaitForLayout implements Runnable {
        private WaitForLayout() {
        }

        @Override
        public void run() {
            if (newtodo.afterFirstLayout || newtodo.mostCurrent == null) {
                return;
            }
            if (newtodo.mostCurrent.layout.getWidth() == 0) {
                // Width 0 means no layout pass yet, so the check is posted again for 5 ms later.
                BA.handler.postDelayed(this, 5L);
                return;
            }
            newtodo.mostCurrent.layout.getLayoutParams().height = newtodo.mostCurrent.layout.getHeight();
            newtodo.mostCurrent.layout.getLayoutParams().width = newtodo.mostCurrent.layout.getWidth();
            newtodo.afterFirstLayout = true;
            newtodo.mostCurrent.afterFirstLayout();
        }
    }

    /**
     * Builds this instance's dispatcher, registers it with processBA and then raises globals,
     * activity_create and activity_resume in that order, so the handlers find initialised wrappers
     * and a drawn root view.
     */
    private void afterFirstLayout() {
        // Another instance may have become current while the layout was pending; this one then
        // does nothing.
        if (this != mostCurrent) {
            return;
        }
        activityBA = new BA(this, layout, processBA, "com.at.kanban.todo", "com.at.kanban.todo.newtodo");
        processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
        // Restarts the view id counter so ids given to this instance's views start again from 0.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode SHELL is raised only for the first instance, then CREATE hands over the
        // dispatchers and wrapper before the wrapper is set up again for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            processBA.raiseEvent2(null, true, "CREATE", true, "com.at.kanban.todo.newtodo", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals and then per-instance globals must exist before activity_create, because
        // _activity_create calls methods on the wrappers that _globals creates.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (newtodo) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, Boolean.valueOf(isFirst));
        isFirst = false;
        // The create handler can leave this instance no longer current; in that case resume is not
        // raised for it.
        if (this != mostCurrent) {
            return;
        }
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (newtodo) Resume **");
        processBA.raiseEvent(null, "activity_resume", new Object[0]);
        // On API 11 and later the options menu is rebuilt by reflection so items added during
        // activity_create show up; a failure is only printed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu", new Class[0]).invoke(this, new Object[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override // anywheresoftware.b4a.B4AActivity
    public void addMenuItem(B4AMenuItem menuItem) {
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(menuItem);
    }

    @Override // android.app.Activity
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", Boolean.TYPE).invoke(getClass().getMethod("getActionBar", new Class[0]).invoke(this, new Object[0]), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (menuItems == null) {
            return false;
        }
        for (B4AMenuItem mi : menuItems) {
            MenuItem menuItem = menu.add(mi.title);
            if (mi.drawable != null) {
                menuItem.setIcon(mi.drawable);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                try {
                    if (mi.addToBar) {
                        // Items marked addToBar are shown on the action bar when there is room, on
                        // API 11 and later only.
                        MenuItem.class.getMethod("setShowAsAction", Integer.TYPE).invoke(menuItem, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            // The event name is lower-cased, so "mnuSave" from _activity_create raises
            // "mnusave_click", which reaches _mnusave_click.
            menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(mi.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override // android.app.Activity
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button is turned into the activity_actionbarhomeclick event and counted as
        // handled; other items go to the default handling.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick", new Object[0]);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override // android.app.Activity
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Raised only when a handler exists, so an unhandled focus change costs only the subExists
        // check.
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, Boolean.valueOf(hasFocus));
        }
    }

    /**
     * Carries the lower-cased event name of one menu item and raises "<name>_click" with the item
     * title as sender, always reporting the click as handled.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override // android.view.MenuItem.OnMenuItemClickListener
        public boolean onMenuItemClick(MenuItem item) {
            newtodo.processBA.raiseEvent(item.getTitle(), this.eventName + "_click", new Object[0]);
            return true;
        }
    }

    /**
     * Returns this class; _createactionbar passes it to clsactionbar._initialize.
     */
    public static Class<?> getObject() {
        return newtodo.class;
    }

    @Override // android.app.Activity
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (onKeySubExist == null) {
            onKeySubExist = Boolean.valueOf(processBA.subExists("activity_keypress"));
        }
        if (onKeySubExist.booleanValue()) {
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            if (new HandleKeyDelayed().runDirectly(keyCode)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Raises activity_keypress and treats a null or true result as handled; a false result for
     * Back finishes the activity. For example, _activity_keypress returns false for Back while the
     * colour overlay is hidden, so the screen closes.
     */
    private class HandleKeyDelayed implements Runnable {
        /**
         * Key code carried into run when the key is posted instead of handled at once.
         */
        int kc;

        private HandleKeyDelayed() {
        }

        @Override // java.lang.Runnable
        public void run() { runDirectly(kc); }

        public boolean runDirectly(int keyCode) {
            boolean handled = false;
            Boolean res = (Boolean)newtodo.processBA.raiseEvent2(newtodo.this._activity, false, "activity_keypress", false, Integer.valueOf(keyCode));
            if (res == null || res.booleanValue()) {
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                newtodo.this.finish();
                handled = true;
            }
            return handled;
        }
    }

    @Override // android.app.Activity, android.view.KeyEvent.Callback
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (onKeyUpSubExist == null) {
            onKeyUpSubExist = Boolean.valueOf(processBA.subExists("activity_keyup"));
        }
        if (onKeyUpSubExist.booleanValue()) {
            // Same rule as for key down: a null or true result from activity_keyup consumes the
            // key.
            Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, Integer.valueOf(keyCode));
            if (res == null || res.booleanValue()) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override // android.app.Activity
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent returning the newest intent instead of the one that first started the
        // activity.
        setIntent(intent);
    }

    @Override // android.app.Activity
    public void onPause() {
        super.onPause();
        if (_activity != null) {
            Msgbox.dismiss(true);
            BA.LogInfo("** Activity (newtodo) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            processBA.raiseEvent2(_activity, true, "activity_pause", false, Boolean.valueOf(activityBA.activity.isFinishing()));
            processBA.setActivityPaused(true);
            mostCurrent = null;
            if (!activityBA.activity.isFinishing()) {
                previousOne = new WeakReference<>(this);
            }
            Msgbox.isDismissing = false;
        }
    }

    @Override // android.app.Activity
    public void onDestroy() {
        super.onDestroy();
        previousOne = null;
    }

    @Override // android.app.Activity
    public void onResume() {
        super.onResume();
        // The first resume after creation is raised by afterFirstLayout, because activityBA is
        // still null; later resumes are posted through ResumeMessage.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) {
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
    }

    /**
     * Holds the resumed instance weakly and raises activity_resume only if that instance is still
     * mostCurrent when the message runs, so a resume that is already out of date is dropped.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override // java.lang.Runnable
        public void run() {
            if (newtodo.mostCurrent == null || newtodo.mostCurrent != this.activity.get()) {
                return;
            }
            newtodo.processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (newtodo) Resume **");
            newtodo.processBA.raiseEvent(newtodo.mostCurrent._activity, "activity_resume", (Object[]) null);
        }
    }

    @Override // android.app.Activity
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from activities started through the dispatcher are handed back to processBA.
        processBA.onActivityResult(requestCode, resultCode, data);
    }

    private static void initializeGlobals() {
        // Raising "globals" runs _globals, which creates fresh view wrappers on mostCurrent.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    /**
     * Builds the screen: white background, three menu items, a 50 dip action bar, a scroll view
     * holding the NewTodo layout, the default swatch and due date, and the hidden colour overlay
     * added last so it sits above the form.
     */
    public static String _activity_create(boolean firstTime) throws Exception {
        mostCurrent._activity.Initialize(mostCurrent.activityBA, "Activity");
        mostCurrent._activity.setBackground((mostCurrent._moddrawables._gradienttopbottom(mostCurrent.activityBA, Common.Colors.RGB(255, 255, 255), Common.Colors.RGB(255, 255, 255), 0)).getObject());
        mostCurrent._activity.AddMenuItem("Save", "mnuSave");
        mostCurrent._activity.AddMenuItem("Delete", "mnuDelete");
        mostCurrent._activity.AddMenuItem("Close", "mnuClose");
        mostCurrent._pnlactionbar.Initialize(mostCurrent.activityBA, "");
        mostCurrent._activity.AddView(mostCurrent._pnlactionbar.getObject(), Common.DipToCurrent(0), Common.DipToCurrent(0), Common.PerXToCurrent(100.0f, mostCurrent.activityBA), Common.DipToCurrent(50));
        _createactionbar();
        // The inner panel starts 1000 dip tall so the layout has room to load; its height is
        // reduced once the layout is in place.
        mostCurrent._sv.Initialize(mostCurrent.activityBA, Common.DipToCurrent(1000));
        // The scroll view starts right below the action bar, that is at 0 + 50 dip, and is the
        // activity height minus 60 dip tall.
        mostCurrent._activity.AddView(mostCurrent._sv.getObject(), Common.DipToCurrent(0), mostCurrent._pnlactionbar.getTop() + mostCurrent._pnlactionbar.getHeight(), mostCurrent._activity.getWidth(), mostCurrent._activity.getHeight() - Common.DipToCurrent(60));
        mostCurrent._sv.getPanel().LoadLayout("NewTodo", mostCurrent.activityBA);
        // Sets the scrollable height to the bottom edge of _opt1.
        mostCurrent._sv.getPanel().setHeight(mostCurrent._opt1.getTop() + mostCurrent._opt1.getHeight());
        mostCurrent._txtnotes.setSingleLine(false);
        // The default swatch is entry 2 of _arrcolors; the colour is stored in the tag because
        // _saverecord reads the tag as color_id.
        int _defBackColor = mostCurrent._global._arrcolors(mostCurrent.activityBA)[2];
        GradientDrawable _gd = mostCurrent._moddrawables._gradienttopbottom(mostCurrent.activityBA, _defBackColor, _defBackColor, 5);
        mostCurrent._pnlchoosecolor.setBackground((mostCurrent._moddrawables._createbuttonstate(mostCurrent.activityBA, _gd, 5)).getObject());
        mostCurrent._pnlchoosecolor.setTag(_defBackColor);
        _createcolordialog();
        // The tag holds the date in the form _todate returns, which _saverecord stores as
        // due_date, while the text shows the form from _formatdatetostring.
        mostCurrent._btndate.setTag(mostCurrent._dbutils._todate(mostCurrent.activityBA, Common.DateTime.getNow()));
        mostCurrent._btndate.setText(mostCurrent._global._formatdatetostring(mostCurrent.activityBA, Common.DateTime.getNow()));
        return "";
    }

    /**
     * Runs on every resume, so the form is filled again from the database, or reset to defaults
     * when _recid is 0, replacing whatever the fields held.
     */
    public static String _activity_resume() throws Exception {
        _loadrecord();
        return "";
    }

    public static String _activity_pause(boolean userClosed) throws Exception {
        return "";
    }

    /**
     * Back while the colour overlay is visible hides the overlay and consumes the key; in every
     * other case it returns false, which lets HandleKeyDelayed finish the activity on Back.
     */
    public static boolean _activity_keypress(int keyCode) throws Exception {
        if (keyCode != Common.KeyCodes.KEYCODE_BACK || !mostCurrent._pnlcolormainback.getVisible()) {
            return false;
        }
        _pnlcolormainback_click();
        return true;
    }

    /**
     * Opens a modal date dialog preset to the current time rather than to the stored date; Accept
     * updates both tag and text, while Cancel leaves them unchanged.
     */
    public static String _btndate_click() throws Exception {
        InputDialog.DateDialog dtd = new InputDialog.DateDialog();
        dtd.setShowCalendar(false);
        dtd.setDateTicks(Common.DateTime.getNow());
        if (dtd.Show("", "Due Date", "Accept", "Cancel", "", mostCurrent.activityBA, (Bitmap) Common.Null) == Common.DialogResponse.POSITIVE) {
            mostCurrent._btndate.setTag(mostCurrent._dbutils._todate(mostCurrent.activityBA, dtd.getDateTicks()));
            mostCurrent._btndate.setText(mostCurrent._global._formatdatetostring(mostCurrent.activityBA, dtd.getDateTicks()));
        }
        return "";
    }

    /**
     * Must run after _pnlactionbar is added to the activity, since its height of 50 dip sets the
     * bar size passed to clsactionbar.
     */
    public static String _createactionbar() throws Exception {
        mostCurrent._ab._initialize(mostCurrent.activityBA, mostCurrent._pnlactionbar, true, true, mostCurrent._pnlactionbar.getHeight(),newtodo.getObject());
        mostCurrent._ab._setbackground((mostCurrent._global._getactionbarbackground(mostCurrent.activityBA)).getObject());
        // Moves the title and subtitle right by the bar height plus 5 dip.
        mostCurrent._ab._title.setLeft(mostCurrent._ab._aspanel().getHeight() + Common.DipToCurrent(5));
        mostCurrent._ab._title.setText(mostCurrent._global._app_name);
        mostCurrent._ab._title.setTextColor(Common.Colors.White);
        mostCurrent._ab._subtitle.setLeft(mostCurrent._ab._aspanel().getHeight() + Common.DipToCurrent(5));
        mostCurrent._ab._subtitle.setText("Task");
        mostCurrent._ab._subtitle.setTextColor(Common.Colors.White);
        mostCurrent._ab._title.setTextSize(18.0f);
        mostCurrent._ab._subtitle.setTextSize(14.0f);
        // Event names such as "Home_Click" and "Save_ClickLong" reach _home_click, _save_clicklong
        // and so on, each receiving the clsactionbar and the clicked view.
        mostCurrent._ab._addbutton((Bitmap) Common.LoadBitmap(Common.File.getDirAssets(), "ab_back.png").getObject(), "", (byte) 5, (short) 1, "Home_Click", "Home_ClickLong");
        mostCurrent._ab._addbutton((Bitmap) Common.LoadBitmap(Common.File.getDirAssets(), "ic_menu_save.png").getObject(), "", (byte) 5, (short) -1, "Save_Click", "Save_ClickLong");
        mostCurrent._ab._addbutton((Bitmap) Common.LoadBitmap(Common.File.getDirAssets(), "ic_menu_delete.png").getObject(), "", (byte) 5, (short) -1, "Delete_Click", "Delete_ClickLong");
        return "";
    }

    /**
     * Adds a full-screen panel, loads the ColorPicker layout into it, dims its backdrop and gives
     * swatches 1 to 9 the colours _arrcolors[0] to [8], each kept in the swatch tag for the click
     * handlers; the overlay ends hidden.
     */
    public static String _createcolordialog() throws Exception {
        mostCurrent._pnlcolormain.Initialize(mostCurrent.activityBA, "pnlColorMain");
        mostCurrent._activity.AddView(mostCurrent._pnlcolormain.getObject(), Common.DipToCurrent(0), Common.DipToCurrent(0), Common.PerXToCurrent(100.0f, mostCurrent.activityBA), Common.PerYToCurrent(100.0f, mostCurrent.activityBA));
        mostCurrent._pnlcolormain.LoadLayout("ColorPicker", mostCurrent.activityBA);
        // The backdrop has alpha 150 of 255, so the form stays faintly visible behind the
        // swatches.
        mostCurrent._pnlcolormainback.setColor(Common.Colors.ARGB(150, 19, 11, 18));
        mostCurrent._pnlcolormainback.SetLayout(Common.DipToCurrent(0), Common.DipToCurrent(0), Common.PerXToCurrent(100.0f, mostCurrent.activityBA), Common.PerYToCurrent(100.0f, mostCurrent.activityBA));
        // Indexes 0 to 8 are read, so _arrcolors must return at least nine colours or this throws.
        int[] _clrs = mostCurrent._global._arrcolors(mostCurrent.activityBA);
        int _defBackColor = _clrs[0];
        GradientDrawable _gd = mostCurrent._moddrawables._gradienttopbottom(mostCurrent.activityBA, _defBackColor, _defBackColor, 5);
        mostCurrent._pnlcolor1.setBackground((mostCurrent._moddrawables._createbuttonstate(mostCurrent.activityBA, _gd, 5)).getObject());
        mostCurrent._pnlcolor1.setTag(_defBackColor);
        int _defBackColor2 = _clrs[1];
        GradientDrawable _gd2 = mostCurrent._moddrawables._gradienttopbottom(mostCurrent.activityBA, _defBackColor2, _defBackColor2, 5);
        mostCurrent._pnlcolor2.setBackground((mostCurrent._moddrawables._createbuttonstate(mostCurrent.activityBA, _gd2, 5)).getObject());
        mostCurrent._pnlcolor2.setTag(_defBackColor2);
        int _defBackColor3 = _clrs[2];
        GradientDrawable _gd3 = mostCurrent._moddrawables._gradienttopbottom(mostCurrent.activityBA, _defBackColor3, _defBackColor3, 5);
        mostCurrent._pnlcolor3.setBackground((mostCurrent._moddrawables._createbuttonstate(mostCurrent.activityBA, _gd3, 5)).getObject());
        mostCurrent._pnlcolor3.setTag(_defBackColor3);
        int _defBackColor4 = _clrs[3];
        GradientDrawable _gd4 = mostCurrent._moddrawables._gradienttopbottom(mostCurrent.activityBA, _defBackColor4, _defBackColor4, 5);
        mostCurrent._pnlcolor4.setBackground((mostCurrent._moddrawables._createbuttonstate(mostCurrent.activityBA, _gd4, 5)).getObject());
        mostCurrent._pnlcolor4.setTag(_defBackColor4);
        int _defBackColor5 = _clrs[4];
        GradientDrawable _gd5 = mostCurrent._moddrawables._gradienttopbottom(mostCurrent.activityBA, _defBackColor5, _defBackColor5, 5);
        mostCurrent._pnlcolor5.setBackground((mostCurrent._moddrawables._createbuttonstate(mostCurrent.activityBA, _gd5, 5)).getObject());
        mostCurrent._pnlcolor5.setTag(_defBackColor5);
        int _defBackColor6 = _clrs[5];
        GradientDrawable _gd6 = mostCurrent._moddrawables._gradienttopbottom(mostCurrent.activityBA, _defBackColor6, _defBackColor6, 5);
        mostCurrent._pnlcolor6.setBackground((mostCurrent._moddrawables._createbuttonstate(mostCurrent.activityBA, _gd6, 5)).getObject());
        mostCurrent._pnlcolor6.setTag(_defBackColor6);
        int _defBackColor7 = _clrs[6];
        GradientDrawable _gd7 = mostCurrent._moddrawables._gradienttopbottom(mostCurrent.activityBA, _defBackColor7, _defBackColor7, 5);
        mostCurrent._pnlcolor7.setBackground((mostCurrent._moddrawables._createbuttonstate(mostCurrent.activityBA, _gd7, 5)).getObject());
        mostCurrent._pnlcolor7.setTag(_defBackColor7);
        int _defBackColor8 = _clrs[7];
        GradientDrawable _gd8 = mostCurrent._moddrawables._gradienttopbottom(mostCurrent.activityBA, _defBackColor8, _defBackColor8, 5);
        mostCurrent._pnlcolor8.setBackground((mostCurrent._moddrawables._createbuttonstate(mostCurrent.activityBA, _gd8, 5)).getObject());
        mostCurrent._pnlcolor8.setTag(_defBackColor8);
        int _defBackColor9 = _clrs[8];
        GradientDrawable _gd9 = mostCurrent._moddrawables._gradienttopbottom(mostCurrent.activityBA, _defBackColor9, _defBackColor9, 5);
        mostCurrent._pnlcolor9.setBackground((mostCurrent._moddrawables._createbuttonstate(mostCurrent.activityBA, _gd9, 5)).getObject());
        mostCurrent._pnlcolor9.setTag(_defBackColor9);
        // Hides the overlay until _pnlchoosecolor_click shows it.
        _pnlcolormainback_click();
        return "";
    }

    /**
     * The toolbar delete button follows the same path as the Delete menu item.
     */
    public static String _delete_click(clsactionbar __ref, ConcreteViewWrapper v) throws Exception {
        _deleterecord();
        return "";
    }

    public static String _delete_clicklong(clsactionbar __ref, ConcreteViewWrapper v) throws Exception {
        Common.ToastMessageShow("Delete", false);
        return "";
    }

    /**
     * For an unsaved task no database work is done: it asks for confirmation only if a name was
     * typed, then finishes. For a stored task it asks, deletes the row by id, closes the
     * connection through _global._sql and finishes.
     */
    public static String _deleterecord() throws Exception {
        if (_recid == 0) {
            // In this dialog "No" is the negative button, so only an explicit No keeps the screen
            // open; a blank name, such as "   ", skips the question.
            if (mostCurrent._txttaskname.getText().trim().length() != 0 && Common.Msgbox2("Any unsaved changes will be lost. Do you want to continue?", "Delete", "Yes", "", "No", (Bitmap) Common.Null, mostCurrent.activityBA) == Common.DialogResponse.NEGATIVE) {
                return "";
            }
            mostCurrent._activity.Finish();
        } else if (Common.Msgbox2("Do you want to delete this task?", "Delete?", "Yes", "No", "", (Bitmap) Common.Null, mostCurrent.activityBA) == Common.DialogResponse.POSITIVE) {
            mostCurrent._dbutils._execnonquery(mostCurrent.activityBA, mostCurrent._global._loadsql(mostCurrent.activityBA, false), "DELETE FROM tblTodo WHERE id = " + BA.NumberToString(_recid));
            mostCurrent._global._sql.Close();
            mostCurrent._activity.Finish();
        }
        return "";
    }

    /**
     * Creates fresh, empty wrappers for this instance; LoadLayout in _activity_create and
     * _createcolordialog later binds them to real views.
     */
    public static String _globals() throws Exception {
        mostCurrent._pnlactionbar = new PanelWrapper();
        mostCurrent._ab = new clsactionbar();
        mostCurrent._sv = new ScrollViewWrapper();
        mostCurrent._colorpicker = new InputDialog.ColorPickerDialog();
        mostCurrent._btndate = new ButtonWrapper();
        mostCurrent._lbl1 = new LabelWrapper();
        mostCurrent._lbl2 = new LabelWrapper();
        mostCurrent._lbl3 = new LabelWrapper();
        mostCurrent._lbl4 = new LabelWrapper();
        mostCurrent._pnlchoosecolor = new PanelWrapper();
        mostCurrent._txtnotes = new EditTextWrapper();
        mostCurrent._txttaskname = new EditTextWrapper();
        mostCurrent._lbl5 = new LabelWrapper();
        mostCurrent._opt1 = new CompoundButtonWrapper.RadioButtonWrapper();
        mostCurrent._opt2 = new CompoundButtonWrapper.RadioButtonWrapper();
        mostCurrent._opt3 = new CompoundButtonWrapper.RadioButtonWrapper();
        mostCurrent._pnlcolor1 = new PanelWrapper();
        mostCurrent._pnlcolor2 = new PanelWrapper();
        mostCurrent._pnlcolor3 = new PanelWrapper();
        mostCurrent._pnlcolor4 = new PanelWrapper();
        mostCurrent._pnlcolor5 = new PanelWrapper();
        mostCurrent._pnlcolor6 = new PanelWrapper();
        mostCurrent._pnlcolor7 = new PanelWrapper();
        mostCurrent._pnlcolor8 = new PanelWrapper();
        mostCurrent._pnlcolor9 = new PanelWrapper();
        mostCurrent._pnlcolormain = new PanelWrapper();
        mostCurrent._pnlcolormainback = new PanelWrapper();
        return "";
    }

    /**
     * Finishes without saving, so typed changes are discarded.
     */
    public static String _home_click(clsactionbar __ref, ConcreteViewWrapper v) throws Exception {
        mostCurrent._activity.Finish();
        return "";
    }

    public static String _home_clicklong(clsactionbar __ref, ConcreteViewWrapper v) throws Exception {
        Common.ToastMessageShow("Back", false);
        return "";
    }

    /**
     * Opens a connection and, for a stored task, reads its row into a map; a missing row leaves
     * the form unchanged. Otherwise it fills the fields, the date tag and text, the swatch colour
     * and the priority button. For a new task it sets the same defaults as _activity_create plus
     * priority button 2. The connection is closed on both paths.
     */
    public static String _loadrecord() throws Exception {
        SQL _sql1 = mostCurrent._global._loadsql(mostCurrent.activityBA, false);
        if (_recid != 0) {
            Map _todo = mostCurrent._dbutils._executemap2(mostCurrent.activityBA, _sql1, "SELECT * FROM tblTodo WHERE ID = " + BA.NumberToString(_recid));
            if (_todo.IsInitialized() && _todo.getSize() != 0) {
                mostCurrent._txttaskname.setText(_todo.GetDefault("task", ""));
                mostCurrent._txtnotes.setText(_todo.GetDefault("notes", ""));
                mostCurrent._btndate.setTag(_todo.GetDefault("due_date", ""));
                // A stored empty due_date shows "Select Date" and keeps an empty tag, which a
                // later save writes back unchanged.
                if (!mostCurrent._btndate.getTag().equals("")) {
                    mostCurrent._btndate.setText(mostCurrent._global._formatdbdatetoappdate(mostCurrent.activityBA, BA.ObjectToString(mostCurrent._btndate.getTag())));
                } else {
                    mostCurrent._btndate.setTag("");
                    mostCurrent._btndate.setText("Select Date");
                }
                // A missing color_id defaults to 0, and that value is used as the swatch colour as
                // it is.
                mostCurrent._pnlchoosecolor.setTag(_todo.GetDefault("color_id", 0));
                GradientDrawable _gd = mostCurrent._moddrawables._gradienttopbottom(mostCurrent.activityBA, (int) BA.ObjectToNumber(mostCurrent._pnlchoosecolor.getTag()), (int) BA.ObjectToNumber(mostCurrent._pnlchoosecolor.getTag()), 5);
                mostCurrent._pnlchoosecolor.setBackground((mostCurrent._moddrawables._createbuttonstate(mostCurrent.activityBA, _gd, 5)).getObject());
                // priority_id 0, 1 and 2 check _opt1, _opt2 and _opt3; for example a stored 1
                // checks _opt2, and any other value leaves the buttons as they were.
                int _n = (int) BA.ObjectToNumber(_todo.GetDefault("priority_id", 0));
                switch (_n) {
                    case 0:
                        mostCurrent._opt1.setChecked(true);
                        break;
                    case 1:
                        mostCurrent._opt2.setChecked(true);
                        break;
                    case 2:
                        mostCurrent._opt3.setChecked(true);
                        break;
                }
            }
        } else {
            mostCurrent._txttaskname.setText("");
            mostCurrent._txtnotes.setText("");
            // A new task is due today, as activity_create shows it.
            mostCurrent._btndate.setTag(mostCurrent._dbutils._todate(mostCurrent.activityBA, Common.DateTime.getNow()));
            mostCurrent._btndate.setText(mostCurrent._global._formatdatetostring(mostCurrent.activityBA, Common.DateTime.getNow()));
            // Entry 2 of _arrcolors is the same default swatch that _activity_create sets.
            int _defBackColor = mostCurrent._global._arrcolors(mostCurrent.activityBA)[2];
            GradientDrawable _gd2 = mostCurrent._moddrawables._gradienttopbottom(mostCurrent.activityBA, _defBackColor, _defBackColor, 5);
            mostCurrent._pnlchoosecolor.setBackground((mostCurrent._moddrawables._createbuttonstate(mostCurrent.activityBA, _gd2, 5)).getObject());
            mostCurrent._pnlchoosecolor.setTag(_defBackColor);
            // A new task defaults to the middle priority, which _saverecord stores as priority_id
            // 1.
            mostCurrent._opt2.setChecked(true);
        }
        _sql1.Close();
        return "";
    }

    public static String _mnuclose_click() throws Exception {
        // Closing the menu and letting queued events run first lets the menu close before the
        // screen finishes.
        mostCurrent._activity.CloseMenu();
        Common.DoEvents();
        mostCurrent._activity.Finish();
        return "";
    }

    public static String _mnudelete_click() throws Exception {
        // The menu is closed before _deleterecord can show its confirmation dialog.
        mostCurrent._activity.CloseMenu();
        Common.DoEvents();
        _deleterecord();
        return "";
    }

    public static String _mnusave_click() throws Exception {
        // The menu is closed before _saverecord can show a message or a toast.
        mostCurrent._activity.CloseMenu();
        Common.DoEvents();
        _saverecord();
        return "";
    }

    /**
     * Shows the dimmed overlay and raises it above the form so the swatches can be clicked.
     */
    public static String _pnlchoosecolor_click() throws Exception {
        mostCurrent._pnlcolormainback.setVisible(true);
        mostCurrent._pnlcolormainback.BringToFront();
        return "";
    }

    /**
     * Sender is the clicked swatch; its tag holds _arrcolors[0] from _createcolordialog. That
     * colour repaints _pnlchoosecolor and goes into its tag, which _saverecord stores as color_id,
     * and the overlay is then hidden.
     */
    public static String _pnlcolor1_click() throws Exception {
        PanelWrapper _p = new PanelWrapper();
        _p.setObject((ViewGroup) Common.Sender(mostCurrent.activityBA));
        int _cl = (int) BA.ObjectToNumber(_p.getTag());
        GradientDrawable _gd = mostCurrent._moddrawables._gradienttopbottom(mostCurrent.activityBA, _cl, _cl, 5);
        mostCurrent._pnlchoosecolor.setBackground((mostCurrent._moddrawables._createbuttonstate(mostCurrent.activityBA, _gd, 5)).getObject());
        mostCurrent._pnlchoosecolor.setTag(_cl);
        _pnlcolormainback_click();
        return "";
    }

    /**
     * Same steps as _pnlcolor1_click; this swatch's tag holds _arrcolors[1].
     */
    public static String _pnlcolor2_click() throws Exception {
        PanelWrapper _p = new PanelWrapper();
        _p.setObject((ViewGroup) Common.Sender(mostCurrent.activityBA));
        int _cl = (int) BA.ObjectToNumber(_p.getTag());
        GradientDrawable _gd = mostCurrent._moddrawables._gradienttopbottom(mostCurrent.activityBA, _cl, _cl, 5);
        mostCurrent._pnlchoosecolor.setBackground((mostCurrent._moddrawables._createbuttonstate(mostCurrent.activityBA, _gd, 5)).getObject());
        mostCurrent._pnlchoosecolor.setTag(_cl);
        _pnlcolormainback_click();
        return "";
    }

    /**
     * Same steps as _pnlcolor1_click; this swatch's tag holds _arrcolors[2], the form's default
     * colour.
     */
    public static String _pnlcolor3_click() throws Exception {
        PanelWrapper _p = new PanelWrapper();
        _p.setObject((ViewGroup) Common.Sender(mostCurrent.activityBA));
        int _cl = (int) BA.ObjectToNumber(_p.getTag());
        GradientDrawable _gd = mostCurrent._moddrawables._gradienttopbottom(mostCurrent.activityBA, _cl, _cl, 5);
        mostCurrent._pnlchoosecolor.setBackground((mostCurrent._moddrawables._createbuttonstate(mostCurrent.activityBA, _gd, 5)).getObject());
        mostCurrent._pnlchoosecolor.setTag(_cl);
        _pnlcolormainback_click();
        return "";
    }

    /**
     * Same steps as _pnlcolor1_click; this swatch's tag holds _arrcolors[3].
     */
    public static String _pnlcolor4_click() throws Exception {
        PanelWrapper _p = new PanelWrapper();
        _p.setObject((ViewGroup) Common.Sender(mostCurrent.activityBA));
        int _cl = (int) BA.ObjectToNumber(_p.getTag());
        GradientDrawable _gd = mostCurrent._moddrawables._gradienttopbottom(mostCurrent.activityBA, _cl, _cl, 5);
        mostCurrent._pnlchoosecolor.setBackground((mostCurrent._moddrawables._createbuttonstate(mostCurrent.activityBA, _gd, 5)).getObject());
        mostCurrent._pnlchoosecolor.setTag(_cl);
        _pnlcolormainback_click();
        return "";
    }

    /**
     * Same steps as _pnlcolor1_click; this swatch's tag holds _arrcolors[4].
     */
    public static String _pnlcolor5_click() throws Exception {
        PanelWrapper _p = new PanelWrapper();
        _p.setObject((ViewGroup) Common.Sender(mostCurrent.activityBA));
        int _cl = (int) BA.ObjectToNumber(_p.getTag());
        GradientDrawable _gd = mostCurrent._moddrawables._gradienttopbottom(mostCurrent.activityBA, _cl, _cl, 5);
        mostCurrent._pnlchoosecolor.setBackground((mostCurrent._moddrawables._createbuttonstate(mostCurrent.activityBA, _gd, 5)).getObject());
        mostCurrent._pnlchoosecolor.setTag(_cl);
        _pnlcolormainback_click();
        return "";
    }

    /**
     * Same steps as _pnlcolor1_click; this swatch's tag holds _arrcolors[5].
     */
    public static String _pnlcolor6_click() throws Exception {
        PanelWrapper _p = new PanelWrapper();
        _p.setObject((ViewGroup) Common.Sender(mostCurrent.activityBA));
        int _cl = (int) BA.ObjectToNumber(_p.getTag());
        GradientDrawable _gd = mostCurrent._moddrawables._gradienttopbottom(mostCurrent.activityBA, _cl, _cl, 5);
        mostCurrent._pnlchoosecolor.setBackground((mostCurrent._moddrawables._createbuttonstate(mostCurrent.activityBA, _gd, 5)).getObject());
        mostCurrent._pnlchoosecolor.setTag(_cl);
        _pnlcolormainback_click();
        return "";
    }

    /**
     * Same steps as _pnlcolor1_click; this swatch's tag holds _arrcolors[6].
     */
    public static String _pnlcolor7_click() throws Exception {
        PanelWrapper _p = new PanelWrapper();
        _p.setObject((ViewGroup) Common.Sender(mostCurrent.activityBA));
        int _cl = (int) BA.ObjectToNumber(_p.getTag());
        GradientDrawable _gd = mostCurrent._moddrawables._gradienttopbottom(mostCurrent.activityBA, _cl, _cl, 5);
        mostCurrent._pnlchoosecolor.setBackground((mostCurrent._moddrawables._createbuttonstate(mostCurrent.activityBA, _gd, 5)).getObject());
        mostCurrent._pnlchoosecolor.setTag(_cl);
        _pnlcolormainback_click();
        return "";
    }

    /**
     * Same steps as _pnlcolor1_click; this swatch's tag holds _arrcolors[7].
     */
    public static String _pnlcolor8_click() throws Exception {
        PanelWrapper _p = new PanelWrapper();
        _p.setObject((ViewGroup) Common.Sender(mostCurrent.activityBA));
        int _cl = (int) BA.ObjectToNumber(_p.getTag());
        GradientDrawable _gd = mostCurrent._moddrawables._gradienttopbottom(mostCurrent.activityBA, _cl, _cl, 5);
        mostCurrent._pnlchoosecolor.setBackground((mostCurrent._moddrawables._createbuttonstate(mostCurrent.activityBA, _gd, 5)).getObject());
        mostCurrent._pnlchoosecolor.setTag(_cl);
        _pnlcolormainback_click();
        return "";
    }

    /**
     * Same steps as _pnlcolor1_click; this swatch's tag holds _arrcolors[8].
     */
    public static String _pnlcolor9_click() throws Exception {
        PanelWrapper _p = new PanelWrapper();
        _p.setObject((ViewGroup) Common.Sender(mostCurrent.activityBA));
        int _cl = (int) BA.ObjectToNumber(_p.getTag());
        GradientDrawable _gd = mostCurrent._moddrawables._gradienttopbottom(mostCurrent.activityBA, _cl, _cl, 5);
        mostCurrent._pnlchoosecolor.setBackground((mostCurrent._moddrawables._createbuttonstate(mostCurrent.activityBA, _gd, 5)).getObject());
        mostCurrent._pnlchoosecolor.setTag(_cl);
        _pnlcolormainback_click();
        return "";
    }

    /**
     * Hides the colour overlay; the swatch handlers, _createcolordialog and Back in
     * _activity_keypress all call it, and visibility is the state _activity_keypress checks.
     */
    public static String _pnlcolormainback_click() throws Exception {
        mostCurrent._pnlcolormainback.setVisible(false);
        return "";
    }

    /**
     * Resets the record id to 0, so the screen starts out treating the task as unsaved.
     */
    public static String _process_globals() throws Exception {
        _recid = 0L;
        return "";
    }

    public static String _save_click(clsactionbar __ref, ConcreteViewWrapper v) throws Exception {
        _saverecord();
        return "";
    }

    /**
     * A long press only shows the button's name as a toast.
     */
    public static String _save_clicklong(clsactionbar __ref, ConcreteViewWrapper v) throws Exception {
        Common.ToastMessageShow("Save", false);
        return "";
    }

    /**
     * Hides the keyboard, then rejects a name that trims to empty, such as "   ", by showing a
     * message and focusing the field. Otherwise it builds the column map from the fields and tags,
     * inserts or updates, shows a toast and closes the connection, leaving the screen open.
     */
    public static String _saverecord() throws Exception {
        mostCurrent._global._hidekeyboard(mostCurrent.activityBA, mostCurrent._activity);
        if (mostCurrent._txttaskname.getText().trim().length() == 0) {
            Common.Msgbox("Please enter a task!", "Incomplete", mostCurrent.activityBA);
            mostCurrent._txttaskname.RequestFocus();
        } else {
            SQL _sql1 = mostCurrent._global._loadsql(mostCurrent.activityBA, false);
            Map _row = new Map();
            _row.Initialize();
            _row.Put("task", mostCurrent._txttaskname.getText());
            _row.Put("notes", mostCurrent._txtnotes.getText());
            _row.Put("due_date", mostCurrent._btndate.getTag());
            _row.Put("color_id", mostCurrent._pnlchoosecolor.getTag());
            // The checked button sets priority_id to 0, 1 or 2; if none is checked the key is left
            // out of the map.
            if (mostCurrent._opt1.getChecked()) {
                _row.Put("priority_id", 0);
            } else if (mostCurrent._opt2.getChecked()) {
                _row.Put("priority_id", 1);
            } else if (mostCurrent._opt3.getChecked()) {
                _row.Put("priority_id", 2);
            }
            if (_recid == 0) {
                // tab_id is set only when inserting, so saving an existing task does not change
                // its tab.
                _row.Put("tab_id", mostCurrent._global._getfirsttabvalue(mostCurrent.activityBA));
                // Keeping the new id makes the next save on this screen an update instead of a
                // second insert.
                _recid = mostCurrent._dbutils._insertmap2(mostCurrent.activityBA, _sql1, "tblTodo", _row);
            } else {
                mostCurrent._dbutils._updaterecord3(mostCurrent.activityBA, _sql1, "tblTodo", _row, "WHERE ID = " + BA.NumberToString(_recid));
            }
            Common.ToastMessageShow("Task was saved successfully!", false);
            _sql1.Close();
        }
        return "";
    }
}
