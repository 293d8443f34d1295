/*
 * Keeps one manager per process whose only job is the one-time library setup, and opens the live
 * room screen with the activity and the user passed as intent extras. startLiveHome is static and
 * runs no setup itself, so getInstance comes first, as JxEntryManager.start calls it.
 */
package com.live.calberia.juxian;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.live.tidemedia.juxian.LibLiveActivity;

import org.xutils.x;

/**
 * Entry to the live room. getInstance sets up the library (its xUtils requests and images) once per
 * process; startLiveHome opens the room of one activity for the app's user.
 */
public class JxLiveManager {
    /**
     * Set by the first getInstance call and kept for the rest of the process.
     */
    private static JxLiveManager instance;

    private JxLiveManager(Context context) {
        // The application context means no Activity is held; the cast is there because the setup
        // takes an Application.
        x.Ext.init((Application) context.getApplicationContext());
    }

    public static synchronized JxLiveManager getInstance(Context context) {
        if (instance == null) {
            instance = new JxLiveManager(context);
        }
        return instance;
    }

    /**
     * Opens the live room of activity actId. An empty user name, avatar or id means the user is not
     * logged in: the room then asks for a login before a message is sent. anony lets a user whom
     * the live server does not know send messages anyway.
     */
    public static void startLiveHome(Context context, int actId, String userName, String userAvatar, String userId,
                                     String token, boolean anony) {
        Intent intent = new Intent(context, LibLiveActivity.class);
        intent.putExtra("id", actId);
        intent.putExtra("username", userName);
        intent.putExtra("useravatar", userAvatar);
        intent.putExtra("userid", userId);
        intent.putExtra("token", token);
        intent.putExtra("anony", anony);
        if (!(context instanceof Activity)) {
            // Android needs this flag to start an activity from a context that is not an Activity,
            // such as a service or the application.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
