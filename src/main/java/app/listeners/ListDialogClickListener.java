package app.listeners;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.internal.list.DialogRecyclerView;
import com.afollestad.materialdialogs.internal.message.DialogContentLayout;
import com.app.sefamerve.MainActivity;
import com.app.sefamerve.R;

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
        List list = ad.j_2.K(new String[]{option1, option2});
        f2.e_2 dialog = new f2.e_2(activity);
        f2.e_2.f(dialog, activity.translations.getCommon_photo_search_title());
        SearchOptionSelectionCallback selectionCallback = new SearchOptionSelectionCallback(option1, option2, activity);
        // If the dialog already has an adapter, that adapter is reused with the new items. It must
        // be the plain list adapter, otherwise an IllegalStateException is thrown.
        if (r5.c_2.s(dialog) != null) {
            Log.w("MaterialDialogs", "Prefer calling updateListItems(...) over listItems(...) again.");
            RecyclerView.Adapter adapter = r5.c_2.s(dialog);
            if (!(adapter instanceof i2.c_2)) {
                throw new IllegalStateException("updateListItems(...) can't be used before you've created a plain list dialog."
                        .toString());
            }
            i2.c_2 listAdapter = (i2.c_2) adapter;
            listAdapter.f = list;
            listAdapter.h = selectionCallback;
            // This redraws the list so it shows the replaced items and callback.
            listAdapter.h();
        } else {
            i2.c_2 listAdapter = new i2.c_2(dialog, list, null, true, selectionCallback);
            DialogContentLayout contentLayout = dialog.g.getContentLayout();
            // The recycler view stub is inflated only once per content layout. Later calls reuse
            // contentLayout.f.
            if (contentLayout.f == null) {
                DialogRecyclerView stubView = (DialogRecyclerView) r5.c_2.z(contentLayout,
                        R.layout.md_dialog_stub_recyclerview, contentLayout);
                stubView.V0 = new i2.b_2(dialog);
                // 1 is the vertical orientation.
                stubView.setLayoutManager(new LinearLayoutManager(1));
                contentLayout.f = stubView;
                contentLayout.addView(stubView);
            }
            RecyclerView recyclerView = contentLayout.f;
            if (recyclerView != null) {
                recyclerView.setAdapter(listAdapter);
            }
        }
        // The dialog is shown on every click, whichever branch was taken.
        dialog.show();
    }
}
