/*
 * Both number dialogs are built here; only the title and the handler factory differ.
 */
package com.drarelor.tallycounter.ui

import android.app.Dialog
import android.text.InputType
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.drarelor.tallycounter.R

/**
 * A dialog with a number field and an OK button whose click goes to the listener that okListener
 * makes for the field. The button does not close the dialog itself, so an error keeps it open.
 */
fun DialogFragment.numberEntryDialog(title: Int, okListener: (EditText) -> View.OnClickListener): Dialog {
    val input = EditText(requireContext())
    // Signed input lets the keyboard type a minus, so text such as a lone minus can still reach
    // the handler.
    input.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
    val dialog = AlertDialog.Builder(requireContext())
        .setTitle(title)
        .setView(input)
        .setPositiveButton(R.string.ok, null)
        .create()
    // getButton gives null before the dialog is shown. Setting the button's own listener here also
    // drops AlertDialog's dismiss after a click.
    dialog.setOnShowListener {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(okListener(input))
    }
    return dialog
}
