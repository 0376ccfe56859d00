/*
 * Supplies wall-clock milliseconds from System.currentTimeMillis through one shared instance of
 * the MillisClock contract.
 */
package o;

public class CurrentTimeClock implements MillisClock {

	private static final CurrentTimeClock INSTANCE = new CurrentTimeClock();

	private CurrentTimeClock() {
	}

	public static CurrentTimeClock getInstance() {
		return INSTANCE;
	}

	@Override
	public long currentTimeMillis() {
		return System.currentTimeMillis();
	}

}
