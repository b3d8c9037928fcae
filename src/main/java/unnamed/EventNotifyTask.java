/*
 * Runnable that passes one stored payload to an event emitter.
 */
package unnamed;

public final class EventNotifyTask implements Runnable {
    public final EventEmitter target;
    public final Object payload;

    public EventNotifyTask(EventEmitter eventEmitter, Object obj) {
        this.target = eventEmitter;
        this.payload = obj;
    }

    @Override
    public final void run() {
        EventEmitter eventEmitter = this.target;
        Object obj = this.payload;
        // Any Throwable from emit is reported under "EventEmitter.notify" and logged rather than
        // escaping to the thread running the task.
        try {
            eventEmitter.emit(obj);
        } catch (Throwable th) {
            ErrorReporter.getInstance().reportException(th, "EventEmitter.notify");
            Log2.error("Event emitter exception.", th);
        }
    }
}
