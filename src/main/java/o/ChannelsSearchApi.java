/*
 * Searches channels by query with a limit and offset. It reports the response through a
 * CompletionHandler and returns a Future. DefaultImpls fills in defaults for omitted arguments.
 */
package o;

import com.giphy.sdk.core.network.response.ChannelsSearchResponse;

import java.util.concurrent.Future;

public interface ChannelsSearchApi
{
    Future<?> channelsSearch(final String query, final int limit, final int offset, final CompletionHandler<? super ChannelsSearchResponse> completionHandler);
    
    public final class DefaultImpls
    {
        /**
         * Bit mask n marks omitted arguments: 0x2 sets limit to 25 and 0x4 sets offset to 0, so n
         * = 6 applies both. A non-null o throws.
         */
        public static Future channelsSearch(final ChannelsSearchApi channelsSearchApi, final String s, int limit, int offset, final CompletionHandler completionHandler, final int n, final Object o) {
            if (o != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: channelsSearch");
            }
            if ((n & 0x2) != 0x0) {
                limit = 25;
            }
            if ((n & 0x4) != 0x0) {
                offset = 0;
            }
            return channelsSearchApi.channelsSearch(s, limit, offset, completionHandler);
        }
    }
}
