package util001.notification;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

/** The app's error report: writes each uncaught error's stack trace to a file, then hands it on. */
public class ErrReport {
    public static void start(Context context) {
        File report = new File(context.getFilesDir(), "err_report.txt");
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            try (PrintWriter out = new PrintWriter(new FileWriter(report, true))) {
                error.printStackTrace(out);
            } catch (Exception ignored) {
            }
            if (previous != null) {
                previous.uncaughtException(thread, error);
            }
        });
    }
}
