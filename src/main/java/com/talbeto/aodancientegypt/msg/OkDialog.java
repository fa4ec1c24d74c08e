/*
 * Builds an AlertDialog with a title, a message and one positive button. The button is labelled
 * with the platform's OK text and only dismisses the dialog. The factory does not show the dialog,
 * so callers must call show() themselves.
 */
package com.talbeto.aodancientegypt.msg;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * A message with an OK button; the message scrolls when it is long.
 */
public class OkDialog extends AlertDialog {

    protected OkDialog(Context context) {
        super(context);
    }

    public static OkDialog getMessaggioPulsanteOK(Context context, String titolo, String messaggio) {
        OkDialog dialog = new OkDialog(context);
        dialog.setTitle(titolo);
        dialog.setMessage(messaggio);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(android.R.string.ok), (d, which) -> d.dismiss());
        return dialog;
    }
}
