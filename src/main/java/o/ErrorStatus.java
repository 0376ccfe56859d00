/*
 * Contract for a result that reports a numeric code and an error flag.
 */
package o;

public interface ErrorStatus
{
   int getCode();

   boolean isError();
}
