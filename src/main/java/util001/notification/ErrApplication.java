/*
 * Application subclass that starts ErrReport once a base context is attached. On creation it
 * compares the hash of the app's first signing signature with a fixed value and ends the process
 * when they differ.
 */
package util001.notification;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

public class ErrApplication extends Application {
    private void verifySignature() {
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;
            // Only the first entry of the signatures array is checked.
            if (1961694519 != signatures[0].hashCode()) {
                // signature mismatch: kill the process
                android.os.Process.killProcess(android.os.Process.myPid());
                // The division by zero throws ArithmeticException if the process is still running
                // after killProcess.
                int crash = 0 / 0;
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        ErrReport.start(this);
    }

    @Override
    public void onCreate() {
        // The check runs before the base onCreate, so a mismatch ends the app before that setup.
        verifySignature();
        super.onCreate();
    }

    // rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
