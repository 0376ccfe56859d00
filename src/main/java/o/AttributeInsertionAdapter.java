/*
 * Gives Room's insertion adapter the INSERT OR ABORT statement for the attributes table and fills
 * its two placeholders from each entity. Room calls bind once per inserted object, and bind
 * delegates to bindValues after casting the object to Attribute.
 */
package o;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public class AttributeInsertionAdapter extends EntityInsertionAdapter {
    public AttributeInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "INSERT OR ABORT INTO `attributes`(`attributeName`,`attribute_value`) VALUES (?,?)";
    }

    /**
     * Binding order must match the column list in createQuery: name first, value second. Null
     * fields are stored as SQL NULL.
     */
    public void bindValues(SupportSQLiteStatement SupportSQLiteStatement, Attribute attribute) {
        if (attribute.attributeName == null) {
            SupportSQLiteStatement.bindNull(1);
        } else {
            SupportSQLiteStatement.bindString(1, attribute.attributeName);
        }
        if (attribute.attributeValue == null) {
            SupportSQLiteStatement.bindNull(2);
        } else {
            SupportSQLiteStatement.bindString(2, attribute.attributeValue);
        }
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, Object o) {
        // Any object that is not an Attribute fails here with a ClassCastException.
        bindValues(supportSQLiteStatement, (Attribute) o);
    }
}
