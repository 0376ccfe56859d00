/*
 * Base for serialisable operations. Each subclass names itself through createOperation, which is
 * stored under the JSON key op, and applies itself to a target.
 */
package o;

import com.google.gson.annotations.SerializedName;

public abstract class FragmentOperation {
    public OperationDispatcher dispatcher;
    /**
     * createOperation runs during superclass construction, before subclass fields are set, so it
     * must not read them.
     */
    @SerializedName(value = "op")
    public String operation = createOperation();

    public abstract void apply(OperationTarget target);

    public abstract String createOperation();
}
