/*
 * Creates threads named "AdWorker(<prefix>) #<n>", where n counts up from 1 for each thread this
 * factory creates, and the counter is safe to share across threads.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class AdWorkerThreadFactory implements ThreadFactory {
    public final AtomicInteger counter;
    public final String prefix;

    public AdWorkerThreadFactory(String str) {
        this.prefix = str;
        this.counter = new AtomicInteger(1);
    }

    @Override
    public final Thread newThread(Runnable r) {
        int threadNumber = this.counter.getAndIncrement();
        int length = String.valueOf(threadNumber).length();
        String str = this.prefix;
        // The 12 extra chars are "AdWorker(" (9) plus ") #" (3), so prefix "io" and thread 7 give
        // "AdWorker(io) #7" with capacity 1 + 12 + 2 = 15, exactly its length.
        StringBuilder sb = new StringBuilder(length + 12 + str.length());
        sb.append("AdWorker(").append(str).append(") #").append(threadNumber);
        return new Thread(r, sb.toString());
    }
}
