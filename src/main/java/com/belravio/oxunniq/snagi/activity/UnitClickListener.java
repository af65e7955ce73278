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
        // Mask 2 forces format 0, so unit labels wired here always open the plain unit list
        // whatever format is passed.
        BaseCalcActivity.showUnitM$default(this.activity, this.view, 0, 2, null);
    }
}
