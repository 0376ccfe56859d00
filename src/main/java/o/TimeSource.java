package o;

import java.util.Date;

public class TimeSource implements ArrayRow$ArrayRowVariables {

   @Override
   public double currentTime() {
      // Wall-clock milliseconds since the epoch, widened to a double.
      return (new Date()).getTime();
   }
}
