package com.talbeto.aodancientegypt;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

import com.talbeto.aodancientegypt.model.droid.DataBaseBOT;

/**
 * Opens the game database in the background (creating or upgrading it when needed), shows the
 * progress on the splash ProgressBar and then calls onTaskFinished once, on the main thread.
 */
public class DataBaseTask {

    public interface LoadingTaskFinishedListener {
        void onTaskFinished();
    }

    private final ProgressBar progressBar;
    private final LoadingTaskFinishedListener finishedListener;

    public DataBaseTask(ProgressBar progressBar, LoadingTaskFinishedListener finishedListener) {
        this.progressBar = progressBar;
        this.finishedListener = finishedListener;
    }

    public void execute(String... params) {
        final Context context = progressBar.getContext().getApplicationContext();
        final Handler handler = new Handler(Looper.getMainLooper());
        progressBar.setMax(100);
        progressBar.setProgress(0);

        ((MyApplication) context).executorService.execute(() -> {
            // MainActivity's shared database is already open when it exists.
            if (MainActivity.getInstance() == null) {
                DataBaseBOT db = new DataBaseBOT(context);
                db.getReadableDatabase();
                db.closeDB();
            }
            handler.post(() -> {
                progressBar.setProgress(100);
                finishedListener.onTaskFinished();
            });
        });
    }
}
