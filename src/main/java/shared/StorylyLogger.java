/*
 * Holds one shared Log instance whose two static methods do the same thing: check the message and
 * tag for null, then join "[Storyly] " with the tag.
 */
package shared;

import kotlin.jvm.internal.Intrinsics;

public final
class StorylyLogger{
/**
 * When bit 2 of the mask is clear, the tag stays null, so the tag null check throws.
 */
public static final
Log
INSTANCE=new Log();public
static final class Log{public static
void log(String message,int
$default){
// bit 2 of the mask selects the default empty tag
String tag=null;if((2&$default)!=0)tag="";Intrinsics.
checkNotNullParameter(message,"message");Intrinsics.checkNotNullParameter(tag,"tag");Intrinsics.stringPlus("[Storyly] ",tag);}public
static void logTagged(String message,int $default){String tag=null;if((2&$default)!=0)tag="";Intrinsics.
checkNotNullParameter(message,"message");Intrinsics.checkNotNullParameter(tag,"tag");Intrinsics.stringPlus("[Storyly] ",tag);}}}
