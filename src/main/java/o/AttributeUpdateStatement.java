/*
 * Supplies the parameterized UPDATE that AttributeDaoImpl.update binds as value first, name
 * second.
 */
package o;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class AttributeUpdateStatement extends SharedSQLiteStatement {
    public AttributeUpdateStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE attributes SET attribute_value = ? WHERE attributeName = ?";
    }
}
