/*
 * Represents JVM type descriptors: each instance holds a sort code and, for non-primitive types, a
 * slice (buf, off, len) of a char array, while the nine primitive kinds are singleton constants
 * with no buffer. Parsing goes through the private char-array getType, which reads one descriptor
 * starting at an offset. Class and Method inputs are first turned into descriptor text by
 * appendType. getDescriptor, getClassName, equals and hashCode read back from the sort and the
 * slice, while getArgumentTypes and getArgumentsAndReturnSizes scan method descriptors of the form
 * '(' arguments ')' return.
 */
package o;

import java.lang.reflect.Method;

public class DescriptorType {
  public static final DescriptorType VOID_TYPE = new DescriptorType(0, null, 1443168256, 1);

  public static final DescriptorType BOOLEAN_TYPE = new DescriptorType(1, null, 1509950721, 1);

  public static final DescriptorType CHAR_TYPE = new DescriptorType(2, null, 1124075009, 1);

  public static final DescriptorType BYTE_TYPE = new DescriptorType(3, null, 1107297537, 1);

  public static final DescriptorType SHORT_TYPE = new DescriptorType(4, null, 1392510721, 1);

  public static final DescriptorType INT_TYPE = new DescriptorType(5, null, 1224736769, 1);

  public static final DescriptorType FLOAT_TYPE = new DescriptorType(6, null, 1174536705, 1);

  public static final DescriptorType LONG_TYPE = new DescriptorType(7, null, 1241579778, 1);

  public static final DescriptorType DOUBLE_TYPE = new DescriptorType(8, null, 1141048066, 1);

  /**
   * Sort codes: 0 to 8 are the primitive constants in declaration order, 9 an array, 10 an object
   * type, and 11 any descriptor whose first character matches none of these, such as one starting
   * with '('.
   */
  private final int sort;

  /**
   * Source array for sorts 9 to 11; null for the primitive constants, which is how
   * appendDescriptor tells them apart.
   */
  private final char[] buf;

  private final int off;

  /**
   * For sort 10 this excludes the leading 'L' and trailing ';', so it is two less than the
   * descriptor's length.
   */
  private final int len;

  public static DescriptorType getType(String descriptor) {
    return getType(descriptor.toCharArray(), 0);
  }

  /**
   * Same result as getType(String); both parse only the first descriptor in the string.
   */
  public static DescriptorType fromDescriptor(String descriptor) {
    return getType(descriptor.toCharArray(), 0);
  }

  private DescriptorType(int sort, char[] buf, int off, int len) {
    this.sort = sort;
    this.buf = buf;
    this.off = off;
    this.len = len;
  }

  public static String getDescriptor(Class<?> type) {
    StringBuffer stringBuffer = new StringBuffer();
    appendType(stringBuffer, type);
    return stringBuffer.toString();
  }

  /**
   * Primitive classes map to the shared constants, with long as the remaining case; any other
   * class is encoded by getDescriptor and parsed back, so int[] yields a sort 9 type over "[I".
   */
  public static DescriptorType getType(Class<?> type) {
    if (type.isPrimitive()) {
      if (type == int.class)
        return INT_TYPE; 
      if (type == void.class)
        return VOID_TYPE; 
      if (type == boolean.class)
        return BOOLEAN_TYPE; 
      if (type == byte.class)
        return BYTE_TYPE; 
      if (type == char.class)
        return CHAR_TYPE; 
      if (type == short.class)
        return SHORT_TYPE; 
      if (type == double.class)
        return DOUBLE_TYPE; 
      if (type == float.class)
        return FLOAT_TYPE; 
      return LONG_TYPE;
    } 
    return getType(getDescriptor(type));
  }

  /**
   * Builds '(' then each parameter descriptor then ')' then the return descriptor, so a method
   * taking (int, String) and returning void gives "(ILjava/lang/String;)V".
   */
  public static String getMethodDescriptor(Method method) {
    Class<?>[] parameterTypes = method.getParameterTypes();
    StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append('(');
    for (int i = 0; i < parameterTypes.length; i++)
      appendType(stringBuffer, parameterTypes[i]); 
    stringBuffer.append(')');
    appendType(stringBuffer, method.getReturnType());
    return stringBuffer.toString();
  }

  private static DescriptorType getType(char[] chars, int offset) {
    int i = 1;
    switch (chars[offset]) {
      case 'V':
        return VOID_TYPE;
      case 'Z':
        return BOOLEAN_TYPE;
      case 'C':
        return CHAR_TYPE;
      case 'B':
        return BYTE_TYPE;
      case 'S':
        return SHORT_TYPE;
      case 'I':
        return INT_TYPE;
      case 'F':
        return FLOAT_TYPE;
      case 'J':
        return LONG_TYPE;
      case 'D':
        return DOUBLE_TYPE;
      case '[':
        // Skips every leading bracket; for "[[I" i stops at 2 on 'I', giving len 3, which covers
        // the element character.
        while (chars[offset + i] == '[')
          i++; 
        // An object element runs to its ';', which the len of i + 1 includes, so
        // "[Ljava/lang/String;" keeps all 19 characters.
        if (chars[offset + i] == 'L')
          do {
            i++;
          } while (chars[offset + i] != ';'); 
        return new DescriptorType(9, chars, offset, i + 1);
      case 'L':
        while (chars[offset + i] != ';')
          i++; 
        // The slice drops 'L' and ';': for "Ljava/lang/String;" i ends at 17 on ';', so off moves
        // past 'L' and len is 16.
        return new DescriptorType(10, chars, offset + 1, i - 1);
    } 
    // Any other leading character keeps the whole rest of the array from offset, so this slice is
    // not bounded by a single descriptor.
    return new DescriptorType(11, chars, offset, chars.length - offset);
  }

  public static DescriptorType getObjectType(String internalName) {
    char[] chars = internalName.toCharArray();
    // Takes an internal name such as java/lang/String, not a descriptor; a leading '[' marks an
    // array, whose text is already a descriptor, otherwise the whole name becomes the sort 10
    // slice.
    return new DescriptorType((chars[0] == '[') ? 9 : 10, chars, 0, chars.length);
  }

  private static void appendType(StringBuffer stringBuffer, Class<?> type) {
    Class<?> clazz = type;
    while (true) {
      if (clazz.isPrimitive()) {
        char c;
        if (clazz == int.class) {
          c = 'I';
        } else if (clazz == void.class) {
          c = 'V';
        } else if (clazz == boolean.class) {
          c = 'Z';
        } else if (clazz == byte.class) {
          c = 'B';
        } else if (clazz == char.class) {
          c = 'C';
        } else if (clazz == short.class) {
          c = 'S';
        } else if (clazz == double.class) {
          c = 'D';
        } else if (clazz == float.class) {
          c = 'F';
        } else {
          c = 'J';
        } 
        stringBuffer.append(c);
        break;
      } 
      // Each array dimension emits one '[' and descends to the component type, so String[][]
      // becomes "[[Ljava/lang/String;".
      if (clazz.isArray()) {
        stringBuffer.append('[');
        clazz = clazz.getComponentType();
        continue;
      } 
      stringBuffer.append('L');
      String str = clazz.getName();
      int length = str.length();
      for (int i = 0; i < length; i++) {
        char c = str.charAt(i);
        stringBuffer.append(c = (c == '.') ? '/' : c);
      } 
      stringBuffer.append(';');
      break;
    } 
  }

  /**
   * Returns the size of the arguments shifted left by two, combined with the size of the return value.
   */
  public static int getArgumentsAndReturnSizes(String descriptor) {
    // Index 1 skips the opening '('; argumentsSize begins at 1 rather than 0, so every result
    // includes one extra argument slot.
    int i = 1;
    int argumentsSize = 1;
    while (true) {
      char c = descriptor.charAt(i++);
      if (c == ')') {
        char c1 = descriptor.charAt(i);
        // Worked example for "(I[JLjava/lang/String;)D": 1, then 2 after I, 3 after the long
        // array, 4 after the String; the return 'D' has size 2, so the result is 4 << 2 | 2 = 18.
        return argumentsSize << 2 | ((c1 == 'V') ? 0 : (((c1 == 'D' || c1 == 'J') ? 2 : 1)));
      } 
      if (c == 'L') {
        while (descriptor.charAt(i++) != ';');
        argumentsSize++;
        continue;
      } 
      // An array counts as one slot whatever its element: the bracket run is skipped here and the
      // element is read on the next pass, where 'D' or 'J' adds 2, so the decrement brings the net
      // back to 1.
      if (c == '[') {
        while ((c = descriptor.charAt(i)) == '[')
          i++; 
        if (c == 'D' || c == 'J')
          argumentsSize--; 
        continue;
      } 
      if (c == 'D' || c == 'J') {
        argumentsSize += 2;
        continue;
      } 
      argumentsSize++;
    } 
  }

  public String getDescriptor() {
    StringBuffer stringBuffer = new StringBuffer();
    appendDescriptor(stringBuffer);
    return stringBuffer.toString();
  }

  public String getClassName() {
    switch (this.sort) {
      case 0:
        return "void";
      case 1:
        return "boolean";
      case 2:
        return "char";
      case 3:
        return "byte";
      case 4:
        return "short";
      case 5:
        return "int";
      case 6:
        return "float";
      case 7:
        return "long";
      case 8:
        return "double";
      case 9: {
        int dims = 0;
        while (this.buf[this.off + dims] == '[')
          dims++; 
        // Re-parses the element after the brackets and appends one "[]" per dimension, so "[[I"
        // gives "int[][]".
        StringBuffer stringBuffer = new StringBuffer(getType(this.buf, this.off + dims).getClassName());
        for (int i = 0; i < dims; i++)
          stringBuffer.append("[]"); 
        return stringBuffer.toString();
      }
      case 10:
        // Internal names use '/', so java/lang/String reads back as java.lang.String.
        return new String(this.buf, this.off, this.len).replace('/', '.');
    } 
    return new String(this.buf, this.off, this.len);
  }

  private void appendDescriptor(StringBuffer stringBuffer) {
    char c;
    if (this.buf == null) {
      // Primitive types keep their descriptor character in the top byte of off.
      c = (char)((this.off & 0xFF000000) >>> 24);
    } else if (this.sort == 10) {
      stringBuffer.append('L');
      stringBuffer.append(this.buf, this.off, this.len);
      c = ';';
    } else {
      // Arrays and sort 11 already store their full descriptor text in the slice.
      stringBuffer.append(this.buf, this.off, this.len);
      return;
    } 
    stringBuffer.append(c);
  }

  public static String getInternalName(Class<?> type) {
    return type.getName().replace('.', '/');
  }

  /**
   * This first pass only sizes the result: object types are skipped to their ';' and counted once,
   * while '[' is not counted and its element character is counted instead.
   */
  public static DescriptorType[] getArgumentTypes(String descriptor) {
    char[] chars = descriptor.toCharArray();
    int i = 1;
    int index = 0;
    int count = 0;
    while (true) {
      char c = chars[i++];
      if (c == ')')
        break; 
      if (c == 'L') {
        while (chars[i++] != ';');
        count++;
        continue;
      } 
      if (c != '[')
        count++; 
    } 
    DescriptorType[] types = new DescriptorType[count];
    i = 1;
    while (chars[i] != ')') {
      types[index] = getType(chars, i);
      // Sort 10 slices omit 'L' and ';', hence the extra 2. For "(IJ)V" the loop reads 'I', then
      // 'J', and stops at ')'.
      i += (types[index]).len + (((types[index]).sort == 10) ? 2 : 0);
      index++;
    } 
    return types;
  }

  public int getSort() {
    return this.sort;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object)
      return true; 
    if (!(object instanceof DescriptorType))
      return false; 
    DescriptorType other = (DescriptorType)object;
    if (this.sort != other.sort)
      return false; 
    // Primitive sorts are equal by sort alone; other sorts must match in length and in every
    // character of their slices, which may sit in different arrays at different offsets.
    if (this.sort >= 9) {
      if (this.len != other.len)
        return false; 
      int i = this.off;
      for (int j = other.off; i < this.off + this.len; j++) {
        if (this.buf[i] != other.buf[j])
          return false; 
        i++;
      } 
    } 
    return true;
  }

  @Override
  public int hashCode() {
    // Mixes in slice characters only for sorts 9 and up, matching what equals compares, so equal
    // types hash alike.
    int i = 13 * this.sort;
    if (this.sort >= 9)
      for (int j = this.off; j < this.off + this.len; j++)
        i = 17 * (i + this.buf[j]);  
    return i;
  }

  @Override
  public String toString() {
    return getDescriptor();
  }
}
