/*
 * Single-method interface that yields a Task for an argument; getResult may throw interruption,
 * execution or JSON errors.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;

public interface ResultSource
{
    Task getResult(final Object p0) throws InterruptedException, ExecutionException, JSONException;
}
