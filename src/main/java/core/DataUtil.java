/*
 * Deep-copies object graphs and tells simple value types apart from containers. deepCopy picks how
 * to allocate an empty copy for the value's kind, then copyInto fills it. copyInto calls deepCopy
 * again on every element, map value or field, so the two recurse together down the whole graph.
 * Null and simple-type values are shared rather than copied. DEFAULT_VALUES holds one default
 * instance per simple boxed type and is filled once in the static block.
 */
package core;

import com.google.api.client.util.DateTime;
import com.google.api.client.util.GenericData;

import java.lang.reflect.Array;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import common.Preconditions;

public class DataUtil {

  /**
   * These are built with constructors rather than valueOf, so each constant is its own instance,
   * and an == check against it does not match equal boxed values from elsewhere, such as
   * Integer.valueOf(0). The Boolean default is true.
   */
  public static final Boolean DEFAULT_BOOLEAN = new Boolean(true);
  public static final String EMPTY_STRING = new String();
  public static final Character NULL_CHAR = new Character((char) 0);
  public static final Byte ZERO_BYTE = new Byte((byte) 0);
  public static final Short ZERO_SHORT = new Short((short) 0);
  public static final Integer ZERO_INTEGER = new Integer((int) 0);
  public static final Float ZERO_FLOAT = new Float((float) 0);
  public static final Long ZERO_LONG = new Long((long) 0);
  public static final Double ZERO_DOUBLE = new Double((double) 0);
  public static final BigInteger ZERO_BIG_INTEGER = new BigInteger("0");
  public static final BigDecimal ZERO_BIG_DECIMAL = new BigDecimal("0");
  public static final DateTime ZERO_DATE_TIME = new DateTime(0L);

  /**
   * Its keys are exactly the twelve non-primitive classes that isSimpleType accepts. A
   * ConcurrentHashMap allows reads from any thread once the static block has run.
   */
  private static final ConcurrentHashMap<Class<?>, Object> DEFAULT_VALUES =
      new ConcurrentHashMap<Class<?>, Object>();
  static {
    DEFAULT_VALUES.put(Boolean.class, DEFAULT_BOOLEAN);
    DEFAULT_VALUES.put(String.class, EMPTY_STRING);
    DEFAULT_VALUES.put(Character.class, NULL_CHAR);
    DEFAULT_VALUES.put(Byte.class, ZERO_BYTE);
    DEFAULT_VALUES.put(Short.class, ZERO_SHORT);
    DEFAULT_VALUES.put(Integer.class, ZERO_INTEGER);
    DEFAULT_VALUES.put(Float.class, ZERO_FLOAT);
    DEFAULT_VALUES.put(Long.class, ZERO_LONG);
    DEFAULT_VALUES.put(Double.class, ZERO_DOUBLE);
    DEFAULT_VALUES.put(BigInteger.class, ZERO_BIG_INTEGER);
    DEFAULT_VALUES.put(BigDecimal.class, ZERO_BIG_DECIMAL);
    DEFAULT_VALUES.put(DateTime.class, ZERO_DATE_TIME);
  }

  /**
   * Returns null and simple-type values unchanged, and a clone for generic data. Any other value
   * gets a fresh container of its own class, which copyInto then fills. Example: an int[3] gets a
   * new int[3] whose slots copyInto sets one by one, and a HashMap gets an empty instance from
   * TypeUtils.newInstance.
   */
  public static <T> T deepCopy(T obj) {
    if (obj == null || isSimpleType(obj.getClass())) {
      return obj;
    }
    if (obj instanceof GenericData) {
      return (T) ((GenericData) obj).clone();
    }
    Class<?> cls = obj.getClass();
    Object copy = null;
    if (cls.isArray()) {
      // The new array has the same component type and length as the source, which the checks in
      // copyInto require.
      copy = Array.newInstance(cls.getComponentType(), Array.getLength(obj));
    } else if (obj instanceof IndexedMap) {
      copy = ((IndexedMap) obj).copy();
    } else {
      // Arrays.asList(...) lists are fixed size, so their elements are copied in place
      if ("java.util.Arrays$ArrayList".equals(cls.getName())) {
        // toArray gives a separate Object[], used as both source and destination so each slot is
        // replaced by its own deep copy. The copy is then rewrapped as a new fixed-size list, so
        // its runtime class is also Arrays$ArrayList.
        Object[] toArray = ((List<?>) obj).toArray();
        copyInto(toArray, toArray);
        return (T) Arrays.asList(toArray);
      }
      copy = TypeUtils.newInstance(cls);
    }
    copyInto(obj, copy);
    return (T) copy;
  }

  /**
   * Both objects must have exactly the same runtime class; a subclass fails the precondition.
   * Elements, map values and fields are deep-copied, but map keys are put as the same objects.
   * Collections and plain maps are added to rather than cleared first, so anything already in dest
   * stays.
   */
  public static void copyInto(Object src, Object dest) {
    Class<?> srcClass = src.getClass();
    Class<?> destClass = dest.getClass();
    boolean bSameType = srcClass == destClass ? true : false;
    Preconditions.checkArgument(bSameType);

    if (srcClass.isArray()) {
      Preconditions.checkArgument(Array.getLength(src) == Array.getLength(dest));
      int i = 0;
      for (Object val : TypeUtils.arrayIterable(
          src)) {
        Array.set(dest, i, deepCopy(val));
        i++;
      }
    } else if (Collection.class.isAssignableFrom(srcClass)) {
      Collection<?> cSrc = (Collection<?>) src;
      // Pre-sizing avoids repeated growth while adding, and is done only for ArrayList and its
      // subclasses.
      if (ArrayList.class.isAssignableFrom(srcClass)) {
        ((ArrayList<?>) dest).ensureCapacity(cSrc.size());
      }
      Collection<Object> cDest = (Collection<Object>) dest;
      for (Object val : cSrc) {
        cDest.add(deepCopy(val));
      }
    } else if (!GenericData.class.isAssignableFrom(srcClass)
        && Map.class.isAssignableFrom(srcClass)) {
      if (IndexedMap.class.isAssignableFrom(srcClass)) {
        IndexedMap lDest = (IndexedMap) dest;
        IndexedMap lSrc = (IndexedMap) src;
        // Values are set by index from 0 to the source's size minus one. Keys are left as the
        // destination has them, and deepCopy obtains that destination from IndexedMap.copy.
        int startSize = lSrc.size();
        for (int i = 0; i < startSize; ++i) {
          lDest.setValue(i, deepCopy(lSrc.getValue(i)));
        }
      } else {
        Map<Object, Object> mDest = (Map<Object, Object>) dest;
        for (Map.Entry<?, ?> en : ((Map<?, ?>) src).entrySet()) {
          mDest.put(en.getKey(), deepCopy(en.getValue()));
        }
      }
    } else {
      // not a collection
      boolean bGenericData = GenericData.class.isAssignableFrom(srcClass);
      // Generic data carries its own descriptor, while other classes are described by their class.
      ClassDescriptor classInfo = bGenericData ? ((GenericData) src).classInfo
          : ClassDescriptor.of(srcClass);
      for (String fName : classInfo.fieldNames) {
        FieldDescriptor fi = classInfo.getField(fName);
        // skip final fields, and private ones of generic data
        if (fi.isFinal() || (bGenericData && fi.isPrivate())) {
          continue;
        }
        Object val = fi.getValue(src);
        // Null fields are not written, so dest keeps whatever value it already had for them.
        if (val != null) {
          fi.setValue(dest, deepCopy(val));
        }
      }
    }
  }

  /**
   * A wildcard is judged by its bound, so "? extends Integer" counts as simple, and any other
   * non-class type, such as a parameterized List<String>, does not. Primitive classes, the eight
   * boxed wrappers, String, BigInteger, BigDecimal and DateTime are simple, and deepCopy shares
   * them instead of copying them.
   */
  public static boolean isSimpleType(Type type) {
    if (type instanceof WildcardType) {
      type = TypeUtils.getBound((WildcardType) type);
    }
    if (!(type instanceof Class<?>)) {
      return false;
    }
    Class<?> clazz = (Class<?>) type;
    return clazz.isPrimitive()
        || clazz == Character.class
        || clazz == String.class
        || clazz == Integer.class
        || clazz == Long.class
        || clazz == Short.class
        || clazz == Byte.class
        || clazz == Float.class
        || clazz == Double.class
        || clazz == BigInteger.class
        || clazz == BigDecimal.class
        || clazz == DateTime.class
        || clazz == Boolean.class;
  }
}
