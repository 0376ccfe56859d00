package com.instabug.featuresrequest.ui.custom;

/** A button of a screen's toolbar: its icon, its description and what it does. */
public class ToolbarAction {
    public enum ActionType { ICON }

    final int icon;
    final int description;
    final Runnable listener;
    final ActionType type;

    public ToolbarAction(int icon, int description, Runnable listener, ActionType type) {
        this.icon = icon;
        this.description = description;
        this.listener = listener;
        this.type = type;
    }
}
