// Stand-in for material-dialogs' com.afollestad.materialdialogs.DialogAction (the served 0.9.x
// needs the pre-androidx support library): the button that was pressed.
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE
}
