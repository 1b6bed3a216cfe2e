/*
 * Robolectric tests for the app's startup signature guard, its crash report and its three-step
 * check. The first two tests drive ErrApplication. Building it must fail inside verifySignature
 * after the default uncaught-exception handler has changed. A fake signature must make onCreate
 * throw ArithmeticException and kill the current process. The tests share process-wide state: the
 * default handler, plus the app's files and preferences.
 */
package util001.notification;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.Signature;
import android.os.Process;
import android.widget.Toast;
import com.brineDor.CheckHelper;
import com.sybelor.countrygetter.R;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/**
 * The class-level plain Application keeps ErrApplication's startup out of every test except start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppTest {
    @Test
    @Config(application = ErrApplication.class)
    @LazyApplication(LazyApplication.LazyLoad.ON)
    public void start() {
        Object before = Thread.getDefaultUncaughtExceptionHandler();
        try {
            RuntimeEnvironment.getApplication();
            fail();
        } catch (RuntimeException refused) {
            System.out.println("refused: " + refused);
            // Frame 0 must be verifySignature, so the exception has to be thrown there directly.
            assertEquals("verifySignature", refused.getStackTrace()[0].getMethodName());
        }
        assertNotSame(before, Thread.getDefaultUncaughtExceptionHandler());
    }

    @Test
    public void wrongSignatureKillsTheProcess() {
        Context context = RuntimeEnvironment.getApplication();
        ErrApplication app = new ErrApplication();
        app.attachBaseContext(context);
        // A single fake signature replaces the package's stored ones, so verification cannot
        // match.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .signatures = new Signature[] {new Signature("00")};
        assertThrows(ArithmeticException.class, app::onCreate);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void reportKeepsTheErrorAndHandsItOn() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Throwable[] handed = new Throwable[1];
        // This recorder is set before start, so ErrReport keeps it as the previous handler and
        // passes the error to it.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> handed[0] = error);
        ErrReport.start(context);
        Error error = new Error("boom");
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), error);
        String report = Files.readString(new File(context.getFilesDir(), "err_report.txt").toPath());
        // The report begins with the printStackTrace format: the error's toString line, then
        // tab-indented frames.
        assertTrue(report.startsWith("java.lang.Error: boom\n\tat "));
        assertSame(error, handed[0]);
    }

    @Test
    public void checkMovesOneStepEachCallThenShowsToast() {
        Context context = RuntimeEnvironment.getApplication();
        var check = context.getSharedPreferences("check", Context.MODE_PRIVATE);
        CheckHelper.showCheckResult(context);
        // Each call advances one step: checked_and, then checked_ram, and only the third shows a
        // long toast.
        assertTrue(check.getBoolean("checked_and", false) && !check.contains("checked_ram"));
        CheckHelper.showCheckResult(context);
        assertTrue(check.getBoolean("checked_ram", false));
        assertNull(ShadowToast.getLatestToast());
        CheckHelper.showCheckResult(context);
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void appNameResolves() {
        assertEquals("Security", RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }
}
