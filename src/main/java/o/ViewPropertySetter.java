/*
 * Setters through which a view-like target receives checked, enabled, selected, rotation and scale
 * updates, plus float values set one by index or all at once as an array.
 */
package o;

public interface ViewPropertySetter {
    void setChecked(boolean checked);

    void setEnabled(boolean enabled);

    void setRotation(float rotation);

    void setScale(float scale);

    void setSelected(boolean selected);

    void setValueAt(int index, float value);

    void setValues(float[] values);
}
