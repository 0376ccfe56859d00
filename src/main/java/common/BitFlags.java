/*
 * Static helpers that OR int bit fields together and mask single fields back out: bit 7 (0x80),
 * bit 6 (0x40), bit 5 (0x20), bits 3 and 4 (0x18) and bits 0 to 2 (0x7).
 */
package common;

public final class BitFlags
{
  public static int withDefaults(int value)
  {
    return combine3(value, 0, 0);
  }
  
  /**
   * Always sets bit 7 by passing 128 as the last operand, so withDefaults(5) gives 5 | 128 = 133
   * and getBit7 of it returns 0x80.
   */
  public static int combine3(int first, int second, int third)
  {
    return combine5(first, second, third, 0, 128);
  }
  
  public static int getBit7(int value)
  {
    return value & 0x80;
  }
  
  public static int getBits0to2(int value)
  {
    return value & 0x7;
  }
  
  public static int combine5(int first, int second, int third, int fourth, int fifth)
  {
    return first | second | third | fourth | fifth;
  }
  
  public static int getBit6(int value)
  {
    return value & 0x40;
  }
  
  public static int getBit5(int value)
  {
    return value & 0x20;
  }
  
  public static int getBits3to4(int value)
  {
    return value & 0x18;
  }
}
