package app.ui;

import com.cz.APlusPlayerTV.Activity.MainActivity;

import java.io.File;

import v2.b_2;

/**
 * Processes a named file in the app's cache directory.
 */
public class CacheFileCallback implements b_2 {
    public final MainActivity activity;
    public final String cacheFileName;
    public final Integer cacheId;

    public CacheFileCallback(MainActivity activity, String cacheFileName, Integer cacheId) {
        this.activity = activity;
        this.cacheFileName = cacheFileName;
        this.cacheId = cacheId;
    }

    @Override
    public void a() {
        File cacheFile;
        cacheFile = new File(activity.getCacheDir().getPath() + "/" + cacheFileName);
        // Nothing happens when the file is absent.
        if (cacheFile.exists()) {
            new Thread(new androidx.emoji2.text.e_2(activity, cacheFile, cacheId)).start();
            // deleteOnExit only schedules removal at process exit, so the file stays while the
            // worker thread uses it.
            cacheFile.deleteOnExit();
        }
    }

    @Override
    public void b(v2.a_2 error) {
        // The null and isShowing checks allow this to run when no dialog was created or it is
        // already closed.
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing())
            activity.loadingDialog.dismiss();
    }
}
