package unnamed;

public final class RetryBudget
{
    public int delayMillis;
    public int attempts;
    
    public RetryBudget() {
        // The first delay is 2500 ms. The first escalate call raises it to 5000, and the second to
        // 10000 before throwing.
        this.delayMillis = 2500;
    }
    
    public final int getDelayMillis() {
        return this.delayMillis;
    }
    
    public final int getAttempts() {
        return this.attempts;
    }
    
    // Doubles the delay and rethrows once more than one attempt was made.
    public final void escalate(final RetryFailure ex) throws RetryFailure {
        ++this.attempts;
        this.delayMillis += (int)(float)this.delayMillis;
        if (this.attempts <= 1) {
            return;
        }
        throw ex;
    }
}
