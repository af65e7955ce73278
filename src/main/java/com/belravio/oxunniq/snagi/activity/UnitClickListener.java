package com.belravio.oxunniq.snagi.activity;

import android.view.View;
import android.widget.TextView;

final class UnitClickListener implements View.OnClickListener {
    final TextView view;
    final BaseCalcActivity activity;

    UnitClickListener(TextView view, BaseCalcActivity activity) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // Format 0: unit labels wired here always open the plain unit list.
        this.activity.showUnitM(this.view, 0);
    }
}
