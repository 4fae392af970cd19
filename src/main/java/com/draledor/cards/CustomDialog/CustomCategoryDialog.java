/*
 * Builds a single-choice dialog from the activity's category list and writes the chosen category
 * back to the activity. An All option comes first and each category follows. The current category
 * is preselected, and All is checked when none matches. The radioButtons map links each generated
 * id to its button so the OK handler can read the chosen label. Choosing All sets the category to
 * null. With a null or empty list only a toast is shown.
 */
package com.draledor.cards.CustomDialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Toast;

import com.draledor.cards.MainActivity;
import com.draledor.cards.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomCategoryDialog {
    private Context context;
    /**
     * Keyed by view id. The ids are assigned in this class: 1 for All and 2 upward for the
     * categories.
     */
    private Map<Integer, RadioButton> radioButtons = new HashMap<Integer, RadioButton>();

    public CustomCategoryDialog(Context context) {
        this.context = context;
    }

    public void CategorySetCustomDialog(final MainActivity mainActivity, String title) {

        final RadioGroup radioGroup = new RadioGroup(context);
        radioGroup.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));

        List<String> categories = mainActivity.getCategories();
        if (categories != null && categories.size() != 0) {
            RadioButton radioButton = new RadioButton(context);
            // Ids start at 1 because getCheckedRadioButtonId reports -1 when nothing is checked,
            // and the OK handler treats only positive ids as a selection.
            radioButton.setId(1);
            radioButton.setText("All");
            radioGroup.addView(radioButton);
            radioButtons.put(radioButton.getId(), radioButton);

            boolean selected = false;
            for (int i=0; i<categories.size(); i++) {
                RadioButton btn = new RadioButton(context);
                // The offset of 2 keeps category ids clear of All's id 1; for example, the
                // category at index 2 gets id 4.
                btn.setId(i+2);
                btn.setText(categories.get(i));
                // The comparison uses equals on the list entry, so a null current category matches
                // no button and leaves All to be checked below.
                if (categories.get(i).equals(mainActivity.getCategory())) {
                    btn.setChecked(true);
                    selected = true;
                }
                radioGroup.addView(btn);
                radioButtons.put(btn.getId(), btn);
            }

            if (!selected) {
                radioButton.setChecked(true);
            }

            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
            // Raw pixels, applied to the left and right edges only.
            int paddingPixel = 30;
            linearLayout.setPadding(paddingPixel, 0, paddingPixel, 0);

            linearLayout.addView(radioGroup);
            // The group is wrapped in a ScrollView so a long category list stays reachable inside
            // the dialog.
            ScrollView scroll = new ScrollView(context);
            scroll.setFillViewport(true);
            scroll.addView(linearLayout);

            AlertDialog.Builder alert = new AlertDialog.Builder(context);
            alert.setTitle(title);
            alert.setView(scroll);

            alert.setPositiveButton(R.string.ok_message, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    int radioId = radioGroup.getCheckedRadioButtonId();
                    if (radioId > 0) {
                        RadioButton radioButton = radioButtons.get(radioId);
                        if (radioButton != null && radioButton.getText() != null && radioButton.getText().length() > 0) {
                            String text = radioButton.getText().toString();
                            Toast.makeText(context, "Selected category " + text, Toast.LENGTH_LONG).show();
                            // All stands for no filter, so its label becomes null before it is
                            // handed to the activity.
                            if ("All".equals(text)) text=null;
                            mainActivity.setCategory(text);
                        }
                    }
                }
            });

            // Cancel only closes the dialog and leaves the current category unchanged.
            alert.setNegativeButton(R.string.cancel_message, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            alert.show();
        } else {
            Toast.makeText(context, "No categories found", Toast.LENGTH_LONG).show();
        }
    }
}
