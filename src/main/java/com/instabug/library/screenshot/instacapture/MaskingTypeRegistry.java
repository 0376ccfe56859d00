/*
 * Holds the process-wide list of masking types chosen through setTypes and returns it from
 * getTypes. Requested integer codes are de-duplicated in order and translated to internal ids.
 * Each id is turned into a MaskingType by the factory, and codes that map to nothing are dropped.
 * An empty or all-zero request clears the list.
 */
package com.instabug.library.screenshot.instacapture;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class MaskingTypeRegistry implements MaskingTypeProvider {

    public static final MaskingTypeRegistry INSTANCE = new MaskingTypeRegistry();
    /**
     * Static and shared by every caller of INSTANCE; each setTypes call replaces the whole list
     * rather than adding to it.
     */
    private static List<MaskingType> currentTypes = Collections.emptyList();

    private MaskingTypeRegistry() {
    }

    @Override
    public List<MaskingType> getTypes() {
        return currentTypes;
    }

    @Override
    public void setTypes(int... types) {
        // A LinkedHashSet removes repeated codes while keeping the order of first appearance, so
        // setTypes(2, 1, 2) is handled as [2, 1].
        Set<Integer> typeSet = new LinkedHashSet<>();
        for (int type : types) {
            typeSet.add(type);
        }
        // No codes, or only zeros, means masking is off and the stored list becomes empty. For
        // example, setTypes(0, 2, 7) is not all zero, so 0 and 7 map to null and are dropped, and
        // only id 4 reaches the factory.
        Set<Integer> requestedTypes = isAllZero(typeSet) ? null : typeSet;
        List<MaskingType> result = null;
        if (requestedTypes != null) {
            List<Integer> ids = new ArrayList<>();
            for (Integer type : requestedTypes) {
                Integer mapTypeToId = mapTypeToId(type.intValue());
                if (mapTypeToId != null) {
                    ids.add(mapTypeToId);
                }
            }
            List<MaskingType> maskingTypes = new ArrayList<>();
            for (Integer id : ids) {
                MaskingType create = MaskingType.FACTORY.create(id.intValue());
                // Ids for which the factory returns null are skipped, so the result can be shorter
                // than the request.
                if (create != null) {
                    maskingTypes.add(create);
                }
            }
            result = maskingTypes;
        }
        if (result == null) {
            result = Collections.emptyList();
        }
        currentTypes = result;
    }

    /**
     * Only the public codes 1, 2 and 3 are accepted; they become ids 3, 4 and 5. Every other code,
     * including 0, yields null.
     */
    private final Integer mapTypeToId(int typeId) {
        switch (typeId) {
            case 1:
                return Integer.valueOf(3);
            case 2:
                return Integer.valueOf(4);
            case 3:
                return Integer.valueOf(5);
            default:
                return null;
        }
    }

    /**
     * An empty collection also counts as all zero, which is how a call with no arguments clears
     * the types.
     */
    private final boolean isAllZero(Collection<Integer> collection) {
        if (!collection.isEmpty()) {
            Iterator<Integer> it = collection.iterator();
            while (it.hasNext()) {
                if (((Number) it.next()).intValue() != 0) {
                    return false;
                }
            }
        }
        return true;
    }
}
