package com.app.dream11.model;

import com.app.dream11.core.ErrorActionEnum;

import java.util.ArrayList;
import java.util.List;

/** A message, and the actions it is shown with. */
public class StateErrorMessage {
    private List<ErrorActionEnum> actions = new ArrayList<>();
    private ErrorMessage message;

    public List<ErrorActionEnum> getActionEnums() {
        return actions;
    }

    public ErrorMessage getMessage() {
        return message;
    }
}
