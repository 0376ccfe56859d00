package com.app.dream11.model;

import com.app.dream11.core.CodeRange;

import java.util.List;

/** The messages an error of a code range shows, by the action the policy takes. */
public class DefaultErrorMessage {
    private CodeRange codeRange;
    private List<StateErrorMessage> messages;

    public CodeRange getCodeRange() {
        return codeRange;
    }

    public List<StateErrorMessage> getMessages() {
        return messages;
    }
}
