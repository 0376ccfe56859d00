package o;

import java.util.List;

/**
 * Handles database ops for the attribute object
 */
public interface AttributeDao {

    void insert(Attribute... attributes);

    /**
     * Changes existing rows only; a name without a row adds nothing.
     */
    void update(String attributeName, String attributeValue);

    Attribute findByName(String attributeName);

    List<Attribute> findByNames(List<String> attributeNames);

}
