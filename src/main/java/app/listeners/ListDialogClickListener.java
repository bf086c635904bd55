package app.listeners;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.list.DialogListExtKt;
import com.app.sefamerve.MainActivity;

import java.util.List;

// Shows a list dialog offering the two photo search options.
public final class ListDialogClickListener implements View.OnClickListener {
    public final String option1;
    public final String option2;
    public final MainActivity activity;

    public ListDialogClickListener(String option1, String option2, MainActivity activity) {
        this.option1 = option1;
        this.option2 = option2;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String option1 = this.option1;
        String option2 = this.option2;
        MainActivity activity = this.activity;
        // The dialog lists the two options in this order, option1 first.
        List list = java.util.Arrays.asList(option1, option2);
        MaterialDialog dialog = new MaterialDialog(activity, MaterialDialog.getDEFAULT_BEHAVIOR());
        dialog.title(null, activity.translations.getCommon_photo_search_title());
        SearchOptionSelectionCallback selectionCallback = new SearchOptionSelectionCallback(option1, option2, activity);
        // A plain list of the two options; a tap selects one.
        DialogListExtKt.listItems(dialog, null, list, null, true, selectionCallback);
        // The dialog is shown on every click.
        dialog.show();
    }
}
