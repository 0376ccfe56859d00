/*
 * Holds a name and an integer type for a mobile entry, with a readable toString.
 */
package o;

public class MobileModel {
    int type;
    String name;

    public MobileModel(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        // For example, name "x" and type 2 give MobileModel{name='x', type=2}.
        return "MobileModel{" +
                "name='" + name + '\'' +
                ", type=" + type +
                '}';
    }
}
