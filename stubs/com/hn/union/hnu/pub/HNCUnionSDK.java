// Stand-in for the SDK (com.hn.union), which no registry serves. The remote switches are read from
// the local JSON file that the system property hn.custom.data names; there is no sign-in service
// here; quit asks the player with a plain dialog.
package com.hn.union.hnu.pub;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.hn.union.ad.sdk.platform.IHNCustomListener;
import com.hn.union.hnu.spg.intface.IHNELoginResultListener;
import com.hn.union.hnu.spg.intface.IHNQuitResultListener;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Each method answers only through its listener, on the calling thread except quit:
 * requestCustomData passes the whole file, decoded as UTF-8 and unparsed, or a failure reason;
 * login always fails; quit waits for a dialog button.
 */
public class HNCUnionSDK {
    public static final String CUSTOM_DATA = "hn.custom.data";

    public static void requestCustomData(Activity activity, IHNCustomListener listener) {
        String path = System.getProperty(CUSTOM_DATA);
        if (path == null || path.length() == 0) {
            listener.onFail("no switches file: -D" + CUSTOM_DATA + " is not set");
            return;
        }
        String data;
        try {
            data = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            listener.onFail("cannot read " + path + ": " + e);
            return;
        }
        listener.onSuccess(data);
    }

    public static void login(Activity activity, IHNELoginResultListener listener) {
        listener.onFailure("no sign-in service here");
    }

    public static void quit(Activity activity, final IHNQuitResultListener listener) {
        new AlertDialog.Builder(activity)
                .setMessage("Quit the game?")
                .setCancelable(false)
                .setPositiveButton("Quit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onQuit();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancel();
                    }
                })
                .show();
    }
}
