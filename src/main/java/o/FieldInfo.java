/*
 * Carries reflection and schema data for one protobuf message field, read through plain getters.
 * Instances order by field number, since compareTo delegates to compareNumber. getMessageClass
 * chooses where the message type comes from according to the field type.
 */
package o;

import com.google.protobuf.FieldType;

import java.lang.reflect.Field;

/**
 * Holds reflection and type information for a protobuf field.
 */
final class FieldInfo implements Comparable {

    private Field field;
    private int number;
    private FieldType fieldType;
    private Class<?> messageClass;
    private MapEntryInfo mapEntry;
    private Class<?> messageListClass;
    private OneofSupport.OneofInfo oneof;
    private Field oneofField;
    private Object defaultValue;
    private int presenceIndex;

    private boolean required;
    private boolean enforceUtf8;
    private Field defaultField;

    @Override
    public int compareTo(Object o) {
        // The cast means comparing against anything other than a FieldInfo throws
        // ClassCastException.
        return compareNumber((FieldInfo) o);
    }

    public int getNumber() {
        return number;
    }

    public Field getField() {
        return field;
    }

    public FieldType getFieldType() {
        return fieldType;
    }

    public MapEntryInfo getMapEntry() {
        return mapEntry;
    }

    public OneofSupport.OneofInfo getOneof() {
        return oneof;
    }

    public int compareNumber(FieldInfo o) {
        // Sign of the difference gives the order, e.g. number 3 against 7 returns -4, so the lower
        // number sorts first.
        return number - o.number;
    }

    public Field getOneofField() {
        return oneofField;
    }

    public Object getDefaultValue() {
        return defaultValue;
    }

    public int getPresenceIndex() {
        return presenceIndex;
    }

    public boolean isRequired() {
        return required;
    }

    public boolean isEnforceUtf8() {
        return enforceUtf8;
    }

    public Field getDefaultField() {
        return defaultField;
    }

    public Class<?> getMessageClass() {
        switch (fieldType) {
            case MESSAGE:
            case GROUP:
                // For a singular message or group, the reflected field's declared type is used
                // when a field is present, otherwise the stored messageClass.
                return field == null ? messageClass : field.getType();
            case MESSAGE_LIST:
            case GROUP_LIST:
                // Repeated message or group fields take their element class from messageListClass,
                // not from the field.
                return messageListClass;
            default:
                // Scalar, enum, map and other non-message types have no message class.
                return null;
        }
    }

}
