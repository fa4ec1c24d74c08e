/*
 * Runs the app screen by screen in Robolectric with no user input. main hands this class to
 * JUnitCore and turns the outcome into an exit code. avvia prepares the media, startup and
 * chat-server pieces, then avviaSchermate builds each activity, idles the main looper until it
 * starts another one, and passes it to mostra. mostra prints the title and the texts that testi
 * collects from the view tree, then draws the decor view to a PNG. The chat server runs for the
 * whole chain and is stopped only after it ends.
 */
package com.talbeto.aodancientegypt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.startup.InitializationProvider;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import chatstub.ServerChatLocale;

/**
 * Starts the program in Robolectric, its host here: launches SplashScreen, idles the main looper, follows each
 * started activity and prints the screen reached (action-bar title and visible texts), saving a screenshot under
 * target/screens. It does the host's part only (no clicks), and starts the chat stand-in server, pointing the
 * urlChat setting at it (GUIDE ruling 6). Run: mvn -B test-compile exec:exec@start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRunner {

    /**
     * Runs the test outside a test phase and exits 0 on success, 1 otherwise, so the calling build
     * step fails along with any failing screen; each failure's trace goes to stderr first.
     */
    public static void main(String[] args) {
        Result r = JUnitCore.runClasses(StartRunner.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void avvia() throws Exception {
        // Reports every MediaPlayer data source as 250 ms long with no preparation delay, so the
        // sounds the screens load have known media info.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(250, 0));
        // Runs the androidx.startup initializers as the manifest provider would; the authority
        // must be the application id followed by ".androidx-startup".
        Robolectric.setupContentProvider(InitializationProvider.class, "com.talbeto.aodancientegypt.androidx-startup");
        ServerChatLocale chat = new ServerChatLocale();
        chat.start();
        // The true flag makes this a write, so later reads of urlChat_KeyName return the local
        // server's URL.
        appSettings.getset_stringa(RuntimeEnvironment.getApplication(), appSettings.urlChat_KeyName, "", true, chat.getUrl());
        System.out.println("Chat stand-in: " + chat.getUrl());
        try {
            // The finally block stops the server even when a screen throws.
            avviaSchermate();
        } finally {
            chat.stop();
        }
    }

    private static void avviaSchermate() throws Exception {
        Class<? extends Activity> prossima = SplashScreen.class;
        Intent intent = null;
        // At most 10 screens; the chain also ends as soon as an activity starts nothing.
        for (int n = 1; prossima != null && n <= 10; n++) {
            // Only SplashScreen is built without an intent; each later screen gets the captured
            // intent, extras included.
            ActivityController<? extends Activity> c = intent == null
                    ? Robolectric.buildActivity(prossima) : Robolectric.buildActivity(prossima, intent);
            Activity a = c.setup().get();
            Intent next = null;
            // Idles at most 100 × 100 ms = 10 s of looper time and stops early once a start is
            // recorded or the activity is finishing.
            for (int i = 0; i < 100 && next == null && !a.isFinishing(); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                next = shadowOf(a).getNextStartedActivity();
            }
            mostra(n, a);
            // Covers an activity that started its successor and finished during setup(), which
            // skips the loop above.
            if (next == null) next = shadowOf(a).getNextStartedActivity();
            // Class.forName needs a class name, so an intent without a component ends the chain.
            if (next == null || next.getComponent() == null) break;
            System.out.println("  --> " + next.getComponent().getShortClassName());
            intent = next;
            prossima = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        }
    }

    private static void mostra(int n, Activity a) throws Exception {
        // A null title becomes "null" through String.valueOf.
        String titolo = a instanceof AppCompatActivity && ((AppCompatActivity) a).getSupportActionBar() != null
                ? String.valueOf(((AppCompatActivity) a).getSupportActionBar().getTitle()) : "";
        System.out.println("== Screen " + n + ": " + a.getClass().getSimpleName() + (titolo.isEmpty() ? "" : " [" + titolo + "]"));
        List<String> testi = new ArrayList<>();
        testi(a.getWindow().getDecorView(), testi);
        for (String t : testi) System.out.println("   " + t.replace('\n', ' '));
        View v = a.getWindow().getDecorView();
        // Bitmap.createBitmap rejects zero sizes, so unlaid-out views get no screenshot.
        if (v.getWidth() > 0 && v.getHeight() > 0) {
            Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
            v.draw(new Canvas(b));
            // Relative to the working directory, e.g. target/screens/1-SplashScreen.png.
            File f = new File("target/screens/" + n + "-" + a.getClass().getSimpleName() + ".png");
            f.getParentFile().mkdirs();
            try (FileOutputStream o = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
            System.out.println("   (screenshot " + f.getPath() + ")");
        }
    }

    private static void testi(View v, List<String> out) {
        // isShown is false when this view or any ancestor is not visible, so hidden subtrees are
        // skipped whole.
        if (!v.isShown()) return;
        // Depth-first, with a parent before its children; buttons and edit fields are TextViews,
        // so their texts count too.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) testi(((ViewGroup) v).getChildAt(i), out);
    }
}
