/*
 * Runnable that captures a context, a tag and an array of pairs so they can be logged later, on
 * whichever thread runs it, through EventLogger.log with null as the second argument.
 */
package unnamed;

import android.util.Pair;

public final class EventDispatchTask
    implements Runnable
{

    public final EventContext context;
    public final String tag;
    public final Pair[] pairs;


    public EventDispatchTask(
        EventContext context,
        EventSource source,
        String tag,
        Pair[] pairs
    )
    {

        this.context = context;
        this.tag = tag;
        this.pairs = pairs;
    }


    @Override
    public void run()
    {
        EventLogger.log(context, null, tag, pairs);
    }
}
