/*
 * The start command (README): runs the app in its host, Robolectric, against the API stand-in.
 * It starts the stand-in, points the app's hosts at it, launches the activity that the manifest
 * names as MAIN/LAUNCHER and prints what that screen shows.
 */
package com.callelia.beautyonline.coach;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.CoachApiServer;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        CoachApiServer server = new CoachApiServer(0).useAsProxy();
        String[] login = server.firstCoachLogin();
        System.out.println("API stand-in on 127.0.0.1:" + server.getPort()
                + "; log in with account " + login[0] + ", password " + login[1]);
        Activity screen = launch();
        System.out.println("Screen " + screen.getClass().getSimpleName() + ":");
        System.out.print(describe(screen.getWindow().getDecorView(), ""));
        server.stop();
    }

    /** Starts the activity that the manifest names as MAIN/LAUNCHER, as the launcher does. */
    public static Activity launch() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().queryIntentActivities(main, 0).get(0);
        main.setClassName(app, info.activityInfo.name);
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, main).setup().get();
    }

    /** The visible views that show something, one a line, with their ids and texts. */
    public static String describe(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        if (view.getId() != View.NO_ID && !(view instanceof ViewGroup)) {
            out.append(indent).append(view.getClass().getSimpleName()).append(" ")
                    .append(view.getResources().getResourceEntryName(view.getId()));
            if (view instanceof TextView) {
                TextView text = (TextView) view;
                out.append(text.length() > 0 ? " \"" + text.getText() + "\"" : " (hint \"" + text.getHint() + "\")");
            }
            out.append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.append(describe(group.getChildAt(i), indent));
            }
        }
        return out.toString();
    }
}
