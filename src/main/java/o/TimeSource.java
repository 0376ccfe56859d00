package o;

import java.util.Date;

public class TimeSource implements DoubleTimeSource {
   /** Wall-clock milliseconds since the epoch (the time left of o.DurationFormatter.format()). */
   public static long currentTimeMillis() {
      return System.currentTimeMillis();
   }

   @Override
   public double currentTime() {
      // Wall-clock milliseconds since the epoch, widened to a double.
      return (new Date()).getTime();
   }
}
