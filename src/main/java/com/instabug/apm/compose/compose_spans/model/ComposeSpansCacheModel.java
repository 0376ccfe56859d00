/*
 * Immutable pair of a name and a spans JSON string. It is the model that
 * ComposeSpansDatabaseCache.insertSpan maps, together with a session id, into a table row. equals
 * and hashCode use both fields and accept null in either.
 */
package com.instabug.apm.compose.compose_spans.model;

import java.util.Objects;

public final class ComposeSpansCacheModel {
    private final String name;
    private final String spansJsonString;

    public ComposeSpansCacheModel(String name, String spansJsonString) {
        this.name = name;
        this.spansJsonString = spansJsonString;
    }

    public final String getName() {
        return this.name;
    }

    public final String getSpansJsonString() {
        return this.spansJsonString;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ComposeSpansCacheModel)) {
            return false;
        }
        ComposeSpansCacheModel composeSpansCacheModel = (ComposeSpansCacheModel) obj;
        if (!Objects.equals(this.name, composeSpansCacheModel.name)) {
            return false;
        }
        return Objects.equals(this.spansJsonString, composeSpansCacheModel.spansJsonString);
    }

    @Override
    public int hashCode() {
        String str = this.name;
        int i = 0;
        // A null field contributes 0. A null name therefore gives just the JSON string's hash, and
        // two nulls give 0.
        int i2 = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.spansJsonString;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return i2 + i;
    }

    @Override
    public String toString() {
        return "ComposeSpansCacheModel(name=" + this.name + ", spansJsonString=" + this.spansJsonString + ')';
    }
}
