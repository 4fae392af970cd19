/*
 * Shows a dialog with one numeric field and stores the entered whole number as the download pair
 * number through AppPreferences. Empty input and numbers outside int range are rejected with a
 * toast, and nothing is saved in those cases. Cancel does nothing.
 */
package com.draledor.cards.CustomDialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.draledor.cards.AppPreferences.AppPreferences;
import com.draledor.cards.R;

public class CustomDialog {

    private Context context;
    /**
     * Created in the constructor with the same context and used only by the OK handler.
     */
    private AppPreferences appPreferences;

    public CustomDialog(Context context) {
        this.context = context;
        appPreferences = new AppPreferences(context);
    }

    public void DownloadPairSetCustomDialog(String title) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        int paddingPixel = 30;
        linearLayout.setPadding(paddingPixel, 0, paddingPixel, 0);

        final EditText downloadpairEditText = new EditText(context);
        downloadpairEditText.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        downloadpairEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // The number input type asks for a digit keyboard, so parse failures below come mainly
        // from digit strings too long for an int.
        downloadpairEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setTitle(title);

        linearLayout.addView(downloadpairEditText);
        alert.setView(linearLayout);
        alert.setPositiveButton(R.string.ok_message, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                String str = downloadpairEditText.getText().toString();
                if (str.length() == 0) {
                    Toast.makeText(context, "Input is empty", Toast.LENGTH_LONG).show();
                } else {
                    try {
                        // Integer.parseInt throws NumberFormatException for values above
                        // 2147483647, such as 3000000000, and the handler reports that as input
                        // too large. The success toast appears only when the preferences call
                        // returns true.
                        boolean savedDownloadPair = appPreferences.saveDownloadPairNumber(Integer.parseInt(str));
                        if (savedDownloadPair) {
                            Toast.makeText(context, R.string.downloadpair, Toast.LENGTH_LONG).show();
                        }
                    } catch (NumberFormatException e) {
                        Toast.makeText(context, "Input is too large", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        alert.setNegativeButton(R.string.cancel_message, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alert.show();
    }
}
