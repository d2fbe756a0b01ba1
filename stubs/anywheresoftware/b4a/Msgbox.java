// Stand-in for the anywheresoftware.b4a runtime (not the real one): modal dialogs that wait for
// their answer while the main looper's messages go on being processed.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

import anywheresoftware.b4a.keywords.Common;

public class Msgbox {
    public static boolean isDismissing;
    private static Dialog current;

    /** Dismisses the dialog that is waiting, which then answers CANCEL. */
    public static void dismiss(boolean closing) {
        if (current != null) {
            isDismissing = closing;
            current.dismiss();
        }
    }

    /** Shows the dialog with a button for each non-empty text and returns the DialogResponse of the answer. */
    public static int showAndWait(BA ba, AlertDialog.Builder builder, Bitmap icon, String positive, String cancel, String negative) {
        final int[] answer = {0};
        DialogInterface.OnClickListener listener = (d, which) -> answer[0] = which;
        if (positive.length() > 0) {
            builder.setPositiveButton(positive, listener);
        }
        if (cancel.length() > 0) {
            builder.setNeutralButton(cancel, listener);
        }
        if (negative.length() > 0) {
            builder.setNegativeButton(negative, listener);
        }
        if (icon != null) {
            builder.setIcon(new BitmapDrawable(ba.context.getResources(), icon));
        }
        builder.setOnDismissListener(d -> {
            if (answer[0] == 0) {
                answer[0] = Common.DialogResponse.CANCEL;
            }
        });
        Dialog previous = current;
        current = builder.show();
        loop(() -> answer[0] != 0);
        current = previous;
        return answer[0];
    }

    /** Processes the main looper's messages, one at a time, until done says so. */
    public static void loop(BooleanSupplier done) {
        try {
            Method next = MessageQueue.class.getDeclaredMethod("next");
            Method recycle = Message.class.getDeclaredMethod("recycleUnchecked");
            next.setAccessible(true);
            recycle.setAccessible(true);
            MessageQueue queue = Looper.myQueue();
            while (!done.getAsBoolean()) {
                Message msg = (Message) next.invoke(queue);
                msg.getTarget().dispatchMessage(msg);
                recycle.invoke(msg);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
