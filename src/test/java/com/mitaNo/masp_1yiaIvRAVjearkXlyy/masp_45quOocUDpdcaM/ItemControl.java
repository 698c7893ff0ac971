package com.mitaNo.masp_1yiaIvRAVjearkXlyy.masp_45quOocUDpdcaM;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.widget.BaseSorter;
import app.widget.ClickableControl;
import app.widget.ControlItem;

/**
 * A control outside app.widget, as the app's own controls are: it holds the given items at the
 * given scale and records its finish callbacks.
 */
public class ItemControl extends ClickableControl {

    public final List<Object> calls = new ArrayList<>();

    public ItemControl(Context context, float scaleX, float scaleY, ControlItem... held) {
        super(context);
        items.addAll(Arrays.asList(held));
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    @Override
    protected void onClickFinished(BaseSorter sorter) {
        calls.add("click");
    }

    @Override
    protected void onItemRemoved(ControlItem removed) {
        calls.add(removed);
    }

    @Override
    protected void onMoveFinished(BaseSorter sorter) {
        calls.add("move");
    }
}
