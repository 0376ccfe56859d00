/*
 * Seven boxed Integer constants, 0 to 6; each is a new object, so compare with equals.
 */
package o;

public interface CodeConstants {

	Integer CODE_0 = new Integer(0);
	Integer CODE_1 = new Integer(1);
	Integer CODE_2 = new Integer(2);
	Integer CODE_3 = new Integer(3);
	Integer CODE_4 = new Integer(4);
	Integer CODE_5 = new Integer(5);
	Integer CODE_6 = new Integer(6);
}
